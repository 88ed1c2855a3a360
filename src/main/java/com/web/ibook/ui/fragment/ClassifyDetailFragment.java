/*
 * Shows the books of one category, chosen by fragment arguments, in a RecyclerView inside a
 * pull-to-refresh layout. initViews reads the arguments and wires the list, then starts one of two
 * requests: a positive id_key fetches by type, and anything else fetches by classify id. Each
 * request's observer is kept in a field so onDestroy can dispose it. Tapping a book logs analytics
 * and opens its detail screen. The scroll listener and observers read and write scrollY and the
 * adapter through the static accessors.
 */
package com.web.ibook.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.novel.qing.free.bang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.web.ibook.entity.BookList;
import com.web.ibook.ui.activity.BookDetailActivity;

import e.B.b.api.BookApi;
import e.B.b.ui.BaseFragment;
import app.ibook.core.ui.adapter.ClassifyBookAdapter;
import app.ibook.core.ui.callback.ClassifyBooklistObserver;
import app.ibook.core.ui.callback.ClassifyScrollListener;
import app.ibook.core.ui.callback.FinishedBooklistObserver;
import app.analytics.Analytics;
import app.network.BaseObserver;
import app.network.HttpManager;
import app.network.Schedulers;
import app.ibook.core.widget.BookItemDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.Map;

public class ClassifyDetailFragment extends BaseFragment {
    public ClassifyBookAdapter adapter;
    public String classifyId;
    public String classifyName;
    public int categoryId;
    public int scrollY;
    public Unbinder detailUnbinder;
    /**
     * Each field holds only the most recent observer of its kind. A new load replaces the
     * reference, so onDestroy disposes just the latest one.
     */
    public BaseObserver pageLoadCall = null;
    public BaseObserver finishedLoadCall = null;

    public RecyclerView mRvBookShelf;
    public SmartRefreshLayout mSmartRefreshLayout;
    public RelativeLayout rlNetErrorView;
    public FrameLayout loadingRootLayout;
    public ImageView backTopImageView;

    // Accessors used by the scroll listener and observers
    public static int getScrollY(ClassifyDetailFragment fragment) {
        return fragment.scrollY;
    }

    public static ClassifyBookAdapter getAdapter(ClassifyDetailFragment fragment) {
        return fragment.adapter;
    }

    /**
     * Returns the stored value so callers can assign it and use it in one expression.
     */
    public static int setScrollY(ClassifyDetailFragment fragment, int scrollY) {
        fragment.scrollY = scrollY;
        return scrollY;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_classifydetail_layout;
    }

    @Override
    public void initViews() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            // Defaults apply per key, so a bundle without classifyid_key still gives "101". With
            // no bundle at all, the fields stay null and 0. The cast requires that a String was
            // stored under this key.
            classifyId = (String) bundle.getCharSequence("classifyid_key", "101");
            classifyName  = (String) bundle.getCharSequence("item_key", "古代言情");
            categoryId = bundle.getInt("id_key", 0);
        }

        mSmartRefreshLayout.setOnRefreshListener(this::onRefresh);
        mSmartRefreshLayout.setOnLoadMoreListener(this::onLoadMore);

        adapter = new ClassifyBookAdapter();
        mRvBookShelf.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvBookShelf.addItemDecoration(new BookItemDecoration(getContext()));

        adapter.setOnItemClickListener((view, position) -> {
            BookList.BookSummary book = adapter.getItem(position);
            Analytics.getInstance(getContext()).trackEventWithValue("book_city_to_book_detail", classifyName + "分类进入" + book.getName());

            Map<String, String> map = new HashMap<>();
            map.put("BookName", book.getName());
            // The values 0, 1 and 2 give the all, finished and ongoing labels. Any other value
            // logs the event with BookName only.
            if (categoryId == 0) {
                map.put("BookFrom", "分类进入-全部");
            } else if (categoryId == 1) {
                map.put("BookFrom", "分类进入-完结");
            } else if (categoryId == 2) {
                map.put("BookFrom", "分类进入-连载");
            }
            Analytics.getInstance(getContext()).trackEventWithParams("to_book_detail_new", map);

            Intent intent = new Intent(getContext(), BookDetailActivity.class);
            intent.putExtra("book_id", book.getId());
            intent.putExtra("book_from", "分类进入");
            startActivity(intent);
        });

        // autoRefresh fires the refresh listener, so tapping the error view runs onRefresh and
        // reloads the list.
        rlNetErrorView.findViewById(R.id.book_shelf_tv_empty).setOnClickListener(v -> mSmartRefreshLayout.autoRefresh());

        mRvBookShelf.addOnScrollListener(new ClassifyScrollListener(this));

        backTopImageView.setOnClickListener(this::scrollToTop);

        // Any positive id, such as 2, uses the by-type request, which passes both classifyId and
        // categoryId. Zero or a negative id fetches by classifyId alone.
        if (categoryId > 0) {
            loadBooksById();
        } else {
            loadBooksByClassify();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup rootView, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, rootView, savedInstanceState);
        detailUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops observer callbacks from reaching a fragment whose views have been
        // unbound.
        if (pageLoadCall != null) {
            pageLoadCall.dispose();
        }
        if (finishedLoadCall != null) {
            finishedLoadCall.dispose();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        detailUnbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final void loadBooksByClassify() {
        // Shows the loading overlay and hides any earlier error view before the request starts.
        loadingRootLayout.setVisibility(View.VISIBLE);
        rlNetErrorView.setVisibility(View.GONE);

        pageLoadCall = new ClassifyBooklistObserver(this);
        // compose applies the shared scheduler transformer, and subscribe starts the request at
        // once.
        HttpManager.getInstance().create(BookApi.class).getBooklistByClassify(classifyId).compose(Schedulers.getInstance().applySchedulers()).subscribe(pageLoadCall);
    }

    public final void loadBooksById() {
        loadingRootLayout.setVisibility(View.VISIBLE);
        rlNetErrorView.setVisibility(View.GONE);

        finishedLoadCall = new FinishedBooklistObserver(this);
        HttpManager.getInstance().create(BookApi.class).getFinishedBooklistByType(classifyId, categoryId).compose(Schedulers.getInstance().applySchedulers()).subscribe(finishedLoadCall);
    }

    public void scrollToTop(View view) {
        mRvBookShelf.scrollToPosition(0);
        // Resets the tracked offset so it matches a list that is now at the top.
        scrollY = 0;
    }

    public void onRefresh(RefreshLayout refreshLayout) {
        if (categoryId > 0) {
            loadBooksById();
        } else {
            loadBooksByClassify();
        }

        // This runs right after the request is started, not when it completes, so the refresh
        // indicator closes before new data arrives.
        refreshLayout.finishRefresh();
    }

    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore();
    }
}
