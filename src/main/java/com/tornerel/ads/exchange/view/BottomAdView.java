/*
 * Inflates an ad bar layout into itself and fills it from setData. The protected constructor takes
 * the layout and view ids, so a subclass can reuse the same binding with another layout. The ids
 * must name an ImageView and three TextViews inside that layout. setData sets the texts at once
 * and, given an icon URL, downloads the icon on a new thread and posts the bitmap back to the icon
 * view.
 */
package com.tornerel.ads.exchange.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornerel.ads.exchange.R;
import com.tornerel.ads.exchange.response.ImageDownloader;
import com.tornerel.ads.exchange.util.AppInstallChecker;

/**
 * The app bar under a video or image ad: icon, title (else the app name), description and the
 * call to action (else "下载" for an app that is not installed, "打开" otherwise).
 */
public class BottomAdView extends FrameLayout {
    private final ImageView iconView;
    private final TextView titleView;
    private final TextView descView;
    private final TextView actionView;

    public BottomAdView(Context context) {
        this(context, R.layout.tornerel_ads_video_bottom_view_layout, R.id.ms_app_icon, R.id.ms_app_title,
                R.id.ms_app_description, R.id.ms_app_call_action);
    }

    protected BottomAdView(Context context, int layout, int icon, int title, int desc, int action) {
        super(context);
        // The layout is attached under this FrameLayout, which is what lets findViewById below
        // find the child views.
        LayoutInflater.from(context).inflate(layout, this);
        iconView = (ImageView) findViewById(icon);
        titleView = (TextView) findViewById(title);
        descView = (TextView) findViewById(desc);
        actionView = (TextView) findViewById(action);
    }

    public void setData(final String icon, String title, String content, String appName, String packageName,
                        String actionText, Integer targetType) {
        // An empty title falls back to appName. The content text is shown as given, even when
        // empty.
        titleView.setText(TextUtils.isEmpty(title) ? appName : title);
        descView.setText(content);
        if (TextUtils.isEmpty(actionText)) {
            // The download text needs target type 1 and a package that is absent. A null
            // targetType, any other type, or an installed package gets the other text.
            // AppInstallChecker returns false for an empty packageName, so type 1 with no package
            // also gets the download text.
            boolean download = targetType != null && targetType == 1
                    && !AppInstallChecker.isInstalled(getContext(), packageName);
            actionText = download ? "下载" : "打开";
        }
        actionView.setText(actionText);
        if (!TextUtils.isEmpty(icon)) {
            // ImageDownloader blocks, so the download runs on its own thread. Each setData call
            // that has an icon starts a new thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final Bitmap bitmap = ImageDownloader.downloadBitmap(icon);
                    // post moves the result onto the UI thread, where views may be touched. A
                    // failed download passes a null bitmap, which clears the icon.
                    iconView.post(new Runnable() {
                        @Override
                        public void run() {
                            iconView.setImageBitmap(bitmap);
                        }
                    });
                }
            }).start();
        }
    }
}
