/*
 * A SwipeRefreshLayout that adds finishRefresh to stop the spinner, plus its own listener type.
 */
package com.web.ibook.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * Pull-to-refresh container of the search results.
 */
public class RefreshLayout extends SwipeRefreshLayout {

    public interface OnRefreshListener extends SwipeRefreshLayout.OnRefreshListener {
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void finishRefresh() {
        setRefreshing(false);
    }
}
