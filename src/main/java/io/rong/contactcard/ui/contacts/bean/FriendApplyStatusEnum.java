/*
 * Each constant carries the display text for its state, which is looked up by constant name.
 */
package io.rong.contactcard.ui.contacts.bean;

/**
 * The states of a friend request and their texts.
 */
public enum FriendApplyStatusEnum {
    APPLYING("申请中"),
    AGREED("已同意"),
    REFUSED("已拒绝"),
    EXPRIED("已过期");

    private final String message;

    FriendApplyStatusEnum(String message) {
        this.message = message;
    }

    /** The text of the state named name, null for an unknown name. */
    public static String getMessage(String name) {
        // Scans values() comparing name() exactly and case-sensitively. For example, "AGREED"
        // gives AGREED's text, while "agreed" or null gives null.
        for (FriendApplyStatusEnum status : values()) {
            if (status.name().equals(name)) {
                return status.message;
            }
        }
        return null;
    }
}
