/*
 * Gson target for a full UV dump: site maps a key to each UVISiteItem, and data lists UVIData
 * records, each carrying its own time string.
 */
package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class UVIAllData  implements Serializable {

    // Fields that map to API JSON response
    @SerializedName("s")
    public HashMap<String, UVISiteItem> site;     // 放置測站資訊

    @SerializedName("d")
    public List<UVIData> data;                    // 所有測站全部的時間UV資料

    // Getters
    public List<UVIData> getData() {
        // Only data has accessors; site is read through its public field.
        return data;
    }

    // Setters
    public void setData(List<UVIData> data) {
        this.data = data;
    }

}
