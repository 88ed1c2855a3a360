/*
 * Switches a frame between four child views (loading, content, empty and error) and shows exactly
 * one of them at a time. The constructor reads three layout ids from XML attributes. initViews
 * then inflates the placeholder views, asks the subclass for the content view through
 * createContentView, and adds all four as children. setStatus is the one place that changes
 * visibility and records the state, and showEmpty and showContent are guarded calls into it.
 * Tapping the error view returns to loading and calls the reload listener, but only if one has
 * been set.
 */
package com.web.ibook.widget.simpleadapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.novel.qing.free.bang.R;

public abstract class RefreshLayout extends FrameLayout {

    public Context context;

    //状态
    public static final int STATUS_LOADING = 0;
    public static final int STATUS_CONTENT = 1;
    public static final int STATUS_ERROR = 2;
    public static final int STATUS_EMPTY = 3;
    public View emptyView, errorView, contentView, loadingView;
    public int status = STATUS_LOADING;

    public int emptyLayoutId;
    public int errorLayoutId;
    public int loadingLayoutId;


    /**
     * Attributes must be loaded before initViews, because inflation uses the layout ids they set.
     * createContentView therefore runs inside the superclass constructor, before any subclass
     * field initialisers have run.
     */
    public RefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        loadAttributes(attrs);
        initViews();
    }

    public final void loadAttributes(AttributeSet attrs) {
        //获取自定义属性
        TypedArray typedArray = this.context.obtainStyledAttributes(attrs, R.styleable.RefreshLayout);
        //设置我们自定义属性的值给依照的变量
        emptyLayoutId = typedArray.getResourceId(R.styleable.RefreshLayout_emptyLayout, R.layout.view_empty);
        errorLayoutId = typedArray.getResourceId(R.styleable.RefreshLayout_errorLayout, R.layout.view_net_error);
        loadingLayoutId = typedArray.getResourceId(R.styleable.RefreshLayout_loadingLayout, R.layout.loading_data_layout);
    }

    /**
     * Called once during construction with this layout as parent; the returned view is given
     * match-parent layout params.
     */
    public abstract View createContentView(ViewGroup parent);


    /**
     * 没有数据的时候
     */
    public void showEmpty() {
        if (status != STATUS_EMPTY) {
            setStatus(STATUS_EMPTY);
        }
    }

    /**
     * Only moves out of the loading state; from empty or error this does nothing, so content
     * appears after a retry only once the status is back to loading.
     */
    public void showContent() {
        if (status == STATUS_LOADING) {
            setStatus(STATUS_CONTENT);
        }
    }

    public int getStatus() {
        return status;
    }


    /**
     * 错误的回调监听-点击重试
     */
    public interface OnReloadingListener {
        void onReload();
    }

    public OnReloadingListener reloadListener;

    public void setOnReloadingListener(OnReloadingListener reloadListener) {
        this.reloadListener = reloadListener;
    }

    /**
     * 设置状态
     */
    public final void setStatus(int status) {
        // An unknown value changes no visibility but is still stored as the status.
        switch (status) {
            case STATUS_EMPTY:
                //数据为空
                emptyView.setVisibility(VISIBLE);
                errorView.setVisibility(GONE);
                contentView.setVisibility(GONE);
                loadingView.setVisibility(GONE);
                break;
            case STATUS_CONTENT:
                //正常类型
                contentView.setVisibility(VISIBLE);
                loadingView.setVisibility(GONE);
                emptyView.setVisibility(GONE);
                errorView.setVisibility(GONE);
                break;
            case STATUS_ERROR:
                //错误显示
                errorView.setVisibility(VISIBLE);
                contentView.setVisibility(GONE);
                loadingView.setVisibility(GONE);
                emptyView.setVisibility(GONE);
                break;
            case STATUS_LOADING:
                //加载过来的时候
                loadingView.setVisibility(VISIBLE);
                emptyView.setVisibility(GONE);
                errorView.setVisibility(GONE);
                contentView.setVisibility(GONE);
                break;
        }

        this.status = status;
    }

    /**
     * 初始化所有的view
     */
    public final void initViews() {

        emptyView = inflateView(emptyLayoutId);
        errorView = inflateView(errorLayoutId);
        loadingView = inflateView(loadingLayoutId);
        contentView = createContentView(this);
        FrameLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        contentView.setLayoutParams(params);

        // The loading view is visible first, and visibility is set before the children are added.
        setStatus(STATUS_LOADING);

        addView(emptyView);
        addView(errorView);
        addView(loadingView);
        // Content is added last, so it is drawn on top of the placeholders.
        addView(contentView);

        //设置重试的点击
        errorView.setOnClickListener(v -> {
            // Without a listener, clicks on the error view do nothing and the state stays at
            // error.
            if (reloadListener != null) {
                setStatus(STATUS_LOADING);
                reloadListener.onReload();
            }
        });
    }

    /**
     * 生成 view
     */
    public final View inflateView(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, this, false);
    }
}
