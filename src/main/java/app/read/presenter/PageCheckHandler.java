/*
 * Runs ReadTimeTask's page-turn check. Each time the delayed check message arrives, it compares
 * the global ReadCounter.count with the count recorded at the last check. If pages were turned, it
 * records the new count and schedules another check. Otherwise it ends the reading task once.
 */
package app.read.presenter;

import android.os.Handler;
import android.os.Message;

import app.config.ReadCounter;
import app.util.Logger;

public class PageCheckHandler extends Handler {

    public final ReadTimeTask task;

    public PageCheckHandler(ReadTimeTask task) {
        this.task = task;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Messages with any other code are ignored here.
        if (ReadTimeTask.getCheckMessage(task) == msg.what) {

            //检查翻页，如果触发任务时分子增长了，停止上次任务，开始新的check过程。
            if (ReadCounter.count > 0 && ReadCounter.count > ReadTimeTask.getLastReadCount(task)) {

                Logger.debug("ReadTimeTask", "checkpage handleMessage  mReadPageCountForTimeTask:" + ReadCounter.count
                        + "---mlastReadCount:" + ReadTimeTask.getLastReadCount(task));
                // Example: with a last count of 10 and a current count of 12, 12 is stored and the
                // next check is queued checkDelay later. If the count is still 10, or is 0, the
                // task ends instead.
                ReadTimeTask.setLastReadCount(task, ReadCounter.count);
                task.startCheckSlide();

            } else {

                Logger.info("ReadTimeTask", "checkpage toEndTask  mReadPageCountForTimeTask:" + ReadCounter.count);
                // The isEnded guard keeps endTask, which adds elapsed time to today's total, from
                // running twice.
                if (!task.isEnded()) {
                    Logger.info("ReadTimeTask", "checkpage endTask");
                    task.endTask();
                }
            }

        }
    }
}
