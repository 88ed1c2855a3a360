package com.web.ibook.config;

import android.content.Context;

import app.util.SpUtil;
import e.B.b.ui.AppInitializer;

/**
 * Ad-free reading days: the end of the free time, counted from the server's clock, is kept in
 * preferences and checked against the device clock. The keys are FreeTimeManager's, whose
 * countdown ends the grant.
 */
public class AdFreeManager {
    public static final String KEY_FREE_END = "sp_end_free_read";
    public static final String KEY_HAS_FREE = "sp_has_free_read";
    public static final long DAY_MS = 24L * 60 * 60 * 1000;
    private static final AdFreeManager INSTANCE = new AdFreeManager();

    public static AdFreeManager get() {
        return INSTANCE;
    }

    /** Free for day more days from the server time serverTs (seconds or ms), or from the current end if later. */
    public void setFreeDay(int day, long serverTs) {
        // Values below 1e11 are taken as seconds: 1600000000 becomes 1600000000000 ms.
        long start = serverTs < 100000000000L ? serverTs * 1000 : serverTs;
        // Time extends from the later of the stored end and the server time. With 2 days left,
        // adding 3 leaves 5. day * DAY_MS is computed as a long.
        SpUtil.putLong(AppInitializer.getContext(), KEY_FREE_END, Math.max(getFreeEnd(), start) + day * DAY_MS);
        SpUtil.put(AppInitializer.getContext(), KEY_HAS_FREE, true);
    }

    public long getFreeEnd() {
        Context context = AppInitializer.getContext();
        // Without a context the end is 0, which reads as not free.
        return context == null ? 0L : SpUtil.getLong(context, KEY_FREE_END, 0L);
    }

    public boolean checkLocalIsFree() {
        // This compares against the device clock, so a changed device clock changes the result.
        return System.currentTimeMillis() < getFreeEnd();
    }
}
