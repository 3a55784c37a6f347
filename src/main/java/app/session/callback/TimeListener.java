package app.session.callback;

/**
 * Has a single abstract method, so a lambda can implement it.
 */
public interface TimeListener {
    /**
     * 运行到某个时刻
     * @param time 时间
     */
    void onTick(long time);
}
