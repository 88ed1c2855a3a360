/*
 * Receives the chapter-list response for the book detail screen and passes its data to
 * BookDetailActivity.showChapters only when the response code is 0; a failure or the finish hook
 * does nothing.
 */
package app.ui.callback;

import com.web.ibook.entity.IBookChaptersEntity;
import com.web.ibook.ui.activity.BookDetailActivity;

import app.network.BaseObserver;

public class BookChaptersCallback extends BaseObserver<IBookChaptersEntity> {
    public final BookDetailActivity activity;

    public BookChaptersCallback(BookDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(IBookChaptersEntity bean) {
        if (bean.getCode() == 0) {
            BookDetailActivity.showChapters(activity, bean.getData());
        }
    }

    @Override
    public void onFailure(String message) {

    }

    @Override
    public void onFinish() {

    }
}
