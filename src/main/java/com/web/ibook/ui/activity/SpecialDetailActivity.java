/*
 * Shows one topic whose id and title come from the extras "specail_id" and "specail_title". The
 * title goes in the top bar, and loadSpecial requests the topic's detail, handing the reply to
 * SpecialDetailCallback with this activity. Book rows are drawn by ClassifyBookAdapter inside a
 * BaseQuickAdapter over bookList, under a header view inflated from special_header_layout. The
 * static accessors give outside classes the adapter, the list, the header's banner and description
 * views, and the scroll distance. Pull-to-refresh clears the list and loads again.
 */
package com.web.ibook.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.novel.qing.free.bang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.web.ibook.base.BaseActivity;
import com.web.ibook.entity.SpecialEntity;

import app.ibook.core.ui.adapter.ClassifyBookAdapter;
import app.network.HttpManager;
import app.network.Schedulers;
import app.ui.callback.SpecialDetailCallback;
import app.ui.callback.SpecialItemClickListener;
import app.ui.callback.SpecialScrollListener;
import e.B.b.api.BookApi;

import java.util.ArrayList;
import java.util.List;

/**
 * A topic (extras specail_id, specail_title): its banner, description and colour above its books.
 */
public class SpecialDetailActivity extends BaseActivity {
    public ImageView backTopImageView;
    public View loadingRootLayout;
    public View rlNetErrorView;
    public RecyclerView recyclerView;
    public SmartRefreshLayout smartRefreshLayout;
    public View headerLayout;
    /**
     * The adapter's backing list. It is cleared before each refresh reloads, so whatever fills it
     * must tell the adapter.
     */
    public List<SpecialEntity.DataBean.DetailBean> bookList = new ArrayList<>();
    public BaseQuickAdapter<SpecialEntity.DataBean.DetailBean, BaseViewHolder> adapter;
    /**
     * Scroll offset read and written by other classes through the static getter and setter. The
     * back-to-top button resets it to 0 along with the jump.
     */
    public int scrollDistance;

    @Override
    public int getLayoutId() {
        return R.layout.activity_book_list;
    }

    @Override
    public void initData() {
        backTopImageView = findViewById(R.id.back_top);
        loadingRootLayout = findViewById(R.id.loading_root_layout);
        rlNetErrorView = findViewById(R.id.rl_net_error_view);
        recyclerView = findViewById(R.id.book_list_recycler);
        smartRefreshLayout = findViewById(R.id.book_list_refresh);
        ((TextView) findViewById(R.id.book_list_title)).setText(getIntent().getStringExtra("specail_title"));
        // The shared book-list layout has a search button that a topic page hides.
        findViewById(R.id.book_list_search).setVisibility(View.GONE);
        ClassifyBookAdapter binder = new ClassifyBookAdapter();
        adapter = new BaseQuickAdapter<SpecialEntity.DataBean.DetailBean, BaseViewHolder>(R.layout.item_book_list, bookList) {
            @Override
            protected void convert(BaseViewHolder holder, SpecialEntity.DataBean.DetailBean item) {
                // The row is bound with the holder's layout position, which counts the header
                // view. So the first book is passed 1, not 0.
                binder.convert(holder, item, holder.getLayoutPosition());
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Inflated with the RecyclerView as parent only for its layout params, without attaching.
        // addHeaderView then places it above the rows.
        headerLayout = getLayoutInflater().inflate(R.layout.special_header_layout, recyclerView, false);
        adapter.addHeaderView(headerLayout);
        loadSpecial();
    }

    @Override
    public void initListeners() {
        findViewById(R.id.book_list_back).setOnClickListener(v -> finish());
        smartRefreshLayout.setOnRefreshListener(refresh -> {
            // Emptied first so the reload starts from no books instead of adding to the old ones.
            bookList.clear();
            loadSpecial();
        });
        // Tapping the empty view starts the refresh layout's own refresh, which runs the listener
        // above.
        findViewById(R.id.book_shelf_tv_empty).setOnClickListener(v -> smartRefreshLayout.autoRefresh());
        adapter.setOnItemClickListener(new SpecialItemClickListener(this));
        recyclerView.addOnScrollListener(new SpecialScrollListener(this));
        backTopImageView.setOnClickListener(v -> {
            // The tracked distance is reset by hand to match the jump to the top.
            recyclerView.scrollToPosition(0);
            scrollDistance = 0;
        });
    }

    public void loadSpecial() {
        // Shows the loading view and hides the error view before every request, whether it is the
        // first load, a refresh or a retry.
        loadingRootLayout.setVisibility(View.VISIBLE);
        rlNetErrorView.setVisibility(View.GONE);
        HttpManager.getInstance().create(BookApi.class).getSpecialDetail(getIntent().getStringExtra("specail_id"))
                .compose(Schedulers.getInstance().applySchedulers()).subscribe(new SpecialDetailCallback(this));
    }

    public static BaseQuickAdapter<SpecialEntity.DataBean.DetailBean, BaseViewHolder> getAdapter(SpecialDetailActivity activity) {
        return activity.adapter;
    }

    public static List<SpecialEntity.DataBean.DetailBean> getBookList(SpecialDetailActivity activity) {
        return activity.bookList;
    }

    /** The banner image of the header. */
    public static ImageView getBannerView(SpecialDetailActivity activity) {
        // headerLayout is set in initData, so this must not be called before it.
        return activity.headerLayout.findViewById(R.id.special_banner);
    }

    public static TextView getDescriptionView(SpecialDetailActivity activity) {
        return activity.headerLayout.findViewById(R.id.special_description);
    }

    public static View getHeaderLayout(SpecialDetailActivity activity) {
        return activity.headerLayout;
    }

    public static int getScrollDistance(SpecialDetailActivity activity) {
        return activity.scrollDistance;
    }

    public static void setScrollDistance(SpecialDetailActivity activity, int distance) {
        activity.scrollDistance = distance;
    }
}
