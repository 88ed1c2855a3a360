/*
 * Book-city screen with four tab pages (picked, female, male and topic) in a ViewPager with a
 * MagicIndicator strip, plus classify and search shortcuts. initViews parses the CN config first,
 * because the navigator adapter and page-change listener read it through getConfig. It then sets
 * the click listeners, builds the pages and adapter, and binds the indicator. The titles come from
 * the view binding and are paired with the fragments list built here.
 */
package com.web.ibook.ui.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import com.novel.qing.free.bang.R;
import com.web.ibook.config.parse.ConfigParser;
import com.web.ibook.entity.ConfigCn;
import com.web.ibook.ui.activity.ClassifyActivity;
import com.web.ibook.ui.activity.SearchActivity;

import e.B.b.ui.BaseFragment;
import app.ibook.core.ui.adapter.TitlePagerAdapter;
import app.ibook.core.ui.callback.DraraTorNavigatorAdapter;
import app.ibook.core.ui.callback.DraraTorPageChangeListener;


import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class DraraTorFragment extends BaseFragment {
    public ConfigCn config;
    public String[] draraTorTitle;
    public List<Fragment> fragments;
    public int indicator_title_select_color;
    public int indicator_title_unselect_color;

    public MagicIndicator magicIndicator;
    public ViewPager viewPager;
    public ImageView mClassify;
    public TextView mClassifyITv;
    public ImageView search;

    // Accessors used by the navigator adapter and page change listener
    public static List<Fragment> getFragments(DraraTorFragment fragment) {
        return fragment.fragments;
    }

    public static ConfigCn getConfig(DraraTorFragment fragment) {
        return fragment.config;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragemnt_drarator_layout;
    }

    @Override
    public void initViews() {

        // This must be parsed before initIndicator, because the adapter and listener created there
        // are handed this fragment and read config from it.
        config = ConfigParser.get().parseConfigCN();

        initClickListeners();
        initFragments();

        TitlePagerAdapter fragmentAdapter = new TitlePagerAdapter(getChildFragmentManager(), draraTorTitle, fragments);
        viewPager.setAdapter(fragmentAdapter);
        // With four pages, a limit of 3 keeps every page alive whichever tab is current.
        viewPager.setOffscreenPageLimit(3);
        initIndicator();
    }

    public final void initFragments() {
        fragments = new ArrayList<>();
        //精选
        fragments.add(new SelectFragment());
        //女生
        fragments.add(new FemaleFragment());
        //男生
        fragments.add(new MaleFragment());
        //话题
        fragments.add(new TopicFragment());

    }

    public final void initClickListeners() {
        /**
         * 分类
         */
        mClassify.setOnClickListener(v -> {
            // The icon and the text beside it open the same screen, so either one can be tapped.
            ClassifyActivity.start(getActivity(), "head");
        });
        mClassifyITv.setOnClickListener(v -> {
            ClassifyActivity.start(getActivity(), "head");
        });

        search.setOnClickListener(view -> {
            startActivity(new Intent(getContext(), SearchActivity.class));
        });
    }

    public final void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdapter(new DraraTorNavigatorAdapter(this));
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // ViewPagerHelper.bind already connects the indicator to paging; this listener is a
        // separate one added on top.
        viewPager.addOnPageChangeListener(new DraraTorPageChangeListener(this));
    }
}
