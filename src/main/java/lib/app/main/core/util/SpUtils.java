package lib.app.main.core.util;

import app.util.SpUtil2;
import e.B.b.ui.AppInitializer;

/**
 * SpUtil2 without a Context argument: the same preference file.
 */
public class SpUtils {

    public static boolean getBoolean(String key, boolean defValue) {
        return SpUtil2.getBoolean(AppInitializer.getContext(), key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        SpUtil2.putBoolean(AppInitializer.getContext(), key, value);
    }

    public static String getString(String key, String defValue) {
        return SpUtil2.getString(AppInitializer.getContext(), key, defValue);
    }

    public static void putString(String key, String value) {
        SpUtil2.putString(AppInitializer.getContext(), key, value);
    }

    public static int getInt(String key, int defValue) {
        return SpUtil2.getInt(AppInitializer.getContext(), key, defValue);
    }

    public static void putInt(String key, int value) {
        SpUtil2.putInt(AppInitializer.getContext(), key, value);
    }
}
