/*
 * Runs a set of attention animations on an ad layout. It looks up four views in rootView, spins
 * the light background without end, starts a three-second countdown label and pulses the
 * call-to-action button. If any of the four views is missing, it returns before starting anything.
 * Any exception is printed and swallowed. All the work happens in run, so the object can be posted
 * to a handler or a view.
 */
package ads.config;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.novel.qing.free.bang.R;

public final  class AdsLightAnimator implements Runnable {

    /**
     * Layout that must contain all four views looked up by id in run.
     */
    public final View rootView;

    public AdsLightAnimator(View root) {
        this.rootView = root;
    }

    @Override
    public void run() {
        try {
            ImageView adsLightBg = rootView.findViewById(R.id.ads_light_bg);
            Button buttonCallToAction = rootView.findViewById(R.id.button_call_to_action);
            ImageView adsLimitTimeImageView = rootView.findViewById(R.id.ads_limit_time_imageView);
            TextView adsLimitTimeTextView = rootView.findViewById(R.id.ads_limit_time_textView);

            // If even one lookup fails, nothing is animated, so the layout never shows a partial
            // effect.
            if (adsLightBg == null || buttonCallToAction == null || adsLimitTimeImageView == null || adsLimitTimeTextView == null) {
                return;
            }

            // A full 0 to 360 degree turn about the view's own centre (0.5 of its width and
            // height), one turn per 1500 ms at constant speed, repeated without end.
            RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            rotateAnimation.setDuration(1500);
            rotateAnimation.setRepeatCount(Animation.INFINITE);

            adsLightBg.setAnimation(rotateAnimation);
            // 3000 ms in total with a tick every 1000 ms. The countdown rewrites the text view on
            // each tick and hides both label views at the end.
            LimitTimeCountDown countDown = new LimitTimeCountDown(this, 3000, 1000, adsLimitTimeImageView, adsLimitTimeTextView);
            countDown.start();

            //按钮动画
            AnimatorSet animator = new AnimatorSet();
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(buttonCallToAction, "scaleX", 0.95f, 1.12f, 0.95f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(buttonCallToAction, "scaleY", 0.98f, 1.15f, 0.98f);

            // REVERSE plays every other repeat backwards. Each value list is symmetric, so the
            // button grows and shrinks the same way in either direction.
            scaleX.setRepeatMode(ValueAnimator.REVERSE);
            scaleY.setRepeatMode(ValueAnimator.REVERSE);
            scaleX.setRepeatCount(ValueAnimator.INFINITE);
            scaleY.setRepeatCount(ValueAnimator.INFINITE);

            // The duration and interpolator set on the AnimatorSet are applied to both child
            // animators, so each scale pass takes 950 ms.
            animator.setInterpolator(new LinearInterpolator());
            animator.setDuration(950);

            // with() starts scaleX and scaleY together so the button pulses in both axes at once.
            animator.play(scaleX).with(scaleY);
            animator.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
