/*
 * Shows a feed of book sections with an optional rotating banner on top, loaded from a URL built
 * from the stored "sp_sex" preference. initViews reads that preference, builds the list and
 * adapter, then asks a DraraTorViewController to load. The controller answers through the
 * DraraTorView methods showBooks or showEmpty. showBooks turns the first section into the banner,
 * rebuilds the adapter headers and reshapes the sections with expandDetailItems before filling
 * dataList. Pull-to-refresh and a SexChangeEvent both re-run the load, while load-more ends at
 * once.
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
import app.analytics.Analytics;
import app.config.ApiConfig;
import app.util.SpUtil;
import app.read.view.DraraTorView;
import app.read.presenter.DraraTorViewController;
import app.read.base.ui.adapter.DraraTorAdapter;
import app.read.base.ui.adapter.BannerImageLoader;
import app.read.base.ui.listener.SelectScrollListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 精选页面
 */
public class SelectFragment extends BaseDraraTorFragment implements DraraTorView {

    /**
     * These four views and backTopImageView are assigned by SelectFragment_ViewBinding from the
     * layout, so they are null before binding and after unbind.
     */
    public RecyclerView recyclerView;
    public SmartRefreshLayout smartRefreshLayout;
    public RelativeLayout errorRootLayout;
    public FrameLayout loadingRootLayout;

    public DraraTorAdapter adapter;
    public DraraTorViewController loadingHelper;
    /**
     * List position kept for this fragment; scrollToTop resets it to 0, and the static accessors
     * at the end of the class read and write it.
     */
    public int scrollPosition;
    /**
     * Full image URLs for the banner, cleared and refilled on each setupBanner call.
     */
    public List<String> bannerUrls = new ArrayList<>();
    public Banner banner;
    /**
     * Details of the first section of the latest response; a banner click position indexes into
     * this list.
     */
    public List<DraraTorEntity.DataBean.DetailBean> bannerDetails;
    /**
     * The list handed to the adapter, refilled in place by showBooks.
     */
    public List<DraraTorEntity.DataBean> dataList = new ArrayList<>();
    /**
     * Overwritten in initViews from the preference and used only to build the adapter's label.
     */
    public String sexType = "man";

    public ImageView backTopImageView;

    @Override
    public int getLayoutId() {
        return R.layout.fragmnet_chocicenss_layout;
    }

    @Override
    public void initViews() {
            // A stored 1, which is also the default when nothing is stored, selects "female"; any
            // other value selects "man".
            if(SpUtil.getInt(getActivity(), "sp_sex", 1)==1){
                sexType = "female";
            }else{
                sexType = "man";
            }
        // Must run after sexType is set, because the adapter label is built from it, and it
        // creates the adapter that showBooks later fills.
        setupRecyclerView();

        loadingHelper = new DraraTorViewController(this, errorRootLayout, loadingRootLayout);
        // The first argument is true here and false in onRefresh; the URL takes the raw preference
        // number as text plus the fixed "1".
        loadingHelper.loadDraraTor(true, String.format(pickedUrlFormat,SpUtil.getInt(getActivity(), "sp_sex", 1)+"","1"));
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Both objects are created in initViews, so this relies on initViews having run for this
        // view.
        loadingHelper.detach();
        adapter.release();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSexChangeRefreshDate(SexChangeEvent mEvent) {
        onRefresh(smartRefreshLayout);
    }

    /**
     * Expects bannerDetails to be non-null; each entry's image path is prefixed with
     * ApiConfig.imageBaseUrl.
     */
    public final void setupBanner() {
        bannerUrls.clear();
        for (DraraTorEntity.DataBean.DetailBean bannerDetail : bannerDetails) {
            bannerUrls.add(ApiConfig.imageBaseUrl + bannerDetail.getImage());
        }
        banner.setBannerStyle(1);
        banner.setImageLoader(new BannerImageLoader());
        banner.setImages(bannerUrls);
        banner.setBannerAnimation(Transformer.Default);
        // Slides change every 3000 ms with autoplay on.
        banner.setDelayTime(3000);
        banner.isAutoPlay(true);
        banner.setIndicatorGravity(6)
                .setOnBannerListener(this::onBannerClick)
                .start();
    }

    /**
     * position indexes bannerDetails, so it must match the list the banner was built from; logs a
     * source event and a detail event with the book name, then opens BookDetailActivity with the
     * book id and the same source label.
     */
    public void onBannerClick(int position) {
        Analytics.getInstance(getActivity()).trackEventWithValue("book_city_to_book_detail", "精选_banner");

        Map<String, String> map = new HashMap<>();
        map.put("BookName",bannerDetails.get(position).getName());
        map.put("BookFrom", "精选_banner");
        Analytics.getInstance(getActivity()).trackEventWithParams("to_book_detail_new",map);

        Intent intent = new Intent(getActivity(), BookDetailActivity.class);
        intent.putExtra("book_id", bannerDetails.get(position).getId());
        intent.putExtra("book_from", "精选_banner");
        startActivity(intent);
    }

    public final void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new DraraTorAdapter(getActivity(), dataList,  sexType+"-精选");
        recyclerView.setAdapter(adapter);
        smartRefreshLayout.setOnRefreshListener(this::onRefresh);
        smartRefreshLayout.setOnLoadMoreListener(this::onLoadMore);
        // Tapping the empty-state text in the error view starts an automatic refresh, which ends
        // in onRefresh.
        errorRootLayout.findViewById(R.id.book_shelf_tv_empty).setOnClickListener(view -> smartRefreshLayout.autoRefresh());
        recyclerView.addOnScrollListener(new SelectScrollListener(this));
        backTopImageView.setOnClickListener(this::scrollToTop);
    }

    public void scrollToTop(View view) {
        recyclerView.scrollToPosition(0);
        // Keeps the tracked position in step with the jump to the top.
        scrollPosition = 0;
    }

    public void onRefresh(RefreshLayout refresh) {
        // Reads sp_sex again on each refresh, so the URL follows the current preference.
        loadingHelper.loadDraraTor(false,  String.format(pickedUrlFormat,SpUtil.getInt(getActivity(), "sp_sex", 1)+"","1"));
    }

    public void onLoadMore(RefreshLayout refresh) {
        // There is no paging; the load-more spinner is closed right away.
        refresh.finishLoadMore();
    }

    @Override
    public void showBooks(List<DraraTorEntity.DataBean> data) {
        // Stops the spinner only while a pull-to-refresh is running, so the first load passes
        // straight through.
        if (smartRefreshLayout != null && smartRefreshLayout.getState() == RefreshState.Refreshing) {
            smartRefreshLayout.finishRefresh();
        }

        // Emptying the header and leaving one Space stops banners and headers from piling up
        // across refreshes.
        LinearLayout headerContainer = adapter.getHeaderLayout();
        if (null != headerContainer) {
            headerContainer.removeAllViews();
            headerContainer.addView(new Space(getActivity()));
        }

        // data must hold at least one item; the first section feeds the banner and also stays in
        // the list.
        DraraTorEntity.DataBean bannerDataBean = data.get(0);

        banner = createBanner(bannerDataBean.getType());
        bannerDetails = bannerDataBean.getDetail();
        // createBanner may return null for the section's type, and then no banner header is added.
        if (null != banner) {
            setupBanner();
            adapter.addHeaderView(banner);
        }

        adapter.addHeaderView(createHeaderView());

        // Cleared and refilled rather than replaced, so the list object given to the adapter's
        // constructor holds the new items.
        dataList.clear();
        // Mutates data itself, so it must run before the copy into dataList.
        expandDetailItems(data);

        dataList.addAll(data);
        adapter.notifyDataSetChanged();
    }

    // Inserts a type-8 item at index 2 and splits type-4 sections with at least 10 books
    // into single-book type-7 items appended to the end of the list.
    public final void expandDetailItems(List<DraraTorEntity.DataBean> data) {
        DraraTorEntity.DataBean dataBean = new DraraTorEntity.DataBean();
        dataBean.setType(8);
        // Inserting at index 2 needs data to hold at least two items, or add throws
        // IndexOutOfBoundsException.
        data.add(2, dataBean);
        // Example: [A, B, C of type 4 with 12 books] becomes [A, B, type 8, C], then 12 type-7
        // items are appended, the first with C's label, and C is removed, leaving A, B, type 8 and
        // the 12 singles; appended items are type 7, so none is split again.
        for (int i = 0, len = data.size(); i < len; i++) {
            DraraTorEntity.DataBean item = data.get(i);
            int type = item.getType();
            if (type == 4) {
                List<DraraTorEntity.DataBean.DetailBean> detailList = item.getDetail();
                if (detailList.size() >= 10) {
                    for (int j = 0; j < detailList.size(); j++) {
                        if (detailList.size() >= 10 && type == 4) {
                            DraraTorEntity.DataBean splitBean = new DraraTorEntity.DataBean();
                            if (j == 0) splitBean.setLabel(item.getLabel());
                            splitBean.setType(7);
                            // subList gives a one-element view backed by the section's own detail
                            // list, not a copy.
                            splitBean.setDetail(detailList.subList(j, (j + 1)));
                            data.add(splitBean);
                        }
                    }
                    // Drops the original section and steps i back so the item that slid into slot
                    // i is checked next.
                    data.remove(i--);
                }
            }
        }
    }

    @Override
    public void showEmpty() {
        // Only ends a pull-to-refresh; the list shown before is left as it was.
        if (smartRefreshLayout != null && smartRefreshLayout.getState() == RefreshState.Refreshing) {
            smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reports page start and end to analytics under this class's name as visibility changes.
        if (isVisibleToUser) {
            Analytics.getInstance(AppInitializer.getContext()).onPageStart(SelectFragment.class.getName());
        } else {
            Analytics.getInstance(AppInitializer.getContext()).onPageEnd(SelectFragment.class.getName());
        }
    }

    /**
     * Static accessors take the fragment as an argument; the setter returns the value it stored.
     */
    public static int getScrollPosition(SelectFragment fragment) {
        return fragment.scrollPosition;
    }

    public static int setScrollPosition(SelectFragment fragment, int scrollPosition) {
        fragment.scrollPosition = scrollPosition;
        return scrollPosition;
    }
}
