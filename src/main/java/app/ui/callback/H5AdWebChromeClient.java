/*
 * Chrome client for the H5 ad page. It copies each received page title into the activity's title
 * view and hides the activity's progress bar once loading passes 20 percent.
 */
package app.ui.callback;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.web.ibook.ui.activity.H5AdActivity;

public class H5AdWebChromeClient extends WebChromeClient {
    public final H5AdActivity activity;

    public H5AdWebChromeClient(H5AdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        H5AdActivity.getTitleView(activity).setText(title);
    }

    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        // The test is strictly above 20. H5AdWebViewClient shows the bar again each time a page
        // starts.
        if(newProgress > 20) {
            H5AdActivity.getProgressBar(activity).setVisibility(View.GONE);
        }
    }
}
