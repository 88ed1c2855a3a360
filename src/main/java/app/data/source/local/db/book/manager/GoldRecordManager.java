/*
 * Lazily created singleton, using double-checked locking over a volatile field. Each save appends
 * one GoldRecordBean row, and greenDAO's insert, unlike insertOrReplace, fails on a duplicate key.
 */
package app.data.source.local.db.book.manager;

import app.punch.bean.GoldRecordBean;
import core.reader.app.util.book.BookDbHelper;

public class GoldRecordManager {
    public static volatile GoldRecordManager instance;

    public static GoldRecordManager getInstance() {
        if (instance == null) {
            synchronized (GoldRecordManager.class) {
                if (instance == null) {
                    instance = new GoldRecordManager();
                }
            }
        }
        return instance;
    }

    public void save(GoldRecordBean record) {
        BookDbHelper.getInstance().getSession().getGoldRecordBeanDao().insert(record);
    }
}
