/*
 * Has a single constant, Sending.
 */
package app.session.message;

/**
 * The sending state of a Message2.
 */
public enum MessageStatus {
    Sending
}
