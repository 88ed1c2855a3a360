/*
 * Handles page loading for the comic WebView. Each page start shows the activity's progress bar,
 * which ComicWebChromeClient hides again. An SSL certificate error cancels the load instead of
 * proceeding, and every link navigation is loaded in this same WebView.
 */
package app.ui.callback;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.web.ibook.ui.activity.ComicActivity;

public class ComicWebViewClient extends WebViewClient {
    public final ComicActivity activity;

    public ComicWebViewClient(ComicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        ComicActivity.getProgressBar(activity).setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {

    }

    @Override
    public void onLoadResource(WebView webView, String url) {

    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // 证书无效时不继续加载
        sslErrorHandler.cancel();
    }

    /**
     * Returning true tells WebView that the app handled the URL itself. The explicit loadUrl keeps
     * the navigation inside this view rather than passing it to another app.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        webView.loadUrl(url);
        return true;
    }
}
