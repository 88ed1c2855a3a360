/*
 * Pull-to-refresh handler for search. It reads the activity's current keyword, creates BookApi
 * through HttpManager, applies the shared schedulers and subscribes a BookListCallback, which
 * reaches the activity through this listener.
 */
package app.ui.callback;

import com.web.ibook.ui.activity.SearchActivity;
import com.web.ibook.widget.RefreshLayout;

import e.B.b.api.BookApi;
import app.network.HttpManager;
import app.network.Schedulers;

public class SearchRefreshListener implements RefreshLayout.OnRefreshListener{
    public final SearchActivity activity;

    public SearchRefreshListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        String keyword = SearchActivity.getKeyword(activity);
        BookApi api = HttpManager.getInstance().create(BookApi.class);
        api.searchBooks(keyword).compose(Schedulers.getInstance().applySchedulers()).subscribe(new BookListCallback(this));
    }
}
