/*
 * Fills four of MainActivity's view fields by id: the book pager, the indicator, and the task and
 * small-amount images. It attaches no listeners, so unbind only nulls those fields after checking
 * it has not already run.
 */
package com.web.ibook.ui.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.novel.qing.free.bang.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; checked there to reject a second call.
     */
    public MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;
        // Each required lookup throws when the id is missing from the layout or the view has
        // another type.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_book, "field 'viewPager'", ViewPager.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.main_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.mTask = Utils.findRequiredViewAsType(source, R.id.main_task, "field 'mTask'", ImageView.class);
        target.mSmallAmountFab = Utils.findRequiredViewAsType(source, R.id.smallAmountFab, "field 'mSmallAmountFab'", ImageView.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so a repeated unbind throws instead of running twice.
        this.target = null;
        target.viewPager = null;
        target.magicIndicator = null;
        target.mTask = null;
        target.mSmallAmountFab = null;
    }
}
