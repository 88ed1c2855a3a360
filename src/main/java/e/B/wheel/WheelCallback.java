package e.B.wheel;

/**
 * Called by WheelHandler once the wheel stops on its stop index at stop speed.
 */
public interface WheelCallback {
    void onFinish();
}
