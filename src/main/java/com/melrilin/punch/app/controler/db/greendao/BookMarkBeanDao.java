/*
 * Maps bookmark entities to the BOOK_MARK_BEAN SQLite table for greenDAO, which calls these
 * methods during its own insert, update and query work. createTable and dropTable manage the
 * schema. The bindValues overloads copy an entity's fields into a prepared statement, and readKey
 * and readEntity turn a cursor row back into a key or an entity. Column order is the shared
 * contract: the Properties ordinals, the CREATE TABLE column list, the 1-based bind positions and
 * the cursor offsets must line up, so a new or moved column means changing all of them together.
 * After an insert, updateKeyAfterInsert writes the generated row id back into the entity.
 */
package com.melrilin.punch.app.controler.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.punch.bean.BookMarkBean;
import app.punch.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BOOK_MARK_BEAN".
*/
public class BookMarkBeanDao extends AbstractDao<BookMarkBean, Long> {

    /**
     * Must match the quoted table name in both the create and the drop SQL.
     */
    public static final String TABLENAME = "BOOK_MARK_BEAN";

    /**
     * Properties of entity BookMarkBean.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position: ordinal n is bound at position n+1 and read
         * at offset+n. For example, BookId (3) is bound at 4 and read at offset+3. Only Id is
         * flagged as the primary key, and it maps to the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ChapterPos = new Property(1, int.class, "chapterPos", false, "CHAPTER_POS");
        public final static Property PagePos = new Property(2, int.class, "pagePos", false, "PAGE_POS");
        public final static Property BookId = new Property(3, String.class, "bookId", false, "BOOK_ID");
        public final static Property IsSelect = new Property(4, boolean.class, "isSelect", false, "IS_SELECT");
        public final static Property ChapterId = new Property(5, String.class, "chapterId", false, "CHAPTER_ID");
        public final static Property PosWordCount = new Property(6, long.class, "posWordCount", false, "POS_WORD_COUNT");
        public final static Property Title = new Property(7, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(8, String.class, "content", false, "CONTENT");
        public final static Property MarkTime = new Property(9, String.class, "markTime", false, "MARK_TIME");
    }


    public BookMarkBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, calling this when the table already exists makes SQLite raise an
        // error instead of skipping.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id is INTEGER PRIMARY KEY AUTOINCREMENT, an insert that leaves it NULL gets a
        // fresh row id from SQLite. NOT NULL is used only for columns backed by Java primitives,
        // which can never be null, while the TEXT columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK_MARK_BEAN\" (" +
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
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK_MARK_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, BookMarkBean entity) {
        // Null fields are skipped rather than bound, so clearing first is what makes them NULL.
        // Without it, a reused statement would still hold the previous entity's value at that
        // position.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound so SQLite assigns the key; a set id is written so the statement
        // targets that row.
        if (id != null) {
            stmt.bindLong(1, id.longValue());
        }
        stmt.bindLong(2, entity.getChapterPos());
        stmt.bindLong(3, entity.getPagePos());
 
        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(4, bookId);
        }
        // The boolean is stored as 1 or 0 in an INTEGER column, and readEntity treats any non-zero
        // value as true.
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
    public final void bindValues(SQLiteStatement stmt, BookMarkBean entity) {
        // Same positions as the DatabaseStatement overload, but on Android's native statement
        // type. The two must stay identical, or the two statement paths would write different
        // columns.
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
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, which is non-zero when its
        // columns follow others in a joined query. A NULL _id yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BookMarkBean readEntity(Cursor cursor, int offset) {
        // Passes the ten columns to the constructor in ordinal order. The id and TEXT columns are
        // checked with isNull so they come back as null; the primitive columns are read directly.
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
    public void readEntity(Cursor cursor, BookMarkBean entity, int offset) {
        // Refreshes an existing instance using the same column mapping as the constructor path, so
        // the two must change together.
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
    public final Long updateKeyAfterInsert(BookMarkBean entity, long rowId) {
        // rowId is the id SQLite reported for the insert. For example, an entity inserted with a
        // null id that lands in row 7 gets id 7, and 7 is returned as its key.
        entity.setId(Long.valueOf(rowId));
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BookMarkBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BookMarkBean entity) {
        // The entity must not be null here. Any non-null id counts as a key.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // True because the entity has setters, which lets the in-place readEntity refresh an
        // existing instance.
        return true;
    }
    
}
