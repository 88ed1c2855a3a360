// Stand-in for the Baidu Mobads SDK's media view (not served; no video): render() shows the
// placeholder.
package com.baidu.mobads.component;

import android.content.Context;
import android.widget.FrameLayout;

import com.tornerel.ads.core.internal.AdViews;

import vendor.baidu.feed.nativead.NativeResponse;

public class XNativeView extends FrameLayout {
    private NativeResponse mNativeItem;

    public XNativeView(Context context) {
        super(context);
    }

    public void setNativeItem(NativeResponse nativeItem) {
        mNativeItem = nativeItem;
    }

    public void render() {
        if (mNativeItem != null && getChildCount() == 0) {
            addView(AdViews.placeholder(getContext()));
        }
    }

    /**
     * Empty here; the Baidu view resumes its video.
     */
    public void resume() {
    }

    public void pause() {
    }
}
