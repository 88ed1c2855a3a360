/*
 * Stores reading records in the BookRecordBean table of the shared greenDAO session, keyed by book
 * id. Each book has at most one record, and saving a new one replaces the old. getAllRecords
 * returns the records by descending ReadTime.
 */
package data.record.manager;

import app.punch.bean.BookRecordBean;
import com.melrilin.punch.app.controler.db.greendao.BookRecordBeanDao;
import core.reader.app.util.book.BookDbHelper;

import java.util.List;

/**
 * Reading records: one per book, the latest read first.
 */
public class CategoryRecordManager {
    public static volatile CategoryRecordManager instance;

    public static CategoryRecordManager getInstance() {
        if (instance == null) {
            synchronized (CategoryRecordManager.class) {
                if (instance == null) {
                    instance = new CategoryRecordManager();
                }
            }
        }
        return instance;
    }

    /**
     * Fetched from BookDbHelper on every call instead of being kept in a field, so the first call
     * of any method opens the database.
     */
    private BookRecordBeanDao getDao() {
        return BookDbHelper.getInstance().getSession().getBookRecordBeanDao();
    }

    /** The record of that book, or null when it has none. */
    public BookRecordBean getRecord(String bookId) {
        // load looks the record up by its primary key, the book id.
        return getDao().load(bookId);
    }

    public void saveRecord(BookRecordBean record) {
        getDao().insertOrReplace(record);
    }

    public void removeRecord(String bookId) {
        getDao().deleteByKey(bookId);
    }

    public List<BookRecordBean> getAllRecords() {
        return getDao().queryBuilder().orderDesc(BookRecordBeanDao.Properties.ReadTime).list();
    }
}
