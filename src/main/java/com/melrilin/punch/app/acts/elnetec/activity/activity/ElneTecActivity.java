/*
 * Runs the egg page in a WebView, and the page's script calls breakEgg through the "egg"
 * interface. The call hops to the UI thread, checks the egg against today's broken list, and then
 * either requests the coin award or, past the free eggs, first offers EggAwardCoinDialog. Broken
 * eggs live in one preference string: today's date followed by one digit per broken egg, restarted
 * on a new day by resetDailyStateFrom. The static helpers that take the activity carry the flow
 * after an award: record the egg and show the coin dialog, request doubling, return to the list,
 * reset the day and preload the reward video.
 */
package com.melrilin.punch.app.acts.elnetec.activity.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.melrilin.punch.app.activity.BaseGameActivity;
import com.melrilin.punch.app.acts.elnetec.activity.dialog.EggAwardCoinDialog;
import com.melrilin.punch.app.acts.elnetec.activity.dialog.ElneTecGuideDialog;
import com.melrilin.punch.app.acts.elnetec.activity.dialog.ElneTecSixDialog;
import com.melrilin.punch.app.view.dialog.AwardCoinDarkDialog;
import com.novel.qing.free.bang.R;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import ads.config.AdHelper;
import ads.config.RequestManager;
import app.client.core.module.config.adunit.AdUnitSelector;
import app.elnetec.listener.AwardCoinConfirmListener;
import app.elnetec.listener.DoubleRewardCallback;
import app.elnetec.listener.EggRewardCallback;
import app.elnetec.listener.ElneTecDismissListener;
import app.elnetec.listener.ElneTecWebChromeClient;
import app.elnetec.listener.ElneTecWebViewClient;
import lib.app.main.core.util.DateUtils;
import lib.app.main.core.util.SpUtils;
import reward.model.response.EggRewardResponse;
import reward.stat.EventTracker;

/**
 * The golden egg game (砸金蛋): a page of six eggs (asset elnetec.html, calling "egg.breakEgg(i)").
 * A broken egg pays the coins the coin server grants, which a reward video can double. The first
 * three eggs of a day are free; the others come with a video.
 */
public class ElneTecActivity extends BaseGameActivity {
    /**
     * Holds the date followed by the digits of today's broken eggs. For example, the date followed
     * by "025" means eggs 0, 2 and 5 are broken.
     */
    public static final String BROKEN = "sp_egg_broken";
    public static final int EGGS = 6;
    /**
     * Once this many eggs are broken today, each further egg goes through the video offer dialog
     * first.
     */
    public static final int FREE_EGGS = 3;
    /**
     * Cleared when a new award dialog opens and when play returns to the egg list.
     */
    public boolean doublingPending;
    public ProgressBar progressView;
    public WebView webView;
    /** The last egg's reward, named when doubling it. */
    public String rewardId;

    public static void launch(Activity activity, String from) {
        Map<String, String> params = new HashMap<>();
        params.put("from", from);
        EventTracker.getInstance().track("golden_egg_entry", params);
        activity.startActivity(new Intent(activity, ElneTecActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elnetec);
        progressView = findViewById(R.id.elnetec_progress);
        webView = findViewById(R.id.elnetec_web);
        webView.getSettings().setJavaScriptEnabled(true);
        // Exposes this activity to the page as the object egg. Only methods marked
        // @JavascriptInterface, here breakEgg, can be called from script.
        webView.addJavascriptInterface(this, "egg");
        webView.setWebViewClient(new ElneTecWebViewClient(this));
        webView.setWebChromeClient(new ElneTecWebChromeClient(this));
        webView.loadUrl("file:///android_asset/elnetec.html");
        // The flag is set before the guide shows, so the guide appears on the first visit only,
        // even if it is dismissed at once.
        if (!SpUtils.getBoolean("sp_elnetec_guide", false)) {
            SpUtils.putBoolean("sp_elnetec_guide", true);
            new ElneTecGuideDialog(this).show();
        }
    }

    /**
     * The day key compared with the start of the BROKEN value. A different value means a new day.
     */
    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(DateUtils.now());
    }

    /** Today's broken eggs, as their digits. */
    public String brokenEggs() {
        // Makes sure the stored value starts with today's date, so cutting off today's length
        // leaves only today's digits. Without it, a value from an earlier day would yield that
        // day's digits.
        resetDailyStateFrom(this);
        return SpUtils.getString(BROKEN, "").substring(today().length());
    }

    @JavascriptInterface
    public void breakEgg(int index) {
        // JavaScript calls arrive on a WebView thread, not the UI thread, and dialogs and view
        // work must run on the UI thread.
        runOnUiThread(() -> onEggClicked(index));
    }

    public void onEggClicked(int index) {
        String broken = brokenEggs();
        // Rejects indexes outside 0 to 5 and eggs already broken. '0' + index is the egg's digit
        // as a character code, so index 3 looks for '3'.
        if (index < 0 || index >= EGGS || broken.indexOf('0' + index) >= 0) {
            return;
        }
        // With "01" broken, egg 2 is still free. With "012" broken the length reaches FREE_EGGS,
        // so egg 3 opens the video offer.
        if (broken.length() >= FREE_EGGS) {
            new EggAwardCoinDialog(this, index).show();
        } else {
            requestEgg(index);
        }
    }

    public void requestEgg(int index) {
        // Asks the coin server for the "egg" award. The reward id is stored before super.onSuccess
        // runs, so whatever the base callback does next already sees this egg's id.
        RequestManager.getInstance().award("egg", new EggRewardCallback(this, index) {
            @Override
            public void onSuccess(EggRewardResponse data) {
                rewardId = data.data.reward.id;
                super.onSuccess(data);
            }
        });
    }

    public void refreshEggList() {
        // Pushes today's broken digits to the page's setBroken function as a quoted string, for
        // example setBroken('025').
        webView.evaluateJavascript("setBroken('" + brokenEggs() + "')", null);
    }

    public static void showAwardDialogFrom(ElneTecActivity activity, int eggIndex, int coin) {
        // Appends this egg's digit to today's value. brokenEggs resets a stale day first, so the
        // rewritten value starts with today's date.
        SpUtils.putString(BROKEN, today() + activity.brokenEggs() + eggIndex);
        activity.refreshEggList();
        activity.doublingPending = false;
        AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(activity);
        dialog.setMessage("恭喜获得 %d 金币", new Object[]{coin});
        dialog.setAdUnit(AdUnitSelector.currentUnit.getDialogAdUnit());
        dialog.setButton(AdUnitSelector.currentUnit.getRewardAdUnit(), "看视频翻倍", new Object[0]);
        // The confirm listener gets the id that requestEgg stored, so the doubling request names
        // this egg's reward.
        dialog.setCallback(new AwardCoinConfirmListener(activity, activity.rewardId));
        dialog.setOnDismissListener(new ElneTecDismissListener(activity));
        dialog.show(activity);
    }

    public static void awardDoubleFrom(ElneTecActivity activity, String rewardId) {
        // Asks the server to double the award named by rewardId, and DoubleRewardCallback handles
        // the reply.
        RequestManager.getInstance().doubleAward(rewardId, new DoubleRewardCallback(activity));
    }

    public static void returnToEggListFrom(ElneTecActivity activity) {
        activity.doublingPending = false;
        activity.refreshEggList();
        // With all six digits present the day is finished, and the six-egg dialog opens unless the
        // activity is already finishing.
        if (activity.brokenEggs().length() >= EGGS && !activity.isFinishing()) {
            new ElneTecSixDialog(activity).show();
        }
    }

    public static void resetDailyStateFrom(ElneTecActivity activity) {
        // Any value that does not start with today's date, including the empty default on first
        // run, is replaced by the bare date, so the day's broken list starts empty.
        if (!SpUtils.getString(BROKEN, "").startsWith(today())) {
            SpUtils.putString(BROKEN, today());
        }
    }

    public static void initRewardAdFrom(ElneTecActivity activity) {
        // Loads the reward video ahead of time for the doubling button and the video offer dialog.
        AdHelper.preload(AdUnitSelector.currentUnit.getRewardAdUnit(), activity);
    }
}
