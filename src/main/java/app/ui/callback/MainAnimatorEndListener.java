/*
 * When an animation on the main screen ends, this listener calls the adapter's empty base handler
 * and then has the main activity schedule its hide step.
 */
package app.ui.callback;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.web.ibook.ui.activity.MainActivity;

public class MainAnimatorEndListener extends AnimatorListenerAdapter {
    public final MainActivity activity;

    public MainAnimatorEndListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        MainActivity.scheduleHide(activity);
    }
}
