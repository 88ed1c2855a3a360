/*
 * Drives a chapter-list screen through three asynchronous operations. Each one shows the loading
 * indicator first and then hands its result to its own observer, which updates the view. Adding a
 * book runs its save step inside a mapped stream. Deleting uses the collection manager's stream on
 * the io scheduler, with the result observed on the Android main thread. Loading chapters fetches
 * the catalogue over the network by book id.
 */
package app.read.presenter;

import e.B.b.api.BookApi;
import app.network.HttpManager;
import app.network.Schedulers;
import app.read.view.ChapterListView;
import app.data.source.local.db.book.bean.CollBookBean;
import app.data.source.local.db.book.manager.CollBookManager;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class BookShelfPresenter {

    public ChapterListView view;

    public BookShelfPresenter(ChapterListView view) {
        this.view = view;
    }

    public void addBook(final CollBookBean book) {
        view.showLoading();

        // Observable.just(true) only serves as a trigger, so SaveBookFunction's database work runs
        // inside the stream under the schedulers that applySchedulers attaches, not directly on
        // the caller's thread.
        Observable.just(true).
                map(new SaveBookFunction(this, book)).
                compose(Schedulers.getInstance().applySchedulers()).
                subscribe(new ResultObserver(this));
    }

    public void deleteBook(final CollBookBean book) {
        view.showLoading();

        CollBookManager.getInstance().remove(book).
                subscribeOn(io.reactivex.schedulers.Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new StringResultObserver(this));
    }

    /**
     * ChaptersObserver converts and stores the reply; its onFinish or onFailure ends the loading
     * state.
     */
    public void loadChapters(final CollBookBean book) {

        view.showLoading();

        HttpManager.getInstance().
                create(BookApi.class).
                getChapters(book.getBookId()).
                compose(Schedulers.getInstance().applySchedulers()).
                subscribe(new ChaptersObserver(this, book));
    }
}
