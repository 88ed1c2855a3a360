/*
 * Abstract base for the book-city list fragments. It registers with the default EventBus from
 * onCreate until onDestroy, and it builds two shared views: a list header and a banner. The header
 * has four entries that open the classify, rank, new-book and finished-book screens; the last
 * three log an analytics event first. Subclasses keep their list state in the public fields here,
 * and BaseDraraTorFragment_ViewBinding fills wordCount from resources.
 */
package com.web.ibook.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.novel.qing.free.bang.R;
import com.web.ibook.entity.DraraTorEntity;
import com.web.ibook.ui.activity.BookFinishActivity;
import com.web.ibook.ui.activity.BookNewActivity;
import com.web.ibook.ui.activity.BookRankActivity;
import com.web.ibook.ui.activity.ClassifyActivity;
import com.youth.banner.Banner;

import e.B.b.ui.AppInitializer;
import e.B.b.ui.BaseFragment;
import app.read.presenter.DraraTorViewController;
import app.read.base.ui.adapter.DraraTorAdapter;
import app.analytics.Analytics;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDraraTorFragment extends BaseFragment {

    /**
     * Format string set by BaseDraraTorFragment_ViewBinding from a string resource; it stays null
     * until that binding has run.
     */
    public String wordCount;
    public List<String> titles = new ArrayList<>();
    public List<DraraTorEntity.DataBean> draraTorDataList = new ArrayList<>();
    /**
     * Takes two %s arguments through String.format, so the values a and b give
     * "v2/card/gender/a/picked/b".
     */
    public String pickedUrlFormat = "v2/card/gender/%s/picked/%s";
    public int pageIndex;
    public DraraTorAdapter draraTorAdapter;
    public DraraTorViewController draraTorController;
    public int draraTorScrollPosition;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration is paired with the unregister in onDestroy. EventBus rejects a second
        // registration of the same object, so this must run once per instance.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering lets EventBus drop its reference, so a destroyed fragment no longer gets
        // events.
        EventBus.getDefault().unregister(this);
    }

    public View createHeaderView() {
        // The view is inflated with a null parent, so the XML root's layout params are not applied
        // until the caller adds the view to a container.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.extract_item_list_layout, null);
        view.findViewById(R.id.book_city_classify_layout).setOnClickListener(v -> {
            // The "select" tag tells ClassifyActivity the entry came from this header, unlike the
            // "head" tag used by DraraTorFragment.
            ClassifyActivity.start(getActivity(), "select");
        });

        view.findViewById(R.id.book_city_rank_layout).setOnClickListener(v -> {
            Analytics.getInstance(getActivity()).trackEvent("click_rank_by_choiceness");
            startActivity(new Intent(getActivity(), BookRankActivity.class));
        });

        view.findViewById(R.id.book_city_new_layout).setOnClickListener(v -> {
            Analytics.getInstance(getActivity()).trackEvent("click_new_by_choiceness");
            startActivity(new Intent(getActivity(), BookNewActivity.class));
        });

        view.findViewById(R.id.book_city_finish_layout).setOnClickListener(v -> {
            Analytics.getInstance(getActivity()).trackEvent("click_finish_by_choiceness");
            startActivity(new Intent(getActivity(), BookFinishActivity.class));
        });

        return view;
    }

    /**
     * Only type 1 builds a banner; any other value returns null, so callers must check the result.
     */
    public Banner createBanner(int type) {
        Banner banner = null;
        switch (type) {
            case 1: {
                // Inflated with the application context instead of the activity, so theme
                // attributes resolve against the application theme.
                ViewGroup view = (ViewGroup) LayoutInflater.from(AppInitializer.getContext()).inflate(R.layout.extract_banner_view_layout, null);
                banner = view.findViewById(R.id.book_city_banner);
                // Removing all children detaches the banner from the temporary wrapper layout.
                // Without this step, adding it to another parent would throw
                // IllegalStateException.
                view.removeAllViews();
                break;
            }
        }
        return banner;
    }
}
