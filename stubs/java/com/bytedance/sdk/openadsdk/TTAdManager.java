// Stand-in for Pangle's ad manager (not served).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public interface TTAdManager {
    void requestPermissionIfNecessary(Context context);
}
