/*
 * Maps BookChapterBean objects to the BOOK_CHAPTER_BEAN table through greenDAO's AbstractDao,
 * which calls bindValues to write a row and readEntity to read one. Both use the column order of
 * createTable: a text id as primary key, then book id, name and a locked flag kept as an integer.
 * The key is the id the caller sets, not a database row id.
 */
package com.melrilin.punch.app.controler.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.punch.bean.BookChapterBean;
import app.punch.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BOOK_CHAPTER_BEAN".
*/
public class BookChapterBeanDao extends AbstractDao<BookChapterBean, String> {

    public static final String TABLENAME = "BOOK_CHAPTER_BEAN";

    /**
     * Properties of entity BookChapterBean; ordinals are the column positions of createTable.
     */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, field name, primary-key flag and column name, and
         * Id is the only key property here.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property BookId = new Property(1, String.class, "bookId", false, "BOOK_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Locked = new Property(3, boolean.class, "locked", false, "LOCKED");
    }

    public BookChapterBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running against a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK_CHAPTER_BEAN\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL, " +
                "\"BOOK_ID\" TEXT, " +
                "\"NAME\" TEXT, " +
                "\"LOCKED\" INTEGER NOT NULL)");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK_CHAPTER_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BookChapterBean entity) {
        // Clearing first matters because null strings are skipped below, so their slots stay NULL
        // instead of keeping a value bound for an earlier entity.
        stmt.clearBindings();
        if (entity.id != null) {
            stmt.bindString(1, entity.id);
        }
        if (entity.bookId != null) {
            stmt.bindString(2, entity.bookId);
        }
        if (entity.name != null) {
            stmt.bindString(3, entity.name);
        }
        // LOCKED is NOT NULL, so the flag is always bound, as 1 for true and 0 for false.
        stmt.bindLong(4, entity.locked ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BookChapterBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getString(offset);
    }

    @Override
    public BookChapterBean readEntity(Cursor cursor, int offset) {
        BookChapterBean entity = new BookChapterBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BookChapterBean entity, int offset) {
        // Columns are read at offset plus their ordinal, so with offset 0 id comes from column 0
        // and locked from column 3.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        entity.bookId = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.name = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        // Any nonzero stored value reads back as true.
        entity.locked = cursor.getShort(offset + 3) != 0;
    }

    @Override
    protected final String updateKeyAfterInsert(BookChapterBean entity, long rowId) {
        // The rowId from SQLite is ignored, since the key is the text id already on the entity.
        return entity.id;
    }

    @Override
    public String getKey(BookChapterBean entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(BookChapterBean entity) {
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
