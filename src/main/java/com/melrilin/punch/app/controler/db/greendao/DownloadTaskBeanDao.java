/*
 * Maps DownloadTaskBean objects to a table whose only column is an autoincrement integer key, for
 * greenDAO's AbstractDao. bindValues writes the id when the entity already has one. Otherwise the
 * slot stays NULL, SQLite assigns a row id, and updateKeyAfterInsert stores it back on the entity.
 * readEntity and readKey read the same column back, mapping NULL to null.
 */
package com.melrilin.punch.app.controler.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.punch.bean.DownloadTaskBean;
import app.punch.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DOWNLOAD_TASK_BEAN".
*/
public class DownloadTaskBeanDao extends AbstractDao<DownloadTaskBean, Long> {

    public static final String TABLENAME = "DOWNLOAD_TASK_BEAN";

    /**
     * Properties of entity DownloadTaskBean; ordinals are the column positions of createTable.
     */
    public static class Properties {
        /**
         * The type is Long rather than long, so an entity can carry no id before insert.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public DownloadTaskBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT on the integer primary key makes SQLite hand out increasing ids that are
        // not reused.
        db.execSQL("CREATE TABLE " + constraint + "\"DOWNLOAD_TASK_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT)");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWNLOAD_TASK_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownloadTaskBean entity) {
        // Clearing first means a null id leaves slot 1 NULL instead of holding an id from an
        // earlier bind.
        stmt.clearBindings();
        if (entity.id != null) {
            stmt.bindLong(1, entity.id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DownloadTaskBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public DownloadTaskBean readEntity(Cursor cursor, int offset) {
        DownloadTaskBean entity = new DownloadTaskBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DownloadTaskBean entity, int offset) {
        // Only one column exists, so offset itself is the id column.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(DownloadTaskBean entity, long rowId) {
        // After an insert that got row id 7, the entity's id becomes 7 and the key returned is 7.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(DownloadTaskBean entity) {
        // A null entity yields a null key.
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(DownloadTaskBean entity) {
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
