/*
 * Holds one batch of ERMI results as read by Gson: key "s" maps string keys to ERMISiteItem sites,
 * and key "d" lists ERMIData time slices.
 */
package com.drameto.weatherapiclient.model.observe;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class ERMIAllData  implements Serializable {

    @SerializedName(value = "s")
    public HashMap<String , ERMISiteItem> site;

    @SerializedName(value = "d")
    public List<ERMIData> data;

    public List<ERMIData> getData() {
        return data;
    }

    public void setData(List<ERMIData> data) {
        this.data = data;
    }
}
