/*
 * Recipient object that a Message2 returns from getTarget.
 */
package app.session.model;

/**
 * 可以发消息的对象
 */
public class ChatTarget {

    public String getName() {
        throw null;
    }
}
