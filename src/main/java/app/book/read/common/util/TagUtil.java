package app.book.read.common.util;

import android.icu.text.Transliterator;
import android.os.Build;

import app.manager.ReadSettings;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Text helpers of the reader: times, and simplified to traditional Chinese when the reader's
 * setting asks for it.
 */
public class TagUtil {
    /**
     * Built on the first conversion and reused after that.
     */
    public static Transliterator toTraditional;

    public static String formatTime(long time, String pattern) {
        // A new format per call, in the device's default locale and time zone.
        return new SimpleDateFormat(pattern).format(new Date(time));
    }

    public static String convert(String text) {
        // the converter is in the platform from API 29 on
        if (text == null || Build.VERSION.SDK_INT < 29 || !ReadSettings.getInstance().isTraditionalChinese()) {
            return text;
        }
        if (toTraditional == null) {
            toTraditional = Transliterator.getInstance("Hans-Hant");
        }
        return toTraditional.transliterate(text);
    }
}
