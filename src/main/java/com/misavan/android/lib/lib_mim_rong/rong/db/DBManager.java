/*
 * Opens the SQLite file through an SQLiteOpenHelper whose onCreate builds the three all-text
 * tables via EntityDao.createTable, then wraps the writable database in a DaoSession. init
 * replaces the singleton and opens the database at once on the calling thread. uninit drops the
 * session and closes the helper, after which isInitialized reports false.
 */
package com.misavan.android.lib.lib_mim_rong.rong.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;

/**
 * Opens the local chat database (friends, groups, group members) and holds its DAO session.
 */
public class DBManager {
    private static final String DB_NAME = "kk_chat.db";
    private static DBManager instance;
    private SQLiteOpenHelper helper;
    private DaoSession daoSession;

    private DBManager(Context context) {
        // The schema version is 1 and onUpgrade is empty, so a changed table layout is not applied
        // to an existing file.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                Database database = new StandardDatabase(db);
                EntityDao.createTable(database, FriendDao.class);
                EntityDao.createTable(database, GroupMemberDao.class);
                EntityDao.createTable(database, GroupsDao.class);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        // getWritableDatabase runs onCreate the first time the file is missing, so the tables
        // exist before any DAO is built.
        daoSession = new DaoSession(new StandardDatabase(helper.getWritableDatabase()));
    }

    public static DBManager init(Context context) {
        instance = new DBManager(context);
        return instance;
    }

    public static DBManager getInstance() {
        return instance;
    }

    public boolean isInitialized() {
        return daoSession != null;
    }

    public void uninit() {
        daoSession = null;
        helper.close();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
