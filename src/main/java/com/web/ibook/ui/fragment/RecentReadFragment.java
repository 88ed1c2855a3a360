/*
 * Shows the reading history in the bookshelf. Records come from CategoryRecordManager and go
 * through a HistoryAdapter, with an empty view shown when there are none. loadHistory runs on each
 * page start and on pull-to-refresh, replacing both historyList and the adapter's contents. A tap
 * logs analytics and opens the book's detail screen, and a long press asks to delete the record
 * through DeleteBookListener. Static helpers let other classes read historyList, reload it, and
 * read or write scrollY.
 */
package com.web.ibook.ui.fragment;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.novel.qing.free.bang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.web.ibook.ui.activity.BookDetailActivity;
import com.web.ibook.ui.activity.MainActivity;

import e.B.b.ui.BaseFragment;
import app.novel.core.ui.adapter.HistoryAdapter;
import app.novel.core.ui.listener.CancelListener;
import app.novel.core.ui.listener.DeleteBookListener;
import app.novel.core.ui.listener.PageSwitchListener;
import app.novel.core.ui.listener.RecentReadScrollListener;
import app.analytics.Analytics;
import app.ibook.core.widget.BookItemDecoration;
import app.punch.bean.BookRecordBean;
import data.record.manager.CategoryRecordManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 书架-> 历史记录 布局文件 R.layout.fragment_recent_read_layout
 */
public class RecentReadFragment extends BaseFragment {
    public RecyclerView recyclerView;
    public SmartRefreshLayout bookSmartRefreshLayout;
    public RelativeLayout emptyRootLayout;
    public HistoryAdapter historyAdapter = null;
    /**
     * Replaced by each loadHistory. Click positions index into it, which matches the adapter
     * because both are filled from the same list.
     */
    public List<BookRecordBean> historyList;

    public ImageView backTopImageView;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_recent_read_layout;
    }

    @Override
    public void initViews() {
        bookSmartRefreshLayout.setOnRefreshListener(this::onRefresh);
        bookSmartRefreshLayout.setOnLoadMoreListener(this::onLoadMore);
        // The empty view's text switches to the bookshelf page through MainActivity.
        emptyRootLayout.findViewById(R.id.tv_empty_data).setOnClickListener(view -> goToBookShelf());
        historyAdapter = new HistoryAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new BookItemDecoration(getContext()));
        historyAdapter.setOnItemClickListener((view, position) -> {
            Analytics.getInstance(getContext()).trackEventWithValue("book_city_to_book_detail", "书架-历史记录");
            BookRecordBean recordBean = historyList.get(position);
            Map<String, String> map = new HashMap<>();
            map.put("BookName", recordBean.getTitle());
            map.put("BookFrom", "书架-历史记录");
            Analytics.getInstance(getContext()).trackEventWithParams("to_book_detail_new", map);
            String id = recordBean.getBookId();
            Intent intent = new Intent(getContext(), BookDetailActivity.class);
            intent.putExtra("book_id", id);
            intent.putExtra("book_from", "历史记录");
            startActivity(intent);
        });
        historyAdapter.setOnItemLongClickListener((view, position) -> {
            BookRecordBean recordBean = historyList.get(position);
            // The dialog shows the record's title. Confirming hands this fragment and the position
            // to DeleteBookListener, and cancelling goes to CancelListener.
            if (null != recordBean) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
                dialog.setIcon(R.mipmap.ic_launcher);
                dialog.setTitle(recordBean.getTitle());
                dialog.setMessage(R.string.delete_book);
                dialog.setPositiveButton(R.string.ok, new DeleteBookListener(this, position));
                dialog.setNegativeButton(R.string.cancel, new CancelListener(this));
                dialog.show();
            }
            // Returns true in every case, including a null record.
            return true;
        });
        recyclerView.addOnScrollListener(new RecentReadScrollListener(this));
        backTopImageView.setOnClickListener(this::scrollToTop);
    }

    @Override
    public void trackPageStart() {
        // Reloads on every page start, so books read elsewhere appear when the tab returns.
        loadHistory();
    }

    public final void goToBookShelf() {
        // The cast requires the host to be MainActivity, or it throws ClassCastException. The
        // activity is then given a PageSwitchListener for this fragment and told to notify it.
        MainActivity activity = (MainActivity) getActivity();
        activity.setPageListener(new PageSwitchListener(this));
        activity.notifyPageListener();
    }

    public final void loadHistory() {
        //  加载 阅读记录
        historyList = CategoryRecordManager.getInstance().getAllRecords();
        // Null and empty both show the empty view. Otherwise the adapter is cleared before the new
        // records are added, so they replace the list rather than extend it.
        if (null != historyList && historyList.size() != 0) {
            emptyRootLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            historyAdapter.clear();
            historyAdapter.addItems(historyList);
            if (recyclerView != null) {
                // The adapter is set again on every successful load.
                recyclerView.setAdapter(historyAdapter);
            }
            if (bookSmartRefreshLayout != null) {
                // Closes a load-more indicator in case one is running.
                bookSmartRefreshLayout.finishLoadMore();
            }
        } else {
            emptyRootLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    public int scrollY;

    // 供滚动监听读取滚动距离
    public static int getScrollY(RecentReadFragment recentReadFragment) {
        return recentReadFragment.scrollY;
    }

    // 供滚动监听更新滚动距离
    public static int setScrollY(RecentReadFragment recentReadFragment, int i) {
        recentReadFragment.scrollY = i;
        return i;
    }

    public void scrollToTop(View view){
        // Resets scrollY together with the jump to the top.
        recyclerView.scrollToPosition(0);
        scrollY=0;
    }

    public void onRefresh(RefreshLayout refreshLayout) {
        // loadHistory reads the records directly and has finished before finishRefresh closes the
        // indicator.
        loadHistory();
        refreshLayout.finishRefresh();
    }

    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more only closes its indicator; all records come from the single loadHistory call.
        refreshLayout.finishLoadMore();
    }

    public static List getHistoryList(RecentReadFragment recentReadFragment) {
        // Raw List type; callers get the same list instance the fragment holds, not a copy.
        return recentReadFragment.historyList;

    }

    public static void reloadHistory(RecentReadFragment recentReadFragment) {
        recentReadFragment.loadHistory();
    }
}
