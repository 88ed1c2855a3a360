/*
 * Shows one list of books from a single request. initData finds the views, sets the title and
 * layout, then loads with the loading view shown; pull-to-refresh reloads without it and the error
 * view's empty text retries with it. The gender saved under sp_sex goes to request, which
 * subclasses override to fetch other lists, as BookNewActivity does. A BookRankResultCallback
 * takes each reply and reaches the adapter and scroll distance through the static helpers; a row
 * tap opens BookDetailActivity.
 */
package com.web.ibook.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.novel.qing.free.bang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.web.ibook.base.BaseActivity;
import com.web.ibook.entity.BookList;

import app.ibook.core.ui.adapter.ClassifyBookAdapter;
import app.ibook.core.widget.BookItemDecoration;
import app.network.HttpManager;
import app.network.Schedulers;
import app.ui.callback.BookRankBackListener;
import app.ui.callback.BookRankResultCallback;
import app.ui.callback.BookRankScrollListener;
import app.ui.callback.BookRankSearchClickListener;
import app.util.SpUtil;
import e.B.b.api.BookApi;
import io.reactivex.Observable;

/**
 * The most read books, the reader's gender first; pull to reload.
 */
public class BookRankActivity extends BaseActivity {
    public ImageView backTopImageView;
    public View loadingRootLayout;
    public View rlNetErrorView;
    public RecyclerView recyclerView;
    public SmartRefreshLayout smartRefreshLayout;
    public ClassifyBookAdapter adapter = new ClassifyBookAdapter();
    /**
     * Shared with the scroll listener through the static getter and setter; back-to-top resets it
     * to 0 together with the position so the two stay in step.
     */
    public int scrollDistance;
    /**
     * A string resource id, not text; subclasses replace it in their constructor, and it serves
     * both as the title bar text and as the book_from extra.
     */
    public int title = R.string.book_rank;

    @Override
    public int getLayoutId() {
        return R.layout.activity_book_list;
    }

    @Override
    public void initData() {
        // These views are looked up by hand and must be found before loadBooks uses the loading
        // and error views below.
        backTopImageView = findViewById(R.id.back_top);
        loadingRootLayout = findViewById(R.id.loading_root_layout);
        rlNetErrorView = findViewById(R.id.rl_net_error_view);
        recyclerView = findViewById(R.id.book_list_recycler);
        smartRefreshLayout = findViewById(R.id.book_list_refresh);
        ((TextView) findViewById(R.id.book_list_title)).setText(title);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new BookItemDecoration(this));
        loadBooks(true);
    }

    @Override
    public void initListeners() {
        findViewById(R.id.book_list_back).setOnClickListener(new BookRankBackListener(this));
        findViewById(R.id.book_list_search).setOnClickListener(new BookRankSearchClickListener(this));
        // A pull reload leaves the current content on screen instead of switching to the loading
        // view.
        smartRefreshLayout.setOnRefreshListener(refresh -> loadBooks(false));
        findViewById(R.id.book_shelf_tv_empty).setOnClickListener(v -> loadBooks(true));
        recyclerView.addOnScrollListener(new BookRankScrollListener(this));
        backTopImageView.setOnClickListener(v -> {
            recyclerView.scrollToPosition(0);
            scrollDistance = 0;
        });
        adapter.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(this, BookDetailActivity.class);
            // getItem(position) gives the book under the tapped row, and its id tells the detail
            // screen what to load.
            intent.putExtra("book_id", adapter.getItem(position).getId());
            intent.putExtra("book_from", getString(title));
            startActivity(intent);
        });
    }

    public void loadBooks(boolean showLoading) {
        if (showLoading) {
            loadingRootLayout.setVisibility(View.VISIBLE);
            rlNetErrorView.setVisibility(View.GONE);
        }
        // Gender comes from preferences key sp_sex, defaulting to 1 when none was saved; request
        // decides which list is fetched for it.
        request(HttpManager.getInstance().create(BookApi.class), SpUtil.getInt(this, "sp_sex", 1))
                .compose(Schedulers.getInstance().applySchedulers()).subscribe(new BookRankResultCallback(this));
    }

    /**
     * Override point: the default asks for page 1 of the rank list for the given gender, and a
     * subclass may return any other BookList request while keeping the rest of the screen.
     */
    public Observable<BookList> request(BookApi api, int gender) {
        return api.getBookRank(gender, 1);
    }

    public static ClassifyBookAdapter getAdapter(BookRankActivity activity) {
        return activity.adapter;
    }

    public static int getScrollDistance(BookRankActivity activity) {
        return activity.scrollDistance;
    }

    public static void setScrollDistance(BookRankActivity activity, int distance) {
        activity.scrollDistance = distance;
    }
}
