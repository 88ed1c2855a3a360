package com.web.ibook.ui.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.web.ibook.widget.LanguageTextView;

import e.B.b.ui.BaseFragment;

/**
 * 首页  我的
 */
public class MineFragment extends BaseFragment {

    /**
     * These fields are set by MineFragment_ViewBinding and set back to null on unbind; the type of
     * each field must match the class passed for it in the binding.
     */
    public RelativeLayout headImageImageView;
    public LanguageTextView headUserNameTextView;
    public LanguageTextView headSignatureTextView;
    public ImageView mineSettingImageView;
    public RelativeLayout readingPreferenceLayout;
    public RelativeLayout latelyReadLayout;
    public RelativeLayout feedBackLayout;
    public RelativeLayout gradeLayout;
    public RelativeLayout aboutUsLayout;
    public RelativeLayout shareLayout;
    public RelativeLayout welfareLayout;
    public ImageView highLightImageView;
    public ImageView signImageView;
    public LanguageTextView signTextView;
    public LinearLayout withdrawLayout;
    public LanguageTextView myConversionGoldTextView;
    public LanguageTextView myGoldTextView;
    public LanguageTextView myCashTextView;
    public LanguageTextView readTimeTextView;
    public ImageView icWelfareImageView;
    public RelativeLayout myGoldLayout;
    public LinearLayout myCashLayout;
    public LinearLayout goldRootLayout;
    public ImageView tipsAbout;
    public TextView findNewVersion;
    public RelativeLayout settingLayout;
    public ImageView lottieView;
}
