/*
 * Opens the app's greenDAO database file lazily, on the first getInstance call, and shares one
 * DaoSession from it for reads and writes. insert stores a collected book, replacing any row with
 * the same key.
 */
package core.reader.app.util.book;

import app.data.source.local.db.book.bean.CollBookBean;
import app.punch.dao.DaoMaster;
import app.punch.dao.DaoSession;
import e.B.b.ui.AppInitializer;

/**
 * Opens the app's greenDAO database once and hands out its session.
 */
public class BookDbHelper {
    public static final String DB_NAME = "book.db";
    /**
     * volatile together with the double check in getInstance lets callers skip the lock once the
     * instance is published, while only one thread builds it.
     */
    public static volatile BookDbHelper instance;

    public DaoSession session;

    public BookDbHelper() {
        // AppInitializer.init must already have run, because the application context comes from
        // there.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(AppInitializer.getContext(), DB_NAME, null);
        session = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static BookDbHelper getInstance() {
        if (instance == null) {
            synchronized (BookDbHelper.class) {
                if (instance == null) {
                    instance = new BookDbHelper();
                }
            }
        }
        return instance;
    }

    public DaoSession getSession() {
        return session;
    }

    public void insert(CollBookBean book) {
        session.getCollBookBeanDao().insertOrReplace(book);
    }
}
