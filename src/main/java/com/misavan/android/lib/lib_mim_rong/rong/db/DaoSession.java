/*
 * Builds one DAO per local table from the shared Database and registers each one against its
 * entity class. This lets the generic AbstractDaoSession insert, load and query calls find the DAO
 * for an entity. Each DaoConfig takes the table name and columns from the DAO class's TABLENAME
 * and Properties.
 */
package com.misavan.android.lib.lib_mim_rong.rong.db;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The DAOs of the local chat database.
 */
public class DaoSession extends AbstractDaoSession {
    private final FriendDao friendDao;
    private final GroupMemberDao groupMemberDao;
    private final GroupsDao groupsDao;

    DaoSession(Database db) {
        super(db);
        friendDao = new FriendDao(new DaoConfig(db, FriendDao.class), this);
        groupMemberDao = new GroupMemberDao(new DaoConfig(db, GroupMemberDao.class), this);
        groupsDao = new GroupsDao(new DaoConfig(db, GroupsDao.class), this);
        registerDao(Friend.class, friendDao);
        registerDao(GroupMember.class, groupMemberDao);
        registerDao(Groups.class, groupsDao);
    }

    public FriendDao getFriendDao() {
        return friendDao;
    }

    public GroupMemberDao getGroupMemberDao() {
        return groupMemberDao;
    }

    public GroupsDao getGroupsDao() {
        return groupsDao;
    }
}
