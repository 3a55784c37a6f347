/*
 * Maps GroupMember to the GROUP_MEMBER table: five text columns and no primary key. EntityDao
 * therefore gives each entity a null key, and rows differ only by their column values. values and
 * create follow the ordinal order of Properties, with GROUP_ID first.
 */
package com.misavan.android.lib.lib_mim_rong.rong.db;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

public class GroupMemberDao extends EntityDao<GroupMember> {
    public static final String TABLENAME = "GROUP_MEMBER";

    public static class Properties {
        /**
         * Ordinal 0 is not a key here, so createTable adds no PRIMARY KEY clause and duplicate
         * rows are accepted.
         */
        public static final Property GroupId = new Property(0, String.class, "groupId", false, "GROUP_ID");
        public static final Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public static final Property Name = new Property(2, String.class, "name", false, "NAME");
        public static final Property PortraitUri = new Property(3, String.class, "portraitUri", false, "PORTRAIT_URI");
        public static final Property DisplayName = new Property(4, String.class, "displayName", false, "DISPLAY_NAME");
    }

    GroupMemberDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    String[] values(GroupMember m) {
        return new String[]{m.getGroupId(), m.getUserId(), m.getName(), m.getPortrait(), m.getDisplayName()};
    }

    @Override
    GroupMember create(String[] v) {
        return new GroupMember(v[0], v[1], v[2], v[3], v[4]);
    }
}
