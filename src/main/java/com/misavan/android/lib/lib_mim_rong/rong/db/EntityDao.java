/*
 * Generic greenDAO DAO that maps each entity to a string array. Subclasses supply values and
 * create, plus static TABLENAME and Properties, and this class does all binding, reading and key
 * handling from that array. Column order is the order of the Properties ordinals, and it must
 * match the array order used by values and create.
 */
package com.misavan.android.lib.lib_mim_rong.rong.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The DAO of an entity whose columns are all text; the key, if any, is the first column.
 */
abstract class EntityDao<T> extends AbstractDao<T, String> {

    EntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** The entity's column values, in the order of its Properties. */
    abstract String[] values(T entity);

    abstract T create(String[] values);

    /**
     * Builds the table from the DAO class's Properties. For example, FriendDao gives CREATE TABLE
     * IF NOT EXISTS "FRIEND" ("USER_ID" TEXT PRIMARY KEY NOT NULL,"NAME" TEXT,"PORTRAIT_URI"
     * TEXT,"DISPLAY_NAME" TEXT);. A comma precedes every column except ordinal 0, so Properties
     * must start at 0.
     */
    static void createTable(Database db, Class<? extends AbstractDao<?, ?>> daoClass) {
        DaoConfig config = new DaoConfig(db, daoClass);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"" + config.tablename + "\" (");
        for (Property p : config.properties) {
            sql.append(p.ordinal == 0 ? "" : ",").append('"').append(p.columnName).append("\" TEXT")
                    .append(p.primaryKey ? " PRIMARY KEY NOT NULL" : "");
        }
        db.execSQL(sql.append(");").toString());
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, T entity) {
        // Cleared first because statements are reused. A null value is left unbound, which SQLite
        // stores as NULL.
        stmt.clearBindings();
        String[] values = values(entity);
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                // Statement parameters are 1-based, so array slot 0 binds to parameter 1.
                stmt.bindString(i + 1, values[i]);
            }
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, T entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected final T readEntity(Cursor cursor, int offset) {
        String[] values = new String[config.properties.length];
        for (int i = 0; i < values.length; i++) {
            // Reads consecutive columns starting at offset and keeps SQL NULL as null.
            values[i] = cursor.isNull(offset + i) ? null : cursor.getString(offset + i);
        }
        return create(values);
    }

    @Override
    protected final String readKey(Cursor cursor, int offset) {
        // Without a primary key, as in GroupMemberDao, the key is always null.
        return config.pkProperty == null || cursor.isNull(offset) ? null : cursor.getString(offset);
    }

    /** Entities are immutable: a refresh reads a new one instead. */
    @Override
    protected final void readEntity(Cursor cursor, T entity, int offset) {
        throw new UnsupportedOperationException();
    }

    @Override
    protected final String updateKeyAfterInsert(T entity, long rowId) {
        // The key is the text in column 0, not the rowid, so an insert leaves it unchanged.
        return getKey(entity);
    }

    @Override
    protected final String getKey(T entity) {
        return config.pkProperty == null || entity == null ? null : values(entity)[0];
    }

    @Override
    protected final boolean hasKey(T entity) {
        return getKey(entity) != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
