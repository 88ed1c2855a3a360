/*
 * Holds key and probability entries and a string blacklist; the text read from JSON disable_text
 * stays Base64-encoded as stored.
 */
package app.novel.ads.core.model.policy;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Cloud policy "splash_skip_disable_policy". */
public class SplashSkipPolicy {
    public List<SplashSkipItem> items;
    public List<String> blacklist;
    /** Base64 text. */
    @SerializedName("disable_text")
    public String disableText;

    public static class SplashSkipItem {
        public String key;
        public double probability;
    }
}
