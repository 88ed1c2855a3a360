/*
 * Loads a launch splash ad with SplashFgAdListener and the same five-second timeout as the launch
 * splash, but moving on only finishes this activity. Outside code can read the paused state
 * through isPaused and park a jump with setPendingJump. onResume takes any parked jump and runs
 * it.
 */
package com.web.ibook.ui.activity;

import android.os.Handler;
import android.os.Looper;

import com.novel.qing.free.bang.R;
import com.tornerel.ads.core.api.ad.SplashAd;
import com.web.ibook.base.BaseActivity;

import app.client.core.module.config.adunit.AdUnitSelector;
import app.ui.callback.SplashFgAdListener;

/**
 * The splash ad shown when the app comes back to the foreground; moving on closes it over the
 * screen that came back. A jump that comes while it is paused waits for its resume.
 */
public class SplashWhenFgActivity extends BaseActivity {
    public static final long AD_TIMEOUT = 5000;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean adRequestFinished;
    /**
     * True between onPause and onResume.
     */
    public boolean paused;
    /**
     * Holds at most one deferred jump; a second setPendingJump replaces the first.
     */
    public Runnable pendingJump;
    public SplashAd splashAd;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initData() {
        splashAd = new SplashAd(this);
        splashAd.setAdUnitId(AdUnitSelector.currentUnit.getLaunchUnitId());
        splashAd.setAdListener(new SplashFgAdListener(this));
        splashAd.loadAd(findViewById(R.id.splash_container));
        handler.postDelayed(() -> {
            if (!adRequestFinished) {
                jumpToNext(this);
            }
        }, AD_TIMEOUT);
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        if (pendingJump != null) {
            // Cleared before running, so a jump that pauses again or parks another cannot run
            // twice.
            Runnable jump = pendingJump;
            pendingJump = null;
            jump.run();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        splashAd.destroy();
    }

    public static Handler getHandler(SplashWhenFgActivity activity) {
        return activity.handler;
    }

    public static void setAdRequestFinished(SplashWhenFgActivity activity, boolean finished) {
        activity.adRequestFinished = finished;
    }

    public static void jumpToNext(SplashWhenFgActivity activity) {
        // Clears the timer first so it cannot call finish a second time.
        activity.handler.removeCallbacksAndMessages(null);
        activity.finish();
    }

    public static boolean isPaused(SplashWhenFgActivity activity) {
        return activity.paused;
    }

    public static Runnable getPendingJump(SplashWhenFgActivity activity) {
        return activity.pendingJump;
    }

    public static void setPendingJump(SplashWhenFgActivity activity, Runnable jump) {
        activity.pendingJump = jump;
    }
}
