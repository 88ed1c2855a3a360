/*
 * Maps PunchSetting objects to the PUSH_INFO_ENTITY table for greenDAO's AbstractDao, which calls
 * bindValues to write an entity and readEntity to read one. Both follow the column order of
 * createTable, so Properties, bindValues and readEntity must change together. Four text columns
 * may be NULL and are left unbound or read back as null. The enabled flag is stored as an integer,
 * and the _id key is assigned by SQLite when userId is null and then written back to the entity.
 */
package com.melrilin.punch.app.controler.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.punch.model.PunchSetting;
import app.punch.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PUSH_INFO_ENTITY".
*/
public class PushInfoEntityDao extends AbstractDao<PunchSetting, Long> {

    public static final String TABLENAME = "PUSH_INFO_ENTITY";

    /**
     * Properties of entity PunchSetting; ordinals are the column positions of createTable.
     */
    public static class Properties {
        public final static Property UserId = new Property(0, Long.class, "userId", true, "_id");
        public final static Property Label = new Property(1, String.class, "label", false, "LABEL");
        public final static Property StartTime = new Property(2, String.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(3, String.class, "endTime", false, "END_TIME");
        public final static Property Content = new Property(4, String.class, "content", false, "CONTENT");
        public final static Property Enabled = new Property(5, boolean.class, "enabled", false, "ENABLED");
    }

    public PushInfoEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists adds IF NOT EXISTS, so creating the table again does nothing instead of
        // failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"PUSH_INFO_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "\"LABEL\" TEXT, " +
                "\"START_TIME\" TEXT, " +
                "\"END_TIME\" TEXT, " +
                "\"CONTENT\" TEXT, " +
                "\"ENABLED\" INTEGER NOT NULL)");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUSH_INFO_ENTITY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PunchSetting entity) {
        // Statements can be reused across entities, so bindings are cleared first; a null field
        // then binds as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
        if (entity.userId != null) {
            stmt.bindLong(1, entity.userId);
        }
        if (entity.label != null) {
            // A null text field is skipped, so its parameter stays NULL after clearBindings; the
            // TEXT columns allow this.
            stmt.bindString(2, entity.label);
        }
        if (entity.startTime != null) {
            stmt.bindString(3, entity.startTime);
        }
        if (entity.endTime != null) {
            stmt.bindString(4, entity.endTime);
        }
        if (entity.content != null) {
            stmt.bindString(5, entity.content);
        }
        // ENABLED is INTEGER NOT NULL, so the boolean is always bound, as 1 for true and 0 for
        // false.
        stmt.bindLong(6, entity.enabled ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PunchSetting entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is at offset, the index of this entity's first column in the cursor.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public PunchSetting readEntity(Cursor cursor, int offset) {
        PunchSetting entity = new PunchSetting();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PunchSetting entity, int offset) {
        entity.userId = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        // Each column is read at offset plus its Property ordinal: label has ordinal 1, so it is
        // read at offset + 1.
        entity.label = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.startTime = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.endTime = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.content = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        // Any non-zero stored value reads back as true, so 1 gives true and 0 gives false.
        entity.enabled = cursor.getShort(offset + 5) != 0;
    }

    @Override
    protected final Long updateKeyAfterInsert(PunchSetting entity, long rowId) {
        // Copies the id SQLite assigned onto the entity, so later updates and deletes of this
        // object hit its row.
        entity.userId = rowId;
        return rowId;
    }

    @Override
    public Long getKey(PunchSetting entity) {
        return entity != null ? entity.userId : null;
    }

    @Override
    public boolean hasKey(PunchSetting entity) {
        return entity.userId != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
