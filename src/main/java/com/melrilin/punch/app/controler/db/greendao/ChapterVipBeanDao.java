package com.melrilin.punch.app.controler.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.punch.bean.ChapterVipBean;
import app.punch.dao.DaoSession;

import k.a.b.a_2;
import k.a.b.b.c_2;
import k.a.b.g_2;

/**
 * DAO for table "CHAPTER_VIP_BEAN".
*/
public class ChapterVipBeanDao extends a_2<ChapterVipBean, String> {

    /**
     * Rows are keyed by chapter id, so one row per chapter.
     */
    public static final String TABLENAME = "CHAPTER_VIP_BEAN";

    /**
     * Properties of entity ChapterVipBean.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * The string chapterId is the primary key; ordinals 0 to 3 must follow the CREATE column
         * order.
         */
        public final static g_2 ChapterId = new g_2(0, String.class, "chapterId", true, "CHAPTER_ID");
        public final static g_2 BookId = new g_2(1, String.class, "bookId", false, "BOOK_ID");
        public final static g_2 Type = new g_2(2, int.class, "type", false, "TYPE");
        public final static g_2 Time = new g_2(3, String.class, "time", false, "TIME");
    }


    public ChapterVipBeanDao(k.a.b.d.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(k.a.b.b.a_2 db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.g("CREATE TABLE " + constraint + "\"CHAPTER_VIP_BEAN\" (" +
                "\"CHAPTER_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: chapterId
                "\"BOOK_ID\" TEXT," + // 1: bookId
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"TIME\" TEXT);"); // 3: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(k.a.b.b.a_2 db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAPTER_VIP_BEAN\"";
        db.g(sql);
    }

    @Override
    public final void a(c_2 stmt, ChapterVipBean entity) {
        // Clearing prevents values left from a prior bind from surviving in slots skipped for null
        // fields.
        stmt.c();
 
        String chapterId = entity.getChapterId();
        if (chapterId != null) {
            stmt.a(1, chapterId);
        }
 
        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.a(2, bookId);
        }
        // TYPE is NOT NULL and always bound as a long from the int getter.
        stmt.a(3, entity.getType());
 
        String time = entity.getTime();
        if (time != null) {
            stmt.a(4, time);
        }
    }

    @Override
    public final void a(SQLiteStatement stmt, ChapterVipBean entity) {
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
    public String b(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ChapterVipBean a(Cursor cursor, int offset) {
        // TYPE is read with getInt without a null check because of its NOT NULL constraint.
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
    public void a(Cursor cursor, ChapterVipBean entity, int offset) {
        entity.setChapterId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBookId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    public final String a(ChapterVipBean entity, long rowId) {
        // The key is the chapterId string, not the row id passed in.
        return entity.getChapterId();
    }
    
    /** @inheritdoc */
    @Override
    public String d(ChapterVipBean entity) {
        if(entity != null) {
            return entity.getChapterId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public final boolean h() {
        return true;
    }
    
}
