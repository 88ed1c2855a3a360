/*
 * Every method forwards to SpUtil with the context held by AppInitializer, so none of them can be
 * used before AppConfig.init has handed the application over.
 */
package lib.app.main.core.util;

import app.util.SpUtil;
import e.B.b.ui.AppInitializer;

/**
 * SpUtil without a Context argument: the same preference file.
 */
public class SpUtils {

    /**
     * The keys are the same ones that code calling SpUtil directly uses, for example "organic" and
     * "sp_af_status", which AfConversionListener writes.
     */
    public static boolean getBoolean(String key, boolean defValue) {
        return SpUtil.getBoolean(AppInitializer.getContext(), key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        SpUtil.putBoolean(AppInitializer.getContext(), key, value);
    }

    public static String getString(String key, String defValue) {
        return SpUtil.getString(AppInitializer.getContext(), key, defValue);
    }

    public static void putString(String key, String value) {
        SpUtil.putString(AppInitializer.getContext(), key, value);
    }

    public static int getInt(String key, int defValue) {
        return SpUtil.getInt(AppInitializer.getContext(), key, defValue);
    }

    public static void putInt(String key, int value) {
        SpUtil.putInt(AppInitializer.getContext(), key, value);
    }
}
