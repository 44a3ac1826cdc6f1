package com.drameto.TaiwanWeatherInformation.common.model.itemtype;

import BriveVo.JsonKey;

import java.io.Serializable;

public enum CapItemType implements Serializable {
    @JsonKey("header")
    BEHIND_HIDDEN_HEADER,
    STATUS,
    @JsonKey("cap")
    CAP,
    @JsonKey("ad")
    AD
}
