package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.menu;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Ad label descriptor. A block or tile is an ad surface when this is present,
 *  and is hidden when ad surfaces are not allowed. */
public class AdSpec implements Serializable {
    /**
     * The filters only test whether this object is present; label is never read by them.
     */
    @SerializedName("label") public String label;
}
