/*
 * The "my" tab shows the user's gold count and cash balance and opens related screens. initViews
 * wires six views to their screens. trackPageStart refreshes the two balances from GoldManager and
 * MoneyManager each time the page starts. The other bound views get no listeners here.
 */
package com.web.ibook.ui.fragment;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.novel.qing.free.bang.R;
import com.web.ibook.ui.activity.AboutActivity;
import com.web.ibook.ui.activity.CoinDetailActivity;
import com.web.ibook.ui.activity.CoinToMoneyActivity;
import com.web.ibook.ui.activity.ReadingRecordActivity;
import com.web.ibook.ui.activity.SettingHotTagActivity;
import com.web.ibook.ui.activity.WithDrawActivity;
import com.web.ibook.widget.LanguageTextView;

import lib.reward.module.user.mine.data.manager.GoldManager;
import lib.reward.module.user.mine.data.manager.MoneyManager;

import e.B.b.ui.BaseFragment;

/**
 * 首页  我的
 */
public class MineFragment extends BaseFragment {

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

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_shelf;
    }

    @Override
    public void initViews() {
        readingPreferenceLayout.setOnClickListener(v -> open(SettingHotTagActivity.class));
        latelyReadLayout.setOnClickListener(v -> open(ReadingRecordActivity.class));
        aboutUsLayout.setOnClickListener(v -> open(AboutActivity.class));
        myGoldLayout.setOnClickListener(v -> open(CoinDetailActivity.class));
        myCashLayout.setOnClickListener(v -> open(CoinToMoneyActivity.class));
        // Withdrawal uses WithDrawActivity.launch with "mine" as its argument rather than a plain
        // intent.
        withdrawLayout.setOnClickListener(v -> WithDrawActivity.launch(getActivity(), "mine"));
    }

    @Override
    public void trackPageStart() {
        // Rereads both balances on each page start, so values changed on other screens show when
        // the tab returns. Money is shown with two decimals, so 3.5 becomes "3.50", using the
        // default locale's separator.
        myGoldTextView.setText(String.valueOf(GoldManager.getInstance().getGoldCount()));
        myCashTextView.setText(String.format("%.2f", MoneyManager.getInstance().getMoney()));
    }

    public void open(Class<?> screen) {
        // Starts the screen with a plain explicit intent that carries no extras.
        startActivity(new Intent(getContext(), screen));
    }
}
