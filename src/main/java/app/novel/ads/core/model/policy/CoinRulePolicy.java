package app.novel.ads.core.model.policy;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * Cloud policy "coin_rule_policy" (default: R.string.cloud_config_default_coin_rule): coins of
 * the daily tasks and the idiom game's daily count.
 */
public class CoinRulePolicy {
    /** Coins per sport task key (zaocao, taiji, shendun, paobu, jianshen, rendai). */
    public Map<String, Integer> ranges;
    /** Coins of an on-time punch. */
    public int primary;
    /** Coins of a make-up punch. */
    public int secondary;
    /**
     * The idiom game's daily count. Gson maps it from training_count, and it is 0 when the key is
     * absent.
     */
    @SerializedName("training_count")
    public int trainingCount;
}
