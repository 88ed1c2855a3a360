package lib.app.main.core.stat;

import java.util.HashMap;
import java.util.Map;

import reward.stat.EventTracker;

/** Reports the length of a foreground session, in whole seconds. */
public class SessionTracker {

    public static void recordSession(long millis) {
        Map<String, String> data = new HashMap<>();
        // Integer division drops the fraction, so 1999 ms reports "1" and anything under a second
        // reports "0".
        data.put("seconds", String.valueOf(millis / 1000));
        EventTracker.getInstance().track("session_time", data);
    }
}
