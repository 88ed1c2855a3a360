/*
 * Holds one period's settings mapped by Gson from snake_case JSON: its ids, its play, exchange and
 * withdraw time windows kept as strings, and cash and gift limits. The id and period_id values,
 * read through TurntableConfig, key the chip progress lookups in AwardChipAdapter.
 */
package app.turntable.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LuckConfig implements Serializable {
  @SerializedName("id")
  public String configId = "";

  @SerializedName("period_id")
  public String periodId = "";

  @SerializedName("start_at")
  public String startAt = "";

  @SerializedName("end_at")
  public String endAt = "";

  @SerializedName("play_end")
  public String playEnd = "";

  @SerializedName("exchange_start")
  public String exchangeStart = "";

  @SerializedName("exchange_end")
  public String exchangeEnd = "";

  @SerializedName("withdraw_start")
  public String withdrawStart = "";

  @SerializedName("withdraw_end")
  public String withdrawEnd = "";

  /**
   * The time fields are plain strings, and nothing here parses them or checks their order.
   */
  @SerializedName("cash_exchange_rate")
  public int cashExchangeRate;

  @SerializedName("min_withdraw_cash")
  public double minWithdrawCash;

  @SerializedName("max_withdraw_cash")
  public double maxWithdrawCash;

  @SerializedName("gift_exchange_limit")
  public int giftExchangeLimit;

  @SerializedName("is_current")
  public boolean isCurrent;

  @SerializedName("detail")
  public String detail;

  @Override
  public String toString() {
    // The label reads LuckConfigBean, not the class name. Subclass fields such as
    // TurntableConfig's are not included.
    return "LuckConfigBean{" +
      "id='" + configId + '\'' +
      ", periodId='" + periodId + '\'' +
      ", startAt='" + startAt + '\'' +
      ", endAt='" + endAt + '\'' +
      ", playEnd='" + playEnd + '\'' +
      ", exchangeStart='" + exchangeStart + '\'' +
      ", exchangeEnd='" + exchangeEnd + '\'' +
      ", withdrawStart='" + withdrawStart + '\'' +
      ", withdrawEnd='" + withdrawEnd + '\'' +
      ", cashExchangeRate=" + cashExchangeRate +
      ", minWithdrawCash=" + minWithdrawCash +
      ", maxWithdrawCash=" + maxWithdrawCash +
      ", giftExchangeLimit=" + giftExchangeLimit +
      ", isCurrent=" + isCurrent +
      ", detail=" + detail +
      '}';
  }
}
