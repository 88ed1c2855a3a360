/*
 * A Handler that keeps the reading activity; its handleMessage only defers to Handler's default.
 * It is built with the no-argument constructor, so it runs on the looper of the thread that
 * creates it.
 */
package app.ui.callback;

import android.os.Handler;
import android.os.Message;

import com.web.ibook.ui.activity.ReadActivity;

public class ReadActivityHandler extends Handler {
    public final ReadActivity activity;

    public ReadActivityHandler(ReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
    }
}
