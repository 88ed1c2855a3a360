/*
 * Holds a list of entries, each pairing a key with a probability and a target string.
 */
package app.novel.ads.core.model.policy;

import java.util.List;

/** Cloud policy "full_fl_to_interstitial_policy". */
public class FullFlInterstitialPolicy {
    public List<FullFlInterstitialItem> items;

    public static class FullFlInterstitialItem {
        public String key;
        public double probability;
        public String target;
    }
}
