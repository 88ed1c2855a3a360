/*
 * Maps PunchSummary objects to rows of the PUNCH_ENTITY table through greenDAO's AbstractDao,
 * which calls these hooks whenever it saves, loads or keys an entity. Writing goes through
 * bindValues and reading through readEntity, and both use the column order of createTable, so a
 * new column must take the same position in Properties, bindValues and readEntity. The Long key is
 * stored in the _id column and held in ownerId; a summary saved with a null key gets its row id
 * from SQLite, and updateKeyAfterInsert copies that id back.
 */
package com.melrilin.punch.app.controler.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.punch.model.PunchSummary;
import app.punch.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PUNCH_ENTITY".
*/
public class PunchEntityDao extends AbstractDao<PunchSummary, Long> {

    public static final String TABLENAME = "PUNCH_ENTITY";

    /**
     * Properties of entity PunchSummary; ordinals are the column positions of createTable.
     */
    public static class Properties {
        public final static Property OwnerId = new Property(0, Long.class, "ownerId", true, "_id");
        public final static Property Days = new Property(1, int.class, "days", false, "DAYS");
        public final static Property UpdateTime = new Property(2, long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property Count = new Property(3, int.class, "count", false, "COUNT");
        public final static Property Total = new Property(4, int.class, "total", false, "TOTAL");
    }

    public PunchEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating a table that already exists does nothing instead of
        // raising an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"PUNCH_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "\"DAYS\" INTEGER NOT NULL, " +
                "\"UPDATE_TIME\" INTEGER NOT NULL, " +
                "\"COUNT\" INTEGER NOT NULL, " +
                "\"TOTAL\" INTEGER NOT NULL)");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUNCH_ENTITY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PunchSummary entity) {
        // greenDAO can reuse one prepared statement for many entities, so old values are cleared
        // first; otherwise a null ownerId would keep the previous entity's id instead of binding
        // NULL and letting AUTOINCREMENT choose one.
        stmt.clearBindings();
        if (entity.ownerId != null) {
            stmt.bindLong(1, entity.ownerId);
        }
        // Bind indexes start at 1, one above each Property ordinal: days has ordinal 1, so it
        // binds to parameter 2.
        stmt.bindLong(2, entity.days);
        stmt.bindLong(3, entity.updateTime);
        stmt.bindLong(4, entity.count);
        stmt.bindLong(5, entity.total);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PunchSummary entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's first column sits in the cursor, so the key is at offset
        // itself and may be NULL.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public PunchSummary readEntity(Cursor cursor, int offset) {
        PunchSummary entity = new PunchSummary();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PunchSummary entity, int offset) {
        entity.ownerId = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        // These columns are NOT NULL in createTable, so they are read with no isNull check, at
        // offset plus their Property ordinal.
        entity.days = cursor.getInt(offset + 1);
        entity.updateTime = cursor.getLong(offset + 2);
        entity.count = cursor.getInt(offset + 3);
        entity.total = cursor.getInt(offset + 4);
    }

    @Override
    protected final Long updateKeyAfterInsert(PunchSummary entity, long rowId) {
        // The new row id becomes the key, so later updates and deletes of this same object find
        // its row.
        entity.ownerId = rowId;
        return rowId;
    }

    @Override
    public Long getKey(PunchSummary entity) {
        return entity != null ? entity.ownerId : null;
    }

    @Override
    public boolean hasKey(PunchSummary entity) {
        return entity.ownerId != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
