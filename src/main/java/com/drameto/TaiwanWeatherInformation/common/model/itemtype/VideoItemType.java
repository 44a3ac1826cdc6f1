package com.drameto.TaiwanWeatherInformation.common.model.itemtype;

import BriveVo.JsonKey;

import java.io.Serializable;

public enum VideoItemType implements Serializable {
  BEHIND_HIDDEN_HEADER,
  STATUS,
  @JsonKey("video")
  VIDEO,
  @JsonKey("ad")
  AD
}
