package com.drameto.TaiwanWeatherInformation.common.model.observeImage;

import BriveVo.JsonName;

import java.io.Serializable;

public enum ObserveImageType implements Serializable {
    TYPE_NONE,
    @JsonName("TYPE_0") TYPE_0,
    @JsonName("TYPE_1") TYPE_1,
    @JsonName("TYPE_2") TYPE_2,
    @JsonName("TYPE_3") TYPE_3,
    @JsonName("TYPE_4") TYPE_4,
    @JsonName("TYPE_5") TYPE_5,
}
