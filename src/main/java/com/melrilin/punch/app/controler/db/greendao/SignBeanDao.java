/*
 * Maps SignBean objects to the two-column SIGN_BEAN table for greenDAO's AbstractDao: an
 * auto-assigned _id key and a nullable DATE text. bindValues writes the fields in column order,
 * readEntity reads them back at the cursor offset plus each ordinal, and updateKeyAfterInsert
 * stores the id SQLite assigns when the key was null.
 */
package com.melrilin.punch.app.controler.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import lib.reader.sdk.core.data.local.bean.SignBean;
import app.punch.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SIGN_BEAN".
*/
public class SignBeanDao extends AbstractDao<SignBean, Long> {

    public static final String TABLENAME = "SIGN_BEAN";

    /**
     * Properties of entity SignBean; ordinals are the column positions of createTable.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Date = new Property(1, String.class, "date", false, "DATE");
    }

    public SignBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes a repeated create do nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SIGN_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "\"DATE\" TEXT)");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SIGN_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SignBean entity) {
        // Clears values left from an earlier entity on a reused statement, so a null id or date
        // binds as NULL.
        stmt.clearBindings();
        if (entity.id != null) {
            // With no id bound, AUTOINCREMENT assigns the next row id on insert.
            stmt.bindLong(1, entity.id);
        }
        if (entity.date != null) {
            stmt.bindString(2, entity.date);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SignBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity in the cursor, at offset.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public SignBean readEntity(Cursor cursor, int offset) {
        SignBean entity = new SignBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SignBean entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        // The date column allows NULL, so it is checked before reading; ordinal 1 gives offset +
        // 1.
        entity.date = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    }

    @Override
    protected final Long updateKeyAfterInsert(SignBean entity, long rowId) {
        // Writes the assigned row id onto the entity so the same object can later be updated or
        // deleted by key.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(SignBean entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(SignBean entity) {
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
