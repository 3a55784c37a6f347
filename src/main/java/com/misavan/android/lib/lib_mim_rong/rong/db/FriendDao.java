/*
 * Maps Friend to the FRIEND table: four text columns keyed by USER_ID. values and create convert
 * between a Friend and a row array in Properties order. The array index of each field must equal
 * its Property ordinal, because EntityDao binds and reads by position.
 */
package com.misavan.android.lib.lib_mim_rong.rong.db;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

public class FriendDao extends EntityDao<Friend> {
    public static final String TABLENAME = "FRIEND";

    public static class Properties {
        public static final Property UserId = new Property(0, String.class, "userId", true, "USER_ID");
        public static final Property Name = new Property(1, String.class, "name", false, "NAME");
        public static final Property PortraitUri = new Property(2, String.class, "portraitUri", false, "PORTRAIT_URI");
        public static final Property DisplayName = new Property(3, String.class, "displayName", false, "DISPLAY_NAME");
    }

    FriendDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    String[] values(Friend f) {
        return new String[]{f.getUserId(), f.getName(), f.getPortrait(), f.getDisplayName()};
    }

    @Override
    Friend create(String[] v) {
        return new Friend(v[0], v[1], v[2], v[3]);
    }
}
