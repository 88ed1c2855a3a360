/*
 * Handles the book detail response. If the data block, its name or its id is missing, it shows a
 * toast and closes the activity. Complete data hides the error layout and passes the data to
 * BookDetailActivity for display and further handling.
 */
package app.ui.callback;

import android.view.View;

import com.web.ibook.entity.BookDetailEntity;
import com.web.ibook.ui.activity.BookDetailActivity;

import app.network.BaseObserver;
import app.util.ToastUtil;

public class BookDetailCallback extends BaseObserver<BookDetailEntity> {
    public final BookDetailActivity activity;

    public BookDetailCallback(BookDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(BookDetailEntity bean) {
        BookDetailEntity.DataBean data = bean.getData();
        // Any of the three being null counts as the book being unavailable. Returning here keeps
        // showBookDetail and handleBookDetail from running with incomplete data.
        if (data == null || data.getName() == null || data.getId() == null) {
            ToastUtil.show("书已下架，换本书瞧瞧吧～");
            activity.finish();
            return;
        }
        if (data != null) {
            activity.errorRootLayout.setVisibility(View.GONE);
            BookDetailActivity.showBookDetail(activity, data);
            BookDetailActivity.handleBookDetail(activity, data);
            activity.loadingRootLayout.setVisibility(View.GONE);
        } else {
            activity.errorRootLayout.setVisibility(View.VISIBLE);
            activity.loadingRootLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(String message) {
        // A failed request replaces the loading layout with the error layout.
        activity.errorRootLayout.setVisibility(View.VISIBLE);
        activity.loadingRootLayout.setVisibility(View.GONE);
    }
}
