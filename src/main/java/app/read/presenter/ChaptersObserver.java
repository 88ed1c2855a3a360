/*
 * Converts a fetched chapter catalogue into BookChapterBean entries for one book, marks each entry
 * as locked or free, and stores the book with its chapters through the collection manager.
 * onSuccess only persists the data. The view is updated by onFinish, while onFailure stops loading
 * and shows the error.
 */
package app.read.presenter;

import app.network.BaseObserver;
import com.web.ibook.entity.IBookChaptersEntity;

import app.book.read.common.util.TagUtil;
import app.punch.bean.BookChapterBean;
import app.data.source.local.db.book.bean.CollBookBean;
import app.data.source.local.db.book.manager.CollBookManager;
import app.manager.UnlockManager;

import java.util.ArrayList;
import java.util.List;

public class ChaptersObserver extends BaseObserver<IBookChaptersEntity> {
    public final BookShelfPresenter presenter;
    public final CollBookBean book;

    public ChaptersObserver(BookShelfPresenter presenter, CollBookBean book) {
        this.presenter = presenter;
        this.book = book;
    }

    @Override
    public void onFinish() {
        presenter.view.stopLoading();
        presenter.view.showChapters();
    }

    @Override
    public void onSuccess(IBookChaptersEntity iBookChaptersEntity) {
        List<BookChapterBean> bookChapterBeans = new ArrayList<>();

        // Zero-based position in the server's list order; it alone decides the lock state, so the
        // server's order matters.
        int chapter = 0;
        for (IBookChaptersEntity.DataBean.ChaptersBean chaptersBean : iBookChaptersEntity.getData().getChapters()) {
            BookChapterBean bookChapter = new BookChapterBean();
            bookChapter.setBookId(book.getBookId());
            bookChapter.setId(chaptersBean.getId());
            bookChapter.setName(chaptersBean.getName());
            bookChapterBeans.add(bookChapter);
            // The first getFreeChapterCount() chapters stay unlocked. With a count of 3, positions
            // 0, 1 and 2 are free and position 3 onward is locked. The count is read again on
            // every iteration.
            if (chapter < UnlockManager.getInstance().getFreeChapterCount()) {
                bookChapter.setLocked(false);
            } else {
                bookChapter.setLocked(true);
            }
            chapter++;
        }

        // 进行存储
        book.setUpdateTime(TagUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ss"));
        // The update time stamped just above and the new chapter list are saved together by a
        // single addBook call.
        book.setChapters(bookChapterBeans);
        CollBookManager.getInstance().addBook(book);
    }

    @Override
    public void onFailure(String errorMessage) {

        presenter.view.stopLoading();
        presenter.view.showError();
    }
}
