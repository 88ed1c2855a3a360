package app.novel.ads.core.model.policy;

import com.google.gson.annotations.SerializedName;

/** Cloud policy "read_rule": ads in the reader; times in ms. */
public class ReadRulePolicy {
    @SerializedName("enable_bottom")
    public boolean enableBottom;
    @SerializedName("use_fl")
    public boolean useFl;
    /**
     * Times are in milliseconds: 30000 is thirty seconds.
     */
    @SerializedName("fl_time")
    public long flTime;
    @SerializedName("banner_time")
    public long bannerTime;
    @SerializedName("page_dis")
    public int pageDis;
}
