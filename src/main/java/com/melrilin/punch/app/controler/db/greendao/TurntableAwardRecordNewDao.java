/*
 * Maps PrizeRecord objects to the TURNTABLE_AWARD_RECORD_NEW table for greenDAO's AbstractDao.
 * Each row has an auto-assigned _id, a nullable prize name and a required long time. bindValues
 * writes these in the order of createTable and readEntity reads them back at offset plus each
 * Property ordinal, so the three places change together. An entity inserted with a null id
 * receives SQLite's row id through updateKeyAfterInsert.
 */
package com.melrilin.punch.app.controler.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.prize.model.PrizeRecord;
import app.punch.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TURNTABLE_AWARD_RECORD_NEW".
*/
public class TurntableAwardRecordNewDao extends AbstractDao<PrizeRecord, Long> {

    public static final String TABLENAME = "TURNTABLE_AWARD_RECORD_NEW";

    /**
     * Properties of entity PrizeRecord; ordinals are the column positions of createTable.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PrizeName = new Property(1, String.class, "prizeName", false, "PRIZE_NAME");
        public final static Property Time = new Property(2, long.class, "time", false, "TIME");
    }

    public TurntableAwardRecordNewDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS turns a repeated create into a no-op instead of an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"TURNTABLE_AWARD_RECORD_NEW\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "\"PRIZE_NAME\" TEXT, " +
                "\"TIME\" INTEGER NOT NULL)");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TURNTABLE_AWARD_RECORD_NEW\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PrizeRecord entity) {
        // A reused statement would otherwise keep the last entity's values, so a null id or name
        // would not become NULL.
        stmt.clearBindings();
        if (entity.id != null) {
            stmt.bindLong(1, entity.id);
        }
        if (entity.prizeName != null) {
            stmt.bindString(2, entity.prizeName);
        }
        // TIME is NOT NULL and time is a primitive long, so it is always bound, at parameter 3 for
        // ordinal 2.
        stmt.bindLong(3, entity.time);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PrizeRecord entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset points at the entity's first column, where the key is stored.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public PrizeRecord readEntity(Cursor cursor, int offset) {
        PrizeRecord entity = new PrizeRecord();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PrizeRecord entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        // A NULL name reads back as null; the primitive time column is read directly because it
        // cannot be NULL.
        entity.prizeName = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.time = cursor.getLong(offset + 2);
    }

    @Override
    protected final Long updateKeyAfterInsert(PrizeRecord entity, long rowId) {
        // Keeps the object tied to its new row, so later updates and deletes of it use the
        // assigned id.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(PrizeRecord entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(PrizeRecord entity) {
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
