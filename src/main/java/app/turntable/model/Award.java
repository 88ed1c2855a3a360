/*
 * Holds one award, mapped by Gson from JSON keys such as "consume_stock". It is Serializable so
 * instances can be written as serialized objects.
 */
package app.turntable.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Award implements Serializable {
  @SerializedName("id")
  public String awardId;

  @SerializedName("name")
  public String name;

  @SerializedName("coin")
  public int coin;

  @SerializedName("stock")
  public int stock;

  @SerializedName("consume_stock")
  public int consumeStock;

  @SerializedName("detail")
  public String detail;
}
