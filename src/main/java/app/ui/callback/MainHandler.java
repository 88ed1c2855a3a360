/*
 * Any message delivered to this handler, whatever its what code or payload, resets the
 * exit-pressed flag of the bound MainActivity to false.
 */
package app.ui.callback;

import android.os.Handler;
import android.os.Message;

import com.web.ibook.ui.activity.MainActivity;

public class MainHandler extends Handler {
    public final MainActivity activity;

    public MainHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        MainActivity.setExitPressed(activity, false);
    }
}
