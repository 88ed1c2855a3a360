/*
 * Looks up every view the reading screen needs in the inflated layout, stores each one in a field
 * of ReadActivity, and attaches a listener object to seven tappable views. The constructor must
 * run on the UI thread after the layout is inflated. unbind reverses this by nulling those fields
 * and detaching the listeners, and it may run only once. The binding keeps the activity and the
 * seven clickable views in its own fields, which both methods use.
 */
package com.web.ibook.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.novel.qing.free.bang.R;
import com.wajahatkarim3.easyflipview.EasyFlipView;
import com.web.ibook.widget.CircleProgressBar;
import com.web.ibook.widget.page.PageView;

import app.ui.callback.ReadBackClickAction;
import app.ui.callback.ReadCategoryClickAction;
import app.ui.callback.ReadNightClickAction;
import app.ui.callback.ReadSettingClickAction;
import app.ui.callback.ReadMarkClickAction;
import app.ui.callback.ReadPreChapterClickAction;
import app.ui.callback.ReadNextChapterClickAction;

/**
 * Binds the reading screen's views and sends the clicks of its seven menu buttons to
 * onViewClicked.
 */
public class ReadActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    public ReadActivity target;
    /**
     * Sized to match the seven ids in the constructor. Index i holds the view for ids[i], and the
     * listener wiring below relies on that order.
     */
    public View[] clickViews = new View[7];

    /**
     * Each findRequiredViewAsType call throws an IllegalStateException naming the quoted field if
     * the id is absent from source or the view has the wrong type. A layout change that drops or
     * retypes one of these views therefore fails here, at bind time, not later with a null field.
     */
    @UiThread
    public ReadActivity_ViewBinding(ReadActivity target, View source) {
        this.target = target;
        target.mReadDlSlide = Utils.findRequiredViewAsType(source, R.id.read_dl_slide, "field 'mReadDlSlide'", DrawerLayout.class);
        target.mPvReadPage = Utils.findRequiredViewAsType(source, R.id.read_pv_page, "field 'mPvReadPage'", PageView.class);
        target.mReadTvPageTip = Utils.findRequiredViewAsType(source, R.id.read_tv_page_tip, "field 'mReadTvPageTip'", TextView.class);
        target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.read_tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
        target.mReadSbChapterProgress = Utils.findRequiredViewAsType(source, R.id.read_sb_chapter_progress, "field 'mReadSbChapterProgress'", SeekBar.class);
        target.markBtn = Utils.findRequiredViewAsType(source, R.id.read_iv_mark, "field 'markBtn'", ImageView.class);
        target.topMenu = Utils.findRequiredViewAsType(source, R.id.read_top_menu, "field 'topMenu'", View.class);
        target.bottomMenu = Utils.findRequiredViewAsType(source, R.id.read_bottom_menu, "field 'bottomMenu'", View.class);
        target.settingPanel = Utils.findRequiredViewAsType(source, R.id.read_setting_panel, "field 'settingPanel'", View.class);
        target.pageModeBtn = Utils.findRequiredViewAsType(source, R.id.read_tv_page_mode, "field 'pageModeBtn'", TextView.class);
        target.brightnessBar = Utils.findRequiredViewAsType(source, R.id.read_sb_brightness, "field 'brightnessBar'", SeekBar.class);
        target.brightnessAuto = Utils.findRequiredViewAsType(source, R.id.read_cb_brightness_auto, "field 'brightnessAuto'", CheckBox.class);
        target.reversZone = Utils.findRequiredViewAsType(source, R.id.read_ll_reverse, "field 'reversZone'", View.class);
        target.llReadCategory = Utils.findRequiredViewAsType(source, R.id.read_ll_category, "field 'llReadCategory'", View.class);
        target.tabChapters = Utils.findRequiredViewAsType(source, R.id.read_tv_tab_chapters, "field 'tabChapters'", TextView.class);
        target.tabMarks = Utils.findRequiredViewAsType(source, R.id.read_tv_tab_marks, "field 'tabMarks'", TextView.class);
        target.categoryListView = Utils.findRequiredViewAsType(source, R.id.read_lv_category, "field 'categoryListView'", ListView.class);
        target.rewardZone = Utils.findRequiredViewAsType(source, R.id.read_reward_zone, "field 'rewardZone'", View.class);
        target.rewardZoneBg = Utils.findRequiredViewAsType(source, R.id.read_reward_zone_bg, "field 'rewardZoneBg'", View.class);
        target.leftView = Utils.findRequiredViewAsType(source, R.id.read_left_view, "field 'leftView'", View.class);
        target.adContainer = Utils.findRequiredViewAsType(source, R.id.read_ad_container, "field 'adContainer'", ViewGroup.class);
        target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.read_banner_container, "field 'bannerContainer'", ConstraintLayout.class);
        target.bannerTxt = Utils.findRequiredViewAsType(source, R.id.read_banner_txt, "field 'bannerTxt'", View.class);
        target.endAdContainer = Utils.findRequiredViewAsType(source, R.id.read_end_ad, "field 'endAdContainer'", FrameLayout.class);
        target.floatView = Utils.findRequiredViewAsType(source, R.id.read_float_view, "field 'floatView'", View.class);
        target.flipview = Utils.findRequiredViewAsType(source, R.id.read_flip_view, "field 'flipview'", EasyFlipView.class);
        target.circleProgressbar = Utils.findRequiredViewAsType(source, R.id.read_circle_progress, "field 'circleProgressbar'", CircleProgressBar.class);
        // The order here fixes which listener each view gets. Entry 4, read_iv_mark, is the same
        // view already stored as markBtn, so that button is both a field and a click target.
        // Adding an id needs clickViews grown too, or the loop overruns the array of seven.
        int[] ids = {R.id.read_tv_back, R.id.read_tv_category, R.id.read_tv_night, R.id.read_tv_setting, R.id.read_iv_mark, R.id.read_tv_pre_chapter, R.id.read_tv_next_chapter};
        for (int i = 0; i < ids.length; i++) {
            clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
        }
        // Each listener receives this binding and the activity. The indices follow ids, so back is
        // 0 and next chapter is 6.
        clickViews[0].setOnClickListener(new ReadBackClickAction(this, target));
        clickViews[1].setOnClickListener(new ReadCategoryClickAction(this, target));
        clickViews[2].setOnClickListener(new ReadNightClickAction(this, target));
        clickViews[3].setOnClickListener(new ReadSettingClickAction(this, target));
        clickViews[4].setOnClickListener(new ReadMarkClickAction(this, target));
        clickViews[5].setOnClickListener(new ReadPreChapterClickAction(this, target));
        clickViews[6].setOnClickListener(new ReadNextChapterClickAction(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        ReadActivity target = this.target;
        // A second call fails here, before any field is touched, so the already-null clickViews is
        // never iterated.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as released while the remaining fields are
        // cleared below.
        this.target = null;

        target.mReadDlSlide = null;
        target.mPvReadPage = null;
        target.mReadTvPageTip = null;
        target.mTvToolbarTitle = null;
        target.mReadSbChapterProgress = null;
        target.markBtn = null;
        target.topMenu = null;
        target.bottomMenu = null;
        target.settingPanel = null;
        target.pageModeBtn = null;
        target.brightnessBar = null;
        target.brightnessAuto = null;
        target.reversZone = null;
        target.llReadCategory = null;
        target.tabChapters = null;
        target.tabMarks = null;
        target.categoryListView = null;
        target.rewardZone = null;
        target.rewardZoneBg = null;
        target.leftView = null;
        target.adContainer = null;
        target.bannerContainer = null;
        target.bannerTxt = null;
        target.endAdContainer = null;
        target.floatView = null;
        target.flipview = null;
        target.circleProgressbar = null;
        // Detaching the listeners drops the views' references to the listener objects, which hold
        // this binding and the activity.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
    }
}
