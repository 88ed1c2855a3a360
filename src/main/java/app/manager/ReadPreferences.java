/*
 * Static getters and setters for reader settings, each reading or writing one shared-preferences
 * entry through SpUtil. They use the application context captured when the class loads. Nothing is
 * cached here, so every call goes to the preference store and a value that is set is seen by the
 * next get. Defaults apply only until a key is first written.
 */
package app.manager;

import android.content.Context;

import app.util.ScreenUtil;
import app.util.SpUtil;
import e.B.b.ui.AppInitializer;

public class ReadPreferences {

    /**
     * Taken once at class initialisation, so AppInitializer must already hold a context before any
     * method here is first called.
     */
    public static Context context = AppInitializer.getContext();

    public static boolean isNightMode() {
        return SpUtil.getBoolean(context, "shared_night_mode", false);
    }

    public static void setNightMode(boolean isNight) {
        SpUtil.putBoolean(context, "shared_night_mode", isNight);
    }

    public static int getReadMode() {
        return SpUtil.getInt(context, "shared_read_mode", 1);
    }

    public static void setReadMode(int readMode) {
        SpUtil.putInt(context,
                "shared_read_mode", readMode);
    }

    /**
     * The default is 18 dp converted to pixels for the current screen, so the stored value is in
     * pixels, not dp.
     */
    public static int getTextSize() {
        return SpUtil.getInt(context,
                "shared_read_text_size", ScreenUtil.dpToPx(18));
    }

    public static void setTextSize(int textSize) {
        SpUtil.putInt(context,
                "shared_read_text_size", textSize);
    }

    public static boolean isTextDefault() {
        return SpUtil.getBoolean(context,
                "shared_read_text_default", false);
    }

    /**
     * Day and night brightness are kept under separate keys, with defaults 98 and 36. The current
     * night-mode flag picks which one is read, so toggling night mode changes the brightness
     * returned.
     */
    public static int getBrightness() {
        return isNightMode() ? SpUtil.getInt(context,
                "shared_read_brightness_night", 36) : SpUtil.getInt(context,
                "shared_read_brightness", 98);
    }

    /**
     * Writes only the key for the current mode, so set the mode before the brightness that belongs
     * to it.
     */
    public static void setBrightness(int brightness) {
        if (isNightMode()) {
            SpUtil.putInt(context,
                    "shared_read_brightness_night", brightness);
        } else {
            SpUtil.putInt(context,
                    "shared_read_brightness", brightness);
        }
    }

    public static boolean isBrightnessAuto() {
        return SpUtil.getBoolean(context,
                "shared_read_is_brightness_auto", false);
    }

    public static void setBrightnessAuto(boolean auto) {
        SpUtil.putBoolean(context,
                "shared_read_is_brightness_auto", auto);
    }

    public static boolean isVolumeTurnPage() {
        return SpUtil.getBoolean(context,
                "shared_read_volume_turn_page", false);
    }

    public static void setVolumeTurnPage(boolean volumeTurnPage) {
        SpUtil.putBoolean(context,
                "shared_read_volume_turn_page", volumeTurnPage);
    }

    public static int getReadBackground() {
        return SpUtil.getInt(context,
                "shared_read_bg", 1);
    }

    public static void setReadBackground(int type) {
        SpUtil.putInt(context,
                "shared_read_bg", type);
    }

    public static boolean isEyeScreen() {
        return SpUtil.getBoolean(context,
                "shared_read_eye_screen", false);
    }

    public static void setEyeScreen(boolean eyeScreen) {
        SpUtil.putBoolean(context,
                "shared_read_eye_screen", eyeScreen);
    }

    public static boolean isFullScreen() {
        return SpUtil.getBoolean(context, "shared_read_full_screen", false);
    }

    /**
     * ReadSettings reads this and caches it in memory; setting the flag through ReadSettings keeps
     * both copies in step.
     */
    public static boolean isTraditionalChinese() {
        return SpUtil.getBoolean(context, "shared_s2t", false);
    }

    public static void setTraditionalChinese(boolean s2t){
        SpUtil.putBoolean(context, "shared_s2t", s2t);
    }
}
