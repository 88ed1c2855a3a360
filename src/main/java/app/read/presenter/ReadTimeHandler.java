/*
 * Drives ReadTimeTask's reading-time loop by re-posting its start message every 500 ms while the
 * task runs. On each tick it either closes a finished session or handles the current check
 * interval. Closing a session reports full progress, task end and time-up to the callback, then
 * starts a new session. Otherwise it reports progress through the interval and resets the interval
 * once it expires. Callback reports go out only when the "organic" preference is false; with its
 * default of true, timing still runs but the callback hears nothing.
 */
package app.read.presenter;

import android.os.Handler;
import android.os.Message;

import app.analytics.Analytics;
import app.util.Logger;
import app.util.SpUtil;
import e.B.b.ui.AppInitializer;

public class ReadTimeHandler extends Handler {

    public final ReadTimeTask task;

    public ReadTimeHandler(ReadTimeTask task) {
        this.task = task;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // endTask removes pending messages and sets ended, so a message already being handled
        // stops the loop here.
        if (!task.isEnded()) {
            if (System.currentTimeMillis() >= ReadTimeTask.getEndTime(task)) {
                //本次阅读时长已到，重新开始计时
                Analytics.getInstance(AppInitializer.getContext()).trackEvent("read_timesup");
                if (null != ReadTimeTask.getCallback(task) && null != ReadTimeTask.getCallback(task).get()) {
                    Logger.info("ReadTimeTask", " times30Up");

                    // All three reports are delivered in this order: progress 100, then task end,
                    // then time-up.
                    if (!SpUtil.getBoolean(AppInitializer.getContext(), "organic", true)) {
                        ReadTimeTask.getCallback(task).get().onProgress(100);
                        ReadTimeTask.getCallback(task).get().onTaskEnd();
                        ReadTimeTask.getCallback(task).get().onTimeUp();
                    }
                    // restartSession clears pending messages, sets a full new session and posts a
                    // fresh start message. That message, not a re-post from this branch, continues
                    // the loop.
                    ReadTimeTask.restartSession(task);

                } else {
                    Logger.info("ReadTimeTask", " callback :" + ReadTimeTask.getCallback(task) + "--mCallback.get():" + ReadTimeTask.getCallback(task).get());

                }
            } else {
                //未到时长，按检查间隔更新进度
                long checkTime = ReadTimeTask.getCheckEndTime(task) - System.currentTimeMillis();
                // Zero or below means the current check interval has fully elapsed.
                if (checkTime <= 0) {
                    if (!SpUtil.getBoolean(AppInitializer.getContext(), "organic", true) && null != ReadTimeTask.getCallback(task).get()) {
                        ReadTimeTask.getCallback(task).get().onProgress(100);
                        ReadTimeTask.getCallback(task).get().onTaskEnd();
                    }

                    // Only checkEndTime moves, to one interval after now; the session end is
                    // unchanged.
                    ReadTimeTask.resetCheck(task);

                } else {
                    if (!SpUtil.getBoolean(AppInitializer.getContext(), "organic", true) && null != ReadTimeTask.getCallback(task).get()) {
                        // Example: with a 60000 ms interval and 15000 ms left, progress is 100 ×
                        // (60000 − 15000) / 60000 = 75.
                        int progress = (int) (100 * (ReadTimeTask.getCheckInterval() - checkTime) / ReadTimeTask.getCheckInterval());
                        ReadTimeTask.getCallback(task).get().onProgress(progress);
                    }

                }
                // Logs the seconds elapsed in the current session window: session length minus the
                // time left until endTime.
                Logger.debug("ReadTimeTask", " has read time: :" + (ReadTimeTask.getSessionLimit() - ((ReadTimeTask.getEndTime(task) - System.currentTimeMillis()))) / 1000);
                // This 500 ms re-post keeps the loop alive. Removing the handler's messages is
                // what stops it.
                ReadTimeTask.getTimeHandler(task).sendEmptyMessageDelayed(ReadTimeTask.getStartMessage(task), 500);
            }
        }
    }
}
