/*
 * Converts between dp, sp and px and reads screen and status-bar sizes from display metrics.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen sizes and dp/sp/px conversions; the methods without a Context use the system metrics.
 */
public class ScreenUtil {

    public static DisplayMetrics getDisplayMetrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static int dpToPx(int dp) {
        // Rounds to the nearest pixel, e.g. 10 dp at density 2.75 is 27.5 and gives 28.
        return Math.round(dp * getDisplayMetrics().density);
    }

    public static int spToPx(int sp) {
        return Math.round(sp * getDisplayMetrics().scaledDensity);
    }

    /** Pixels to dp, as ad SDKs take their accepted sizes. */
    public static int pxToDp(int px) {
        // density is a float, so the division happens in float before rounding, e.g. 100 px at
        // density 3 gives 33.
        return Math.round(px / getDisplayMetrics().density);
    }

    public static float dp2px(Context context, float dp) {
        // Unlike dpToPx, this uses the context's metrics and keeps the fraction.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int scaleSize(int size, float scale) {
        // Truncates toward zero, e.g. 10 at 0.99 gives 9.
        return (int) (size * scale);
    }

    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        // Gives 0 when the system has no status_bar_height dimen.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
