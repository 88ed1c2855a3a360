/*
 * Handles the result of a book search. On success it shows the returned books when the list is not
 * null; on failure it ends the refresh layout's refresh.
 */
package app.ui.callback;

import com.web.ibook.entity.BookList;
import com.web.ibook.ui.activity.SearchActivity;

import app.network.BaseObserver;

import java.util.List;

public class SearchBookCallback extends BaseObserver<BookList> {
    public final SearchActivity activity;

    public SearchBookCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String errorMsg) {
        activity.mRlRefresh.finishRefresh();
    }

    @Override
    public void onSuccess(BookList searchResult) {
        List<BookList.BookSummary> books = searchResult.getData();
        // The response code is not checked here, and an empty list is still passed on to
        // showSearchResult.
        if (books != null) {
            activity.showSearchResult(books);
        }
    }
}
