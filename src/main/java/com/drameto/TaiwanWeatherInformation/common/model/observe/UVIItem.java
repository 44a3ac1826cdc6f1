/*
 * Holds one UVI reading, with optional ad fields in the same record, parsed by Gson. Display text
 * and level come from an ObserveIndicatorStrategyFactory strategy when one exists, and otherwise
 * from local integer bands. The raw time string is parsed once by TimeParser and memoised.
 * Formatting uses a SimpleDateFormat that is built lazily from the current pattern and time zone,
 * and setTimeZone or setDateFormat discards it so the next call rebuilds it.
 */
package com.drameto.TaiwanWeatherInformation.common.model.observe;

import com.google.gson.annotations.SerializedName;
import BriveVo.TimeParser;

import com.drameto.TaiwanWeatherInformation.common.model.observe.strategy.ObserveIndicatorStrategyFactory;
import com.drameto.TaiwanWeatherInformation.common.model.observe.strategy.uvi.UVIStrategy;
import com.drameto.TaiwanWeatherInformation.common.model.style.MyIconStyle;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class UVIItem extends ObserveBaseItem implements Serializable{
    /**
     * All helper fields are transient, so Gson and Java serialization both skip them. Java
     * deserialization also skips their initializers, leaving the pattern and zone null, which is
     * why getFormattedTime checks them.
     */
    private transient SimpleDateFormat formatter;
    /**
     * The flag stays true even when parsing yielded null, so a bad time string is not parsed
     * again.
     */
    private transient boolean timeParsed = false;
    private transient Date parsedTime;
    private transient String dateFormatPattern = "yyyy/MM/dd HH:mm";
    private transient TimeZone timeZone = TimeParser.DEFAULT_TIME_ZONE;

    @SerializedName("i")
    public String SiteId;
    @SerializedName("t")
    public String time;
    @SerializedName("d")
    public Double UVI;

    /**
     * Ad entries arrive in the same JSON shape, so these fields sit beside the reading and may be
     * null for normal sites.
     */
    @SerializedName("adType")
    public String adType;
    @SerializedName("adTitle")
    public String adTitle;
    @SerializedName("adText")
    public String adText;
    @SerializedName("adLink")
    public String adLink;
    @SerializedName("adImage")
    public String adImage;


    public UVIItem(String id){
        SiteId = id;
        UVI = null;
    }
    public UVIItem(){
        SiteId = "";
        UVI = null;
    }
    public String getString(){
        if(ObserveBaseItem.isMissing(UVI)) return "-";
        return String.format("%.0f", UVI);
    }

    @Override
    public MyIconStyle getStyle() {
        UVIStrategy strategy = ObserveIndicatorStrategyFactory.getUVIStrategy();
        if (strategy != null) {
            return strategy.calculateStyle(this);
        }

        if(ObserveBaseItem.isMissing(UVI)) return MyIconStyle.UVI_LEVLE_00;
        double value = UVI;
        MyIconStyle ret = MyIconStyle.UVI_LEVLE_00;

        // The bands cover whole numbers only, so a non-integral reading between bands falls
        // through. For example, 2.5 matches nothing and returns LEVLE_00, and 7.5 does the same.
        if(value >= 0 && value <= 2) ret = MyIconStyle.UVI_LEVLE_01;
        else if(value >= 3 && value <= 5) ret = MyIconStyle.UVI_LEVLE_02;
        else if(value >= 6 && value <= 7) ret = MyIconStyle.UVI_LEVLE_03;
        else if(value >= 8 && value <= 10) ret = MyIconStyle.UVI_LEVLE_04;
        else if(value >= 11) ret = MyIconStyle.UVI_LEVLE_05;
        return ret;
    }

    public String getDescription(){
        UVIStrategy strategy = ObserveIndicatorStrategyFactory.getUVIStrategy();
        if (strategy != null) {
            return strategy.getRiskDescription(this);
        }

        if(ObserveBaseItem.isMissing(UVI)) return "";
        double value = UVI;
        String ret = "";

        // These fallback texts use the same bands as getStyle, so a reading of 2.5 gets an empty
        // description.
        if(value >= 0 && value <= 2) ret = "微量級,對於一般人無危險";
        else if(value >= 3 && value <= 5) ret = "低量級,無保護暴露於陽光中有較輕傷害的風險";
        else if(value >= 6 && value <= 7) ret = "中量級,無保護暴露於陽光中有很大傷害的風險";
        else if(value >= 8 && value <= 10) ret = "過量級,暴露於陽光中有極高風險";
        else if(value >= 11) ret = "危險級,暴露於陽光中極其危險";

        return ret;
    }

    public void setTimeZone(TimeZone zone) {
        this.timeZone = zone;
        // Clearing the cached formatter makes the next getFormattedTime call build a new one with
        // this zone. Parsing does not use the zone.
        this.formatter = null;
    }
    public void setDateFormat(String format) {
        this.dateFormatPattern = format;
        this.formatter = null;
    }
    public Date getTimeAsDate() {
        if (!timeParsed) {
            // Parsing happens once per object, so changing time afterwards does not change the
            // cached Date.
            parsedTime = TimeParser.parse(time);
            timeParsed = true;
        }
        return parsedTime;
    }

    public boolean hasValidTime() {
        return getTimeAsDate() != null;
    }

    public long getTimeMillis() {
        Date date = getTimeAsDate();
        // The method returns 0 when the time is missing or unparseable, which callers cannot tell
        // apart from the epoch.
        return date != null ? date.getTime() : 0;
    }

    public String getFormattedTime() {
        // Lazily create SimpleDateFormat based on current settings
        if (formatter == null) {
            // These defaults restore the values lost when a deserialized object has null transient
            // fields.
            if (dateFormatPattern == null) dateFormatPattern = "yyyy/MM/dd HH:mm";
            if (timeZone == null) timeZone = TimeParser.DEFAULT_TIME_ZONE;
            SimpleDateFormat format = new SimpleDateFormat(dateFormatPattern, Locale.getDefault());
            format.setTimeZone(timeZone);
            formatter = format;
        }

        Date date = getTimeAsDate();
        if (date == null) {
            // When the time cannot be parsed, the raw string is shown unchanged, and null becomes
            // an empty string.
            return time != null ? time : "";
        }

        return formatter.format(date);
    }

    public String getFormattedTime(String pattern) {
        Date date = getTimeAsDate();
        if (date == null) {
            return time != null ? time : "";
        }

        // This overload uses the item's current zone through TimeParser and neither uses nor
        // changes the cached formatter.
        return TimeParser.format(date, pattern, timeZone);
    }

    public String getOriginalTimeString() {
        return time;
    }

    public TimeZone getTimeZone() {
        return timeZone;
    }

    public String getDateFormatPattern() {
        return dateFormatPattern;
    }
}
