/*
 * Handles the result of the ranking request. On success with code 0 it refills the activity's
 * shared adapter and hides both the loading view and the network-error view. A non-zero code or a
 * failed request hides the loading view and shows the error view.
 */
package app.ui.callback;

import android.view.View;

import com.web.ibook.entity.BookList;
import com.web.ibook.ui.activity.BookRankActivity;

import app.network.BaseObserver;

import java.util.List;

public class BookRankResultCallback extends BaseObserver<BookList> {
    public final BookRankActivity activity;

    public BookRankResultCallback(BookRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BookList bookRank) {
        // Only code 0 counts as success; any other code is handled the same way as onFailure.
        if (bookRank.getCode() == 0) {
            List<BookList.BookSummary> itemList = bookRank.getData();
            // A null or empty list leaves the old rows in place, but the loading and error views
            // are still hidden just below.
            if (itemList != null && !itemList.isEmpty()) {
                BookRankActivity.getAdapter(activity).clear();
                BookRankActivity.getAdapter(activity).addItems(itemList);
                if (activity.recyclerView != null) {
                    // The adapter is reattached after it is refilled, and only while the list view
                    // exists.
                    activity.recyclerView.setAdapter(BookRankActivity.getAdapter(activity));
                }
            }
            activity.loadingRootLayout.setVisibility(View.GONE);
            activity.rlNetErrorView.setVisibility(View.GONE);
        } else {
            activity.loadingRootLayout.setVisibility(View.GONE);
            activity.rlNetErrorView.setVisibility(View.VISIBLE);
        }
        // The pull-to-refresh spinner is ended for both a zero and a non-zero code.
        if (activity.smartRefreshLayout != null) {
            activity.smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onFailure(String msg) {
        activity.loadingRootLayout.setVisibility(View.GONE);
        activity.rlNetErrorView.setVisibility(View.VISIBLE);
    }
}
