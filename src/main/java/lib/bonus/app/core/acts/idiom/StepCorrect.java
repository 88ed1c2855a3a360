/*
 * Answer-flow step that acts only when the answer equals the right idiom. It records the idiom
 * with the activity and asks the coin server for the per-answer award, shown as a toast. When the
 * streak is a positive multiple of three, it asks for a second award shown in a dialog. Failed
 * requests are only logged, and the step never ends the flow.
 */
package lib.bonus.app.core.acts.idiom;

import com.melrilin.punch.app.acts.idioms.GuessIdiomActivity;

import android.text.TextUtils;

import ads.config.RequestManager;
import ads.config.ResultCallback;
import reward.model.response.EggRewardResponse;
import reward.util.AppLogger;

/**
 * A right answer is recorded for the streak and paid by the coin server; every third right
 * answer in a row pays an extra award.
 */
public class StepCorrect implements AnswerFlow.Step {
    public final GuessIdiomActivity activity;
    public final String answer;
    public final String right;

    public StepCorrect(GuessIdiomActivity activity, String answer, String right) {
        this.activity = activity;
        this.answer = answer;
        this.right = right;
    }

    @Override
    public boolean run() {
        // A wrong answer returns true without doing anything, so the later steps still run.
        if (!TextUtils.equals(answer, right)) {
            return true;
        }
        GuessIdiomActivity.recordCorrectIdiom(activity, right);
        award("idiom", false);
        int streak = GuessIdiomActivity.continuousCorrectOf(activity, GuessIdiomActivity.getRemainingLeaveTimes());
        // The streak is read after this answer is recorded: streaks of 3, 6 and 9 pay the bonus, 4
        // and 5 do not, and 0 is excluded.
        if (streak > 0 && streak % 3 == 0) {
            award("idiom_streak", true);
        }
        return true;
    }

    public void award(String task, boolean dialog) {
        RequestManager.getInstance().award(task, new ResultCallback<EggRewardResponse>() {
            @Override
            public void onSuccess(EggRewardResponse result) {
                if (dialog) {
                    GuessIdiomActivity.openAwardDialog(activity, "连续答对3题, 额外奖励 " + result.data.reward.coin + " 金币");
                } else {
                    activity.showToast("答对了! +" + result.data.reward.coin + " 金币");
                }
            }

            @Override
            public void onFailure(int code, String message) {
                AppLogger.log("答题金币领取失败 " + code + " " + message);
            }
        });
    }
}
