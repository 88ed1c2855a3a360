/*
 * Measures reading time in fixed sessions and shorter check intervals, and stops measuring when
 * the reader stops turning pages. startTask loads today's stored total and places the session and
 * check end times so that time already read today counts toward them. It then starts two handler
 * loops. ReadTimeHandler ticks every 500 ms to report progress and restart sessions.
 * PageCheckHandler checks every checkDelay whether ReadCounter.count grew. endTask stops both
 * loops and adds the elapsed time to today's persisted total. When the stored date is not today,
 * the old day's total is first folded into the all-time total.
 */
package app.read.presenter;

import android.annotation.SuppressLint;
import android.os.Handler;

import app.config.ReadCounter;
import app.util.Logger;
import app.util.SpUtil;
import app.book.read.common.util.TagUtil;
import e.B.b.ui.AppInitializer;
import app.read.view.ReadTimeTaskContract;

import java.lang.ref.WeakReference;

public class ReadTimeTask implements ReadTimeTaskContract {

    /**
     * Session length in ms: 15 minutes. It is static and reassigned by every constructor, so all
     * instances share one value.
     */
    static public long sessionLimit = 15 * 60 * 1000;//单位毫秒
    /**
     * Check interval in ms: one minute. Progress is reported as the share of this interval that
     * has elapsed.
     */
    static public long checkInterval = 1 * 60 * 1000;
    public int startMessage = 0;
    public boolean ended = false;
    public long startTime = 0;
    public long endTime = 0;
    /**
     * Today's accumulated reading ms. It is loaded in startTask and persisted in endTask.
     */
    public long todayReadTime = 0;
    public long checkEndTime = 0;

    public WeakReference<ReadTimeCallback> callback;
    public long lastTime = 0;
    public long pendingTime = 0;
    /**
     * Both handlers are built without an explicit Looper, so they bind to the thread that
     * constructs the task. That thread must have a Looper, and all messages are handled on it.
     */
    @SuppressLint("HandlerLeak")
    public Handler timeHandler = new ReadTimeHandler(this);
    public int lastReadCount = 0;
    public int checkMessage = 0;

    /**
     * Delay between page-turn checks: 120000 ms, which is two minutes.
     */
    public int checkDelay = 120 * 1000;
    @SuppressLint("HandlerLeak")
    public Handler pageHandler = new PageCheckHandler(this);

    public ReadTimeTask(ReadTimeCallback callback) {
        sessionLimit = 15 * 60 * 1000;//单位毫秒
        checkInterval = 1 * 60 * 1000;

        this.callback = new WeakReference<>(callback);
    }

    public static long getEndTime(ReadTimeTask task) {
        return task.endTime;
    }

    public static WeakReference<ReadTimeCallback> getCallback(ReadTimeTask task) {
        return task.callback;
    }

    public static void restartSession(ReadTimeTask task) {
        task.resetSessionEnd();
    }

    public static long getCheckEndTime(ReadTimeTask task) {
        return task.checkEndTime;
    }

    public static void resetCheck(ReadTimeTask task) {
        task.resetCheckEnd();
    }

    public static Handler getTimeHandler(ReadTimeTask task) {
        return task.timeHandler;
    }

    public static int getStartMessage(ReadTimeTask task) {
        return task.startMessage;
    }

    public static int getCheckMessage(ReadTimeTask task) {
        return task.checkMessage;
    }

    public static int getLastReadCount(ReadTimeTask task) {
        return task.lastReadCount;
    }

    /**
     * Returns the stored count so callers can use it in an expression.
     */
    public static int setLastReadCount(ReadTimeTask task, int count) {
        task.lastReadCount = count;
        return count;
    }

    public final void endCheckSlide() {


        Logger.debug("ReadTimeTask", "checkpage endCheckSlide");
        // Only pending page checks are removed; startCheckSlide can schedule a new one.
        pageHandler.removeMessages(checkMessage);

    }

    public void endTask() {

        endCheckSlide();
        ended = true;
        timeHandler.removeCallbacksAndMessages(null);
        // Adds the time since startTask. For example, a start at 10:00:00 and an end at 10:05:00
        // adds 300000 ms. The date is saved too, so the next getTodayReadTime treats this total as
        // today's.
        todayReadTime += System.currentTimeMillis() - startTime;
        Logger.debug("ReadTimeTask", "endTask mTodayTotalTime:" + todayReadTime / 1000);
        SpUtil.put(AppInitializer.getContext(), "today_total_read_time", todayReadTime);
        SpUtil.put(AppInitializer.getContext(), "today_time", TagUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd"));
    }

    public final void resetSessionEnd() {

        // Starts a full new session from now. Old messages are removed first so only one tick loop
        // runs.
        timeHandler.removeCallbacksAndMessages(null);
        long currentTime = System.currentTimeMillis();
        endTime = currentTime + sessionLimit;
        checkEndTime = currentTime + checkInterval;

        timeHandler.sendEmptyMessage(startMessage);
    }

    public void startCheckSlide() {

        Logger.debug("ReadTimeTask", "checkpage startCheckSlide");

        // Records the count at scheduling time for PageCheckHandler to compare against. Removing
        // pending checks first leaves at most one queued.
        lastReadCount = ReadCounter.count;
        pageHandler.removeMessages(checkMessage);
        pageHandler.sendEmptyMessageDelayed(checkMessage, checkDelay);
    }

    public final void resetCheckEnd() {

        checkEndTime = System.currentTimeMillis() + checkInterval;

    }

    public void startTask() {

        startCheckSlide();
        ended = false;

        todayReadTime = getTodayReadTime();
        // Example: 20 minutes read today gives 1200000 % 900000 = 300000 ms already in this
        // session, so endTime is start + 600000. For the check interval, 1200000 % 60000 = 0 gives
        // checkEndTime = start + 60000.
        long hasReadTime = todayReadTime % sessionLimit;
        startTime = System.currentTimeMillis();
        endTime = startTime + (sessionLimit - hasReadTime);

        Logger.debug("ReadTimeTask", "startTask startTime:" + TagUtil.formatTime(startTime, "HH:mm:ss") + "  endTime:"
                + TagUtil.formatTime(endTime, "HH:mm:ss") + "  hasReadTime:" + hasReadTime / 1000);

        long hasCheckReadTime = todayReadTime % checkInterval;
        checkEndTime = startTime + (checkInterval - hasCheckReadTime);
        Logger.debug("ReadTimeTask", "checkpage startTime:" + TagUtil.formatTime(startTime, "HH:mm:ss") + "  checkEndTime:"
                + TagUtil.formatTime(checkEndTime, "HH:mm:ss") + "  hasCheckReadTime:" + hasCheckReadTime / 1000);

        timeHandler.sendEmptyMessage(startMessage);
    }

    public boolean isEnded() {
        return ended;
    }

    public static long getTodayReadTime() {
        long total = 0;
        String date = SpUtil.getString(AppInitializer.getContext(), "today_time", "null");
        // Any stored date other than today, including the "null" default, starts a new day. The
        // old day's total is added to the all-time total, then the date is reset, today's total is
        // zeroed and 0 is returned.
        if (!date.equals(TagUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd"))) {
            saveTotalReadTime();
            SpUtil.put(AppInitializer.getContext(), "today_time", TagUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd"));
            SpUtil.put(AppInitializer.getContext(), "today_total_read_time", 0L);
        } else {
            total = SpUtil.getLong(AppInitializer.getContext(), "today_total_read_time", 0L);
        }
        return total;
    }

    public static void saveTotalReadTime() { //保存阅读总时长
        long allTime = SpUtil.getLong(AppInitializer.getContext(), "all_total_read_time", 0L);
        long todayTime = SpUtil.getLong(AppInitializer.getContext(), "today_total_read_time", 0L);
        // This must run before today's key is zeroed, or the previous day's time would be lost
        // from the all-time total.
        long total = allTime + todayTime;
        SpUtil.put(AppInitializer.getContext(), "all_total_read_time", total);
    }

    public static long getCheckInterval() {
        return checkInterval;
    }

    public static long getSessionLimit() {
        return sessionLimit;
    }

}
