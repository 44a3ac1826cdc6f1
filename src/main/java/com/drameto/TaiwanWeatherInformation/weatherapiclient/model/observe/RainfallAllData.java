/*
 * Holds a rainfall snapshot filled by Gson from short keys: d maps a key to RainfallItem readings,
 * s maps a key to RainfallSiteItem details, and t carries the time text.
 */
package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

public class RainfallAllData implements Serializable {

	@SerializedName("d")
	public HashMap<String, RainfallItem> data;

	@SerializedName("s")
	public HashMap<String, RainfallSiteItem> site;

    /**
     * This field is private, but Gson fills it by reflection, so getTime returns the deserialized
     * value.
     */
    @SerializedName("t")
	private String time;


	public HashMap<String, RainfallItem> getData() {
		return data;
	}
	public HashMap<String, RainfallSiteItem> getSite() {
		return site;
	}
	public String getTime() {
		return time;
	}

	public void setData(HashMap<String, RainfallItem> data) {
		this.data = data;
	}

	public void setSite(HashMap<String, RainfallSiteItem> site) {
		this.site = site;
	}
	public void setTime(String time) {
		this.time = time;
	}

}
