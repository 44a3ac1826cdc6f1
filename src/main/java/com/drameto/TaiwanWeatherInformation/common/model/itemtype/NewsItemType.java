package com.drameto.TaiwanWeatherInformation.common.model.itemtype;

import BriveVo.JsonKey;

import java.io.Serializable;

public enum NewsItemType implements Serializable {
    BEHIND_HIDDEN_HEADER,
    STATUS,
    @JsonKey("news")
    NEWS,
    @JsonKey("ad")
    AD,
    LOAD_MORE_FOOTER
}
