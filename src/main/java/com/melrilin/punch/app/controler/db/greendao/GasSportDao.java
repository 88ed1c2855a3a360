/*
 * Maps GasSport objects to the GAS_SPORT table for greenDAO's AbstractDao, using the title text as
 * primary key, so each title can appear in only one row. Besides the title, a row holds an icon
 * resource id, minutes, coins and a state as NOT NULL integers, nullable date and extra text, and
 * a start time as a long. bindValues writes fields in the column order of createTable, and
 * readEntity reads them back in the same order.
 */
package com.melrilin.punch.app.controler.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.sport.model.GasSport;
import app.punch.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GAS_SPORT".
*/
public class GasSportDao extends AbstractDao<GasSport, String> {

    public static final String TABLENAME = "GAS_SPORT";

    /**
     * Properties of entity GasSport; ordinals are the column positions of createTable.
     */
    public static class Properties {
        /**
         * Title is the key property, so changing the title of a stored entity points it at a
         * different row.
         */
        public final static Property Title = new Property(0, String.class, "title", true, "TITLE");
        public final static Property IconRes = new Property(1, int.class, "iconRes", false, "ICON_RES");
        public final static Property Minutes = new Property(2, int.class, "minutes", false, "MINUTES");
        public final static Property Coins = new Property(3, int.class, "coins", false, "COINS");
        public final static Property State = new Property(4, int.class, "state", false, "STATE");
        public final static Property Date = new Property(5, String.class, "date", false, "DATE");
        public final static Property Extra = new Property(6, String.class, "extra", false, "EXTRA");
        /**
         * START_TIME is the only long column; the other numbers are ints.
         */
        public final static Property StartTime = new Property(7, long.class, "startTime", false, "START_TIME");
    }

    public GasSportDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The numeric columns are NOT NULL, so they are always bound, and only DATE and EXTRA may
        // hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"GAS_SPORT\" (" +
                "\"TITLE\" TEXT PRIMARY KEY NOT NULL, " +
                "\"ICON_RES\" INTEGER NOT NULL, " +
                "\"MINUTES\" INTEGER NOT NULL, " +
                "\"COINS\" INTEGER NOT NULL, " +
                "\"STATE\" INTEGER NOT NULL, " +
                "\"DATE\" TEXT, " +
                "\"EXTRA\" TEXT, " +
                "\"START_TIME\" INTEGER NOT NULL)");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GAS_SPORT\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GasSport entity) {
        stmt.clearBindings();
        // A null title leaves slot 1 unbound, and the NOT NULL key column then rejects the row.
        if (entity.title != null) {
            stmt.bindString(1, entity.title);
        }
        // Ints are widened to long for binding, and iconRes, with ordinal 1, goes to slot 2.
        stmt.bindLong(2, entity.iconRes);
        stmt.bindLong(3, entity.minutes);
        stmt.bindLong(4, entity.coins);
        stmt.bindLong(5, entity.state);
        if (entity.date != null) {
            stmt.bindString(6, entity.date);
        }
        if (entity.extra != null) {
            stmt.bindString(7, entity.extra);
        }
        // startTime goes to slot 8, the last column.
        stmt.bindLong(8, entity.startTime);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GasSport entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getString(offset);
    }

    @Override
    public GasSport readEntity(Cursor cursor, int offset) {
        GasSport entity = new GasSport();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GasSport entity, int offset) {
        // With offset 0, title comes from column 0 and startTime from column 7.
        entity.title = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        // The int columns are read without a null check, since createTable declares them NOT NULL.
        entity.iconRes = cursor.getInt(offset + 1);
        entity.minutes = cursor.getInt(offset + 2);
        entity.coins = cursor.getInt(offset + 3);
        entity.state = cursor.getInt(offset + 4);
        entity.date = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.extra = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.startTime = cursor.getLong(offset + 7);
    }

    @Override
    protected final String updateKeyAfterInsert(GasSport entity, long rowId) {
        // The key is the title already set on the entity, so rowId is not used.
        return entity.title;
    }

    @Override
    public String getKey(GasSport entity) {
        return entity != null ? entity.title : null;
    }

    @Override
    public boolean hasKey(GasSport entity) {
        // Returns true only once a title is set.
        return entity.title != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
