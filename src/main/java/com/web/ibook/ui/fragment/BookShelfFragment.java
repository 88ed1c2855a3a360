/*
 * Bookshelf screen with two tabs, recent reading and library, shown in a ViewPager under a
 * MagicIndicator tab strip, plus a pulsing entry image that opens a web page. onCreateView binds
 * the views, and initViews then wires the search and task buttons, builds the pages and indicator,
 * and starts the animation and a delayed task on a main-thread Handler. The listener, navigator
 * and delayed-task classes reach back into this fragment through the static accessors.
 * onDestroyView cancels the animation and clears the view bindings; onDestroy removes any pending
 * Handler callbacks.
 */
package com.web.ibook.ui.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.novel.qing.free.bang.R;
import com.web.ibook.ui.activity.H5AdActivity;

import e.B.b.ui.BaseFragment;
import app.ibook.core.ui.adapter.TitlePagerAdapter;
import app.ibook.core.ui.callback.BookShelfNavigatorAdapter;
import app.ibook.core.ui.callback.BookShelfSearchClickListener;
import app.ibook.core.ui.callback.BookShelfTaskClickListener;
import app.ibook.core.ui.callback.DoumengDelayedTask;
import app.analytics.Analytics;
import app.util.SpUtil;


import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class BookShelfFragment extends BaseFragment {

    public String[] bookShelfTitle;
    public int indicator_title_select_color;
    public int indicator_title_unselect_color;
    public Handler handler;
    public AnimatorSet animatorSet;
    public List<Fragment> fragments;
    public Unbinder shelfUnbinder;

    public ImageView search;
    public ImageView mTask;
    public MagicIndicator magicIndicator;
    public ViewPager viewPager;

    public ImageView doumengHongbaoImageView;
    public ImageView doumengTipsImageView;
    public ImageView doumengDescImageView;
    public ImageView doumengEnterImageView;
    public ConstraintLayout doumegAdRootLayout;

    public FrameLayout adContainer;

    // Accessors used by the listener and navigator classes
    public static Handler getHandler(BookShelfFragment fragment) {
        return fragment.handler;
    }

    public static List<Fragment> getFragments(BookShelfFragment fragment) {
        return fragment.fragments;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bookshelg_layout;
    }

    @Override
    public void initViews() {
        search.setOnClickListener(new BookShelfSearchClickListener(this));

        // The default is true, so a preference that was never stored also hides the task button
        // and swaps in the search icon.
        if (SpUtil.getBoolean(getContext(), "organic", true)) {
            mTask.setVisibility(View.GONE);
            search.setImageResource(R.mipmap.search);
        }

        // The listener is attached even when the button is GONE; it simply cannot be tapped while
        // hidden.
        mTask.setOnClickListener(new BookShelfTaskClickListener(this));

        // This must run before the adapter is created, because TitlePagerAdapter is given the
        // fragments list built here.
        initFragments();

        TitlePagerAdapter fragmentAdapter = new TitlePagerAdapter(getChildFragmentManager(), bookShelfTitle, fragments);
        viewPager.setAdapter(fragmentAdapter);
        // A limit of 2 covers both pages, so switching tabs does not destroy and recreate either
        // one.
        viewPager.setOffscreenPageLimit(2);
        initIndicator();
        startDoumengAnimation();
        setupEmpty();
    }

    public final void setupEmpty() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup rootView, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, rootView, savedInstanceState);
        // The Unbinder is kept so onDestroyView can null the bound view fields.
        shelfUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message on this Handler, including the
        // DoumengDelayedTask posted in startDoumengAnimation.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both animators repeat forever, so they would keep running against the detached view
        // unless cancelled here.
        animatorSet.cancel();
        shelfUnbinder.unbind();
    }

    public final void startDoumengAnimation() {
        animatorSet = new AnimatorSet();
        // Each cycle scales X from 0.85 to 1.0 and back, and Y from 0.8 to 1.0 and back, producing
        // a pulse. The set's 500 ms duration is applied to each child animator.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(doumengEnterImageView, "scaleX", 0.85f, 1.0f, 0.85f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(doumengEnterImageView, "scaleY", 0.8f, 1.0f, 0.8f);
        // The keyframes already end where they start, so REVERSE with INFINITE simply replays the
        // same pulse endlessly.
        scaleX.setRepeatMode(ValueAnimator.REVERSE);
        scaleY.setRepeatMode(ValueAnimator.REVERSE);
        scaleX.setRepeatCount(ValueAnimator.INFINITE);
        scaleY.setRepeatCount(ValueAnimator.INFINITE);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.setDuration(500);
        animatorSet.play(scaleX).with(scaleY);
        animatorSet.start();

        // Bound to the main looper, so DoumengDelayedTask runs on the UI thread 220 ms after being
        // posted.
        handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new DoumengDelayedTask(this), 220);

        doumegAdRootLayout.setOnClickListener(v -> {
            Analytics.getInstance(getContext()).trackEventWithValue("dou_meng_enter_from", "bookshelf");
            Intent intent = new Intent(getActivity(), H5AdActivity.class);
            intent.putExtra(H5AdActivity.EXTRA_URL, "https://interaction.clotfun.online/gameHtml?appkey=YOUR_APP_KEY" +
                    "&adSpaceKey=YOUR_AD_SPACE_KEY&from=H5&1=1");
            startActivity(intent);
        });
    }

    public final void initFragments() {
        fragments = new ArrayList<>();
        //最近阅读
        fragments.add(new RecentReadFragment());
        //书架
        fragments.add(new LibraryFragment());
    }

    public final void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdapter(new BookShelfNavigatorAdapter(this));
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // Index 1 is the LibraryFragment added second in initFragments, so the screen opens on the
        // library rather than on recent reads.
        viewPager.setCurrentItem(1);
    }
}
