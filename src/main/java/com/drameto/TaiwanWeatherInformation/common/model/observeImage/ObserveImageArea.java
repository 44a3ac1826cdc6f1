package com.drameto.TaiwanWeatherInformation.common.model.observeImage;

import BriveVo.JsonName;

import java.io.Serializable;

public enum ObserveImageArea implements Serializable {
    AREA_NONE,
    @JsonName("AREA_0") AREA_0,
    @JsonName("AREA_1") AREA_1,
    @JsonName("AREA_2") AREA_2,
    @JsonName("AREA_3") AREA_3,
    @JsonName("AREA_4") AREA_4,
    @JsonName("AREA_5") AREA_5,
    @JsonName("AREA_6") AREA_6,
}
