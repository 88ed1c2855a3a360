/*
 * Chooses which AdUnit implementation answers the app's ad-unit lookups. The common set is the
 * default, and setupUnitWithTag can replace it.
 */
package app.client.core.module.config.adunit;

import android.util.Log;

import reward.util.StringUtils;

public class AdUnitSelector {

    public static AdUnit currentUnit = new AdUnitForCommon();

    public static void setupUnitWithTag(String tagCode) {
        Log.w("ADUnit", "setupUnitWithTag: " + tagCode);
        // Only the tag "douyin" selects the Douyin set. Every other tag installs a fresh common
        // instance.
        if (StringUtils.equals("douyin", tagCode)) {
            Log.w("ADUnit", "using AdUnitForDouyinIn for this tag.");
            currentUnit = new AdUnitForDouyinIn();
        } else {
            Log.w("ADUnit", "using AdUnitForCommon for this tag.");
            currentUnit = new AdUnitForCommon();
        }
    }
}
