package com.drameto.weatherapiclient.model.observeImage;

import BriveVo.JsonKey;

import java.io.Serializable;

public enum ObserveImageType implements Serializable {
    /**
     * TYPE_NONE has no JSON key. TYPE_0 to TYPE_5 map to keys with their own names.
     */
    TYPE_NONE,
    @JsonKey("TYPE_0")
    TYPE_0,
    @JsonKey("TYPE_1")
    TYPE_1,
    @JsonKey("TYPE_2")
    TYPE_2,
    @JsonKey("TYPE_3")
    TYPE_3,
    @JsonKey("TYPE_4")
    TYPE_4,
    @JsonKey("TYPE_5")
    TYPE_5
}
