/*
 * Maps Groups to the GROUPS table: four text columns keyed by GROUPS_ID. It converts through a
 * string array whose order matches the Properties ordinals, because EntityDao reads and binds by
 * position. A Groups with a null groupsId has no key under EntityDao.hasKey.
 */
package com.misavan.android.lib.lib_mim_rong.rong.db;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

public class GroupsDao extends EntityDao<Groups> {
    public static final String TABLENAME = "GROUPS";

    public static class Properties {
        public static final Property GroupsId = new Property(0, String.class, "groupsId", true, "GROUPS_ID");
        public static final Property Name = new Property(1, String.class, "name", false, "NAME");
        public static final Property PortraitUri = new Property(2, String.class, "portraitUri", false, "PORTRAIT_URI");
        public static final Property Role = new Property(3, String.class, "role", false, "ROLE");
    }

    GroupsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    String[] values(Groups g) {
        return new String[]{g.getGroupsId(), g.getName(), g.getPortraitUri(), g.getRole()};
    }

    @Override
    Groups create(String[] v) {
        return new Groups(v[0], v[1], v[2], v[3]);
    }
}
