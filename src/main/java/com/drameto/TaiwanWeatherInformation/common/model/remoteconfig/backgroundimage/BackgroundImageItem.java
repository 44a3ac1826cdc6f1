/*
 * Holds one background-image entry as read from remote-config JSON, with each annotated field
 * bound to its snake_case key through Gson's @SerializedName. A field the JSON leaves out keeps
 * its initializer. An entry without times therefore runs from 00:00:00 to 23:59:59, and an entry
 * without a background colour gets "#00000000". action, blur and brightness carry no annotation,
 * and in the shown code only their setters assign them. getBundle and toString both flatten the
 * entry into a Bundle or into text, and both leave out action, blur and brightness.
 */
package com.drameto.TaiwanWeatherInformation.common.model.remoteconfig.backgroundimage;

import BriveVo.StringUtils;
import com.google.gson.annotations.SerializedName;

import android.os.Bundle;

import com.drameto.TaiwanWeatherInformation.common.action.MenuAction;

import java.io.Serializable;

public class BackgroundImageItem implements Serializable {

    @SerializedName("id")
    private long id;

    @SerializedName("tag")
    private String tag = null;

    @SerializedName("title")
    private String title;

    @SerializedName("image_url")
    private String imageUrl = null;
    @SerializedName("image_transform")
    private String imageTransform = null;

    /**
     * Left out of both getBundle and toString, so neither output carries the action.
     */
    private MenuAction action = null;

    @SerializedName("is_ad")
    private boolean isAd = false;

    /**
     * Times are stored as text, and the two defaults are the first and last second of a day.
     */
    @SerializedName("start_time")
    private String startTime = "00:00:00";

    @SerializedName("end_time")
    private String endTime = "23:59:59";

    @SerializedName("text_color")
    private String textColor = null;

    @SerializedName("text_color_hint")
    private String textColorHint = null;

    @SerializedName("background_color")
    private String backgroundColor = "#00000000";

    /**
     * This is a primitive defaulting to 0, so an absent text_size key and an explicit 0 cannot be
     * told apart.
     */
    @SerializedName("text_size")
    private int textSize = 0;

    @SerializedName("town_id")
    private String townId = null;

    @SerializedName("city_id")
    private String cityId = null;

    @SerializedName("town_name")
    private String townName = null;

    @SerializedName("city_name")
    private String cityName = null;

    /**
     * Neither blur nor brightness has a JSON key annotation; they default to 0 and 1.0f.
     */
    private int blur= 0;
    
    private float brightness = 1.0f;

    public MenuAction getAction() {
        return action;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public int getBlur() {
        return blur;
    }

    public float getBrightness() {
        return brightness;
    }

    /**
     * Builds a new Bundle on each call from the JSON-bound fields. Keys are camelCase, and two are
     * shortened: start_time goes under "start" and end_time under "end", so readers must use these
     * keys, not the JSON names. action, blur and brightness are not copied. A null String field is
     * stored as a null entry under its key.
     */
    public Bundle getBundle(){
        Bundle b = new Bundle();
        b.putLong("id" , id);
        b.putString("tag" , tag);
        b.putString("imageUrl" , imageUrl);
        b.putString("imageTransform" , imageTransform);
        b.putString("title" , title);
        b.putBoolean("isAd" , isAd);
        b.putString("start" , startTime);
        b.putString("end" , endTime);
        b.putString("textColor" , textColor);
        b.putString("textColorHint" , textColorHint);
        b.putString("backgroundColor" , backgroundColor);
        b.putInt("textSize" , textSize);
        b.putString("townId" , townId);
        b.putString("cityId" , cityId);
        b.putString("townName" , townName);
        b.putString("cityName" , cityName);
        return  b;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getEndTime() {
        return endTime;
    }

    public long getId() {
        return id;
    }

    public String getImageTransform() {
        return imageTransform;
    }



    public String getImageUrl() {
        return imageUrl;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTag() {
        return tag;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getTextColorHint() {
        return textColorHint;
    }

    public int getTextSize() {
        return textSize;
    }

    public String getTitle() {
        return title;
    }

    public String getTownId() {
        return townId;
    }

    public String getTownName() {
        return townName;
    }

    public boolean isAd() {
        return isAd;
    }

    public void setAction(MenuAction action) {
        this.action = action;
    }

    public void setAd(boolean ad) {
        isAd = ad;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setBlur(int blur) {
        this.blur = blur;
    }

    public void setBrightness(float brightness) {
        this.brightness = brightness;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImageTransform(String imageTransform) {
        this.imageTransform = imageTransform;
    }



    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setTextColorHint(String textColorHint) {
        this.textColorHint = textColorHint;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTownId(String townId) {
        this.townId = townId;
    }

    public void setTownName(String townName) {
        this.townName = townName;
    }

    /**
     * Writes the same fields as getBundle, one "name : value" per line. StringBuilder.append
     * prints a null field as "null". The last line is completed through
     * StringUtils.appendWithSuffix.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("id : ").append(id).append("\n");
        builder.append("tag : ").append(tag).append("\n");
        builder.append("title : ").append(title).append("\n");
        builder.append("imageUrl : ").append(imageUrl).append("\n");
        builder.append("imageTransform : ").append(imageTransform).append("\n");
        builder.append("isAd : ").append(isAd).append("\n");
        builder.append("start : ").append(startTime).append("\n");
        builder.append("end : ").append(endTime).append("\n");
        builder.append("textColor : ").append(textColor).append("\n");
        builder.append("textColorHint : ").append(textColorHint).append("\n");
        builder.append("backgroundColor : ").append(backgroundColor).append("\n");
        builder.append("textSize : ").append(textSize).append("\n");
        builder.append("townId : ").append(townId).append("\n");
        builder.append("cityId : ").append(cityId).append("\n");
        builder.append("townName : ").append(townName).append("\n");
        builder.append("cityName : ");
        return StringUtils.appendWithSuffix(builder, cityName, "\n");
    }
}
