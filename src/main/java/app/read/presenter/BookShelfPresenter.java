package app.read.presenter;

import e.B.b.api.BookApi;
import app.network.HttpManager;
import app.network.Schedulers;
import app.read.view.ChapterListView;
import app.data.source.local.db.book.bean.CollBookBean;
import app.data.source.local.db.book.manager.CollBookManager;

/**
 * Presenter for adding, deleting and loading chapters of shelf books.
 */
public class BookShelfPresenter {

    public ChapterListView view;

    public BookShelfPresenter(ChapterListView view) {
        this.view = view;
    }

    public void addBook(final CollBookBean book) {
        view.showLoading();

        // Runs the save off the main thread and reports back through ResultObserver.
        g.a.i_2.a(true).
                b(new SaveBookFunction(this, book)).
                a(Schedulers.getInstance().applySchedulers()).
                a(new ResultObserver(this));
    }

    public void deleteBook(final CollBookBean book) {
        view.showLoading();

        CollBookManager.getInstance().remove(book).
                b(g.a.h.b_2.b()).
                a(g.a.a.b.b_2.a()).
                a(new StringResultObserver(this));
    }

    public void loadChapters(final CollBookBean book) {

        view.showLoading();

        HttpManager.getInstance().
                create(BookApi.class).
                getChapters(book.getBookId()).
                a(Schedulers.getInstance().applySchedulers()).
                a(new ChaptersObserver(this, book));
    }
}
