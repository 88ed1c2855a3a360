package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import e.B.b.ui.AppInitializer;

/**
 * The app's preferences. SpUtils and PrefsUtils use the same file, so a key written through one
 * is read through the others.
 */
public class SpUtil {

    public static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // apply() writes to disk in the background; a read right after already sees the new value.
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static long getLong(Context context, String key, long defValue) {
        return prefs(context).getLong(key, defValue);
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /** Stores a Boolean, Integer or Long as its type, anything else as a string. */
    public static void put(Context context, String key, Object value) {
        if (value instanceof Boolean) {
            putBoolean(context, key, (Boolean) value);
        } else if (value instanceof Integer) {
            putInt(context, key, (Integer) value);
        } else if (value instanceof Long) {
            putLong(context, key, (Long) value);
        } else {
            // Any other type goes in as text: a Float 1.5 becomes "1.5", and null becomes "null".
            putString(context, key, String.valueOf(value));
        }
    }

    /** True only the first time it is asked after install (or a data clear). */
    public static boolean isFirstLaunch() {
        Context context = AppInitializer.getContext();
        // Cleared on the first call, so any later caller in the same run gets false.
        boolean first = getBoolean(context, "is_first_launch", true);
        if (first) {
            putBoolean(context, "is_first_launch", false);
        }
        return first;
    }

    /** The "is_login" flag, set when the user's login is reported. */
    public static boolean isLoggedIn() {
        return getBoolean(AppInitializer.getContext(), "is_login", false);
    }

    /**
     * The chapter-body encoding of the protocol: byte i is XORed with (i * 7 + 0x5A) & 0xFF, so
     * the same call encodes and decodes.
     */
    public static byte decodeByte(byte b, int index) {
        // Index 0 uses 0x5A, index 1 uses 0x61 (90 + 7 = 97). Only the low 8 bits count, and since
        // 7 is odd the mask repeats every 256 bytes.
        return (byte) (b ^ ((index * 7 + 0x5A) & 0xFF));
    }
}
