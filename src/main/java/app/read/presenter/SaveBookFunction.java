/*
 * Performs addBook's database work inside the stream. It first deletes chapters stored under the
 * book's id, then adds the book, and emits a new Object so ResultObserver receives onSuccess.
 */
package app.read.presenter;

import app.data.source.local.db.book.bean.CollBookBean;
import app.data.source.local.db.book.manager.ChapterDbManager;
import app.data.source.local.db.book.manager.CollBookManager;
import io.reactivex.functions.Function;

public class SaveBookFunction implements Function<Boolean, Object> {
    public final BookShelfPresenter presenter;
    public final CollBookBean book;

    public SaveBookFunction(BookShelfPresenter presenter, CollBookBean book) {
        this.presenter = presenter;
        this.book = book;
    }

    @Override
    public Object apply(Boolean aBoolean) throws Exception {
        //首先删除原来的目录
        ChapterDbManager.getInstance().deleteChapters(book.getBookId());
        // The deletion above runs first, so chapters left from an earlier save of this id are
        // removed before the book is added again.
        CollBookManager.getInstance().addBook(book);
        return new Object();
    }
}
