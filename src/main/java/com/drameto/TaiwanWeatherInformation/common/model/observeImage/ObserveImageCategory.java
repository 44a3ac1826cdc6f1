/*
 * Lists the observation image categories, each matched by Gson to the same JSON string as its
 * constant name and carrying an int title value from the Strings constants, which getTitleRes
 * returns.
 */
package com.drameto.TaiwanWeatherInformation.common.model.observeImage;

import BriveVo.Strings;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public enum ObserveImageCategory implements Serializable {
    @SerializedName("Satellite") Satellite(Strings.weather_image_title_satellite),
    @SerializedName("Radar") Radar(Strings.weather_image_title_radar),
    @SerializedName("Rainfall") Rainfall(Strings.weather_image_title_rainfall),
    @SerializedName("Temperature") Temperature(Strings.weather_image_title_temperature),
    @SerializedName("Lightning") Lightning(Strings.weather_image_title_lightning),
    /**
     * The JSON key and constant name are ForecastUndergroundImage, but its title comes from the
     * surface chart string.
     */
    @SerializedName("ForecastUndergroundImage") ForecastUndergroundImage(Strings.weather_image_title_surface_chart),
    ;

    private final int titleRes;

    ObserveImageCategory(int titleRes) {
        this.titleRes = titleRes;
    }

    public int getTitleRes() {
        return titleRes;
    }
}
