// Stand-in for EasyFlipView (com.wajahatkarim3.easyflipview): holds two children, the first the back side and the
// second the front side; flipTheView turns it about its vertical axis to the other side and then tells the listener.
package com.wajahatkarim3.easyflipview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class EasyFlipView extends FrameLayout {
    private static final int FLIP_DURATION = 400;
    private FlipState flipState = FlipState.FRONT_SIDE;
    private OnFlipAnimationListener listener;

    public enum FlipState {
        FRONT_SIDE, BACK_SIDE
    }

    public interface OnFlipAnimationListener {
        void onViewFlipCompleted(EasyFlipView easyFlipView, FlipState newCurrentSide);
    }

    public EasyFlipView(Context context) {
        this(context, null);
    }

    public EasyFlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnFlipListener(OnFlipAnimationListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Unlike EasyFlipView, which throws IllegalStateException when inflated with more than two
        // children, this stub accepts them and ignores the extra ones.
        showSide();
    }

    public void flipTheView() {
        if (getChildCount() < 2) {
            return;
        }
        animate().cancel();
        animate().rotationY(90).setDuration(FLIP_DURATION / 2).withEndAction(() -> {
            flipState = flipState == FlipState.FRONT_SIDE ? FlipState.BACK_SIDE : FlipState.FRONT_SIDE;
            showSide();
            setRotationY(-90);
            animate().rotationY(0).setDuration(FLIP_DURATION / 2).withEndAction(() -> {
                if (listener != null) {
                    listener.onViewFlipCompleted(this, flipState);
                }
            });
        });
    }

    private void showSide() {
        if (getChildCount() < 2) {
            return;
        }
        boolean front = flipState == FlipState.FRONT_SIDE;
        getChildAt(0).setVisibility(front ? View.GONE : View.VISIBLE);
        getChildAt(1).setVisibility(front ? View.VISIBLE : View.GONE);
    }
}
