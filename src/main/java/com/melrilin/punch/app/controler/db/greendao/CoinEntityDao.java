/*
 * Maps PunchRecord objects to the COIN_ENTITY table for greenDAO. The pairing is fixed by the
 * accessors used here: date is the _id key, name goes to FROM_TASK, note to DESC, status to AMOUNT
 * and remark to CREATE_TIME. Insert and update go through bindValues, and reads go through
 * readEntity. After an insert, updateKeyAfterInsert stores the SQLite row id back into the
 * record's date. Properties ordinals, SQL column order, bind positions and cursor offsets must
 * stay aligned with that pairing.
 */
package com.melrilin.punch.app.controler.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.punch.dao.DaoSession;
import app.punch.model.PunchRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COIN_ENTITY".
*/
public class CoinEntityDao extends AbstractDao<PunchRecord, Long> {

    public static final String TABLENAME = "COIN_ENTITY";

    /**
     * Properties of entity PunchRecord.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n is bound at position n+1 and read at offset+n; for example, Amount (3) is
         * bound at 4 and read at offset+3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FromTask = new Property(1, String.class, "fromTask", false, "FROM_TASK");
        public final static Property Desc = new Property(2, String.class, "desc", false, "DESC");
        public final static Property Amount = new Property(3, int.class, "amount", false, "AMOUNT");
        public final static Property CreateTime = new Property(4, String.class, "createTime", false, "CREATE_TIME");
    }


    public CoinEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so leaving it NULL on insert lets SQLite pick
        // the id. DESC is an SQL keyword and works as a column name only because every column name
        // is quoted.
        db.execSQL("CREATE TABLE " + constraint + "\"COIN_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FROM_TASK\" TEXT," + // 1: fromTask
                "\"DESC\" TEXT," + // 2: desc
                "\"AMOUNT\" INTEGER NOT NULL ," + // 3: amount
                "\"CREATE_TIME\" TEXT);"); // 4: createTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COIN_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, PunchRecord entity) {
        // Clearing first makes skipped null fields NULL rather than the previous record's values.
        stmt.clearBindings();
 
        // getDate supplies the _id value. If it is null the position stays unbound and SQLite
        // generates the key.
        Long id = entity.getDate();
        if (id != null) {
            stmt.bindLong(1, id.longValue());
        }
 
        String fromTask = entity.getName();
        if (fromTask != null) {
            stmt.bindString(2, fromTask);
        }
 
        String desc = entity.getNote();
        if (desc != null) {
            stmt.bindString(3, desc);
        }
        // getStatus is an int and is always bound to the NOT NULL AMOUNT column.
        stmt.bindLong(4, entity.getStatus());
 
        String createTime = entity.getRemark();
        if (createTime != null) {
            stmt.bindString(5, createTime);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, PunchRecord entity) {
        // Same positions as the DatabaseStatement overload on Android's native statement; keep the
        // two identical.
        stmt.clearBindings();
 
        Long id = entity.getDate();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String fromTask = entity.getName();
        if (fromTask != null) {
            stmt.bindString(2, fromTask);
        }
 
        String desc = entity.getNote();
        if (desc != null) {
            stmt.bindString(3, desc);
        }
        stmt.bindLong(4, entity.getStatus());
 
        String createTime = entity.getRemark();
        if (createTime != null) {
            stmt.bindString(5, createTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column; a NULL _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PunchRecord readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow ordinal order: _id, FROM_TASK, DESC, AMOUNT, CREATE_TIME.
        // Nullable columns become null, and AMOUNT is read with getInt.
        PunchRecord entity = new PunchRecord(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // fromTask
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // desc
            cursor.getInt(offset + 3), // amount
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // createTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PunchRecord entity, int offset) {
        // Refreshes an existing record through the setters paired with the getters used in
        // bindValues. A change to that pairing must be made here, in bindValues and in the
        // constructor path.
        entity.setDate(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNote(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStatus(cursor.getInt(offset + 3));
        entity.setRemark(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(PunchRecord entity, long rowId) {
        // For example, a record inserted with a null date that becomes row 12 has its date set to
        // 12, and 12 is returned as the key.
        entity.setDate(Long.valueOf(rowId));
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PunchRecord entity) {
        if(entity != null) {
            return entity.getDate();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PunchRecord entity) {
        // The record must not be null here; a non-null date counts as a key.
        return entity.getDate() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // True because PunchRecord has setters, which the in-place readEntity relies on.
        return true;
    }
    
}
