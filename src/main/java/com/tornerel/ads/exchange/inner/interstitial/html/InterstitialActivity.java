/*
 * Shows a cached HTML interstitial full screen. start() packs the HTML body and an orientation
 * into an intent. onCreate uses the body as the key to take the HtmlInterstitialWebView out of
 * HtmlAdCache, centres it on a black FrameLayout with a close button in the top-left corner,
 * applies the orientation and then fires the view's onShown. onDestroy fires onClosed and detaches
 * the views. If no cached view matches the body, the activity finishes without showing anything or
 * calling either listener method.
 */
package com.tornerel.ads.exchange.inner.interstitial.html;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tornerel.ads.exchange.R;
import com.tornerel.ads.exchange.util.DeviceInfo;
import com.tornerel.ads.exchange.inner.Orientation;
import com.tornerel.ads.exchange.inner.OrientationUtils;
import com.tornerel.ads.exchange.inner.webview.WebViewRegistry;

import java.io.Serializable;

public class InterstitialActivity extends Activity {

    public HtmlInterstitialWebView webView;
    public FrameLayout rootLayout;
    public HtmlInterstitialWebView.AdShownListener adShownListener;

    public static void start(Context context, String htmlBody,
                             Orientation orientation) {
        Intent intent = createIntent(context, htmlBody, orientation);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.d("MoPubActivity",
                    "MoPubActivity not found - did you declare it in AndroidManifest.xml?");
        }
    }

    public static Intent createIntent(Context context, String htmlBody,
                                      Orientation orientation) {
        Intent intent = new Intent(context, InterstitialActivity.class);
        intent.putExtra("html-response-body", htmlBody);
        intent.putExtra("com_mopub_orientation", orientation);
        // Needed because HtmlInterstitialAd calls start() with an application context, which has
        // no task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView further down; requesting a window feature after content
        // is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        loadAd();

        // Finishing here means onDestroy runs with rootLayout and adShownListener still null,
        // which its null checks allow for.
        if (webView == null) {
            finish();
            return;
        }

        rootLayout = new FrameLayout(this);
        rootLayout.setBackgroundColor(Color.BLACK);
        FrameLayout.LayoutParams contentLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        contentLayoutParams.gravity = Gravity.CENTER;
        WebViewRegistry.register(webView);
        rootLayout.addView(webView, contentLayoutParams);

        ImageView closeButton = new ImageView(this);
        closeButton.setImageResource(R.drawable.ic_tornerel_ads_exchange_close);
        // 4 dp of padding inside a 30 dp square button pinned to the top-left corner.
        int padding = DeviceInfo.dpToPx(this, 4);
        closeButton.setPadding(padding, padding, padding, padding);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterstitialActivity.this.finish();
            }
        });
        FrameLayout.LayoutParams closeButtonParams = new FrameLayout.LayoutParams(
                DeviceInfo.dpToPx(this, 30), DeviceInfo.dpToPx(this, 30));
        closeButtonParams.gravity = Gravity.LEFT | Gravity.TOP;
        rootLayout.addView(closeButton, closeButtonParams);

        setContentView(rootLayout);

        Serializable orientationSerializable = getIntent().getSerializableExtra("com_mopub_orientation");
        Orientation orientation = Orientation.UNDEFINED;

        // Falls back to UNDEFINED when the extra is missing or holds another type.
        if (orientationSerializable != null && orientationSerializable instanceof Orientation) {
            orientation = (Orientation) orientationSerializable;
        }

        OrientationUtils.setOrientation(this, orientation);

        // onShown fires only after the content view and orientation are in place.
        if (adShownListener != null) {
            adShownListener.onShown();
        }
    }

    @Override
    public void onDestroy() {
        // Telling the listener first lets the owning ad clear ready before the views are detached.
        if (adShownListener != null) {
            adShownListener.onClosed();
        }
        if (rootLayout != null) {
            // Detaching the cached WebView from this layout lets it take a parent again later,
            // since a view can have only one parent.
            rootLayout.removeAllViews();
        }
        super.onDestroy();
    }

    public void loadAd() {
        String htmlBody = getIntent().getStringExtra("html-response-body");
        webView = HtmlAdCache.getInstance().get(htmlBody);
        // No cached WebView for this body: onCreate finishes the activity
        if (webView == null) {
            return;
        }
        webView.setLoaded(true);
        adShownListener = webView.getAdShownListener();
    }
}
