package app.novel.ads.core.model.policy;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Cloud policy "fl_ad_pf_policy": which feed ads may show, by ad name, app type and network. */
public class FlPolicy {
    /**
     * Entries are matched by key to the ad name. This is null when the JSON has no items list.
     */
    public List<FlItem> items;

    /**
     * One rule per ad name. type filters by app type and netRules by network.
     */
    public static class FlItem {
        public String key;
        /** "app", "no_app", "unknown", or anything else for no filter. */
        public String type;
        /** Percent chance per network type, keyed "net_<type>". */
        @SerializedName("net_rules")
        public JsonObject netRules;
        /** Percent chance, 0 to 100. */
        public double probability;
    }
}
