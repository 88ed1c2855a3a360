/*
 * Extends Award with the display and chip fields used by the turntable screens. haveChip decides
 * whether an award appears in the chip card list and in the lucky-user prize texts.
 */
package app.turntable.model;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import app.util.JsonUtils;

public class CloudAward extends Award {
  @SerializedName("consume")
  public int consumeCount;

  @SerializedName("isHaveChip")
  public boolean haveChip;

  /**
   * Shown in the chip card with the unit suffix "份" appended.
   */
  @SerializedName("displayCount")
  public int displayCount;

  @SerializedName("isSixRedpack")
  public boolean sixRedpack;

  @SerializedName("isCanShowInExchange")
  public boolean canShowInExchange; //是否在兑换页面显示

  @SerializedName("reward")
  public int reward;

  @SerializedName("iconUrl")
  public String iconUrl;

  @SerializedName("rmbDesc")
  public String rmbDesc;

  @SerializedName("exBgUrl")
  public String exBgUrl;

  @NonNull
  @Override
  public String toString() {
    // Renders the whole object as JSON through JsonUtils instead of the default identity string.
    return JsonUtils.toJson(this);
  }
}
