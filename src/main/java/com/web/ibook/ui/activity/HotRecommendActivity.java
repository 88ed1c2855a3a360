/*
 * Shows book recommendations loaded through RecommendManager into a BaseQuickAdapter inside a
 * SmartRefreshLayout. A refresh replaces the manager with a new one and loads with a
 * HotRecommendDataCallback; load-more reuses the current manager with a
 * HotRecommendAppendCallback. Tapping a row reports a click for that item and opens
 * BookDetailActivity. The recycler and refresh layout come from HotRecommendActivity_ViewBinding,
 * and onCreate uses them right after super.onCreate, so they must be bound by then.
 */
package com.web.ibook.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.novel.qing.free.bang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.web.ibook.base.BaseActivity;
import com.web.ibook.entity.XJEntity;

import app.analytics.RecommendManager;
import app.config.ApiConfig;
import app.ui.callback.HotRecommendAppendCallback;
import app.ui.callback.HotRecommendDataCallback;
import app.ui.callback.HotRecommendLoadMoreListener;
import app.ui.callback.HotRecommendRefreshListener;

/**
 * Personal recommendations (RecommendManager): pull to load the first page, scroll on for more.
 */
public class HotRecommendActivity extends BaseActivity {
    public RecyclerView recyclerView;
    public SmartRefreshLayout smartRefreshLayout;
    /**
     * Replaced on each refresh; load-more keeps using whichever instance the last refresh created.
     */
    public RecommendManager recommendManager = new RecommendManager();
    /**
     * Created with the activity, so getAdapter, the row click and the callbacks all work on one
     * adapter; rows show name, author and description.
     */
    public BaseQuickAdapter<XJEntity.RecommendItem, BaseViewHolder> adapter =
            new BaseQuickAdapter<XJEntity.RecommendItem, BaseViewHolder>(R.layout.item_book_list) {
                @Override
                protected void convert(BaseViewHolder holder, XJEntity.RecommendItem item) {
                    holder.setText(R.id.book_item_title, item.name).setText(R.id.book_item_author, item.author)
                            .setText(R.id.book_item_chapter, item.description);
                    // Covers are paths appended to ApiConfig.imageBaseUrl; the loading mipmap
                    // shows until the image arrives.
                    Glide.with(holder.itemView).load(ApiConfig.imageBaseUrl + item.cover)
                            .apply(new RequestOptions().placeholder(R.mipmap.ic_book_loading_v))
                            .into((ImageView) holder.getView(R.id.book_item_cover));
                }
            };

    @Override
    public int getLayoutId() {
        return R.layout.activity_book_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.book_list_title)).setText(R.string.hot_recommend);
        findViewById(R.id.book_list_search).setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            // The click is reported before navigating, and the same itemId is passed as the
            // book_id extra.
            RecommendManager.reportAction(adapter.getItem(position).itemId, "click", null);
            Intent intent = new Intent(this, BookDetailActivity.class);
            intent.putExtra("book_id", adapter.getItem(position).itemId);
            // book_from tells the detail screen where the book was opened from.
            intent.putExtra("book_from", "热门推荐");
            startActivity(intent);
        });
        // Both listeners receive this activity and call back into handleRefresh and
        // handleLoadMore.
        smartRefreshLayout.setOnRefreshListener(new HotRecommendRefreshListener(this));
        smartRefreshLayout.setOnLoadMoreListener(new HotRecommendLoadMoreListener(this));
        // autoRefresh fires the refresh listener, which makes the first load, so the list fills
        // without a pull.
        smartRefreshLayout.autoRefresh();
    }

    /**
     * Target of the back view's listener set up in HotRecommendActivity_ViewBinding.
     */
    public void onBackAction() {
        finish();
    }

    public static BaseQuickAdapter<XJEntity.RecommendItem, BaseViewHolder> getAdapter(HotRecommendActivity activity) {
        return activity.adapter;
    }

    public static void handleRefresh(HotRecommendActivity activity, RefreshLayout refreshLayout) {
        // Starts from a new RecommendManager, so nothing the earlier loads left in the old
        // instance carries into the refreshed list.
        activity.recommendManager = new RecommendManager();
        activity.recommendManager.loadRecommend(new HotRecommendDataCallback(activity, refreshLayout));
    }

    public static void handleLoadMore(HotRecommendActivity activity, RefreshLayout refreshLayout) {
        // Reuses the current manager instead of creating one, so it continues from the last
        // refresh.
        activity.recommendManager.loadRecommend(new HotRecommendAppendCallback(activity, refreshLayout));
    }
}
