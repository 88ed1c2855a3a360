/*
 * Tracks a limited span of ad-free reading and persists its progress in shared preferences so it
 * survives restarts. start resumes a countdown from the saved used time, but only when the
 * free-read flag is set. The timer stores elapsed time every five seconds. Either the countdown
 * finishing or the stored end time passing clears all three preference keys and notifies the
 * weakly held callback. One process-wide instance holds the application context.
 */
package app.read.presenter;

import android.content.Context;
import android.os.CountDownTimer;

import ads.manager.RewardManager;
import app.util.Logger;
import app.util.SpUtil;
import e.B.b.ui.AppInitializer;

import java.lang.ref.WeakReference;

public class FreeTimeManager {
    public static FreeTimeManager instance;
    public Context context;
    public FreeCountDownTimer timer;
    public WeakReference<FreeTimeCallback> callback;
    /**
     * Full free allowance in milliseconds: 300000 ms, which is five minutes.
     */
    public long totalFreeTime = 300000L;
    /**
     * Milliseconds already consumed, reloaded from "sp_ad_free_time" on every start.
     */
    public long usedTime;

    public FreeTimeManager(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        synchronized (RewardManager.class) {
            if (instance == null) {
                // The application context is stored instead of the caller's context, so a
                // short-lived context is not retained.
                instance = new FreeTimeManager(context.getApplicationContext());
            }
        }
    }

    public static FreeTimeManager getInstance(Context context) {
        synchronized (FreeTimeManager.class) {
            if (instance == null) {
                init(context);
            }
        }
        return instance;
    }

    public final boolean isTimeUp() {
        // Has a side effect: each true result also runs finishFreeTime. A stored end time of 0,
        // which is both the default and the value finishFreeTime writes, is always in the past, so
        // this then returns true.
        if (System.currentTimeMillis() - getEndTime() >= 0) {
            Logger.debug("CountDownTask", "系统时间到了");
            finishFreeTime();
            return true;
        }
        return false;
    }

    public long getEndTime() {
        return SpUtil.getLong(AppInitializer.getContext(), "sp_end_free_read", 0L);
    }

    public void setCallback(FreeTimeCallback callback) {
        // Held weakly, so this process-wide manager does not keep the callback's owner reachable.
        this.callback = new WeakReference<>(callback);
    }

    public void start() {
        Logger.debug("CountDownTask", "start");
        if (isTimeUp()) {
            return;
        }
        // The countdown runs only while the free-read flag is set. Any running timer is cancelled
        // first, so two timers never write the used time at once.
        if (SpUtil.getBoolean(AppInitializer.getContext(), "sp_has_free_read", false)) {
            if (timer != null) {
                timer.cancel();
            }
            usedTime = SpUtil.getLong(AppInitializer.getContext(), "sp_ad_free_time", 0L);
            Logger.debug("CountDownTask", "start has read:" + usedTime);
            // Example: with 120000 ms saved as used, the new timer runs for 300000 − 120000 =
            // 180000 ms and ticks every 5000 ms.
            timer = new FreeCountDownTimer(totalFreeTime - usedTime, 5000);
            timer.start();
        }
    }

    public void stop() {
        Logger.debug("CountDownTask", "end");
        if (timer != null) {
            timer.cancel();
        }
    }

    public final void finishFreeTime() {
        SpUtil.put(AppInitializer.getContext(), "sp_has_free_read", false);
        SpUtil.put(AppInitializer.getContext(), "sp_ad_free_time", 0L);
        SpUtil.put(AppInitializer.getContext(), "sp_end_free_read", 0L);
        if (callback != null && callback.get() != null) {
            callback.get().onFinish();
        }
    }

    public interface FreeTimeCallback {
        void onFinish();
    }

    class FreeCountDownTimer extends CountDownTimer {

        public FreeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {//间隔5秒钟储存一次记录
            Logger.debug("CountDownTask", "onTick:" + millisUntilFinished);
            // Used time is the full allowance minus what remains. With 180000 ms remaining, 120000
            // ms is stored, so a restart resumes from the same point.
            SpUtil.put(AppInitializer.getContext(), "sp_ad_free_time", totalFreeTime - millisUntilFinished);
            // The stored wall-clock end time is checked on every tick too, so the grant can end
            // before the countdown does.
            if (isTimeUp()) {
                cancel();
            }
        }


        @Override
        public void onFinish() {
            Logger.debug("CountDownTask", "onFinish:");
            finishFreeTime();
        }
    }
}
