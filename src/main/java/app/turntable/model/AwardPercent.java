/*
 * Holds one award percentage entry mapped by Gson from JSON; lists of these fill
 * TurntableConfig.lotteryConfigs.
 */
package app.turntable.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AwardPercent implements Serializable {
  @SerializedName("awardsId")
  public String awardsId;

  @SerializedName("defaultAwardsId")
  public String defaultAwardsId;

  @SerializedName("percent")
  public int percent;

  @SerializedName("percentHasPreWin")
  public int percentHasPreWin;
}
