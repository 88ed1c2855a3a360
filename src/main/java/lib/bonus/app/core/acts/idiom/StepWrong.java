package lib.bonus.app.core.acts.idiom;

import android.text.TextUtils;

import com.melrilin.punch.app.acts.idioms.GuessIdiomActivity;

/**
 * A wrong answer is told, with the right idiom; not being recorded, it breaks the streak.
 */
public class StepWrong implements AnswerFlow.Step {
    public final GuessIdiomActivity activity;
    public final String answer;
    public final String right;

    public StepWrong(GuessIdiomActivity activity, String answer, String right) {
        this.activity = activity;
        this.answer = answer;
        this.right = right;
    }

    @Override
    public boolean run() {
        // Right answers pass silently. Nothing is recorded here, which is why the streak breaks;
        // the flow always goes on.
        if (!TextUtils.equals(answer, right)) {
            activity.showToast("答错了, 正确答案: " + right);
        }
        return true;
    }
}
