/*
 * Chrome client for the comic WebView. It ignores page titles and hides the activity's progress
 * bar once page loading passes 80 percent.
 */
package app.ui.callback;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.web.ibook.ui.activity.ComicActivity;

public class ComicWebChromeClient extends WebChromeClient {
    public final ComicActivity activity;

    public ComicWebChromeClient(ComicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {

    }

    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        // The test is strictly greater than 80, so a progress of 80 keeps the bar visible and 81
        // hides it. ComicWebViewClient shows it again each time a page starts.
        if(newProgress > 80) {
            ComicActivity.getProgressBar(activity).setVisibility(View.GONE);
        }
    }


}
