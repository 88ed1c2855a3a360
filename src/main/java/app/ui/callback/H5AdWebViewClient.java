/*
 * Handles page loading for the H5 ad WebView. Each page start makes the activity's progress bar
 * visible, and H5AdWebChromeClient hides it again as progress grows. An SSL certificate error
 * cancels the load rather than proceeding, and link navigations stay inside this WebView.
 */
package app.ui.callback;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.web.ibook.ui.activity.H5AdActivity;

public class H5AdWebViewClient extends WebViewClient {
    public final H5AdActivity activity;

    public H5AdWebViewClient(H5AdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        H5AdActivity.getProgressBar(activity).setVisibility(View.VISIBLE);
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
     * Calling loadUrl and returning true means the app handles the URL itself. The new page opens
     * in this view and is not handed to a browser.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        webView.loadUrl(url);
        return true;
    }
}
