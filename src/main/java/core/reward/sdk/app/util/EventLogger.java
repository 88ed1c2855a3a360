package core.reward.sdk.app.util;

import app.util.Logger;

/** Logs a step of the reward flow (ad loads and shows). */
public class EventLogger {

    /**
     * This only writes to the log; nothing is sent.
     */
    public static void record(String event) {
        Logger.info("EventLogger", event);
    }
}
