/*
 * Receives the book search response started by SearchRefreshListener: a failure stops the
 * activity's refresh spinner, and a success hands the result list to the search activity for
 * display.
 */
package app.ui.callback;

import com.web.ibook.entity.BookList;

import app.network.BaseObserver;

import java.util.List;

public class BookListCallback extends BaseObserver<BookList> {
    public final SearchRefreshListener parent;

    public BookListCallback(SearchRefreshListener parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure(String errorMsg) {
        parent.activity.mRlRefresh.finishRefresh();
    }

    @Override
    public void onSuccess(BookList bookList) {
        List<BookList.BookSummary > data = bookList.getData();
        // A null data list is ignored, so whatever results are on screen stay there.
        if(data != null) {
            parent.activity.showSearchResult(data);
        }
    }
}
