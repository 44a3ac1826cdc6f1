package com.drameto.common.model;

import BriveVo.JsonKey;

import java.io.Serializable;

/**
 * JSON names differ in case ("here", "TOWN", "ad") and must match exactly.
 */
public enum MyFavoriteLocationItemType implements Serializable {
    @JsonKey("here")
    HERE,
    @JsonKey("TOWN")
    TOWN,
    @JsonKey("ad")
    AD;
}
