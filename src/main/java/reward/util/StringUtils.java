/*
 * Thin wrappers over Android's TextUtils for emptiness and equality of text.
 */
package reward.util;

import android.text.TextUtils;

public class StringUtils {

    /**
     * Null counts as empty.
     */
    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !TextUtils.isEmpty(text);
    }

    /**
     * Two nulls are equal.
     */
    public static boolean equals(CharSequence a, CharSequence b) {
        return TextUtils.equals(a, b);
    }
}
