package com.drameto.TaiwanWeatherInformation.common.model.myfavoritelocation;

import BriveVo.JsonKey;

import java.io.Serializable;

/**
 * Java serializes enum constants by name, so renaming one breaks stored values.
 */
public enum MyFavoriteLocationItemType implements Serializable {
    @JsonKey("TOWN")
    TOWN,
    @JsonKey("ad")
    AD
}
