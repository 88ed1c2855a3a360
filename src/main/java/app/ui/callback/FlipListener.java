/*
 * Watches flip animations on an EasyFlipView and, when a flip ends on the back side, posts a
 * FlipBackRunnable that runs on that view after 1000 ms. Front-side completions do nothing, so
 * each back flip leads to one return flip.
 */
package app.ui.callback;

import com.wajahatkarim3.easyflipview.EasyFlipView;

public class FlipListener implements EasyFlipView.OnFlipAnimationListener {
    public final ReadFloatCallback owner;

    public FlipListener(ReadFloatCallback callback) {
        owner = callback;
    }

    @Override
    public void onViewFlipCompleted(EasyFlipView easyFlipView, EasyFlipView.FlipState newCurrentSide) {
        if (newCurrentSide == EasyFlipView.FlipState.BACK_SIDE) {
            easyFlipView.postDelayed(new FlipBackRunnable(this, easyFlipView), 1000);
        }
    }
}
