/*
 * Polls a view every 250 ms on the main thread while it is attached, reports an impression once at
 * least half its area is visible, then a hide once it leaves view or is detached. Each track()
 * call creates its own Watch, which is both the polling Runnable and the attach listener, so
 * several views can be watched through one handler; one Rect is reused by every check.
 */
package com.tornerel.ads.exchange.inner;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.tornerel.ads.exchange.ImpressionListener;

import java.util.List;

/**
 * Watches an ad view while it is in a window: the first time at least half of it is on screen it
 * reports onImpression(true), once; when it leaves the screen after that, onHide, and it stops.
 */
public class ImpressionTracker {
    private static final long CHECK_INTERVAL_MS = 250;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Rect rect = new Rect();

    public ImpressionTracker(Context context) {
    }

    public void track(View view, ImpressionListener listener) {
        Watch watch = new Watch(view, listener);
        view.addOnAttachStateChangeListener(watch);
        // A view already in a window gets no attach callback, so polling starts right away;
        // otherwise it starts on attach.
        if (view.getWindowToken() != null) {
            watch.onViewAttachedToWindow(view);
        }
    }

    /**
     * Sends clicks on the asset views (or on the container when there are none) to the listener.
     */
    public void registerClickViews(View container, List<View> clickViews, View.OnClickListener listener) {
        if (clickViews == null || clickViews.isEmpty()) {
            container.setOnClickListener(listener);
            return;
        }
        for (View view : clickViews) {
            view.setOnClickListener(listener);
        }
    }

    private boolean isHalfVisible(View view) {
        // The area is computed as long so large views cannot overflow int; a view with zero width
        // or height never counts as visible.
        long area = (long) view.getWidth() * view.getHeight();
        // Example: a 100 x 200 view with 100 x 100 on screen gives 2 x 10000 = 20000 >= 20000, so
        // exactly half qualifies.
        return view.isShown() && area > 0 && view.getGlobalVisibleRect(rect)
                && 2L * rect.width() * rect.height() >= area;
    }

    private class Watch implements Runnable, View.OnAttachStateChangeListener {
        private final View view;
        private final ImpressionListener listener;
        private boolean impressed;

        Watch(View view, ImpressionListener listener) {
            this.view = view;
            this.listener = listener;
        }

        @Override
        public void run() {
            boolean visible = isHalfVisible(view);
            if (!impressed && visible) {
                impressed = true;
                listener.onImpression(true);
            } else if (impressed && !visible) {
                hide();
                return;
            }
            // Polling goes on before the impression and while the view stays visible after it; it
            // stops only through hide or detach.
            handler.postDelayed(this, CHECK_INTERVAL_MS);
        }

        private void hide() {
            handler.removeCallbacks(this);
            view.removeOnAttachStateChangeListener(this);
            listener.onHide();
        }

        @Override
        public void onViewAttachedToWindow(View v) {
            // Removing first keeps at most one pending check per Watch even if attach fires twice.
            handler.removeCallbacks(this);
            handler.post(this);
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            handler.removeCallbacks(this);
            // Detaching before an impression only pauses polling and keeps the attach listener, so
            // a later reattach resumes watching.
            if (impressed) {
                hide();
            }
        }
    }
}
