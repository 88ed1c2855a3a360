/*
 * Shows the owning activity's circle progress bar and then flips the view again. FlipListener
 * posts it one second after a flip ends on the back side.
 */
package app.ui.callback;

import android.view.View;

import com.wajahatkarim3.easyflipview.EasyFlipView;

public class FlipBackRunnable implements Runnable {
    public final FlipListener flipListener;
    public final EasyFlipView flipView;

    public FlipBackRunnable(FlipListener flipListener, EasyFlipView flipView) {
        this.flipListener = flipListener;
        this.flipView = flipView;
    }

    @Override
    public void run() {
        flipListener.owner.activity.circleProgressbar.setVisibility(View.VISIBLE);
        flipView.flipTheView();
    }
}
