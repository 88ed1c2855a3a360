/*
 * Loads the URL passed under H5AdActivity.EXTRA_URL in a WebView with JavaScript enabled. A
 * ComicWebViewClient and a ComicWebChromeClient receive this activity and can reach its progress
 * bar through getProgressBar. The header back button and the system back key both walk the page
 * history before leaving the screen.
 */
package com.web.ibook.ui.activity;

import android.view.View;
import android.webkit.WebView;

import com.novel.qing.free.bang.R;
import com.web.ibook.base.BaseActivity;

import app.ui.callback.ComicWebChromeClient;
import app.ui.callback.ComicWebViewClient;

/**
 * A comic web page (url in H5AdActivity.EXTRA_URL) with a progress bar.
 */
public class ComicActivity extends BaseActivity {
    public View progressBar;
    public WebView webView;

    public static View getProgressBar(ComicActivity activity) {
        return activity.progressBar;
    }

    @Override
    public int getLayoutId() {
        // Shares its layout with H5AdActivity, though this screen never looks up the title view.
        return R.layout.activity_web_shelf;
    }

    @Override
    public void initData() {
        progressBar = findViewById(R.id.web_progress);
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new ComicWebViewClient(this));
        webView.setWebChromeClient(new ComicWebChromeClient(this));
        // Routed through onBackPressed so the header button also walks back through the page
        // history first.
        findViewById(R.id.web_back).setOnClickListener(v -> onBackPressed());
        webView.loadUrl(getIntent().getStringExtra(H5AdActivity.EXTRA_URL));
    }

    @Override
    public void onBackPressed() {
        // Only when the WebView has no earlier page does back close the activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
