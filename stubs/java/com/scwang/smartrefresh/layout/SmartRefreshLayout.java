// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): hosts one list. Pulling down while the list is at its
// top past the trigger distance (or autoRefresh) starts a refresh, which holds the list lowered until finishRefresh;
// scrolling a RecyclerView to its end starts a load-more, which lasts until finishLoadMore. No header art is drawn.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int touchSlop;
    private final float triggerDistance;
    private RefreshState state = RefreshState.None;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public RefreshState getState() {
        return state;
    }

    /** Starts a refresh as a pull would; false if the layout is busy or nobody listens. */
    public boolean autoRefresh() {
        if (refreshListener == null || (state != RefreshState.None && state != RefreshState.PullDownToRefresh)) {
            return false;
        }
        state = RefreshState.Refreshing;
        moveContent(triggerDistance);
        refreshListener.onRefresh(this);
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        // Finishing takes effect at once here; the library's finishRefresh keeps the refreshing
        // header open for a short moment before it closes.
        if (state == RefreshState.Refreshing || state == RefreshState.PullDownToRefresh) {
            state = RefreshState.None;
            moveContent(0);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        if (state == RefreshState.Loading) {
            state = RefreshState.None;
        }
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View content = getContent();
        // Load-more is wired here only when the first child is a RecyclerView at inflation from
        // XML, so a layout built in code never loads more; the library also finds the end of other
        // scrolling content views.
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView view, int dx, int dy) {
                    if (dy > 0 && !view.canScrollVertically(1) && state == RefreshState.None
                            && loadMoreListener != null) {
                        state = RefreshState.Loading;
                        loadMoreListener.onLoadMore(SmartRefreshLayout.this);
                    }
                }
            });
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && startsPull(ev)) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return refreshListener != null && state == RefreshState.None;
        }
        if (action == MotionEvent.ACTION_MOVE) {
            startsPull(ev);
        }
        if (state != RefreshState.PullDownToRefresh) {
            return super.onTouchEvent(ev);
        }
        float pulled = Math.max(0, (ev.getY() - downY) / 2);
        if (action == MotionEvent.ACTION_MOVE) {
            getContent().setTranslationY(Math.min(pulled, 2 * triggerDistance));
        } else if (action == MotionEvent.ACTION_UP && pulled >= triggerDistance) {
            autoRefresh();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            finishRefresh();
        }
        return true;
    }

    /** A downward drag past the touch slop while the list shows its top begins a pull. */
    private boolean startsPull(MotionEvent ev) {
        View content = getContent();
        if (state == RefreshState.None && refreshListener != null && content != null
                && !content.canScrollVertically(-1) && ev.getY() - downY > touchSlop) {
            state = RefreshState.PullDownToRefresh;
        }
        return state == RefreshState.PullDownToRefresh;
    }

    private View getContent() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private void moveContent(float y) {
        View content = getContent();
        if (content != null) {
            content.animate().translationY(y).setDuration(200);
        }
    }
}
