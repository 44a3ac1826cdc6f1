/*
 * Gson-mapped week forecast for one town. It carries the city and town identity, the issue time
 * and a list of per-period items under key d. getData hands out a filtered list instead of the raw
 * one.
 */
package com.drameto.TaiwanWeatherInformation.common.model.forecast.town;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 鄉鎮一週預報：每個鄉鎮各自一段時間序列。
 */
public class Town1Week implements Serializable {

    @SerializedName("c_n")
    public String cityName;

    @SerializedName("c_i")
    public String cityId;

    @SerializedName("t_n")
    public String townName;

    @SerializedName("t_i")
    public String townId;

    @SerializedName("t")
    public String issueTime;

    @SerializedName("d")
    public ArrayList<Town1WeekItem> data;

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    /** 過濾掉 null 或沒有時段資料的項目。 */
    public ArrayList<Town1WeekItem> getData() {
        // A missing list stays null rather than becoming empty, so callers must handle both null
        // and an empty result.
        if (data == null) {
            return null;
        }
        // A new list is built on every call, so changing the result leaves data untouched. Items
        // with a null period are dropped here because every value getter depends on period.
        ArrayList<Town1WeekItem> result = new ArrayList<>(data.size());
        for (Town1WeekItem weekItem : data) {
            if (weekItem != null && weekItem.period != null) {
                result.add(weekItem);
            }
        }
        return result;
    }

    public String getIssueTime() {
        return issueTime;
    }

    public String getTownId() {
        return townId;
    }

    public String getTownName() {
        return townName;
    }
}
