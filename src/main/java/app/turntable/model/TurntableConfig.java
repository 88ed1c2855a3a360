/*
 * Extends LuckConfig with the turntable's image URLs, award list, lottery tables and colors, all
 * mapped by Gson from JSON. AwardChipAdapter reads cloudAwards, the two chip colors and the
 * inherited configId and periodId from it.
 */
package app.turntable.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class TurntableConfig extends LuckConfig {

  /**
   * Uses the same JSON key as CloudAward.exBgUrl, but here it is set once for the whole config.
   */
  @SerializedName("exBgUrl")
  public String exBgUrl;

  @SerializedName("exTitleUrl")
  public String exTitleUrl;

  @SerializedName("exHintUrl")
  public String exHintUrl;

  @SerializedName("dialogNotStartBgUrl")
  public String dialogNotStartBgUrl;

  @SerializedName("dialogNotStartBtnUrl")
  public String dialogNotStartBtnUrl;

  @SerializedName("dialogRedpackUrl1")
  public String dialogRedpackUrl1;

  @SerializedName("dialogRedpackUrl2")
  public String dialogRedpackUrl2;

  @SerializedName("dialogRedpackUrl3")
  public String dialogRedpackUrl3;

  @SerializedName("dialogRedpackUrl4")
  public String dialogRedpackUrl4;

  @SerializedName("dialogRedpackUrl5")
  public String dialogRedpackUrl5;

  @SerializedName("dialogRedpackUrl6")
  public String dialogRedpackUrl6;

  @SerializedName("mainPageTurntableBg")
  public String mainPageTurntableBg;

  @SerializedName("mainpageTitleHint")
  public String mainPageTitleHint;

  @SerializedName("luckyUserScrollBg")
  public String luckyUserScrollBg;

  @SerializedName("mainpageCollectTitleIcon")
  public String mainPageCollectTitleIcon;

  @SerializedName("defaultAwardId")
  public String defaultAwardId;

  /**
   * Full award list, which may be null; AwardChipAdapter treats null as empty and keeps only the
   * entries with haveChip set.
   */
  @SerializedName("cloudAwards")
  public List<CloudAward> cloudAwards;

  @SerializedName("lotteryCoolingTime")
  public int lotteryCoolingTime;

  @SerializedName("isAddLotteryTimesDifficult")
  public boolean addLotteryTimesDifficult;

  /**
   * Three levels of Integer keys lead to a list of AwardPercent entries. Gson turns each JSON
   * object key into an Integer, so every key must be a number string.
   */
  @SerializedName("lotteryConfigs")
  public Map<Integer, Map<Integer, Map<Integer, List<AwardPercent>>>> lotteryConfigs;

  @SerializedName("lotteryRule")
  public String lotteryRule;

  @SerializedName("ipConfigPrefix")
  public String ipConfigPrefix;

  @SerializedName("dialogIconId")
  public String dialogIconId;

  @SerializedName("dialogIconId2")
  public String dialogIconId2;

  @SerializedName("cardIconId")
  public String cardIconId;

  @SerializedName("cardIconId2")
  public String cardIconId2;

  @SerializedName("mainPageBg")
  public String mainPageBg;

  @SerializedName("turntableAwardBg")
  public String turntableAwardBg;

  @SerializedName("patchBg")
  public String patchBg;

  @SerializedName("dialogTopIcon")
  public String dialogTopIcon;

  /**
   * Both chip colors go through Color.parseColor in AwardChipAdapter.createGradient, so each must
   * be a color string it accepts.
   */
  @SerializedName("chipCollectBgStartColor")
  public String chipCollectBgStartColor;

  @SerializedName("chipCollectBgEndColor")
  public String chipCollectBgEndColor;
}
