package app.elnetec.listener;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.melrilin.punch.app.acts.elnetec.activity.activity.ElneTecActivity;

/**
 * Feeds page load progress from the web view into the activity's progress view and hides that view
 * once loading completes. Nothing in this class makes it visible again.
 */
public class ElneTecWebChromeClient extends WebChromeClient {
    public final ElneTecActivity activity;

    public ElneTecWebChromeClient(ElneTecActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Skipped when the activity has no progress view, so a missing view is tolerated.
        if (activity.progressView != null) {
            activity.progressView.setProgress(newProgress);
            // Only exactly 100 hides the bar; a value of 99 just updates it.
            if (newProgress == 100) {
                activity.progressView.setVisibility(View.GONE);
            }
        }
    }
}
