// Stand-in for the TorneRel core ad SDK's rendering (not served): every stand-in ad shows one
// placeholder, a solid shape with the word AD, in the host's layout when one is given.
package com.tornerel.ads.core.internal;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;

public final class AdViews {
    public static final int COLOR = 0xFF546E7A;
    public static final String TITLE = "AD";

    private AdViews() {
    }

    public static View placeholder(Context context) {
        TextView view = new TextView(context);
        view.setText(TITLE);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(COLOR);
        int height = (int) (60 * context.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        view.setId(View.generateViewId());
        return view;
    }

    /** The host's layout (a copy) with the title "AD" and the placeholder as media; or the bare placeholder. */
    public static View render(Context context, NativeAdLayout layout) {
        if (layout == null) {
            return placeholder(context);
        }
        NativeAdLayout copy = layout.copy();
        copy.inflate(context);
        copy.setTitle(TITLE);
        if (copy.hasMediaViewLayout()) {
            copy.setMediaView(placeholder(context));
        }
        View root = copy.getRootLayout();
        if (root.getId() == View.NO_ID) {
            root.setId(View.generateViewId());
        }
        return root;
    }

    /** Runs shown once, when the view first reaches a window. */
    public static void whenShown(View view, Runnable shown) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                shown.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }
}
