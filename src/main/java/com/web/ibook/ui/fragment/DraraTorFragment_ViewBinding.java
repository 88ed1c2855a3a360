/*
 * Looks up DraraTorFragment's five views by id, then loads its tab titles and the selected and
 * unselected indicator colours through the source view's context. findRequiredViewAsType throws if
 * an id is missing or has the wrong type. unbind nulls the view fields and clears target, so it
 * can run once per binding.
 */
package com.web.ibook.ui.fragment;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.novel.qing.free.bang.R;

import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds DraraTorFragment's views and resources; the resource values are not reset in unbind.
 */
public class DraraTorFragment_ViewBinding implements Unbinder {

    public DraraTorFragment target;

    @UiThread
    public DraraTorFragment_ViewBinding(DraraTorFragment target, View source) {
        this.target = target;

        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.book_city_MagicIndicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.bookClassify, "field 'viewPager'", ViewPager.class);
        target.mClassify = Utils.findRequiredViewAsType(source, R.id.classify, "field 'mClassify'", ImageView.class);
        target.mClassifyITv = Utils.findRequiredViewAsType(source, R.id.classify_tv, "field 'mClassifyITv'", TextView.class);
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);

        Context context = source.getContext();
        // This array is passed to TitlePagerAdapter together with the four pages built in
        // initFragments.
        target.draraTorTitle = context.getResources().getStringArray(R.array.book_city_title);
        target.indicator_title_select_color = ContextCompat.getColor(context, R.color.indicator_title_select_color);
        target.indicator_title_unselect_color = ContextCompat.getColor(context, R.color.indicator_title_unselect_color);
    }


    @Override
    @CallSuper
    public void unbind() {
        DraraTorFragment target = this.target;
        // A null target means unbind already ran, so a repeat call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.magicIndicator = null;
        target.viewPager = null;
        target.mClassify = null;
        target.mClassifyITv = null;
        target.search = null;

    }
}
