package com.drameto.weatherapiclient.model.observeImage;

import BriveVo.JsonKey;

import java.io.Serializable;

public enum ObserveImageArea implements Serializable {
    /**
     * AREA_NONE has no JSON key. AREA_0 to AREA_3 map to keys with their own names.
     */
    AREA_NONE,
    @JsonKey("AREA_0")
    AREA_0,
    @JsonKey("AREA_1")
    AREA_1,
    @JsonKey("AREA_2")
    AREA_2,
    @JsonKey("AREA_3")
    AREA_3
}
