/*
 * Lazily created singleton, using double-checked locking over a volatile field. It deletes every
 * stored chapter row for one book id directly in the database. The greenDAO call used leaves any
 * already-loaded chapter objects in the session cache.
 */
package app.data.source.local.db.book.manager;

import com.melrilin.punch.app.controler.db.greendao.BookChapterBeanDao;
import core.reader.app.util.book.BookDbHelper;

public class ChapterDbManager {
    public static volatile ChapterDbManager instance;

    public static ChapterDbManager getInstance() {
        if (instance == null) {
            synchronized (ChapterDbManager.class) {
                if (instance == null) {
                    instance = new ChapterDbManager();
                }
            }
        }
        return instance;
    }

    public void deleteChapters(String bookId) {
        BookDbHelper.getInstance().getSession().getBookChapterBeanDao().queryBuilder()
                .where(BookChapterBeanDao.Properties.BookId.eq(bookId))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }
}
