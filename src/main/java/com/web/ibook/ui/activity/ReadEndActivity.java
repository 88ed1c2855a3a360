/*
 * Shows a ranked book list fetched one page per request from the book API and rendered as
 * name-plus-author rows. initData builds the adapter, wires row taps and loads the first page.
 * Each later refresh moves to the next page and wraps back to page 1 when a page comes back empty.
 */
package com.web.ibook.ui.activity;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.novel.qing.free.bang.R;
import com.web.ibook.base.BaseActivity;
import com.web.ibook.entity.BookList;

import app.network.BaseObserver;
import app.network.HttpManager;
import app.network.Schedulers;
import app.util.SpUtil;
import app.util.ToastUtil;
import e.B.b.api.BookApi;

import java.util.ArrayList;
import java.util.List;

/**
 * The end of a book: the most read books of the reader's gender, a page at a time; back, the
 * book city, or a book of the list (its detail screen).
 */
public class ReadEndActivity extends BaseActivity {

    public ListView hotListView;
    public ArrayAdapter<String> hotAdapter;
    public List<BookList.BookSummary> hotBooks = new ArrayList<>();
    /**
     * Starts at 0; each refresh increments before requesting, so the first request asks for page
     * 1.
     */
    public int page;

    @Override
    public int getLayoutId() {
        return R.layout.activity_read_end_reading;
    }

    @Override
    public void initData() {
        hotAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        hotListView.setAdapter(hotAdapter);
        // hotListView must already be bound here. The row position indexes hotBooks directly,
        // which holds because onSuccess rebuilds both from the same list.
        hotListView.setOnItemClickListener((parent, view, position, id) ->
                startActivity(new Intent(this, BookDetailActivity.class)
                        .putExtra("book_id", hotBooks.get(position).getId()).putExtra("book_from", getString(R.string.read_end_title))));
        onHotRecommendRefreshAction();
    }

    public void onToolBarBackAction() {
        finish();
    }

    public void onGuideToDraraTorAction() {
        // CLEAR_TOP with SINGLE_TOP reuses a running MainActivity and closes the screens above it
        // instead of stacking a new copy.
        startActivity(new Intent(this, MainActivity.class).putExtra("showTab", 1)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
    }

    /** The next page of the rank, from the first again after the last. */
    public void onHotRecommendRefreshAction() {
        page++;
        // The stored gender value defaults to 1 when none was saved.
        HttpManager.getInstance().create(BookApi.class).getBookRank(SpUtil.getInt(this, "sp_sex", 1), page)
                .compose(Schedulers.getInstance().<BookList>applySchedulers())
                .subscribe(new BaseObserver<BookList>() {
                    @Override
                    public void onSuccess(BookList list) {
                        // Wrap-around example: if pages 1 to 3 had books and page 4 returns none,
                        // page is reset to 0 and the recursive call fetches page 1. An empty page
                        // 1 does not recurse, so an empty rank cannot loop; it falls through and
                        // clears the list.
                        if ((list.getData() == null || list.getData().isEmpty()) && page > 1) {
                            page = 0;
                            onHotRecommendRefreshAction();
                            return;
                        }
                        hotBooks = list.getData() == null ? new ArrayList<BookList.BookSummary>() : list.getData();
                        hotAdapter.clear();
                        for (BookList.BookSummary book : hotBooks) {
                            hotAdapter.add(book.getName() + "  " + book.author);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtil.show(msg == null ? getString(R.string.network_error) : msg);
                    }
                });
    }
}
