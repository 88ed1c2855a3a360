package ads.support.util;

import android.content.Context;
import android.text.TextUtils;

import com.tornerel.ads.core.internal.utils.SpUtil;
import com.walkfun.cloudmatch.CloudMatch;

/** Keeps the report's key and IV (cloud config "cf_nm", "cf_iv") in the SDK's preferences. */
public class CloudConfigLoader {
    public static final String[] KEYS = {"cf_nm", "cf_iv"};

    public static void loadConfig(Context context) {
        for (String key : KEYS) {
            String value = CloudMatch.get().getCloudConfig(key, "");
            // An empty or missing value leaves the stored one, so the last non-empty key and IV
            // are kept.
            if (!TextUtils.isEmpty(value)) {
                SpUtil.getDefault().putString(key, value);
            }
        }
    }
}
