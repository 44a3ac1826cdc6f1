/*
 * Models one air-quality station reading parsed by Gson from short JSON keys. Pollutant values are
 * nullable Doubles, and null means the value is missing. getDataString turns a ShowDataKind into
 * display text through one formatter per pollutant, and each formatter returns "-" when its value
 * is missing. getStyle, getColor and getTextColor take the same kind: IndicatorStrategyFactory
 * picks a strategy that computes a MyIconStyle from this item, and IconStylePalette maps that
 * style to a colour. The kind-taking overloads sit beside the base class's no-argument styling,
 * which this class does not override, so that styling still returns the base style.
 */
package com.drameto.TaiwanWeatherInformation.common.model.observe;

import com.google.gson.annotations.SerializedName;

import android.content.Context;

import com.drameto.TaiwanWeatherInformation.common.model.observe.strategy.airquality.AbstractAirQualityStrategy;
import com.drameto.TaiwanWeatherInformation.common.model.observe.strategy.airquality.IndicatorStrategyFactory;
import com.drameto.TaiwanWeatherInformation.common.model.style.IconStylePalette;
import com.drameto.TaiwanWeatherInformation.common.model.style.MyIconStyle;

import java.io.Serializable;

public class AirQualityItem extends ObserveBaseItem implements Serializable{
    public enum CONCENTRATION_UNIT{
        ppm,
        ppb,
        ppt
    }

    ///////////////////////////////////////////////////////////////////////////////
    // JSON Values
    ///////////////////////////////////////////////////////////////////////////////
    @SerializedName("i")
    public String siteId;
    /**
     * The publish time and status are kept as raw strings, with no parsing here.
     */
    @SerializedName("t")
    public String PublishTime;
    @SerializedName("STA")
    public String Status;

    @SerializedName("AQI")
    public Double AQI;            // if missing, use isMissing(AQI)
    /**
     * Pollutant is display text only, and no code here checks it against the numeric fields.
     */
    @SerializedName("POL")
    public String Pollutant;      // AQI's pollutant
    @SerializedName("PM2_5")
    public Double PM2_5;
    @SerializedName("PM2_5_a")
    public Double PM2_5_avg;
    @SerializedName("PM10")
    public Double PM10;
    @SerializedName("PM10_a")
    public Double PM10_avg;

    @SerializedName("CO")
    public Double CO;             // 一氧化碳(CO)濃度
    @SerializedName("CO_8h")
    public Double CO_8h;          // 一氧化碳(CO)8小時移動平均濃度
    @SerializedName("SO2")
    public Double SO2;            // 二氧化硫(SO2)濃度
    @SerializedName("O3")
    public Double O3;             // 臭氧(O3)濃度
    @SerializedName("O3_8h")
    public Double O3_8h;          // 臭氧(O3)8小時移動平均濃度
    @SerializedName("NO")
    public Double NO;             // 一氧化氮(NO)濃度
    @SerializedName("NO2")
    public Double NO2;            // 二氧化氮(NO2)濃度
    @SerializedName("NOx")
    public Double NOx;            // 混和物

    @SerializedName("WD")
    public Double WindDir;
    @SerializedName("WS")
    public Double WindSpeed;

    ///////////////////////////////////////////////////////////////////////////////
    // Constructor
    ///////////////////////////////////////////////////////////////////////////////
    public AirQualityItem(){
    }
    /**
     * This constructor sets only the site id and leaves every measurement null, so each formatter
     * returns "-" until the fields are filled.
     */
    public AirQualityItem(String id){
        siteId = id;
    }


    ///////////////////////////////////////////////////////////////////////////////
    // Style
    ///////////////////////////////////////////////////////////////////////////////
    public int getColor(Context context, ShowDataKind kind)
    {
        // The colour comes from the style of the chosen kind, so a kind outside air quality
        // depends on what the factory returns for it.
        MyIconStyle style = getStyle(kind);
        // Context.getColor(int) resolves the colour resource that the palette picks for the style.
        return context.getColor(IconStylePalette.getStyleColorRes(style));
    }
    public int getTextColor(Context context, ShowDataKind kind)
    {
        return IconStylePalette.getTextColor(context, this.getStyle(kind));
    }
    public MyIconStyle getStyle(ShowDataKind kind){
        // The factory result is cast to AbstractAirQualityStrategy, so the kind passed in must map
        // to an air-quality strategy or the cast throws ClassCastException.
        AbstractAirQualityStrategy strategy = (AbstractAirQualityStrategy) IndicatorStrategyFactory.getStrategy(kind);
        return strategy.calculateStyle(this);
    }

    ///////////////////////////////////////////////////////////////////////////////
    // Data String
    ///////////////////////////////////////////////////////////////////////////////
    public String getDataString(ShowDataKind kind){
        // Kinds such as RAINFALL_* or UVI reach the default branch and show "-". A null kind
        // throws NullPointerException when the switch evaluates it.
        switch (kind){
            case AQ_AQI: return getAQI_String();
            case AQ_SO2: return getSO2_String();
            case AQ_CO: return getCO_String();
            case AQ_CO_8h: return getCO_8h_String();
            case AQ_O3: return getO3_String();
            case AQ_O3_8h: return getO3_8h_String();
            case AQ_NO2: return getNO2_String();
            case AQ_NO: return getNO_String();
            case AQ_NOx: return getNOx_String();
            case AQ_PM10: return getPM10_String();
            case AQ_PM10_AVG: return getPM10_AVG_String();
            case AQ_PM2_5: return getPM25_String();
            case AQ_PM2_5_AVG: return getPM25_AVG_String();
            default: return "-";
        }
    }
    public String getAQI_String(){
        // With "%.0f", an AQI of 57.6 becomes "58". String.format uses the default locale, so
        // decimal digits and separators follow the device settings.
        if(ObserveBaseItem.isMissing(AQI)) return "-";
        return String.format("%.0f", AQI);
    }
    public String getPM25_String(){
        if(ObserveBaseItem.isMissing(PM2_5)) return "-";
        return String.format("%.0f", PM2_5);
    }
    public String getPM25_AVG_String(){
        if(ObserveBaseItem.isMissing(PM2_5_avg)) return "-";
        return String.format("%.0f", PM2_5_avg);
    }
    public String getPM10_String(){
        if(ObserveBaseItem.isMissing(PM10)) return "-";
        return String.format("%.0f", PM10);
    }
    public String getPM10_AVG_String(){
        if(ObserveBaseItem.isMissing(PM10_avg)) return "-";
        return String.format("%.0f", PM10_avg);
    }
    public String getCO_String(){
        if(ObserveBaseItem.isMissing(CO)) return "-";
        // CO, SO2, NO, NO2 and NOx keep one decimal place, so a CO of 0.46 shows as "0.5". The
        // AQI, particle and O3 readings show no decimals.
        return String.format("%.1f", CO);
    }
    public String getCO_8h_String(){
        if(ObserveBaseItem.isMissing(CO_8h)) return "-";
        return String.format("%.1f", CO_8h);
    }
    public String getSO2_String(){
        if(ObserveBaseItem.isMissing(SO2)) return "-";
        return String.format("%.1f", SO2);
    }
    public String getO3_String(){
        if(ObserveBaseItem.isMissing(O3)) return "-";
        return String.format("%.0f", O3);
    }
    public String getO3_8h_String(){
        if(ObserveBaseItem.isMissing(O3_8h)) return "-";
        return String.format("%.0f", O3_8h);
    }
    public String getNO_String(){
        if(ObserveBaseItem.isMissing(NO)) return "-";
        return String.format("%.1f", NO);
    }
    public String getNO2_String(){
        if(ObserveBaseItem.isMissing(NO2)) return "-";
        return String.format("%.1f", NO2);
    }
    public String getNOx_String(){
        if(ObserveBaseItem.isMissing(NOx)) return "-";
        return String.format("%.1f", NOx);
    }

    public String getWindDir_String(){
        if(ObserveBaseItem.isMissing(WindDir)) return "-";
        // Wind direction is rounded to whole degrees, so 247.6 becomes "248".
        return String.format("%.0f", WindDir);
    }
    public String getWindSpeed_String(){
        if(ObserveBaseItem.isMissing(WindSpeed)) return "-";
        // This method uses String.valueOf instead of format, so the output is locale-independent
        // and keeps the double's own digits: 3.0 shows "3.0" and 2.75 shows "2.75".
        return String.valueOf(WindSpeed);
    }
}
