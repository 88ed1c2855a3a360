/*
 * Finds each of MineFragment's views in the inflated layout and stores it in the matching public
 * field, then sets them all back to null on unbind. Every lookup is required, so a missing id or a
 * view of another type throws in the constructor with the field name in the message. Many text
 * fields are typed as LanguageTextView, and the header image is held as a RelativeLayout, so the
 * declared class must match the layout.
 */
package com.web.ibook.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.novel.qing.free.bang.R;
import com.web.ibook.widget.LanguageTextView;

/**
 * 首页  我的 视图
 */
public class MineFragment_ViewBinding implements Unbinder {
    public MineFragment target;

    @UiThread
    public MineFragment_ViewBinding(MineFragment target, View source) {
        // target is kept so unbind can reach the fragment; it also marks whether the bindings are
        // still active.
        this.target = target;
        // Header views: avatar container, user name and signature, plus the settings icon.
        target.headImageImageView = Utils.findRequiredViewAsType(source, R.id.mine_headImage_imageView, "field 'headImageImageView'", RelativeLayout.class);
        target.headUserNameTextView = Utils.findRequiredViewAsType(source, R.id.mine_head_userName_TextView, "field 'headUserNameTextView'", LanguageTextView.class);
        target.headSignatureTextView = Utils.findRequiredViewAsType(source, R.id.mine_head_signature_TextView, "field 'headSignatureTextView'", LanguageTextView.class);
        target.mineSettingImageView = Utils.findRequiredViewAsType(source, R.id.mine_setting_ImageView, "field 'mineSettingImageView'", ImageView.class);
        // Menu rows; MineFragment attaches click handlers to the preference, recent-reading and
        // about rows.
        target.readingPreferenceLayout = Utils.findRequiredViewAsType(source, R.id.mine_reading_preference_layout, "field 'readingPreferenceLayout'", RelativeLayout.class);
        target.latelyReadLayout = Utils.findRequiredViewAsType(source, R.id.mine_lately_read_layout, "field 'latelyReadLayout'", RelativeLayout.class);
        target.feedBackLayout = Utils.findRequiredViewAsType(source, R.id.mine_feedBack_layout, "field 'feedBackLayout'", RelativeLayout.class);
        target.gradeLayout = Utils.findRequiredViewAsType(source, R.id.mine_grade_layout, "field 'gradeLayout'", RelativeLayout.class);
        target.aboutUsLayout = Utils.findRequiredViewAsType(source, R.id.mine_about_us_layout, "field 'aboutUsLayout'", RelativeLayout.class);
        target.shareLayout = Utils.findRequiredViewAsType(source, R.id.mine_share_layout, "field 'shareLayout'", RelativeLayout.class);
        target.welfareLayout = Utils.findRequiredViewAsType(source, R.id.mine_welfare_layout, "field 'welfareLayout'", RelativeLayout.class);
        target.highLightImageView = Utils.findRequiredViewAsType(source, R.id.mine_highLight, "field 'highLightImageView'", ImageView.class);
        target.signImageView = Utils.findRequiredViewAsType(source, R.id.mine_sign_imageView, "field 'signImageView'", ImageView.class);
        target.signTextView = Utils.findRequiredViewAsType(source, R.id.mine_sign_textView, "field 'signTextView'", LanguageTextView.class);
        // Balance section: withdraw row, gold and cash texts and their rows. MineFragment fills
        // the gold and cash texts on each page start.
        target.withdrawLayout = Utils.findRequiredViewAsType(source, R.id.mine_withdraw_layout, "field 'withdrawLayout'", LinearLayout.class);
        target.myConversionGoldTextView = Utils.findRequiredViewAsType(source, R.id.mine_myConversionGold_textView, "field 'myConversionGoldTextView'", LanguageTextView.class);
        target.myGoldTextView = Utils.findRequiredViewAsType(source, R.id.mine_myGold_textView, "field 'myGoldTextView'", LanguageTextView.class);
        target.myCashTextView = Utils.findRequiredViewAsType(source, R.id.mine_myCash_textView, "field 'myCashTextView'", LanguageTextView.class);
        target.readTimeTextView = Utils.findRequiredViewAsType(source, R.id.mine_readTime_textView, "field 'readTimeTextView'", LanguageTextView.class);
        // icWelfareImageView and the welfare row are bound but not read by MineFragment.
        target.icWelfareImageView = Utils.findRequiredViewAsType(source, R.id.ic_welfare_imageView, "field 'icWelfareImageView'", ImageView.class);
        target.myGoldLayout = Utils.findRequiredViewAsType(source, R.id.mine_myGold_layout, "field 'myGoldLayout'", RelativeLayout.class);
        target.myCashLayout = Utils.findRequiredViewAsType(source, R.id.mine_myCash_layout, "field 'myCashLayout'", LinearLayout.class);
        target.goldRootLayout = Utils.findRequiredViewAsType(source, R.id.mine_gold_root_layout, "field 'goldRootLayout'", LinearLayout.class);
        target.tipsAbout = Utils.findRequiredViewAsType(source, R.id.mine_tips_about, "field 'tipsAbout'", ImageView.class);
        // findNewVersion is bound as a plain TextView, while the other text fields use
        // LanguageTextView.
        target.findNewVersion = Utils.findRequiredViewAsType(source, R.id.mine_find_new_version, "field 'findNewVersion'", TextView.class);
        target.settingLayout = Utils.findRequiredViewAsType(source, R.id.mine_setting_layout, "field 'settingLayout'", RelativeLayout.class);
        // lottieView is declared as an ImageView, so the view under that id must be an ImageView
        // or a subclass of it.
        target.lottieView = Utils.findRequiredViewAsType(source, R.id.mine_lottieView, "field 'lottieView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineFragment target = this.target;
        // Unbinding twice throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding itself no longer holds the fragment.
        this.target = null;
        // Every field set in the constructor is nulled here, so the fragment stops holding its
        // views; a view added to one list must be added to the other.
        target.headImageImageView = null;
        target.headUserNameTextView = null;
        target.headSignatureTextView = null;
        target.mineSettingImageView = null;
        target.readingPreferenceLayout = null;
        target.latelyReadLayout = null;
        target.feedBackLayout = null;
        target.gradeLayout = null;
        target.aboutUsLayout = null;
        target.shareLayout = null;
        target.welfareLayout = null;
        target.highLightImageView = null;
        target.signImageView = null;
        target.signTextView = null;
        target.withdrawLayout = null;
        target.myConversionGoldTextView = null;
        target.myGoldTextView = null;
        target.myCashTextView = null;
        target.readTimeTextView = null;
        target.icWelfareImageView = null;
        target.myGoldLayout = null;
        target.myCashLayout = null;
        target.goldRootLayout = null;
        target.tipsAbout = null;
        target.findNewVersion = null;
        target.settingLayout = null;
        target.lottieView = null;
    }
}
