/*
 * Immutable group row keyed by groupsId. Unlike Friend and GroupMember, the portrait stays a plain
 * string and is never parsed into a Uri. The shorter constructors set the missing fields to null.
 */
package com.misavan.android.lib.lib_mim_rong.rong.db;

/**
 * A group as stored in the local chat database (table GROUPS, key groupsId).
 */
public class Groups {
    private final String groupsId;
    private final String name;
    private final String portraitUri;
    private final String role;

    public Groups(String groupsId) {
        // A group known only by its id; its other columns are stored as NULL.
        this(groupsId, null, null);
    }

    public Groups(String groupsId, String name, String portraitUri) {
        this(groupsId, name, portraitUri, null);
    }

    public Groups(String groupsId, String name, String portraitUri, String role) {
        this.groupsId = groupsId;
        this.name = name;
        this.portraitUri = portraitUri;
        this.role = role;
    }

    public String getGroupsId() {
        return groupsId;
    }

    public String getName() {
        return name;
    }

    public String getPortraitUri() {
        return portraitUri;
    }

    public String getRole() {
        return role;
    }
}
