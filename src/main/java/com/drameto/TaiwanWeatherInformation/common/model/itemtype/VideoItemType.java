/*
 * Gson reads "video" and "ad" into VIDEO and AD. The other two constants match only their own
 * names.
 */
package com.drameto.TaiwanWeatherInformation.common.model.itemtype;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public enum VideoItemType implements Serializable {
  BEHIND_HIDDEN_HEADER,
  STATUS,
  @SerializedName("video")
  VIDEO,
  @SerializedName("ad")
  AD
}
