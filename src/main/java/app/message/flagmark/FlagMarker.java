package app.message.flagmark;

/**
 * Flag 标记接口
 */
public interface FlagMarker {
}
