/*
 * Starts the base-URL checks through ServiceHub, fetches hot words and categories only when
 * ApiConfig has none yet, and loads a launch splash ad with SplashAdListener. goNext is the single
 * exit: the jumped flag lets it run at most once. It goes to MainActivity, or on the first launch
 * runs SplashNavigateTask. A five-second timer calls it unless the ad request has been marked
 * finished. Outside classes reach the handler, the flag and the jump through the static methods.
 */
package com.web.ibook.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.melrilin.punch.app.App;
import com.novel.qing.free.bang.R;
import com.tornerel.ads.core.api.ad.SplashAd;
import com.web.ibook.base.BaseActivity;

import app.client.core.module.config.adunit.AdUnitSelector;
import app.config.ApiConfig;
import app.manager.ServiceHub;
import app.network.HttpManager;
import app.network.Schedulers;
import app.ui.callback.BookClassifyCallback;
import app.ui.callback.HotWordCallback;
import app.ui.callback.SplashAdListener;
import app.ui.callback.SplashNavigateTask;
import e.B.b.api.BookApi;

/**
 * The launcher: applies the saved base URL and asks the bootstrap host for a newer one, fetches
 * the hot words and the categories, and shows the splash ad; when the ad closes or fails, or none
 * answers in time, it goes on to the main screen, or on the install's first start to the hot tag
 * picker.
 */
public class SplashActivity extends BaseActivity {
    /**
     * Milliseconds to wait for the ad request before moving on.
     */
    public static final long AD_TIMEOUT = 5000;

    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set from outside through setAdRequestFinished; when it is true at the timeout, the timer
     * does not jump.
     */
    public boolean adRequestFinished;
    /**
     * Guards goNext so the timer and any other caller cannot start the next screen twice.
     */
    public boolean jumped;
    public SplashAd splashAd;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initData() {
        ServiceHub.getInstance().checkNeedChangeBaseUrl();
        ServiceHub.getInstance().requestBaseUrl();
        BookApi api = HttpManager.getInstance().create(BookApi.class);
        if (ApiConfig.hotWords.isEmpty()) {
            api.getHotWords().compose(Schedulers.getInstance().applySchedulers()).subscribe(new HotWordCallback(this));
        }
        if (!ApiConfig.classifyLoaded) {
            api.getBookClassify().compose(Schedulers.getInstance().applySchedulers()).subscribe(new BookClassifyCallback(this));
        }
        splashAd = new SplashAd(this);
        splashAd.setAdUnitId(AdUnitSelector.currentUnit.getLaunchUnitId());
        splashAd.setAdListener(new SplashAdListener(this, false));
        splashAd.loadAd(findViewById(R.id.splash_container));
        // Example: if the ad request has not finished by 5000 ms, the next screen opens without
        // it; if it has finished, this timer does nothing.
        handler.postDelayed(() -> {
            if (!adRequestFinished) {
                jumpToNext(this);
            }
        }, AD_TIMEOUT);
    }

    public final void goNext() {
        // isFinishing stops a jump once the activity is already closing, such as a late ad
        // callback after back was pressed.
        if (jumped || isFinishing()) {
            return;
        }
        jumped = true;
        // Drops the pending timeout so it cannot run after the jump.
        handler.removeCallbacksAndMessages(null);
        if (App.firstLaunch) {
            // On first launch the task decides the route, and this method does not finish the
            // activity itself.
            new SplashNavigateTask(this).run();
        } else {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        // The handler is cleared first so the timer cannot jump from a destroyed screen; then the
        // ad is released.
        splashAd.destroy();
    }

    public static Handler getHandler(SplashActivity activity) {
        return activity.handler;
    }

    public static void setAdRequestFinished(SplashActivity activity, boolean finished) {
        activity.adRequestFinished = finished;
    }

    public static void jumpToNext(SplashActivity activity) {
        activity.goNext();
    }
}
