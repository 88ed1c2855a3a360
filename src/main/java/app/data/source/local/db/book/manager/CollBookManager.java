package app.data.source.local.db.book.manager;

import app.data.source.local.db.book.bean.CollBookBean;
import com.melrilin.punch.app.controler.db.greendao.CollBookBeanDao;
import core.reader.app.util.book.BookDbHelper;
import io.reactivex.Observable;

import java.util.List;

/**
 * The shelf: collected books and, through ChapterDbManager, their chapters.
 */
public class CollBookManager {
    public static volatile CollBookManager instance;

    public static CollBookManager getInstance() {
        if (instance == null) {
            synchronized (CollBookManager.class) {
                if (instance == null) {
                    instance = new CollBookManager();
                }
            }
        }
        return instance;
    }

    private CollBookBeanDao getDao() {
        return BookDbHelper.getInstance().getSession().getCollBookBeanDao();
    }

    /** Saves the book, replacing a stored one with the same id, and its chapters when set. */
    public void addBook(CollBookBean book) {
        // Chapters are written in their own transaction before the book row. A failure there
        // leaves the book unsaved.
        if (book.chapters != null) {
            BookDbHelper.getInstance().getSession().getBookChapterBeanDao().insertOrReplaceInTx(book.chapters);
        }
        getDao().insertOrReplace(book);
    }

    public List<CollBookBean> getCollBooks() {
        // This returns every stored book, in no order set here.
        return getDao().loadAll();
    }

    /** Deletes the book and its chapters when subscribed; emits the book's id. */
    public Observable<String> remove(CollBookBean book) {
        // fromCallable defers the work until subscription, so the subscriber picks the thread.
        // Nothing is deleted if it is never subscribed.
        return Observable.fromCallable(() -> {
            // Chapters go first, matched by the same bookId.
            ChapterDbManager.getInstance().deleteChapters(book.getBookId());
            getDao().deleteByKey(book.getBookId());
            return book.getBookId();
        });
    }
}
