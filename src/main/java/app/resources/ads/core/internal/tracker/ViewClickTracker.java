/*
 * Calls a listener's onViewShown once per bind, when the view is already attached to a window or
 * becomes attached later.
 */
package app.resources.ads.core.internal.tracker;

import android.content.Context;
import android.view.View;

/** Reports an ad's view as shown the first time it reaches a window. */
public class ViewClickTracker {
    public ViewClickTracker(Context context) {
    }

    public void bindClickListener(View view, ViewClickListener listener) {
        if (view == null) {
            return;
        }
        View.OnAttachStateChangeListener watcher = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // The watcher removes itself first, so later re-attachments do not report the view
                // again.
                v.removeOnAttachStateChangeListener(this);
                listener.onViewShown(v);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        };
        // A view that is already attached is reported at once, and no watcher is added.
        if (view.isAttachedToWindow()) {
            listener.onViewShown(view);
        } else {
            view.addOnAttachStateChangeListener(watcher);
        }
    }
}
