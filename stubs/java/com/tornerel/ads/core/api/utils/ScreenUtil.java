// Stand-in for the TorneRel core ad SDK (not served): its screen helper.
package com.tornerel.ads.core.api.utils;

import android.content.Context;

public class ScreenUtil {
    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
