/*
 * Maps GoldRecordBean objects to the GOLD_RECORD_BEAN table for greenDAO's AbstractDao. Each row
 * has an autoincrement integer id, an integer type, gold amount, operation and status, and a time
 * stored as text. A record inserted without an id gets one from SQLite, and updateKeyAfterInsert
 * writes it back so the entity can later be updated or deleted by key.
 */
package com.melrilin.punch.app.controler.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.punch.bean.GoldRecordBean;
import app.punch.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GOLD_RECORD_BEAN".
*/
public class GoldRecordBeanDao extends AbstractDao<GoldRecordBean, Long> {

    public static final String TABLENAME = "GOLD_RECORD_BEAN";

    /**
     * Properties of entity GoldRecordBean; ordinals are the column positions of createTable.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        /**
         * Gold is a long, so the amount may exceed the int range used by the other numeric fields.
         */
        public final static Property Gold = new Property(2, long.class, "gold", false, "GOLD");
        public final static Property Operation = new Property(3, int.class, "operation", false, "OPERATION");
        public final static Property Status = new Property(4, int.class, "status", false, "STATUS");
        /**
         * Time is kept as text rather than as an integer, so its format is whatever string the
         * entity holds.
         */
        public final static Property Time = new Property(5, String.class, "time", false, "TIME");
    }

    public GoldRecordBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"GOLD_RECORD_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "\"TYPE\" INTEGER NOT NULL, " +
                "\"GOLD\" INTEGER NOT NULL, " +
                "\"OPERATION\" INTEGER NOT NULL, " +
                "\"STATUS\" INTEGER NOT NULL, " +
                "\"TIME\" TEXT)");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GOLD_RECORD_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GoldRecordBean entity) {
        stmt.clearBindings();
        // A null id leaves slot 1 NULL, so SQLite assigns the next id on insert.
        if (entity.id != null) {
            stmt.bindLong(1, entity.id);
        }
        stmt.bindLong(2, entity.type);
        // Slots are 1-based, so gold, with ordinal 2, binds to slot 3.
        stmt.bindLong(3, entity.gold);
        stmt.bindLong(4, entity.operation);
        stmt.bindLong(5, entity.status);
        // Apart from the id, only time is optional; the other columns are NOT NULL and always
        // bound.
        if (entity.time != null) {
            stmt.bindString(6, entity.time);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GoldRecordBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public GoldRecordBean readEntity(Cursor cursor, int offset) {
        GoldRecordBean entity = new GoldRecordBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GoldRecordBean entity, int offset) {
        // The id gets a null check because it is the one nullable number, while the ints and gold
        // are read directly.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.type = cursor.getInt(offset + 1);
        // getLong keeps gold amounts that go beyond the int range.
        entity.gold = cursor.getLong(offset + 2);
        entity.operation = cursor.getInt(offset + 3);
        entity.status = cursor.getInt(offset + 4);
        entity.time = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
    }

    @Override
    protected final Long updateKeyAfterInsert(GoldRecordBean entity, long rowId) {
        // For a new row with id 15, the entity's id becomes 15 and 15 is returned as the key.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(GoldRecordBean entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(GoldRecordBean entity) {
        // Returns false while id is null, as on a record not yet saved.
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
