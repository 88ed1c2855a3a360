package app.core.main.base.feature.gas;

import com.melrilin.punch.app.acts.gas.GasActivity;

import java.util.TimerTask;

import app.sport.model.GasSport;

/**
 * One second of a gas task's countdown (on the Timer's thread). At zero the timer stops, the task
 * becomes reward ready and its reward dialog opens.
 */
public class CountdownTask extends TimerTask {
    public final GasActivity activity;
    public final GasSport task;

    public CountdownTask(GasActivity activity, GasSport task) {
        this.activity = activity;
        this.task = task;
    }

    @Override
    public void run() {
        // left is one less than what decrementCountdown returns. When it reaches 1 or below, the
        // countdown ends.
        int left = GasActivity.decrementCountdown(activity) - 1;
        if (left > 0) {
            // Views may only be touched on the UI thread, so the text update is posted there.
            activity.runOnUiThread(() -> activity.ivTimer.setText(GasActivity.formatCountdownFor(activity, left)));
            return;
        }
        // Cancelling the timer first keeps any later tick from running this end step again.
        GasActivity.getTimer(activity).cancel();
        GasActivity.setCountdown(activity, 0);
        // State 3 is the reward-ready state. The adapter shows it as the claim label, and
        // RewardClickListener requires it.
        task.state = 3;
        GasActivity.setActiveTask(activity, null);
        GasActivity.setCurrentTask(activity, task);
        GasActivity.updateTaskFor(activity, task);
        activity.runOnUiThread(() -> {
            activity.ivTimer.setText(GasActivity.formatCountdownFor(activity, 0));
            // No dialog is shown on an activity that is finishing.
            if (!activity.isFinishing()) {
                GasActivity.showRewardDialogFor(activity, task);
            }
        });
    }
}
