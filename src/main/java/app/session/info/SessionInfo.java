/*
 * Holds the data for one chat session row (id, name, type, preview, last message, last time and
 * pinned flag) and orders sessions for display. Ordering uses only the last message's timestamp,
 * with pinned sessions moved ahead by a fixed ten-year offset, so pinned sessions normally sort
 * first and the rest newest first.
 */
package app.session.info;

import app.session.message.Message2;

public class SessionInfo implements Comparable<SessionInfo> {
    private String sessionId;
    private String name;
    private SessionType type;
    private long lastTime;
    private String preview;
    private Message2 lastMessage;
    private boolean pinned;//标记为置顶

    public SessionInfo() {
    }

    public SessionInfo(String sessionId, SessionType type, String name, String preview, Message2 lastMessage, long lastTime, boolean pinned) {
        this.sessionId = sessionId;
        this.type = type;
        this.name = name;
        this.preview = preview;
        this.lastMessage = lastMessage;
        this.lastTime = lastTime;
        this.pinned = pinned;
    }

    /**
     * Sessions sort newest first. A session without a last message goes after one that has one, and a
     * null argument sorts after this session.
     */
    @Override
    public int compareTo(SessionInfo another) {
        // Two sessions without a last message compare equal, so their relative order is left to
        // the sort.
        if (lastMessage == null) {
            return another == null ? -1 : (another.lastMessage == null ? 0 : 1);
        }
        if (another == null || another.lastMessage == null) {
            return -1;
        }

        // 置顶会话的时间加上十年, 排在前面
        long curr = pinned ? lastMessage.getTimestamp() + 10 * 365 * 24 * 3600 * 1000L : lastMessage.getTimestamp();
        // The int part 10*365*24*3600 is 315,360,000, which fits in an int before the 1000L
        // multiply widens the result to long.
        long dest = another.pinned ? another.lastMessage.getTimestamp() + 10 * 365 * 24 * 3600 * 1000L : another.lastMessage.getTimestamp();
        // The arguments are swapped so larger timestamps come first: with both unpinned, this at
        // 100 and another at 200, Long.compare(200, 100) is 1 and this session goes after.
        return Long.compare(dest, curr);
    }

    public String getPreview() {
        return preview;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public Message2 getLastMessage() {
        return lastMessage;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getSessionId() {
        return sessionId;
    }

    public SessionType getType() {
        return type;
    }

    /**
     * compareTo does not read lastTime; it orders by the last message's timestamp.
     */
    public long getLastTime() {
        return lastTime;
    }

    public boolean isPinned() {
        return pinned;
    }
}
