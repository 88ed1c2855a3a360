/*
 * Keeps the chosen answer and the right idiom until the reward video's onClose, then hands both to
 * GuessIdiomActivity.submitAnswer; no other ad event submits anything.
 */
package lib.bonus.app.core.acts.idiom;

import com.melrilin.punch.app.acts.idioms.GuessIdiomActivity;

import ads.config.AdHelper;

/**
 * The answer given before a reward video counts once the video closes.
 */
public class RewardCallback extends AdHelper.ActionCallback {
    public final GuessIdiomActivity activity;
    public final String answer;
    public final String right;

    public RewardCallback(GuessIdiomActivity activity, String answer, String right) {
        this.activity = activity;
        this.answer = answer;
        this.right = right;
    }

    @Override
    public void onClose() {
        GuessIdiomActivity.submitAnswer(activity, answer, right);
    }
}
