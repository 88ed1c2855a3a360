/*
 * Binds BookShelfFragment's ten views by id and copies its tab titles and two indicator colours
 * from resources. findRequiredViewAsType throws if an id is missing or the view has a different
 * type, so the layout must contain every listed view. unbind nulls only the view fields, leaving
 * the title array and colours set.
 */
package com.web.ibook.ui.fragment;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.novel.qing.free.bang.R;

import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BookShelfFragment_ViewBinding implements Unbinder {

    public BookShelfFragment target;

    @UiThread
    public BookShelfFragment_ViewBinding(BookShelfFragment target, View source) {
        this.target = target;

        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
        // The fragment's mTask field is bound to the view whose id is sign.
        target.mTask = Utils.findRequiredViewAsType(source, R.id.sign, "field 'mTask'", ImageView.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.book_shelf_MagicIndicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.bookShelf, "field 'viewPager'", ViewPager.class);

        target.doumengHongbaoImageView = Utils.findRequiredViewAsType(source, R.id.doumeng_hongbao_imageView, "field 'doumengHongbaoImageView'", ImageView.class);
        target.doumengTipsImageView = Utils.findRequiredViewAsType(source, R.id.doumeng_tips_imageView, "field 'doumengTipsImageView'", ImageView.class);
        target.doumengDescImageView = Utils.findRequiredViewAsType(source, R.id.doumeng_desc_imageView, "field 'doumengDescImageView'", ImageView.class);
        target.doumengEnterImageView = Utils.findRequiredViewAsType(source, R.id.doumeng_enter_imageView, "field 'doumengEnterImageView'", ImageView.class);
        target.doumegAdRootLayout = Utils.findRequiredViewAsType(source, R.id.doumeg_ad_root_layout, "field 'doumegAdRootLayout'", ConstraintLayout.class);
        target.adContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainer'", FrameLayout.class);

        // Resources are read through the context of the inflated view.
        Context context = source.getContext();
        // These titles go to TitlePagerAdapter together with the two pages that initFragments
        // builds.
        target.bookShelfTitle = context.getResources().getStringArray(R.array.book_shelf_title);
        target.indicator_title_select_color = ContextCompat.getColor(context, R.color.indicator_title_select_color);
        target.indicator_title_unselect_color = ContextCompat.getColor(context, R.color.indicator_title_unselect_color);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookShelfFragment target = this.target;
        // The target field doubles as the bound flag: null means unbind already ran, so a second
        // call throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.search = null;
        target.mTask = null;
        target.magicIndicator = null;
        target.viewPager = null;

        target.doumengHongbaoImageView = null;
        target.doumengTipsImageView = null;
        target.doumengDescImageView = null;
        target.doumengEnterImageView = null;
        target.doumegAdRootLayout = null;
        target.adContainer = null;
    }
}
