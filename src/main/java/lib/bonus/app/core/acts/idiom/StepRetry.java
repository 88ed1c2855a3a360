/*
 * After a wrong answer, has the activity redraw the board with the right idiom. TextUtils.equals
 * counts two nulls as equal, so null against null skips the redraw. The step always lets the flow
 * go on.
 */
package lib.bonus.app.core.acts.idiom;

import android.text.TextUtils;

import com.melrilin.punch.app.acts.idioms.GuessIdiomActivity;

/**
 * After a wrong answer the board shows the right idiom.
 */
public class StepRetry implements AnswerFlow.Step {
    public final GuessIdiomActivity activity;
    public final String right;
    public final String answer;

    public StepRetry(GuessIdiomActivity activity, String right, String answer) {
        this.activity = activity;
        this.right = right;
        this.answer = answer;
    }

    @Override
    public boolean run() {
        if (!TextUtils.equals(answer, right)) {
            GuessIdiomActivity.refreshGame(activity, right);
        }
        return true;
    }
}
