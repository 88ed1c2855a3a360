/*
 * Reads the system brightness settings and overrides the brightness of one activity's window only.
 */
package app.util;

import android.app.Activity;
import android.provider.Settings;
import android.view.WindowManager;

/**
 * The system screen brightness (0-255) and its mode, and the reading window's own brightness.
 */
public class BrightnessUtil {

    public static boolean isAutoMode(Activity activity) {
        // An unset mode counts as manual.
        return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
    }

    public static int getBrightness(Activity activity) {
        // Gives 255, full brightness, when the setting is unset.
        return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
    }

    public static void setBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // Maps 0-255 onto 0-1, e.g. 128 gives about 0.50. The system setting itself is unchanged.
        params.screenBrightness = brightness / 255f;
        activity.getWindow().setAttributes(params);
    }
}
