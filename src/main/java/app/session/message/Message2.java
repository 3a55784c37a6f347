/*
 * Base type for chat messages. Each instance gets a random UUID at construction, and equality
 * depends on that UUID alone. Messages sort newest first by timestamp, which stays 0 until
 * setTimestamp is called. Subclasses supply the text.
 */
package app.session.message;

import app.session.model.ChatTarget;

import java.util.UUID;

public abstract class Message2 implements Comparable<Message2> {
    private ChatTarget target;
    private String uuid = UUID.randomUUID().toString();
    private long timestamp = 0;

    public Message2() {
        MessageStatus status = MessageStatus.Sending;
    }

    @Override
    public int compareTo(Message2 another) {
        if (another == null) {
            return -1;
        }
        // Swapped arguments put larger timestamps first.
        return Long.compare(another.timestamp, timestamp);
    }

    public abstract CharSequence getText();

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setText(String text) {

    }

    public ChatTarget getTarget() {
        return target;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof Message2) {
            Message2 another = (Message2) other;
            return uuid.equals(another.uuid);
        }
        return false;
    }
}
