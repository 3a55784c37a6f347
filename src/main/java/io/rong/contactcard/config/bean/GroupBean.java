/*
 * A read-only bean with no setters or constructor, so one made with new keeps null strings and
 * zero groupMembers. Its values can only be filled in by reflection, such as a JSON parser's.
 */
package io.rong.contactcard.config.bean;

/**
 * A group the user created or joined.
 */
public class GroupBean {
    private String groupId;
    private String groupName;
    private String groupLogoUrl;
    private String memo;
    private int groupMembers;

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupLogoUrl() {
        return groupLogoUrl;
    }

    public String getMemo() {
        return memo;
    }

    public int getGroupMembers() {
        return groupMembers;
    }
}
