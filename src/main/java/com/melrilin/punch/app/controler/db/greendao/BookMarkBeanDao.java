package com.melrilin.punch.app.controler.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.punch.bean.BookMarkBean;
import app.punch.dao.DaoSession;

import k.a.b.a_2;
import k.a.b.b.c_2;
import k.a.b.g_2;

/**
 * DAO for table "BOOK_MARK_BEAN".
*/
public class BookMarkBeanDao extends a_2<BookMarkBean, Long> {

    /**
     * Table name must match the quoted name used in createTable and dropTable, since both spell it
     * out literally.
     */
    public static final String TABLENAME = "BOOK_MARK_BEAN";

    /**
     * Properties of entity BookMarkBean.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * Property ordinals equal column positions in the CREATE statement and cursor offsets;
         * reordering one without the others misreads columns.
         */
        public final static g_2 Id = new g_2(0, Long.class, "id", true, "_id");
        public final static g_2 ChapterPos = new g_2(1, int.class, "chapterPos", false, "CHAPTER_POS");
        public final static g_2 PagePos = new g_2(2, int.class, "pagePos", false, "PAGE_POS");
        public final static g_2 BookId = new g_2(3, String.class, "bookId", false, "BOOK_ID");
        public final static g_2 IsSelect = new g_2(4, boolean.class, "isSelect", false, "IS_SELECT");
        public final static g_2 ChapterId = new g_2(5, String.class, "chapterId", false, "CHAPTER_ID");
        public final static g_2 PosWordCount = new g_2(6, long.class, "posWordCount", false, "POS_WORD_COUNT");
        public final static g_2 Title = new g_2(7, String.class, "title", false, "TITLE");
        public final static g_2 Content = new g_2(8, String.class, "content", false, "CONTENT");
        public final static g_2 MarkTime = new g_2(9, String.class, "markTime", false, "MARK_TIME");
    }


    public BookMarkBeanDao(k.a.b.d.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(k.a.b.b.a_2 db, boolean ifNotExists) {
        // With ifNotExists false, creating over an existing table makes the SQL statement fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.g("CREATE TABLE " + constraint + "\"BOOK_MARK_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CHAPTER_POS\" INTEGER NOT NULL ," + // 1: chapterPos
                "\"PAGE_POS\" INTEGER NOT NULL ," + // 2: pagePos
                "\"BOOK_ID\" TEXT," + // 3: bookId
                "\"IS_SELECT\" INTEGER NOT NULL ," + // 4: isSelect
                "\"CHAPTER_ID\" TEXT," + // 5: chapterId
                "\"POS_WORD_COUNT\" INTEGER NOT NULL ," + // 6: posWordCount
                "\"TITLE\" TEXT," + // 7: title
                "\"CONTENT\" TEXT," + // 8: content
                "\"MARK_TIME\" TEXT);"); // 9: markTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(k.a.b.b.a_2 db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK_MARK_BEAN\"";
        db.g(sql);
    }

    @Override
    public final void a(c_2 stmt, BookMarkBean entity) {
        // Bindings are cleared first because null fields are skipped rather than bound, so a
        // reused statement would otherwise keep the previous entity's values.
        stmt.c();
 
        // A null id is left unbound so the insert binds NULL and the AUTOINCREMENT column assigns
        // the next row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.a(1, id.longValue());
        }
        stmt.a(2, entity.getChapterPos());
        stmt.a(3, entity.getPagePos());
 
        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.a(4, bookId);
        }
        // The boolean is stored as 1 or 0 in an INTEGER NOT NULL column; reading treats any
        // nonzero value as true.
        stmt.a(5, entity.getIsSelect() ? 1L: 0L);
 
        String chapterId = entity.getChapterId();
        if (chapterId != null) {
            stmt.a(6, chapterId);
        }
        stmt.a(7, entity.getPosWordCount());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.a(8, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.a(9, content);
        }
 
        String markTime = entity.getMarkTime();
        if (markTime != null) {
            stmt.a(10, markTime);
        }
    }

    @Override
    public final void a(SQLiteStatement stmt, BookMarkBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getChapterPos());
        stmt.bindLong(3, entity.getPagePos());
 
        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(4, bookId);
        }
        stmt.bindLong(5, entity.getIsSelect() ? 1L: 0L);
 
        String chapterId = entity.getChapterId();
        if (chapterId != null) {
            stmt.bindString(6, chapterId);
        }
        stmt.bindLong(7, entity.getPosWordCount());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(8, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(9, content);
        }
 
        String markTime = entity.getMarkTime();
        if (markTime != null) {
            stmt.bindString(10, markTime);
        }
    }

    @Override
    public Long b(Cursor cursor, int offset) {
        // Reads only the key column; offset lets this work on joined cursors where the entity's
        // columns start later.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BookMarkBean a(Cursor cursor, int offset) {
        // Primitive columns are read without null checks because the schema declares them NOT
        // NULL; a NULL there would come back as 0.
        BookMarkBean entity = new BookMarkBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // chapterPos
            cursor.getInt(offset + 2), // pagePos
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // bookId
            cursor.getShort(offset + 4) != 0, // isSelect
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // chapterId
            cursor.getLong(offset + 6), // posWordCount
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // title
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // content
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // markTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void a(Cursor cursor, BookMarkBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setChapterPos(cursor.getInt(offset + 1));
        entity.setPagePos(cursor.getInt(offset + 2));
        entity.setBookId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsSelect(cursor.getShort(offset + 4) != 0);
        entity.setChapterId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPosWordCount(cursor.getLong(offset + 6));
        entity.setTitle(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setContent(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMarkTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    public final Long a(BookMarkBean entity, long rowId) {
        // After insert the generated row id is written back into the entity, so a bean inserted
        // with a null id carries its key afterwards.
        entity.setId(Long.valueOf(rowId));
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long d(BookMarkBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public final boolean h() {
        // Returns true, marking this entity type as having a key.
        return true;
    }
    
}
