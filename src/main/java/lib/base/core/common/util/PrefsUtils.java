package lib.base.core.common.util;

import app.util.SpUtil;

/**
 * SpUtil under another name, plus the number format used for event values.
 */
public class PrefsUtils extends SpUtil {

    /**
     * Plain decimal with no grouping, e.g. 1234567 becomes "1234567".
     */
    public static String formatLong(long value) {
        return String.valueOf(value);
    }
}
