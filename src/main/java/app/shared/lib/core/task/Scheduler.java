/*
 * Posts and cancels tasks on one shared main-thread Handler.
 */
package app.shared.lib.core.task;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks later on the main thread.
 */
public class Scheduler {
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void postDelayed(Runnable task, long delayMs) {
        HANDLER.postDelayed(task, delayMs);
    }

    public static void remove(Runnable task) {
        // Cancels only the pending posts of this same Runnable instance.
        HANDLER.removeCallbacks(task);
    }
}
