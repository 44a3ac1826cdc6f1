package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe;

import BriveVo.ApiField;

import java.io.Serializable;
import java.util.Objects;

public class RainfallSiteItem implements Serializable{

    // Fields that map to API JSON response
    @ApiField("i")
    public String id;                 // 測站唯一編號

    @ApiField("n")
    public String name;               // 測站中文名稱

    @ApiField("cn")
    public String city;               // 縣市名稱

    @ApiField("fragment_eew")
    public String attribute;          // 測站屬性

    @ApiField("tn")
    public String town;               // 鄉鎮名稱

    @ApiField("x")
    public float Longitude;           // 經度

    @ApiField("y")
    public float Latigude;            // 緯度

    /**
     * Equality depends on id alone, so two sites with the same id match even if their names or
     * coordinates differ. Two items whose ids are both null also count as equal.
     */
    @Override
    public boolean equals(Object other) {
        if (other == null)
            return false;
        if (!(other instanceof RainfallSiteItem))
            return false;
        if (Objects.equals(((RainfallSiteItem) other).id, id))
            return true;
        if (this == other)
            return true;
        return false;
    }
}
