package app.elnetec.listener;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melrilin.punch.app.acts.elnetec.activity.activity.ElneTecActivity;

/**
 * Web view client that does nothing when a page starts loading. When a page finishes, it resets
 * the activity's daily state, refreshes the egg list and prepares the reward ad, in that order.
 */
public class ElneTecWebViewClient extends WebViewClient {
    public final ElneTecActivity activity;

    public ElneTecWebViewClient(ElneTecActivity activity) {
        this.activity = activity;
    }

    /**
     * Does not call super, so nothing runs when a load begins.
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        ElneTecActivity.resetDailyStateFrom(activity);
        activity.refreshEggList();
        ElneTecActivity.initRewardAdFrom(activity);
    }
}
