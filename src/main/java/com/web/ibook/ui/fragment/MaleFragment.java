/*
 * Shows the male-channel book feed: a banner header built from the first data entry, then a
 * RecyclerView of sections. initViews creates the loading controller, starts the first request and
 * wires the list, pull-to-refresh and back-to-top button. The controller reports back through
 * showBooks or showEmpty. showBooks rebuilds the banner, reshapes the sections with
 * splitDetailGroups and refills the dataList the adapter holds. The scroll listener reads and
 * writes scrollY through the static accessors.
 */
package com.web.ibook.ui.fragment;

import android.content.Intent;
import android.support.v4.widget.Space;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.novel.qing.free.bang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.web.ibook.entity.DraraTorEntity;
import com.web.ibook.ui.activity.BookDetailActivity;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import e.B.b.ui.AppInitializer;
import app.read.base.event.SexChangeEvent;
import app.read.presenter.DraraTorViewController;
import app.read.base.ui.adapter.BannerImageLoader;
import app.read.base.ui.adapter.DraraTorAdapter;
import app.novel.core.ui.listener.MaleScrollListener;
import app.analytics.Analytics;
import app.config.ApiConfig;
import app.read.view.DraraTorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 男频 对应 布局文件  R.layout.fragemnt_male_layout
 */
public class MaleFragment extends BaseDraraTorFragment implements DraraTorView {
    public List<String> bannerImageUrls = new ArrayList<>();
    /**
     * Items of the first data entry; banner taps index into this list, so it must stay in step
     * with bannerImageUrls.
     */
    public List<DraraTorEntity.DataBean.DetailBean> bannerDetails;
    /**
     * The adapter holds this instance, so showBooks refills it in place instead of replacing it.
     */
    public List<DraraTorEntity.DataBean> dataList = new ArrayList<>();
    public DraraTorAdapter adapter;
    public int scrollY;
    public DraraTorViewController loadingHelper;

    public RecyclerView recyclerView;
    public SmartRefreshLayout smartRefreshLayout;
    public RelativeLayout errorRootLayout;
    public FrameLayout loadingRootLayout;

    public ImageView backTopImageView;

    public Banner bannerView;
    /** Feed gender in the URL (sp_sex: 1 female, 2 male) and the analytics source; FemaleFragment sets its own. */
    public String gender = "2";
    /**
     * Passed to the adapter and used as the analytics source; banner events append "_banner".
     */
    public String sourceTag = "男频";

    @Override
    public int getLayoutId() {
        return R.layout.fragemnt_male_layout;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            Analytics.getInstance(AppInitializer.getContext()).onPageStart(MaleFragment.class.getName());
        } else {
            Analytics.getInstance(AppInitializer.getContext()).onPageEnd(MaleFragment.class.getName());
        }
    }

    @Override
    public void initViews() {
        // The controller gets the error and loading layouts so it can switch them. The first load
        // passes true, while pull-to-refresh passes false; both fill pickedUrlFormat with gender
        // and "0".
        loadingHelper = new DraraTorViewController(this, errorRootLayout, loadingRootLayout);
        loadingHelper.loadDraraTor(true, String.format(pickedUrlFormat, gender, "0"));
        setupRecyclerView();

    }

    @Override
    public void onDestroyView() {
        // Assumes initViews ran, since both loadingHelper and adapter are created there.
        super.onDestroyView();
        loadingHelper.detach();
        adapter.release();
    }

    /**
     * Runs on the main thread through EventBus and reloads the feed the same way a pull-to-refresh
     * does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSexChangeRefreshDate(SexChangeEvent event) {
        //  刷新 当前页面 数据
        onRefresh(smartRefreshLayout);
    }

    public final void bindBanner() {
        // Clearing first keeps URLs from an earlier load from piling up; each URL is
        // ApiConfig.imageBaseUrl plus the item's image path.
        bannerImageUrls.clear();
        for (int i = 0; i < bannerDetails.size(); i++) {
            DraraTorEntity.DataBean.DetailBean detailBean = bannerDetails.get(i);
            bannerImageUrls.add(ApiConfig.imageBaseUrl + detailBean.getImage());
        }
        bannerView.setBannerStyle(1);
        bannerView.setImageLoader(new BannerImageLoader());
        bannerView.setImages(bannerImageUrls);
        bannerView.setBannerAnimation(Transformer.Default);
        // Pages change automatically with a delay of 3000. A tap passes the page position to
        // openBookDetail, which reads the same index from bannerDetails.
        bannerView.setDelayTime(3000);
        bannerView.isAutoPlay(true);
        bannerView.setIndicatorGravity(6).setOnBannerListener(this::openBookDetail).start();
    }

    // 在位置 2 插入 type 8 项，并把 10 条及以上的 type 4 分组拆成单条的 type 7 项
    public final void splitDetailGroups(List<DraraTorEntity.DataBean> data) {
        // data must hold at least two entries, otherwise add(2, ...) throws
        // IndexOutOfBoundsException.
        DraraTorEntity.DataBean adBean = new DraraTorEntity.DataBean();
        adBean.setType(8);
        data.add(2, adBean);
        // size is captured after the insert, so the loop reaches at most one of the type 7 items
        // appended below per removed group, and leaves it as it is.
        for (int i = 0, size = data.size(); i < size; i++) {
            DraraTorEntity.DataBean bean = data.get(i);
            int type = bean.getType();
            if (type == 4) {
                List<DraraTorEntity.DataBean.DetailBean> detail = bean.getDetail();
                // Groups with fewer than 10 details stay in place. A larger group becomes one type
                // 7 entry per detail, appended at the end of the list, and only the first of these
                // carries the group label. Example: [banner, X, G(type 4, 12 details), Y] becomes
                // [banner, X, ad, G, Y] and then [banner, X, ad, Y, s0 … s11].
                if (detail.size() >= 10) {
                    for (int j = 0; j < detail.size(); j++) {
                        if (detail.size() >= 10 && type == 4) {
                            DraraTorEntity.DataBean splitBean = new DraraTorEntity.DataBean();
                            if (j == 0) {
                                splitBean.setLabel(bean.getLabel());
                            }

                            splitBean.setType(7);
                            // subList gives a one-item view backed by the group's own detail list,
                            // not a copy.
                            splitBean.setDetail(detail.subList(j, j + 1));
                            data.add(splitBean);
                        }
                    }
                    // Decrementing i makes the next pass look at the entry that shifted into the
                    // removed slot.
                    data.remove(i--);
                }
            }
        }
    }

    public final void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new DraraTorAdapter(getActivity(), dataList, sourceTag);
        recyclerView.setAdapter(adapter);
        // Pull-to-refresh reloads from the server; load-more only closes its indicator.
        smartRefreshLayout.setOnRefreshListener(this::onRefresh);
        smartRefreshLayout.setOnLoadMoreListener(this::onLoadMore);
        // Tapping the empty text on the error view goes through the refresh layout instead of
        // calling loadDraraTor directly.
        errorRootLayout.findViewById(R.id.book_shelf_tv_empty).setOnClickListener(view -> smartRefreshLayout.autoRefresh());
        recyclerView.addOnScrollListener(new MaleScrollListener(this));
        backTopImageView.setOnClickListener(this::scrollToTop);
    }


    @Override
    public void showEmpty() {
        // Only closes a running refresh; the list keeps whatever it showed before.
        if (smartRefreshLayout != null && smartRefreshLayout.getState() == RefreshState.Refreshing) {
            smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void showBooks(List<DraraTorEntity.DataBean> data) {
        if (smartRefreshLayout != null && smartRefreshLayout.getState() == RefreshState.Refreshing) {
            smartRefreshLayout.finishRefresh();
        }
        //初始化banner
        LinearLayout headerViewDraraTor = adapter.getHeaderLayout();
        // Clearing the header removes the banner from an earlier load before a blank Space and the
        // new banner go in.
        if (headerViewDraraTor != null) {
            headerViewDraraTor.removeAllViews();
            Space space = new Space(getActivity());
            headerViewDraraTor.addView(space);
        }
        // Entry 0 decides the banner: its type picks the banner view and its items feed
        // bindBanner. It also stays in data, so it goes into dataList with the rest.
        DraraTorEntity.DataBean bannerBean = data.get(0);
        bannerView = createBanner(bannerBean.getType());
        bannerDetails = bannerBean.getDetail();
        if (bannerView != null) {
            bindBanner();
            adapter.addHeaderView(bannerView);
        }
        // Cleared before splitDetailGroups changes the passed list in place, which is then copied
        // in.
        dataList.clear();
        splitDetailGroups(data);
        dataList.addAll(data);
        adapter.notifyDataSetChanged();
    }


    public void openBookDetail(int position) {
        Analytics.getInstance(getActivity()).trackEventWithValue("book_city_to_book_detail", sourceTag + "_banner");
        Map<String, String> map = new HashMap<>();
        map.put("BookName", bannerDetails.get(position).getName());
        map.put("BookFrom", sourceTag + "_banner");
        Analytics.getInstance(getActivity()).trackEventWithParams("to_book_detail_new", map);
        Intent intent = new Intent(getActivity(), BookDetailActivity.class);
        intent.putExtra("book_id", bannerDetails.get(position).getId());
        intent.putExtra("book_from", sourceTag + "_banner");
        startActivity(intent);
    }

    public void scrollToTop(View view) {
        recyclerView.scrollToPosition(0);
        scrollY = 0;
    }

    // 供滚动监听读取滚动距离
    public static int getScrollY(MaleFragment maleFragment) {
        return maleFragment.scrollY;
    }

    // 供滚动监听更新滚动距离
    public static int setScrollY(MaleFragment maleFragment, int i) {
        maleFragment.scrollY = i;
        return i;
    }

    public void onRefresh(RefreshLayout refreshLayout) {
        loadingHelper.loadDraraTor(false, String.format(pickedUrlFormat, gender, "0"));
    }

    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore();
    }


}
