/*
 * Holds a list of entries, each pairing a string key with a probability value.
 */
package app.novel.ads.core.model.policy;

import java.util.List;

/** Cloud policy "fl_ad_full_touch_policy". */
public class FullTouchPolicy {
    public List<FullTouchItem> items;

    public static class FullTouchItem {
        public String key;
        public double probability;
    }
}
