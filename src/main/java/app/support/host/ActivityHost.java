package app.support.host;

/**
 * The side of a screen that an ActivityBinder is bound for; it declares nothing.
 */
public interface ActivityHost {
}
