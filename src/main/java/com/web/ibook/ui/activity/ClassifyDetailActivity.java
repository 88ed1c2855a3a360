/*
 * Shows one category's books as swipeable tabs, one ClassifyDetailFragment per entry of the
 * book_classify_title string array. Each fragment learns the category id, the category name and
 * its own tab index through its arguments. initData reads the titles and indicator colours, builds
 * the fragments, hands them with the titles to a TitlePagerAdapter, and binds a MagicIndicator to
 * the pager so the indicator follows its scrolling. initListeners wires the back and search
 * buttons to listener classes that receive this activity; getClassifyList exposes the live
 * fragment list to them.
 */
package com.web.ibook.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.novel.qing.free.bang.R;
import com.web.ibook.base.BaseActivity;
import com.web.ibook.ui.fragment.ClassifyDetailFragment;

import app.ibook.core.ui.adapter.TitlePagerAdapter;
import app.ui.callback.ClassifyDetailBackListener;
import app.ui.callback.ClassifyDetailIndicatorAdapter;
import app.ui.callback.ClassifyDetailSearchListener;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * One category's books (extras ClassifyItem: name, classifyid): all, finished and serialised tabs.
 */
public class ClassifyDetailActivity extends BaseActivity {
    /**
     * Tab titles; the array length sets how many fragments are built, and title i belongs to
     * fragment i.
     */
    public String[] bookClassifyTitle;
    /**
     * Resolved once in initData as colour ints rather than resource ids, and public so objects
     * given this activity can read them.
     */
    public int indicator_title_select_color;
    public int indicator_title_unselect_color;
    public ViewPager viewPager;
    /**
     * One fragment per title, in title order; the pager adapter and getClassifyList share this
     * same list instance.
     */
    public List<Fragment> classifyList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_classify_detail;
    }

    @Override
    public void initData() {
        bookClassifyTitle = getResources().getStringArray(R.array.book_classify_title);
        indicator_title_select_color = ContextCompat.getColor(this, R.color.indicator_title_select_color);
        indicator_title_unselect_color = ContextCompat.getColor(this, R.color.indicator_title_unselect_color);
        // The ClassifyItem extra holds the category's display name; it becomes both the header
        // text and every fragment's item_key.
        String name = getIntent().getStringExtra("ClassifyItem");
        ((TextView) findViewById(R.id.book_list_title)).setText(name);
        // Each tab gets its own Bundle with the same category id and name, differing only in
        // id_key, the tab index from 0 to length minus 1.
        for (int i = 0; i < bookClassifyTitle.length; i++) {
            Bundle args = new Bundle();
            // Read from the intent on every pass; if the extra is absent, getStringExtra returns
            // null and every fragment gets null.
            args.putCharSequence("classifyid_key", getIntent().getStringExtra("classifyid"));
            args.putCharSequence("item_key", name);
            args.putInt("id_key", i);
            ClassifyDetailFragment fragment = new ClassifyDetailFragment();
            fragment.setArguments(args);
            classifyList.add(fragment);
        }
        viewPager = findViewById(R.id.classify_detail_pager);
        viewPager.setAdapter(new TitlePagerAdapter(getSupportFragmentManager(), bookClassifyTitle, classifyList));
        // Keeps up to two pages on each side of the current one alive, so swiping between nearby
        // tabs does not rebuild their fragments.
        viewPager.setOffscreenPageLimit(2);
        MagicIndicator indicator = findViewById(R.id.classify_detail_indicator);
        CommonNavigator navigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the indicator's width instead of letting
        // them scroll.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new ClassifyDetailIndicatorAdapter(this));
        indicator.setNavigator(navigator);
        // Called once both the pager adapter and the navigator are set, so page scrolls and
        // selections move the indicator.
        ViewPagerHelper.bind(indicator, viewPager);
    }

    @Override
    public void initListeners() {
        findViewById(R.id.book_list_back).setOnClickListener(new ClassifyDetailBackListener(this));
        findViewById(R.id.book_list_search).setOnClickListener(new ClassifyDetailSearchListener(this));
    }

    /**
     * Static accessor for callbacks outside this class; it returns the list itself, so changes
     * through it affect the pager's data.
     */
    public static List<Fragment> getClassifyList(ClassifyDetailActivity activity) {
        return activity.classifyList;
    }
}
