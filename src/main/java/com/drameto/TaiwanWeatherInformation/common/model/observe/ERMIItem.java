/*
 * Holds one ERMI reading parsed by Gson and formats it to three decimals. getStyle first asks
 * ObserveIndicatorStrategyFactory for an ERMI strategy. Only when none is returned does it apply
 * local thresholds to choose one of four MyIconStyle levels. A null reading shows "-" and gets
 * level 00.
 */
package com.drameto.TaiwanWeatherInformation.common.model.observe;

import com.google.gson.annotations.SerializedName;

import com.drameto.TaiwanWeatherInformation.common.model.observe.strategy.ObserveIndicatorStrategyFactory;
import com.drameto.TaiwanWeatherInformation.common.model.observe.strategy.ermi.ERMIStrategy;
import com.drameto.TaiwanWeatherInformation.common.model.style.MyIconStyle;

import java.io.Serializable;

public class ERMIItem extends ObserveBaseItem implements Serializable{
    @SerializedName("i")
    public String SiteId;
    @SerializedName("t")
    public String time;
    @SerializedName("e")
    public Double ERMI;

    public ERMIItem(String id){
        SiteId = id;
        // The reading starts null so that getString and getStyle treat a fresh item as missing.
        ERMI = null;
    }
    public ERMIItem(){
        SiteId = "";
        ERMI = null;
    }

    public String getString(){
        if(ObserveBaseItem.isMissing(ERMI)) return "-";
        // For example, 0.0456 becomes "0.046", with digits formatted in the default locale.
        return String.format("%.3f", ERMI);
    }
    @Override
    public MyIconStyle getStyle() {
        ERMIStrategy strategy = ObserveIndicatorStrategyFactory.getERMIStrategy();
        if (strategy != null) {
            return strategy.calculateStyle(this);
        }

        MyIconStyle level = MyIconStyle.ERMI_LEVLE_00;
        if(ObserveBaseItem.isMissing(ERMI)) return level;
        double value = ERMI;
        // The bounds are float literals widened to double, so 0.05f is slightly above 0.05. A
        // reading of exactly 0.05 is therefore below the bound and gets LEVLE_01, while 0.2 gets
        // LEVLE_02. A negative reading matches no branch and returns LEVLE_00.
        if (value >= 0 && value < 0.05f) return MyIconStyle.ERMI_LEVLE_01;
        else if (value >= 0.05f && value < 0.2f) return MyIconStyle.ERMI_LEVLE_02;
        else if (value >= 0.2f) return MyIconStyle.ERMI_LEVLE_03;
        return level;

    }

    /**
     * EMPTY is one shared instance with public mutable fields, so any change to it is seen by
     * every user.
     */
    public static final ERMIItem EMPTY = new ERMIItem("");
}
