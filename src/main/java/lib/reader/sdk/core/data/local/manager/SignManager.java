/*
 * Finds a day's check-in row in the book database by its date string, through one lazily made
 * shared instance.
 */
package lib.reader.sdk.core.data.local.manager;

import com.melrilin.punch.app.controler.db.greendao.SignBeanDao;
import core.reader.app.util.book.BookDbHelper;
import lib.reader.sdk.core.data.local.bean.SignBean;

public class SignManager {
    public static volatile SignManager instance;

    public static SignManager getInstance() {
        // The volatile field and the second check under the lock stop two threads from each making
        // an instance.
        if (instance == null) {
            synchronized (SignManager.class) {
                if (instance == null) {
                    instance = new SignManager();
                }
            }
        }
        return instance;
    }

    /** The check-in of that date, or null when there is none. */
    public SignBean getSignBean(String date) {
        // limit(1) keeps unique() from failing when several rows share a date.
        return BookDbHelper.getInstance().getSession().getSignBeanDao().queryBuilder()
                .where(SignBeanDao.Properties.Date.eq(date)).limit(1).unique();
    }
}
