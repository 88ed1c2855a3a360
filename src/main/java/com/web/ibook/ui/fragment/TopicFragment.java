/*
 * Shows the topic list from the fixed path "/v1/special_list" in a refreshable RecyclerView. It
 * uses the controller, adapter, list and scroll position inherited from BaseDraraTorFragment.
 * Results come back from the DraraTorViewController through showBooks or showEmpty. showBooks
 * reshapes the sections with expandDetailItems and copies them into the shared list.
 * Pull-to-refresh and a SexChangeEvent both reload the same path, and load-more ends at once.
 */
package com.web.ibook.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.novel.qing.free.bang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.web.ibook.entity.DraraTorEntity;

import app.read.base.event.SexChangeEvent;
import app.read.view.DraraTorView;
import app.read.presenter.DraraTorViewController;
import app.read.base.ui.adapter.DraraTorAdapter;
import app.read.base.ui.listener.TopicScrollListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TopicFragment extends BaseDraraTorFragment implements DraraTorView {

    /**
     * Assigned by TopicFragment_ViewBinding; null before binding and after unbind.
     */
    public RecyclerView recyclerView;
    public SmartRefreshLayout smartRefreshLayout;
    public RelativeLayout errorRootLayout;
    public FrameLayout loadingRootLayout;

    public ImageView backTopImageView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_topic_layout;
    }

    @Override
    public void initViews() {
        draraTorController = new DraraTorViewController(this, errorRootLayout, loadingRootLayout);
        // The path has no preference part, so every reload, including one from a SexChangeEvent,
        // fetches the same path.
        draraTorController.loadDraraTor(true, "/v1/special_list");
        setupRecyclerView();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        draraTorController.detach();
        // Both objects are created in initViews.
        draraTorAdapter.release();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSexChangeRefreshDate(SexChangeEvent mEvent) {
        // Main-thread handler that reloads the list the same way as a pull-to-refresh.
        onRefresh(smartRefreshLayout);
    }

    public final void setupRecyclerView() {
        smartRefreshLayout.setOnLoadMoreListener(this::onLoadMore);
        smartRefreshLayout.setOnRefreshListener(this::onRefresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        draraTorAdapter = new DraraTorAdapter(getActivity(), draraTorDataList, "专题");
        recyclerView.setAdapter(draraTorAdapter);
        // Tapping the error view's empty text triggers autoRefresh, which ends in onRefresh.
        errorRootLayout.findViewById(R.id.book_shelf_tv_empty).setOnClickListener(view -> smartRefreshLayout.autoRefresh());
        recyclerView.addOnScrollListener(new TopicScrollListener(this));
        backTopImageView.setOnClickListener(this::scrollToTop);
    }

    public final void scrollToTop(View view) {
        recyclerView.scrollToPosition(0);
        // Keeps the inherited scroll position in step with the jump to the top.
        draraTorScrollPosition = 0;
    }

    public final void onRefresh(RefreshLayout refresh) {
        draraTorController.loadDraraTor(false, "/v1/special_list");
    }

    public final void onLoadMore(RefreshLayout refresh) {
        // No paging; the load-more spinner is closed at once.
        refresh.finishLoadMore();
    }

    @Override
    public void showBooks(List<DraraTorEntity.DataBean> data) {
        // Ends only a pull-to-refresh that is in progress.
        if (smartRefreshLayout != null && smartRefreshLayout.getState() == RefreshState.Refreshing) {
            smartRefreshLayout.finishRefresh();
        }

        // Cleared and refilled in place so the list given to the adapter holds the new items; this
        // screen adds no banner or header.
        draraTorDataList.clear();
        // Mutates data, so it runs before the copy.
        expandDetailItems(data);
        draraTorDataList.addAll(data);
        draraTorAdapter.notifyDataSetChanged();
    }

    // Inserts a type-8 item at index 1, turns type-0 items into type 16 and splits type-4
    // sections with at least 10 books into single-book type-7 items appended to the end.
    public final void expandDetailItems(List<DraraTorEntity.DataBean> data) {
        DraraTorEntity.DataBean dataBean = new DraraTorEntity.DataBean();
        dataBean.setType(8);
        // Needs at least one item in data, or add throws IndexOutOfBoundsException.
        data.add(1, dataBean);
        for (int i = 0, len = data.size(); i < len; i++) {
            DraraTorEntity.DataBean item = data.get(i);
            int type = item.getType();
            // Example: [A of type 0, B of type 4 with 10 books] becomes [A, type 8, B]; A is set
            // to 16, B's ten books are appended as ten type-7 items with B's label on the first,
            // and B is removed.
            if (type == 0) {
                item.setType(16);
            } else if (type == 4) {
                List<DraraTorEntity.DataBean.DetailBean> detailList = item.getDetail();
                if (detailList.size() >= 10) {
                    for (int j = 0; j < detailList.size(); j++) {
                        if (detailList.size() >= 10 && type == 4) {
                            DraraTorEntity.DataBean splitBean = new DraraTorEntity.DataBean();
                            if (j == 0) splitBean.setLabel(item.getLabel());
                            splitBean.setType(7);
                            // Each split item holds a one-element subList view of the section's
                            // detail list.
                            splitBean.setDetail(detailList.subList(j, (j + 1)));
                            data.add(splitBean);
                        }
                    }
                    // Removes the section and steps back so the shifted item is checked next.
                    data.remove(i--);
                }
            }
        }
    }

    @Override
    public void showEmpty() {
        // Only stops a running refresh; the current list stays.
        if (smartRefreshLayout != null && smartRefreshLayout.getState() == RefreshState.Refreshing) {
            smartRefreshLayout.finishRefresh();
        }
    }
}
