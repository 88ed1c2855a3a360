/*
 * Maps chapter entities to the CHAPTER_VIP_BEAN table for greenDAO, keyed by the text chapterId
 * with a nullable bookId, an int type and a text time. Schema methods create or drop the table.
 * The bindValues overloads write the four fields at positions 1 to 4, and readEntity reads them
 * back at offset+0 to offset+3. The key comes from the entity, so updateKeyAfterInsert returns
 * chapterId and does not use the SQLite row id.
 */
package com.melrilin.punch.app.controler.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.punch.bean.ChapterVipBean;
import app.punch.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CHAPTER_VIP_BEAN".
*/
public class ChapterVipBeanDao extends AbstractDao<ChapterVipBean, String> {

    public static final String TABLENAME = "CHAPTER_VIP_BEAN";

    /**
     * Properties of entity ChapterVipBean.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n is bound at position n+1 and read at offset+n; for example, Type (2) is bound
         * at 3 and read at offset+2.
         */
        public final static Property ChapterId = new Property(0, String.class, "chapterId", true, "CHAPTER_ID");
        public final static Property BookId = new Property(1, String.class, "bookId", false, "BOOK_ID");
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property Time = new Property(3, String.class, "time", false, "TIME");
    }


    public ChapterVipBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // CHAPTER_ID is a TEXT primary key declared NOT NULL, so each chapterId has at most one
        // row and must be set before insert. BOOK_ID is not unique, so many chapters can share one
        // book.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAPTER_VIP_BEAN\" (" +
                "\"CHAPTER_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: chapterId
                "\"BOOK_ID\" TEXT," + // 1: bookId
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"TIME\" TEXT);"); // 3: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAPTER_VIP_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ChapterVipBean entity) {
        // Clearing first makes skipped null fields NULL instead of leaving values from the
        // previous entity bound through this statement.
        stmt.clearBindings();
 
        String chapterId = entity.getChapterId();
        if (chapterId != null) {
            stmt.bindString(1, chapterId);
        }
 
        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(2, bookId);
        }
        // type is an int and is always bound, even when it is 0.
        stmt.bindLong(3, entity.getType());
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(4, time);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, ChapterVipBean entity) {
        // Same positions as the DatabaseStatement overload on Android's native statement; keep the
        // two identical.
        stmt.clearBindings();
 
        String chapterId = entity.getChapterId();
        if (chapterId != null) {
            stmt.bindString(1, chapterId);
        }
 
        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(2, bookId);
        }
        stmt.bindLong(3, entity.getType());
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(4, time);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column; a NULL CHAPTER_ID gives a null
        // key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ChapterVipBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow ordinal order. A NULL bookId or time comes back as null,
        // and type is read with getInt.
        ChapterVipBean entity = new ChapterVipBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // chapterId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bookId
            cursor.getInt(offset + 2), // type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // time
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ChapterVipBean entity, int offset) {
        // Uses the same mapping as the constructor path to refresh an existing instance; change
        // both together.
        entity.setChapterId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBookId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(ChapterVipBean entity, long rowId) {
        // rowId is not used because chapterId is supplied by the caller.
        return entity.getChapterId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(ChapterVipBean entity) {
        if(entity != null) {
            return entity.getChapterId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChapterVipBean entity) {
        // The entity must not be null here; any non-null chapterId counts as a key.
        return entity.getChapterId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // True because the entity has setters, which the in-place readEntity relies on.
        return true;
    }
    
}
