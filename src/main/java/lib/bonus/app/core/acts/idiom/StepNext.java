/*
 * While plays remain, schedules the next question one second later and skips it if the activity is
 * finishing by then. The remaining plays are checked now, not when the delay ends, and the step
 * never ends the flow.
 */
package lib.bonus.app.core.acts.idiom;

import com.melrilin.punch.app.acts.idioms.GuessIdiomActivity;

import app.shared.lib.core.task.Scheduler;

/**
 * The next question comes a second after the answer, while plays are left.
 */
public class StepNext implements AnswerFlow.Step {
    public final GuessIdiomActivity activity;
    public final String right;

    public StepNext(GuessIdiomActivity activity, String right) {
        this.activity = activity;
        this.right = right;
    }

    @Override
    public boolean run() {
        if (GuessIdiomActivity.getRemainingLeaveTimes() > 0) {
            Scheduler.postDelayed(() -> {
                if (!activity.isFinishing()) {
                    GuessIdiomActivity.requestNextQuestion(activity);
                }
            }, 1000);
        }
        return true;
    }
}
