/*
 * Holds one town's forecast bundle as read through Gson: town and city ids and names, the issue
 * time and a list of 3-hour items, with short JSON keys mapped by @SerializedName. Callers reach
 * the items through getData, which returns a filtered copy rather than the raw list.
 */
package com.drameto.TaiwanWeatherInformation.common.model.forecast.town;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * App 內部使用的鄉鎮市區逐 3 小時預報資料結構
 */
public class Town2Day implements Serializable {
    @SerializedName("t_i")
    public String townId;
    @SerializedName("t_n")
    public String townName;
    @SerializedName("c_i")
    public String cityId;
    @SerializedName("c_n")
    public String cityName;

    // 可能含有空項目或沒有時段的項目, 由 getData() 濾掉
    @SerializedName("d")
    public ArrayList<Town3HourItem> data;

    @SerializedName("t")
    public String issueTime;

    public String getTownId() {
        return this.townId;
    }

    public String getTownName() {
        return this.townName;
    }

    public String getCityId() {
        return this.cityId;
    }

    public String getCityName() {
        return this.cityName;
    }

    /**
     * 取得逐3小時資料 (略過空項目及沒有時段的項目)
     */
    public ArrayList<Town3HourItem> getData() {
        // A missing list stays null, so callers can tell absent data from an empty result.
        if (this.data == null) return null;
        // Filtering into a new list leaves the deserialized field untouched; for example, [item,
        // null, item with null period] yields a one-element list.
        ArrayList<Town3HourItem> reList = new ArrayList<>(this.data.size());
        for (Town3HourItem d : this.data) {
            if (d != null && d.period != null)
                reList.add(d);
        }
        return reList;
    }

    /**
     * 取得此次資料發佈時間
     */
    public String getIssueTime() {
        return this.issueTime;
    }
}
