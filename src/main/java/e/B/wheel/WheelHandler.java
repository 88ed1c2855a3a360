package e.B.wheel;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.web.CircleNineWheel.CircleLuckyMonkeyPanelView;

/**
 * Moves the wheel one step per message. Each message shifts focus to the next item. A spin message
 * reposts itself after the wheel's delay. A stop message keeps stepping until the target index is
 * reached at stop speed, then marks the wheel idle and fires its callback.
 */
public class WheelHandler extends Handler {
    public final CircleLuckyMonkeyPanelView wheel;

    public WheelHandler(CircleLuckyMonkeyPanelView wheel, Looper looper) {
        super(looper);
        this.wheel = wheel;
    }

    @Override
    public void handleMessage(Message msg) {
        // move the focus on to the next of the eight items
        wheel.setLastIndex(wheel, wheel.getCurrentIndex(wheel));
        // The modulo wraps the index, so an incremented value of 8 becomes 0.
        wheel.setCurrentIndex(wheel, wheel.incrementCurrentIndex(wheel) % 8);
        if (msg.what == wheel.getSpinMessage(wheel)) {
            wheel.setRunning(wheel, true);
            wheel.getSpinHandler(wheel).sendEmptyMessageDelayed(wheel.getSpinMessage(wheel), wheel.getDelay(wheel));
        } else if (msg.what == wheel.getStopMessage(wheel)) {
            // Both conditions must hold; reaching the stop index while faster than STOP_SPEED
            // schedules another step and goes round again.
            if (wheel.getCurrentIndex(wheel) == wheel.getStopIndex(wheel) && wheel.getSpeed(wheel) == CircleLuckyMonkeyPanelView.STOP_SPEED) {
                wheel.setRunning(wheel, false);
                if (wheel.getCallback(wheel) != null)
                    wheel.getCallback(wheel).onFinish();
            } else {
                wheel.getSpinHandler(wheel).sendEmptyMessageDelayed(wheel.getStopMessage(wheel), wheel.getDelay(wheel));
            }
        }

        // Focus is redrawn after scheduling, so the final step is shown too.
        wheel.getItemViews(wheel)[wheel.getLastIndex(wheel)].setFocus(false);
        wheel.getItemViews(wheel)[wheel.getCurrentIndex(wheel)].setFocus(true);
    }
}
