/*
 * Lays out one child view per adapter item and reports taps on them. setAdapter rebuilds the
 * children and wires each view's click to the listener from setOnTagClickListener, along with that
 * item's position. The listener is read when the tap happens, so it can be set before or after the
 * adapter.
 */
package com.web.ibook.widget.flowLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.widget.tag.TagFlowAdapter;

/**
 * A FlowLayout whose tags come from a TagFlowAdapter; a tapped tag is reported with its position.
 */
public class TagFlowLayout extends FlowLayout {
    private OnTagClickListener onTagClickListener;

    /**
     * setAdapter's click handler ignores the boolean result.
     */
    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    /** Replaces the tags with one view per adapter item. */
    @SuppressWarnings("unchecked")
    public void setAdapter(TagFlowAdapter adapter) {
        // Clears the old tags first, so calling setAdapter again replaces the tags instead of
        // adding to them.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // The loop index is copied into a final local for the lambda to capture, so each tag
            // reports its own position; for example, the third view reports 2.
            final int position = i;
            View tag = adapter.getView(this, i, adapter.getItem(i));
            tag.setOnClickListener(v -> {
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(v, position, this);
                }
            });
            addView(tag);
        }
    }
}
