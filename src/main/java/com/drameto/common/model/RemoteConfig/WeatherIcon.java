/*
 * Holds one remotely configured weather icon entry, parsed from JSON by Gson: an id and an icon
 * string, a title, an intent, an ad flag, a daily display window and text styling. Absent keys
 * keep the initializers, so the window defaults to the whole day and the colors to the two default
 * strings. Apart from the getters, getBundle is the only way data leaves the object; unlike
 * DateEvent, this class is not Parcelable.
 */
package com.drameto.common.model.RemoteConfig;

import com.google.gson.annotations.SerializedName;

import android.os.Bundle;

import java.io.Serializable;

public class WeatherIcon implements Serializable {

    /**
     * id is a String here. id, icon, title and intent stay null when their keys are missing.
     */
    @SerializedName( "id" ) private String id;
    @SerializedName( "icon" ) private String icon;
    @SerializedName( "title" ) private String title;
    @SerializedName( "intent" ) private String intent;

    @SerializedName( "isAd" ) private boolean isAd = false;

    /**
     * start and end are hh:mm:ss strings taken as given, and nothing here parses them.
     */
    @SerializedName( "start" ) private String start = "00:00:00";
    @SerializedName( "end" ) private String end = "23:59:59";

    @SerializedName( "textColor" ) private String textColor = "#FFFFFFFF";
    @SerializedName( "backgroundColor" ) private String backgroundColor = "#00000000";
    @SerializedName( "textSize" ) private int textSize = 0;

    /**
     * Bundle keys equal the JSON names one to one, so code reading the bundle and code reading the
     * JSON can share the same key strings.
     */
    public Bundle getBundle(){

        Bundle bundle = new Bundle();
        bundle.putString( "id" , id );
        bundle.putString( "icon" , icon );
        bundle.putString( "title" , title );
        bundle.putString( "intent" , intent );
        bundle.putBoolean( "isAd" , isAd );
        bundle.putString( "start" , start );
        bundle.putString( "end" , end );
        bundle.putString( "textColor" , textColor );
        bundle.putString( "backgroundColor" , backgroundColor );
        bundle.putInt( "textSize" , textSize );

        return bundle;
    }


    public String getBackgroundColor() { return this.backgroundColor; }

    public String getEnd() { return this.end; }

    public String getIcon() { return this.icon; }

    public String getId() { return this.id; }

    public String getIntent() { return this.intent; }

    public String getStart() { return this.start; }

    public String getTextColor() { return this.textColor; }

    public int getTextSize() { return this.textSize; }

    public String getTitle() { return this.title; }

    public boolean isAd() { return this.isAd; }

    public void setAd(boolean isAd) { this.isAd = isAd; }

    public void setBackgroundColor(String backgroundColor) { this.backgroundColor = backgroundColor; }

    public void setEnd(String end) { this.end = end; }

    public void setIcon(String icon) { this.icon = icon; }

    public void setId(String id) { this.id = id; }

    public void setIntent(String intent) { this.intent = intent; }

    public void setStart(String start) { this.start = start; }

    public void setTextColor(String textColor) { this.textColor = textColor; }

    public void setTextSize(int textSize) { this.textSize = textSize; }

    public void setTitle(String title) { this.title = title; }
}
