package com.tornerel.ads.exchange.inner.banner;

import android.os.Build;
import android.widget.PopupWindow;

/**
 * Placement of a banner popup anchored below the root view (showAsDropDown). Position modes
 * 0-8 go row by row: top, middle, bottom; left, centre, right in each row.
 */
public class BannerPopupHelper {

    public static void setWindowType(PopupWindow popupWindow, int type) {
        // setWindowLayoutType exists only from API 23 (M); on older devices the type is not
        // applied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            popupWindow.setWindowLayoutType(type);
        }
    }

    public static int adjustX(int mode, int width, int rootWidth) {
        // The column comes from mode % 3. For example, mode 5 gives column 2, so x = rootWidth -
        // width.
        switch (mode % 3) {
            case 1:
                return (rootWidth - width) / 2;
            case 2:
                return rootWidth - width;
            default:
                return 0;
        }
    }

    /**
     * The anchor is the bottom of the root view, so a y offset of -rootHeight is the top.
     */
    public static int adjustY(int mode, int height, int rootHeight) {
        // The row comes from mode / 3, and modes 6 and above fall to the bottom. For example, with
        // rootHeight 1000 and height 100, the middle row gives -550, which centres the popup at
        // 500.
        switch (mode / 3) {
            case 0:
                return -rootHeight;
            case 1:
                return -(rootHeight + height) / 2;
            default:
                return -height;
        }
    }
}
