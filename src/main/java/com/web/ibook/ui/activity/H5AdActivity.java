/*
 * Loads the URL passed under EXTRA_URL in a WebView with JavaScript enabled. An H5AdWebViewClient
 * and an H5AdWebChromeClient receive this activity and reach its title view and progress bar
 * through the static getters. The header back button and the system back key both step back
 * through the page history before leaving.
 */
package com.web.ibook.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.novel.qing.free.bang.R;
import com.web.ibook.base.BaseActivity;

import app.ui.callback.H5AdWebChromeClient;
import app.ui.callback.H5AdWebViewClient;

/**
 * A web page (the shelf's game entry) with the page's title and a progress bar.
 */
public class H5AdActivity extends BaseActivity {
    /**
     * Intent key for the page URL; ComicActivity reads the same key.
     */
    public static final String EXTRA_URL = "extra_url";
    public TextView titleView;
    public View progressBar;
    public WebView webView;

    /**
     * Static accessors let the web client classes update the title and progress views from outside
     * this class.
     */
    public static TextView getTitleView(H5AdActivity activity) {
        return activity.titleView;
    }

    public static View getProgressBar(H5AdActivity activity) {
        return activity.progressBar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_shelf;
    }

    @Override
    public void initData() {
        titleView = findViewById(R.id.web_title);
        progressBar = findViewById(R.id.web_progress);
        webView = findViewById(R.id.web_view);
        // Scripts are switched on before the page loads, so they run on the first load.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new H5AdWebViewClient(this));
        webView.setWebChromeClient(new H5AdWebChromeClient(this));
        // Goes through onBackPressed, so the header button walks the page history just like the
        // system key.
        findViewById(R.id.web_back).setOnClickListener(v -> onBackPressed());
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    public void onBackPressed() {
        // Leaves the screen only when the WebView has no earlier page to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
