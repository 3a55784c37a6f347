package app.support.host;

/**
 * What hosts an activity that ActivityBinder is given.
 */
public interface ActivityHost {
}
