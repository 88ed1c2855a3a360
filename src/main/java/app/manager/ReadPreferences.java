package app.manager;

import android.content.Context;

import app.util.ScreenUtil2;
import app.util.SpUtil2;
import e.B.b.ui.AppInitializer;

public class ReadPreferences {

    public static Context context = AppInitializer.getContext();

    public static boolean isNightMode() {
        return SpUtil2.getBoolean(context, "shared_night_mode", false);
    }

    public static void setNightMode(boolean isNight) {
        SpUtil2.putBoolean(context, "shared_night_mode", isNight);
    }

    public static int getReadMode() {
        return SpUtil2.getInt(context, "shared_read_mode", 1);
    }

    public static void setReadMode(int readMode) {
        SpUtil2.putInt(context,
                "shared_read_mode", readMode);
    }

    public static int getTextSize() {
        return SpUtil2.getInt(context,
                "shared_read_text_size", ScreenUtil2.dpToPx(18));
    }

    public static void setTextSize(int textSize) {
        SpUtil2.putInt(context,
                "shared_read_text_size", textSize);
    }

    public static boolean isTextDefault() {
        return SpUtil2.getBoolean(context,
                "shared_read_text_default", false);
    }

    public static int getBrightness() {
        return isNightMode() ? SpUtil2.getInt(context,
                "shared_read_brightness_night", 36) : SpUtil2.getInt(context,
                "shared_read_brightness", 98);
    }

    public static void setBrightness(int brightness) {
        if (isNightMode()) {
            SpUtil2.putInt(context,
                    "shared_read_brightness_night", brightness);
        } else {
            SpUtil2.putInt(context,
                    "shared_read_brightness", brightness);
        }
    }

    public static boolean isBrightnessAuto() {
        return SpUtil2.getBoolean(context,
                "shared_read_is_brightness_auto", false);
    }

    public static void setBrightnessAuto(boolean auto) {
        SpUtil2.putBoolean(context,
                "shared_read_is_brightness_auto", auto);
    }

    public static boolean isVolumeTurnPage() {
        return SpUtil2.getBoolean(context,
                "shared_read_volume_turn_page", false);
    }

    public static void setVolumeTurnPage(boolean auto) {
        SpUtil2.putBoolean(context,
                "shared_read_volume_turn_page", auto);
    }

    public static int getReadBackground() {
        return SpUtil2.getInt(context,
                "shared_read_bg", 1);
    }

    public static void setReadBackground(int type) {
        SpUtil2.putInt(context,
                "shared_read_bg", type);
    }

    public static boolean isEyeScreen() {
        return SpUtil2.getBoolean(context,
                "shared_read_eye_screen", false);
    }

    public static void setEyeScreen(boolean eyeScreen) {
        SpUtil2.putBoolean(context,
                "shared_read_eye_screen", eyeScreen);
    }

    public static boolean isFullScreen() {
        return SpUtil2.getBoolean(context, "shared_read_full_screen", false);
    }

    public static boolean isTraditionalChinese() {
        return SpUtil2.getBoolean(context, "shared_s2t", false);
    }

    public static void setTraditionalChinese(boolean s2t){
        SpUtil2.putBoolean(context, "shared_s2t", s2t);
    }
}
