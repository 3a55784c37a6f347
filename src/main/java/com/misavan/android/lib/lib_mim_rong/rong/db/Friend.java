/*
 * Immutable friend record that is also a Rong UserInfo, so it can be passed where one is expected.
 * The portrait is kept as the stored string and parsed into a Uri on each getPortraitUri call.
 * FriendDao uses the package-private constructor and getPortrait to write and read the raw column.
 */
package com.misavan.android.lib.lib_mim_rong.rong.db;

import android.net.Uri;
import android.text.TextUtils;

import io.rong.imlib.model.UserInfo;

import java.io.Serializable;

/**
 * A friend as stored in the local chat database (table FRIEND, key userId).
 */
public class Friend extends UserInfo implements Serializable {
    private final String userId;
    private final String name;
    private final String portraitUri;
    private final String displayName;

    public Friend(String userId, String name, Uri portraitUri) {
        // This constructor leaves displayName null, so isExitsDisplayName is false for such a
        // friend.
        this(userId, name, portraitUri == null ? null : portraitUri.toString(), null);
    }

    Friend(String userId, String name, String portraitUri, String displayName) {
        super(userId, name, portraitUri == null ? null : Uri.parse(portraitUri));
        this.userId = userId;
        this.name = name;
        this.portraitUri = portraitUri;
        this.displayName = displayName;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Uri getPortraitUri() {
        return portraitUri == null ? null : Uri.parse(portraitUri);
    }

    String getPortrait() {
        return portraitUri;
    }

    public String getDisplayName() {
        return displayName;
    }

    public boolean isExitsDisplayName() {
        return !TextUtils.isEmpty(displayName);
    }
}
