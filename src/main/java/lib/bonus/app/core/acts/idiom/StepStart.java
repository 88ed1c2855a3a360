package lib.bonus.app.core.acts.idiom;

import com.melrilin.punch.app.acts.idioms.GuessIdiomActivity;

/**
 * An answer uses one of today's plays; with none left the flow ends.
 */
public class StepStart implements AnswerFlow.Step {
    public final GuessIdiomActivity activity;

    public StepStart(GuessIdiomActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean run() {
        // Checked before anything counts the answer; returning false stops every later step, so no
        // award and no next question.
        if (GuessIdiomActivity.getRemainingLeaveTimes() <= 0) {
            activity.showToast("今天的答题次数已用完, 明天再来吧");
            return false;
        }
        GuessIdiomActivity.refreshAfterAnswer(activity);
        return true;
    }
}
