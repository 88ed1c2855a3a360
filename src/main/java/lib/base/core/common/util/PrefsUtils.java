package lib.base.core.common.util;

import app.util.SpUtil2;

/**
 * SpUtil2 under another name, plus the number format used for event values.
 */
public class PrefsUtils extends SpUtil2 {

    public static String formatLong(long value) {
        return String.valueOf(value);
    }
}
