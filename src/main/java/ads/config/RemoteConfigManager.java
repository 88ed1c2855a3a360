/*
 * Answers ad and reward questions from policies stored in the CloudMatch cloud configuration. Each
 * policy is read by key and its JSON is parsed with JsonUtils into a policy model. Nothing is
 * cached in this class: every query fetches and parses its policy again, so a changed remote value
 * applies on the next call. Finders scan a policy's items for the first one whose key matches.
 * Many allow-checks then roll RandomUtils.isHit against that item's probability, so the same call
 * can answer differently each time. Apart from getInstance and getCloudConfigValue, each method
 * catches exceptions and falls back to null, false, zero or a built-in default.
 */
package ads.config;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.novel.qing.free.bang.R;
import com.melrilin.punch.app.App;
import com.tornerel.ads.core.api.tracker.contentinfo.AdContentInfo;
import com.walkfun.cloudmatch.CloudMatch;
import com.web.ibook.entity.GlobalConfig;

import com.google.gson.JsonElement;

import module.entity.ClassifyBean;
import app.novel.ads.core.model.policy.CoinRulePolicy;
import app.novel.ads.core.model.policy.FlPolicy;
import app.novel.ads.core.model.policy.FullFlInterstitialPolicy;
import app.novel.ads.core.model.policy.FullTouchPolicy;
import app.novel.ads.core.model.policy.RandomCoinPolicy;
import app.novel.ads.core.model.policy.ReadRulePolicy;
import app.novel.ads.core.model.policy.RewardBackupPolicy;
import app.novel.ads.core.model.policy.RewardFullTouchPolicy;
import app.novel.ads.core.model.policy.RewardHePolicy;
import app.novel.ads.core.model.policy.RewardPerformPolicy;
import app.novel.ads.core.model.policy.SplashSkipPolicy;
import app.util.JsonUtils;
import app.novel.ads.core.util.RandomUtils;
import reward.util.StringUtils;

import java.util.List;

public class RemoteConfigManager {

    /**
     * Shared instance, created lazily by getInstance.
     */
    public static RemoteConfigManager instance;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static RemoteConfigManager getInstance() {
        if (instance == null) {
            instance = new RemoteConfigManager();
        }
        return instance;
    }

    public FlPolicy getFlPolicy() {
        try {
            // The empty-string default means a missing key is handed to the parser as "". The
            // method returns whatever JsonUtils yields for that, or null if parsing throws.
            String flPolicyJson = CloudMatch.get().getCloudConfig("fl_ad_pf_policy", "");
            return JsonUtils.fromJson(flPolicyJson, FlPolicy.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public CoinRulePolicy getDefaultCoinRulePolicy() {
        try {
            // Unlike getCoinRulePolicy, this reads JSON bundled as an app string resource, so it
            // does not depend on any remote value. It returns null if parsing throws.
            String coinRuleJson = App.getInstance().getString(R.string.cloud_config_default_coin_rule);
            return JsonUtils.fromJson(coinRuleJson, CoinRulePolicy.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public CoinRulePolicy getCoinRulePolicy() {
        try {
            // The remote counterpart of getDefaultCoinRulePolicy. It parses to the same model, so
            // callers can pick either one.
            String coinRuleJson = CloudMatch.get().getCloudConfig("coin_rule_policy", "");
            return JsonUtils.fromJson(coinRuleJson, CoinRulePolicy.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public FullTouchPolicy getFullTouchPolicy() {
        try {
            String policyJson = CloudMatch.get().getCloudConfig("fl_ad_full_touch_policy", "");
            return JsonUtils.fromJson(policyJson, FullTouchPolicy.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public SplashSkipPolicy getSplashSkipDisablePolicy() {
        try {
            // Holds the splash-skip items used by findSplashSkipItem, a blacklist and
            // Base64-encoded disable text.
            String policyJson = CloudMatch.get().getCloudConfig("splash_skip_disable_policy", "");
            return JsonUtils.fromJson(policyJson, SplashSkipPolicy.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the first non-null item whose key matches by StringUtils.equals. It returns null
     * when the policy, its item list or a match is missing. If keys repeat, only the earliest
     * entry is ever returned.
     */
    public SplashSkipPolicy.SplashSkipItem findSplashSkipItem(String key) {
        try {
            SplashSkipPolicy p = getSplashSkipDisablePolicy();
            if (p != null) {
                List<SplashSkipPolicy.SplashSkipItem> items = p.items;
                if (items != null) {
                    for (SplashSkipPolicy.SplashSkipItem item : items) {
                        if (item != null && StringUtils.equals(item.key, key)) {
                            return item;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Works like findSplashSkipItem, scanning the full-touch items and comparing the argument with
     * item.key.
     */
    public FullTouchPolicy.FullTouchItem findFullTouchItem(String type) {
        try {
            FullTouchPolicy p = getFullTouchPolicy();
            if (p != null) {
                List<FullTouchPolicy.FullTouchItem> items = p.items;
                if (items != null) {
                    for (FullTouchPolicy.FullTouchItem item : items) {
                        if (item != null && StringUtils.equals(item.key, type)) {
                            return item;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Works like findSplashSkipItem, scanning the fl items. Each call fetches the fl policy again.
     */
    public FlPolicy.FlItem findFlItem(String key) {
        try {
            FlPolicy policy = getFlPolicy();
            if (policy != null) {
                List<FlPolicy.FlItem> flItems = policy.items;
                if (flItems != null) {
                    for (FlPolicy.FlItem item : flItems) {
                        if (item != null && StringUtils.equals(item.key, key)) {
                            return item;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * No policy or no item list gives false, as does an adName with no matching item. It also
     * gives false when the item's type is "app", "no_app" or "unknown" and adApp is not the
     * matching value. Any other type value skips the type check. Last, a probability is rolled:
     * the per-network value if there is one, otherwise the item's own.
     */
    public boolean isFlAdAllowed(String adName, int netType, AdContentInfo.IsApp adApp) {
        try {
            FlPolicy policy = getFlPolicy();
            if (policy != null && policy.items != null) {
                // findFlItem fetches and parses the policy a second time, apart from the copy
                // checked just above.
                FlPolicy.FlItem item = findFlItem(adName);
                if (item == null) {
                    return false;
                }

                if (StringUtils.equals(item.type, "app") && adApp != AdContentInfo.IsApp.YES) {
                    return false;
                }

                if (StringUtils.equals(item.type, "no_app") && adApp != AdContentInfo.IsApp.NO) {
                    return false;
                }

                if (StringUtils.equals(item.type, "unknown") && adApp != AdContentInfo.IsApp.UNkNOWN) {
                    return false;
                }

                if (item.netRules != null) {
                    // netRules is keyed by "net_" plus the number, so netType 4 looks up "net_4".
                    // A present, non-null entry such as 0.2 is rolled as isHit(0.2), and
                    // item.probability is then ignored.
                    String netTypeStr = "net_" + netType;
                    JsonElement netRules = item.netRules.get(netTypeStr);
                    if (netRules != null && !netRules.isJsonNull()) {
                        //如果存在网络类型，则优先根据网络类型进行判定
                        return RandomUtils.isHit(netRules.getAsDouble());
                    }
                }

                return RandomUtils.isHit(item.probability);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public FullFlInterstitialPolicy getFullFlInterstitialPolicy() {
        try {
            // Its items pair a key with a probability and a target string, read by
            // getFullFlInterstitialTarget.
            String policyJson = CloudMatch.get().getCloudConfig("full_fl_to_interstitial_policy", "");
            return JsonUtils.fromJson(policyJson, FullFlInterstitialPolicy.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the target of the first item whose key matches and whose own probability roll hits.
     * A matching item that misses does not end the scan, so a later item with the same key gets
     * its own roll. Returns null when nothing hits.
     */
    public String getFullFlInterstitialTarget(String key) {
        try {
            FullFlInterstitialPolicy policy = getFullFlInterstitialPolicy();
            if (policy != null) {
                List<FullFlInterstitialPolicy.FullFlInterstitialItem> items = policy.items;
                if (items != null) {
                    for (FullFlInterstitialPolicy.FullFlInterstitialItem item : items) {
                        if (item != null && StringUtils.equals(item.key, key) && RandomUtils.isHit(item.probability)) {
                            return item.target;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns true for an empty name. Otherwise it returns false if the name is in the
     * reward-perform blacklist and true if it is not.
     */
    public boolean isPerformAllowedFor(String blockName) {
        try {
            if (StringUtils.isEmpty(blockName)) {
                return true;
            }

            // With no policy or no blacklist, control falls to the final false, so a missing
            // remote policy blocks every non-empty name.
            RewardPerformPolicy p = getRewardPerformPolicy();
            if (p != null && p.blacklist != null) {
                List<String> blackList = p.blacklist;
                for (String name : blackList) {
                    if (StringUtils.equals(blockName, name)) {
                        return false;
                    }
                }
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    // 名称为空或不在黑名单中时返回 true
    public boolean isSplashSkipAllowedFor(String blockName) {
        try {
            if (StringUtils.isEmpty(blockName)) {
                return true;
            }

            // Same rule as isPerformAllowedFor, checked against the splash-skip blacklist. A
            // missing policy or blacklist also ends in false for a non-empty name.
            SplashSkipPolicy policy = getSplashSkipDisablePolicy();
            if (policy != null && policy.blacklist != null) {
                List<String> blackList = policy.blacklist;
                for (String name : blackList) {
                    if (StringUtils.equals(blockName, name)) {
                        return false;
                    }
                }
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Enabled only when the enabled field equals "yes" by StringUtils.equals. A missing policy or
     * any other value gives false.
     */
    public boolean isRandomCoinEnabled() {
        try {
            RandomCoinPolicy policy = getRandomCoinPolicy();
            if (policy != null) {
                String enable = policy.enabled;
                return StringUtils.equals(enable, "yes");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same "yes" test, applied to the reward backup policy.
     */
    public boolean isRewardBackupEnabled() {
        try {
            RewardBackupPolicy policy = getRewardBackupPolicy();
            if (policy != null) {
                String enable = policy.enabled;
                return StringUtils.equals(enable, "yes");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same "yes" test, applied to the He policy. isRewardHeListed depends on it.
     */
    public boolean isRewardHeEnabled() {
        try {
            RewardHePolicy policy = getRewardHePolicy();
            if (policy != null) {
                String enable = policy.enabled;
                return StringUtils.equals(enable, "yes");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Always returns a ReadRulePolicy. An empty remote value is replaced by built-in JSON. A null
     * parse result and any exception each produce an object filled in code.
     */
    public ReadRulePolicy getReadRule() {
        try {
            String readRuleJson = CloudMatch.get().getCloudConfig("read_rule", "");
            // Logs the raw value at error level on every call.
            Log.e("RemoteConfigManager", "read_rule:" + readRuleJson);
            if(TextUtils.isEmpty(readRuleJson)){
                // The JSON text and the two hand-built fallbacks below hold the same five values.
                // Change all three together or the defaults will differ by path.
                readRuleJson = " {\n" +
                        " \"enable_bottom\":true,\n" +
                        " \"use_fl\": true,\n" +
                        "          \"fl_time\": 180000,\n" +
                        "          \"banner_time\": 50000,\n" +
                        "          \"page_dis\": 4\n" +
                        "        }";
            }
            ReadRulePolicy readRule = JsonUtils.fromJson(readRuleJson, ReadRulePolicy.class);
            if (readRule == null) {
                readRule = new ReadRulePolicy();
                readRule.enableBottom =true;
                readRule.useFl = true;
                readRule.flTime = 180000;
                readRule.bannerTime = 50000;
                readRule.pageDis = 4;
            }
            return readRule;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("RemoteConfigManager","Exception error read_rule:");
            ReadRulePolicy readRule = new ReadRulePolicy();
            readRule.enableBottom =true;
            readRule.useFl = true;
            readRule.flTime = 180000;
            readRule.bannerTime = 50000;
            readRule.pageDis = 4;
            return readRule;
        }
    }

    public RewardFullTouchPolicy getRewardFullTouchPolicy() {
        try {
            String policyJson = CloudMatch.get().getCloudConfig("reward_video_full_touch_policy", "");
            return JsonUtils.fromJson(policyJson, RewardFullTouchPolicy.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public RewardPerformPolicy getRewardPerformPolicy() {
        try {
            String policyJson = CloudMatch.get().getCloudConfig("reward_video_perform_policy", "");
            return JsonUtils.fromJson(policyJson, RewardPerformPolicy.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public RewardHePolicy getRewardHePolicy() {
        try {
            String policyJson = CloudMatch.get().getCloudConfig("reward_video_he_policy", "");
            return JsonUtils.fromJson(policyJson, RewardHePolicy.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public RewardBackupPolicy getRewardBackupPolicy() {
        try {
            String policyJson = CloudMatch.get().getCloudConfig("reward_video_backup_policy", "");
            return JsonUtils.fromJson(policyJson, RewardBackupPolicy.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public RandomCoinPolicy getRandomCoinPolicy() {
        try {
            String policyJson = CloudMatch.get().getCloudConfig("reward_video_random_coin_policy", "");
            return JsonUtils.fromJson(policyJson, RandomCoinPolicy.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns a random amount from policy.range for indexes 0 up to base-1, and 0 for any other
     * index.
     */
    public int getRandomCoinAmount(int itemIndex) {
        try {
            // getRandomCoinBase fetches the policy on its own, so with no policy the base is 0 and
            // every index is rejected here.
            if (itemIndex >= 0 && itemIndex < getRandomCoinBase()) {
                RandomCoinPolicy policy = getRandomCoinPolicy();

                // Index 0 pays out whenever the policy is enabled. Every other index, and index 0
                // when disabled, pays out only on a probability hit. Example: with base 3, enabled
                // "yes" and range [5, 20], index 0 always gets randomInt(5, 20), index 2 gets it
                // only on a hit, and index 3 gets 0.
                if ((itemIndex == 0 && this.isRandomCoinEnabled()) || RandomUtils.isHit(policy.probability)) {
                    return RandomUtils.randomInt(policy.range.get(0), policy.range.get(1));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * Returns the policy's base, or 0 without a policy. That limits which indexes
     * getRandomCoinAmount accepts.
     */
    public int getRandomCoinBase() {
        try {
            RandomCoinPolicy policy = getRandomCoinPolicy();
            if (policy != null) {
                return policy.base;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Has two gates. adType must pass isPerformAllowedFor, then key must match a perform item
     * whose probability roll hits. An unknown key gives false.
     */
    public boolean isPerformRuleAllowed(String key, String adType) {
        try {
            if (!isPerformAllowedFor(adType)) {
                return false;
            }
            RewardPerformPolicy.PerformItem item = findPerformItem(key);
            if (item != null) {
                return RandomUtils.isHit(item.probability);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Proceeds only when isSplashSkipAllowedFor returns true, meaning adType is empty or absent
     * from the blacklist.
     */
    public boolean isSplashSkipAllowed(String key, String adType) {
        try {
            if (!isSplashSkipAllowedFor(adType)) {
                return false;
            }
            // Even after the blacklist check passes, a key with no splash-skip item gives false.
            SplashSkipPolicy.SplashSkipItem item = findSplashSkipItem(key);
            if (item != null) {
                return RandomUtils.isHit(item.probability);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean isFullTouchAllowed(String type) {
        try {
            // Has a single gate, the matching full-touch item's probability roll. No item means
            // false.
            FullTouchPolicy.FullTouchItem item = findFullTouchItem(type);
            if (item != null) {
                return RandomUtils.isHit(item.probability);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns the first perform item whose key matches, or null. It is used by
     * isPerformRuleAllowed.
     */
    public RewardPerformPolicy.PerformItem findPerformItem(String key) {
        try {
            RewardPerformPolicy p = getRewardPerformPolicy();
            if (p != null) {
                List<RewardPerformPolicy.PerformItem> items = p.items;
                if (items != null) {
                    for (RewardPerformPolicy.PerformItem item : items) {
                        if (StringUtils.equals(item.key, key)) {
                            return item;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public int getRewardPerformIntervalMs() {
        try {
            RewardPerformPolicy p = getRewardPerformPolicy();
            if (p != null) {
                // Converts the policy's seconds to milliseconds, so 30 becomes 30000. Without a
                // policy the fallback is 600000 ms, which is ten minutes.
                return p.intervalSeconds * 1000;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 600000;
    }

    public String getRewardHeValue() {
        try {
            RewardHePolicy p = getRewardHePolicy();
            if (p != null) {
                return p.value;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getRandomCoinValue() {
        try {
            RandomCoinPolicy p = getRandomCoinPolicy();
            if (p != null) {
                return p.value;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the configured intervals only when they are present and non-empty. Otherwise it
     * returns the fixed sequence 10, 30, 90, 270, each three times the one before.
     */
    public int[] getRewardHeIntervals() {
        try {
            RewardHePolicy p = getRewardHePolicy();
            if (p != null) {
                int[] intervals = p.intervals;
                if (intervals != null && intervals.length > 0) {
                    return intervals;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new int[]{10, 30, 90, 270};
    }

    public String getSplashSkipDisableText() {
        try {
            SplashSkipPolicy p = getSplashSkipDisablePolicy();
            if (p != null) {
                // disableText is stored as Base64. It is decoded with NO_WRAP and turned into a
                // String with the platform default charset. A value that fails to decode lands in
                // the catch and gives null.
                return new String(Base64.decode(p.disableText, Base64.NO_WRAP));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Decodes the Base64 tip the same way. The inner try catches a decode failure, so the method
     * still ends with null.
     */
    public String getRewardPerformTip() {
        try {
            RewardPerformPolicy p = getRewardPerformPolicy();
            if (p != null && p.tip != null) {
                try {
                    return new String(Base64.decode(p.tip, Base64.NO_WRAP));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same decoding as getRewardPerformTip, applied to the body field.
     */
    public String getRewardPerformBody() {
        try {
            RewardPerformPolicy p = getRewardPerformPolicy();
            if (p != null && p.body != null) {
                try {
                    return new String(Base64.decode(p.body, Base64.NO_WRAP));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public List<String> getRewardHeList() {
        try {
            RewardHePolicy p = getRewardHePolicy();
            if (p != null) {
                return p.list;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * True only when the He policy is enabled and its non-empty list contains the name. The policy
     * is fetched once by each helper.
     */
    public boolean isRewardHeListed(String name) {
        try {
            if (!isRewardHeEnabled()) {
                return false;
            }
            List<String> list = getRewardHeList();
            if (list != null && list.size() > 0) {
                return list.contains(name);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Works like findSplashSkipItem, scanning the reward full-touch items.
     */
    public RewardFullTouchPolicy.RewardFullTouchItem findRewardFullTouchItem(String key) {
        try {
            RewardFullTouchPolicy policy = getRewardFullTouchPolicy();
            if (policy != null) {
                List<RewardFullTouchPolicy.RewardFullTouchItem> items = policy.items;
                if (items != null) {
                    for (RewardFullTouchPolicy.RewardFullTouchItem item : items) {
                        if (item != null && StringUtils.equals(item.key, key)) {
                            return item;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Rolls the matching item's probability. No item means false.
     */
    public boolean isRewardFullTouchAllowed(String key) {
        try {
            RewardFullTouchPolicy.RewardFullTouchItem item = findRewardFullTouchItem(key);
            if (item != null) {
                return RandomUtils.isHit(item.probability);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns the raw cloud value for any key, with an empty string as the default. It has no try
     * block, so exceptions reach the caller.
     */
    public String getCloudConfigValue(String key) {
        return CloudMatch.get().getCloudConfig(key, "");
    }

    /**
     * Never returns null. A null parse result and an exception both give a newly constructed
     * GlobalConfig.
     */
    public GlobalConfig getGlobalConfig() {
        GlobalConfig globalConfig = null;
        try {
            String cloudConfig = getCloudConfigValue("global_config");
            globalConfig = JsonUtils.fromJson(cloudConfig, GlobalConfig.class);
            if (globalConfig == null) {
                globalConfig = new GlobalConfig();
            }
        } catch (Exception e) {
            globalConfig = new GlobalConfig();
            e.printStackTrace();
        }
        return globalConfig;
    }

    /**
     * Parses "classify_policy" into a list, using the Type supplied by ClassifyTypeToken. It logs
     * the raw value on each call and returns null on any exception.
     */
    public List<ClassifyBean> getClassifyPolicies() {
        try {
            String cloudConfig = getCloudConfigValue("classify_policy");
            Log.d("RemoteConfigManager", "classify_policy:" + cloudConfig);
            return JsonUtils.fromJsonByType(cloudConfig, new ClassifyTypeToken().getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
