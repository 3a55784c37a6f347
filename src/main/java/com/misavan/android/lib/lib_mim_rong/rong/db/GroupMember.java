/*
 * Immutable row for a member of a group. The public constructors take a Uri portrait and store its
 * string form. GroupMemberDao uses the package-private constructor with the raw column text, and
 * getGroupId and getPortrait stay package-private for that DAO.
 */
package com.misavan.android.lib.lib_mim_rong.rong.db;

import android.net.Uri;

/**
 * A member of a group as stored in the local chat database (table GROUP_MEMBER).
 */
public class GroupMember {
    private final String groupId;
    private final String userId;
    private final String name;
    private final String portraitUri;
    private final String displayName;

    public GroupMember(String userId, String name, Uri portraitUri) {
        // groupId and displayName stay null, so a row saved from this object has a NULL GROUP_ID.
        this(null, userId, name, portraitUri, null);
    }

    public GroupMember(String groupId, String userId, String name, Uri portraitUri, String displayName) {
        this(groupId, userId, name, portraitUri == null ? null : portraitUri.toString(), displayName);
    }

    GroupMember(String groupId, String userId, String name, String portraitUri, String displayName) {
        this.groupId = groupId;
        this.userId = userId;
        this.name = name;
        this.portraitUri = portraitUri;
        this.displayName = displayName;
    }

    String getGroupId() {
        return groupId;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    /**
     * The Uri is parsed again on every call, so each call returns a new Uri object.
     */
    public Uri getPortraitUri() {
        return portraitUri == null ? null : Uri.parse(portraitUri);
    }

    String getPortrait() {
        return portraitUri;
    }

    public String getDisplayName() {
        return displayName;
    }
}
