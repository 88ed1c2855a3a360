/*
 * Counts down on a timer, rewriting a text view with a coloured seconds-left label on each tick,
 * then hides the label and its icon when time runs out.
 */
package ads.config;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.novel.ads.core.util.SpannableUtils.SpannableBuilder;

public class LimitTimeCountDown extends CountDownTimer {

    public final ImageView icon;
    public final TextView timeText;
    public final AdsLightAnimator owner;

    public LimitTimeCountDown(AdsLightAnimator owner, long millisInFuture, long countDownInterval, ImageView icon, TextView timeText) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
        this.icon = icon;
        this.timeText = timeText;
    }

    @Override
    public void onFinish() {
        // Hides both views once the full time has elapsed. Exceptions are printed and swallowed.
        try {
            if (timeText != null) {
                timeText.setVisibility(View.GONE);
                icon.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Whole seconds left, truncated by integer division: 2999 ms gives 2 and 999 ms gives 0.
        long second = (millisUntilFinished / 1000);
        SpannableBuilder builder = new SpannableBuilder(icon.getContext());
        builder.append("限时", Color.WHITE, 1.0f);
        // The number gets its own colour and a 1.5 factor, against 1.0 for the text around it.
        builder.append(String.valueOf(second), Color.parseColor("#F9CF46"), 1.5f);
        builder.append("秒领取", Color.WHITE, 1.0f);

        timeText.setText(builder.build());

        // A tick that arrives with under one second left shows 0. The views are then hidden 1000
        // ms later, separately from onFinish hiding them.
        if (second == 0) {
            timeText.postDelayed(() -> {
                timeText.setVisibility(View.GONE);
                icon.setVisibility(View.GONE);
            }, 1000);
        }
    }
}
