/*
 * Builds a fixed-size image banner from an AdResponse: a FrameLayout sized from the response's
 * width and height, holding an ImageView filled by a background download and a small text label in
 * the bottom-start corner. loadAd reports the load to adListener at once, then hands the container
 * to ImpressionTracker, whose viable-impression callback fires onAdShown and the monitor URLs.
 * Clicks reach the listener, fire the click URLs once per view, and are passed on to
 * AdClickHandler.
 */
package com.tornerel.ads.exchange.inner.banner;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornerel.ads.exchange.ImpressionListener;
import com.tornerel.ads.exchange.inner.AdClickHandler;
import com.tornerel.ads.exchange.inner.ImpressionTracker;
import com.tornerel.ads.exchange.inner.vast.VastTracker;
import com.tornerel.ads.exchange.inner.vast.util.VastUtils;
import com.tornerel.ads.exchange.response.AdResponse;
import com.tornerel.ads.exchange.response.ImageDownloader;
import com.tornerel.ads.exchange.util.DeviceInfo;

public class ImageBannerView extends AdView {

    private ImpressionTracker impressionTracker;

    private FrameLayout container;
    private AdResponse adData;
    /**
     * Set after the first click so the click tracking URLs fire at most once per view, while
     * onAdClicked and AdClickHandler still run on every click.
     */
    private boolean clicked;

    public ImageBannerView(Context context, AdResponse adResponse) {
        super(context);
        this.adData = adResponse;
    }

    @Override
    public View loadAd(String adResponse) {
        container = new FrameLayout(getContext());
        LayoutParams containerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The response sizes pass through DeviceInfo.dpToPx before becoming layout sizes, so the
        // container has a fixed size rather than wrapping its content.
        containerParams.width = DeviceInfo.dpToPx(getContext(), adData.getWidth());
        containerParams.height = DeviceInfo.dpToPx(getContext(), adData.getHeight());
        container.setLayoutParams(containerParams);

        final ImageView imageView = new ImageView(getContext());
        // The download runs off the main thread and uses only the first source URL; the bitmap is
        // handed back through imageView.post because views may only be changed on the UI thread.
        new Thread(new Runnable() {
            @Override public void run() {
                final Bitmap bitmap =
                        ImageDownloader.downloadBitmap(VastUtils.toList(adData.getSrcUrls()).get(0));
                imageView.post(new Runnable() {
                    @Override public void run() {
                        imageView.setImageBitmap(bitmap);
                    }
                });
            }
        }).start();
        LayoutParams imageViewParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        containerParams.gravity = Gravity.CENTER;
        container.addView(imageView, imageViewParams);

        TextView textView = new TextView(getContext());
        textView.setText("广告");
        textView.setTextSize(8);
        LayoutParams textViewParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textViewParams.gravity = Gravity.START | Gravity.BOTTOM;
        container.addView(textView, textViewParams);

        // onAdLoaded fires as soon as the views exist, so a listener can see a loaded ad whose
        // image is still blank.
        if (adListener != null) {
            adListener.onAdLoaded();
        }
        trackImpression();
        container.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                if (!clicked) {
                    VastTracker.track(getContext(), VastUtils.toList(adData.getClickUrls()));
                    clicked = true;
                }
                AdClickHandler.handleClick(getContext(), adData);
            }
        });
        return container;
    }

    private void trackImpression() {
        // Created once per view and reused if trackImpression runs again.
        if (impressionTracker == null) {
            impressionTracker = new ImpressionTracker(getContext());
        }
        impressionTracker.track(container, new ImpressionListener() {
            @Override public void onImpression(boolean impressionViable) {
                // Non-viable reports are ignored, so onAdShown and the monitor URLs fire only once
                // the tracker reports the view as viable; onHide does nothing.
                if (impressionViable) {
                    if (adListener != null) {
                        adListener.onAdShown();
                    }
                    VastTracker.track(getContext(), VastUtils.toList(adData.getMonitorUrls()));
                }
            }

            @Override public void onHide() {
            }
        });
    }
}
