/*
 * Maps CollBookBean objects to the COLL_BOOK_BEAN table for greenDAO's AbstractDao: bindValues
 * writes a row and readEntity reads one, both in the column order of createTable. The book id is
 * the text primary key and is set by the caller. Title, author, cover and update time are nullable
 * text, while the chapter index and nine flags are NOT NULL integers. Adding or moving a column
 * means changing Properties, createTable, bindValues and readEntity together, because each one
 * works by position.
 */
package com.melrilin.punch.app.controler.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.data.source.local.db.book.bean.CollBookBean;
import app.punch.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COLL_BOOK_BEAN".
*/
public class CollBookBeanDao extends AbstractDao<CollBookBean, String> {

    public static final String TABLENAME = "COLL_BOOK_BEAN";

    /**
     * Properties of entity CollBookBean; ordinals are the column positions of createTable.
     */
    public static class Properties {
        /**
         * BookId is the only property whose key flag is true, so it is the table's primary key.
         */
        public final static Property BookId = new Property(0, String.class, "bookId", true, "BOOK_ID");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Author = new Property(2, String.class, "author", false, "AUTHOR");
        public final static Property Cover = new Property(3, String.class, "cover", false, "COVER");
        public final static Property UpdateTime = new Property(4, String.class, "updateTime", false, "UPDATE_TIME");
        /**
         * ChapterIndex is the only int column, and every column after it is a boolean.
         */
        public final static Property ChapterIndex = new Property(5, int.class, "chapterIndex", false, "CHAPTER_INDEX");
        public final static Property Collected = new Property(6, boolean.class, "collected", false, "COLLECTED");
        public final static Property AutoDownload = new Property(7, boolean.class, "autoDownload", false, "AUTO_DOWNLOAD");
        public final static Property NeedUpdate = new Property(8, boolean.class, "needUpdate", false, "NEED_UPDATE");
        public final static Property Local = new Property(9, boolean.class, "local", false, "LOCAL");
        public final static Property Hidden = new Property(10, boolean.class, "hidden", false, "HIDDEN");
        public final static Property Updated = new Property(11, boolean.class, "updated", false, "UPDATED");
        public final static Property Recommended = new Property(12, boolean.class, "recommended", false, "RECOMMENDED");
        public final static Property Offline = new Property(13, boolean.class, "offline", false, "OFFLINE");
        public final static Property Finished = new Property(14, boolean.class, "finished", false, "FINISHED");
    }

    public CollBookBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty prefix, when ifNotExists is false, makes the statement fail if the table
        // already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"COLL_BOOK_BEAN\" (" +
                "\"BOOK_ID\" TEXT PRIMARY KEY NOT NULL, " +
                "\"TITLE\" TEXT, " +
                "\"AUTHOR\" TEXT, " +
                "\"COVER\" TEXT, " +
                "\"UPDATE_TIME\" TEXT, " +
                "\"CHAPTER_INDEX\" INTEGER NOT NULL, " +
                "\"COLLECTED\" INTEGER NOT NULL, " +
                "\"AUTO_DOWNLOAD\" INTEGER NOT NULL, " +
                "\"NEED_UPDATE\" INTEGER NOT NULL, " +
                "\"LOCAL\" INTEGER NOT NULL, " +
                "\"HIDDEN\" INTEGER NOT NULL, " +
                "\"UPDATED\" INTEGER NOT NULL, " +
                "\"RECOMMENDED\" INTEGER NOT NULL, " +
                "\"OFFLINE\" INTEGER NOT NULL, " +
                "\"FINISHED\" INTEGER NOT NULL)");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COLL_BOOK_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CollBookBean entity) {
        // Clearing the old bindings keeps a null text field from inheriting a value bound for a
        // previous entity, so its slot stays NULL.
        stmt.clearBindings();
        // Statement slots are 1-based while Properties ordinals are 0-based, so the book id, with
        // ordinal 0, goes to slot 1.
        if (entity.bookId != null) {
            stmt.bindString(1, entity.bookId);
        }
        if (entity.title != null) {
            stmt.bindString(2, entity.title);
        }
        if (entity.author != null) {
            stmt.bindString(3, entity.author);
        }
        if (entity.cover != null) {
            stmt.bindString(4, entity.cover);
        }
        if (entity.updateTime != null) {
            stmt.bindString(5, entity.updateTime);
        }
        // The int chapter index is widened to long here, and its ordinal 5 maps to slot 6.
        stmt.bindLong(6, entity.chapterIndex);
        // Each flag is stored as 1 or 0 because SQLite has no boolean type and these columns are
        // NOT NULL.
        stmt.bindLong(7, entity.collected ? 1L : 0L);
        stmt.bindLong(8, entity.autoDownload ? 1L : 0L);
        stmt.bindLong(9, entity.needUpdate ? 1L : 0L);
        stmt.bindLong(10, entity.local ? 1L : 0L);
        stmt.bindLong(11, entity.hidden ? 1L : 0L);
        stmt.bindLong(12, entity.updated ? 1L : 0L);
        stmt.bindLong(13, entity.recommended ? 1L : 0L);
        stmt.bindLong(14, entity.offline ? 1L : 0L);
        stmt.bindLong(15, entity.finished ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CollBookBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // A NULL key column gives a null key rather than an empty string.
        return cursor.isNull(offset) ? null : cursor.getString(offset);
    }

    @Override
    public CollBookBean readEntity(Cursor cursor, int offset) {
        // Creates a fresh bean and fills it through the overload below.
        CollBookBean entity = new CollBookBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CollBookBean entity, int offset) {
        // Cursor columns are read at offset plus the ordinal, so with offset 0 chapterIndex comes
        // from column 5 and finished from column 14.
        entity.bookId = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        entity.title = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.author = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.cover = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.updateTime = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.chapterIndex = cursor.getInt(offset + 5);
        // Any nonzero stored value reads back as true, which matches the 1 or 0 that bindValues
        // writes.
        entity.collected = cursor.getShort(offset + 6) != 0;
        entity.autoDownload = cursor.getShort(offset + 7) != 0;
        entity.needUpdate = cursor.getShort(offset + 8) != 0;
        entity.local = cursor.getShort(offset + 9) != 0;
        entity.hidden = cursor.getShort(offset + 10) != 0;
        entity.updated = cursor.getShort(offset + 11) != 0;
        entity.recommended = cursor.getShort(offset + 12) != 0;
        entity.offline = cursor.getShort(offset + 13) != 0;
        entity.finished = cursor.getShort(offset + 14) != 0;
    }

    @Override
    protected final String updateKeyAfterInsert(CollBookBean entity, long rowId) {
        // The text key is already on the entity, so the SQLite rowId is not used.
        return entity.bookId;
    }

    @Override
    public String getKey(CollBookBean entity) {
        // A null entity gives a null key instead of an exception.
        return entity != null ? entity.bookId : null;
    }

    @Override
    public boolean hasKey(CollBookBean entity) {
        // Needs a non-null entity, and returns true only once bookId is set.
        return entity.bookId != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
