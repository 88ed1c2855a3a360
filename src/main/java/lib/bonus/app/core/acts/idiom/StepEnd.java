/*
 * Writes the activity's current streak count into the streak TextView; concatenating with the
 * empty string turns the int into text, and the step always lets the flow go on.
 */
package lib.bonus.app.core.acts.idiom;

import com.melrilin.punch.app.acts.idioms.GuessIdiomActivity;

/**
 * Shows the streak of right answers.
 */
public class StepEnd implements AnswerFlow.Step {
    public final GuessIdiomActivity activity;

    public StepEnd(GuessIdiomActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean run() {
        activity.tvContinueCorrectTimes.setText("" + GuessIdiomActivity.continuousCorrectOf(activity, GuessIdiomActivity.getRemainingLeaveTimes()));
        return true;
    }
}
