/*
 * Maps reading-record entities to the BOOK_RECORD_BEAN table for greenDAO. Because the text bookId
 * is the primary key, the table holds at most one row per book. The flow is the same as for the
 * other tables: createTable and dropTable manage the schema, bindValues writes fields into
 * statements, and readKey and readEntity rebuild keys and entities from cursor rows. The key is
 * supplied by the caller rather than generated by SQLite, so updateKeyAfterInsert ignores the row
 * id. Properties ordinals, SQL column order, bind positions and cursor offsets must all stay
 * aligned.
 */
package com.melrilin.punch.app.controler.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.punch.bean.BookRecordBean;
import app.punch.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BOOK_RECORD_BEAN".
*/
public class BookRecordBeanDao extends AbstractDao<BookRecordBean, String> {

    public static final String TABLENAME = "BOOK_RECORD_BEAN";

    /**
     * Properties of entity BookRecordBean.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * BookId has ordinal 0 and is the primary key, so it is bound at position 1 and read at
         * offset+0. The rest follow in order, ending with ReadTime at ordinal 7, which is bound at
         * 8.
         */
        public final static Property BookId = new Property(0, String.class, "bookId", true, "BOOK_ID");
        public final static Property Chapter = new Property(1, int.class, "chapter", false, "CHAPTER");
        public final static Property PagePos = new Property(2, int.class, "pagePos", false, "PAGE_POS");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Author = new Property(4, String.class, "author", false, "AUTHOR");
        public final static Property Cover = new Property(5, String.class, "cover", false, "COVER");
        public final static Property LatelyChapter = new Property(6, String.class, "latelyChapter", false, "LATELY_CHAPTER");
        public final static Property ReadTime = new Property(7, String.class, "readTime", false, "READ_TIME");
    }


    public BookRecordBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // BOOK_ID is a TEXT primary key declared NOT NULL, so an insert succeeds only when the
        // entity carries a bookId. A plain insert with a bookId that already has a row fails on
        // the key.
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK_RECORD_BEAN\" (" +
                "\"BOOK_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: bookId
                "\"CHAPTER\" INTEGER NOT NULL ," + // 1: chapter
                "\"PAGE_POS\" INTEGER NOT NULL ," + // 2: pagePos
                "\"TITLE\" TEXT," + // 3: title
                "\"AUTHOR\" TEXT," + // 4: author
                "\"COVER\" TEXT," + // 5: cover
                "\"LATELY_CHAPTER\" TEXT," + // 6: latelyChapter
                "\"READ_TIME\" TEXT);"); // 7: readTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK_RECORD_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, BookRecordBean entity) {
        // Clearing first makes every skipped null field NULL rather than the value left from the
        // previous entity bound through this statement.
        stmt.clearBindings();
 
        String bookId = entity.getBookId();
        // A null bookId is left unbound, so it becomes NULL, which the NOT NULL key rejects on
        // insert.
        if (bookId != null) {
            stmt.bindString(1, bookId);
        }
        // chapter and pagePos are primitives and are always bound; readEntity reads them back with
        // getInt.
        stmt.bindLong(2, entity.getChapter());
        stmt.bindLong(3, entity.getPagePos());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(5, author);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(6, cover);
        }
 
        String latelyChapter = entity.getLatelyChapter();
        if (latelyChapter != null) {
            stmt.bindString(7, latelyChapter);
        }
 
        String readTime = entity.getReadTime();
        if (readTime != null) {
            stmt.bindString(8, readTime);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, BookRecordBean entity) {
        // Same positions as the DatabaseStatement overload, on Android's native statement type;
        // keep the two identical.
        stmt.clearBindings();
 
        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(1, bookId);
        }
        stmt.bindLong(2, entity.getChapter());
        stmt.bindLong(3, entity.getPagePos());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(5, author);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(6, cover);
        }
 
        String latelyChapter = entity.getLatelyChapter();
        if (latelyChapter != null) {
            stmt.bindString(7, latelyChapter);
        }
 
        String readTime = entity.getReadTime();
        if (readTime != null) {
            stmt.bindString(8, readTime);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // A NULL BOOK_ID at the entity's first column gives a null key. offset is non-zero when
        // the entity's columns follow others in the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BookRecordBean readEntity(Cursor cursor, int offset) {
        // Reads the eight columns in ordinal order into the constructor. TEXT columns become null
        // when NULL; the two int columns are read directly.
        BookRecordBean entity = new BookRecordBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // bookId
            cursor.getInt(offset + 1), // chapter
            cursor.getInt(offset + 2), // pagePos
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // author
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // cover
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // latelyChapter
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // readTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BookRecordBean entity, int offset) {
        // Refreshes an existing instance using the same mapping as the constructor path; change
        // both together.
        entity.setBookId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setChapter(cursor.getInt(offset + 1));
        entity.setPagePos(cursor.getInt(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAuthor(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCover(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLatelyChapter(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setReadTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(BookRecordBean entity, long rowId) {
        // Returns the bookId the caller set and does not use rowId, since SQLite does not generate
        // this key.
        return entity.getBookId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(BookRecordBean entity) {
        if(entity != null) {
            return entity.getBookId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BookRecordBean entity) {
        // Any non-null bookId counts as a key, whether or not a row for it exists yet. The entity
        // must not be null here.
        return entity.getBookId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // True because the entity has setters, allowing the in-place readEntity to refresh it.
        return true;
    }
    
}
