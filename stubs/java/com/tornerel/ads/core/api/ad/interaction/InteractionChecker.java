// Stand-in for the TorneRel core ad SDK (not served): impressions and clicks of an ad's views.
// A view counts as seen (impression once, visible each time) when it is in a window.
package com.tornerel.ads.core.api.ad.interaction;

import android.content.Context;
import android.view.View;

import java.util.List;

public class InteractionChecker {
    public InteractionChecker(Context context) {
    }

    public void checkImpression(View view, SimpleImpressionListener listener) {
        View.OnAttachStateChangeListener watcher = new View.OnAttachStateChangeListener() {
            private boolean mImpressed;

            @Override
            public void onViewAttachedToWindow(View v) {
                if (!mImpressed) {
                    mImpressed = true;
                    listener.onImpression();
                }
                listener.onVisible();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                listener.onHiden();
            }
        };
        view.addOnAttachStateChangeListener(watcher);
        if (view.isAttachedToWindow()) {
            watcher.onViewAttachedToWindow(view);
        }
    }

    public void checkClick(List<View> views, View.OnClickListener listener) {
        for (View view : views) {
            view.setOnClickListener(listener);
        }
    }
}
