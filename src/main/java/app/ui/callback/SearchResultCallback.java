/*
 * Handles recommended books for the search screen. Only a response code of 0 together with a
 * non-empty book list reaches showRecommendBooks, and failures are ignored.
 */
package app.ui.callback;

import com.web.ibook.entity.BookList;
import com.web.ibook.ui.activity.SearchActivity;

import app.network.BaseObserver;

import java.util.List;

public class SearchResultCallback extends BaseObserver<BookList> {
    public final SearchActivity activity;

    public SearchResultCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BookList searchResult) {
        // Only code 0 counts as success; any other value returns before the data is read.
        if (searchResult.getCode() != 0) {
            return;
        }
        List<BookList.BookSummary> bookList = searchResult.getData();
        if (bookList != null && !bookList.isEmpty()) {
            SearchActivity.showRecommendBooks(activity, searchResult.getData());
        }
    }

    @Override
    public void onFailure(String errorMsg) {

    }
}
