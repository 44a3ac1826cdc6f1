/*
 * Models a keyword-triggered event from remote configuration, with a title, an intent string, an
 * ad flag, a daily time window and text styling. Gson fills it by serialized names, which here are
 * camelCase and match the Bundle keys. Fields absent from the JSON keep their initializers. An
 * instance leaves the object either as a Bundle through getBundle or as a Parcel, where
 * writeToParcel and CREATOR share one field order.
 */
package com.drameto.common.model.RemoteConfig;

import com.google.gson.annotations.SerializedName;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class DateEvent implements Serializable, Parcelable {



    /**
     * keyword, title and intent have no initializer, so they stay null unless the JSON or a setter
     * supplies them.
     */
    @SerializedName( "keyword" ) private String keyword;
    @SerializedName( "title" ) private String title;
    @SerializedName( "intent" ) private String intent;

    @SerializedName( "isAd" ) private boolean isAd = false;

    /**
     * The window bounds stay as hh:mm:ss text, and no code here compares or validates them.
     */
    @SerializedName( "start" ) private String start = "00:00:00";
    @SerializedName( "end" ) private String end = "23:59:59";

    @SerializedName( "textColor" ) private String textColor = "#FFFFFFFF";
    @SerializedName( "backgroundColor" ) private String backgroundColor = "#00000000";
    @SerializedName( "textSize" ) private int textSize = 0;


    /**
     * Every field goes into the bundle under the same name as its JSON key, so a null keyword,
     * title or intent is stored as a null string value.
     */
    public Bundle getBundle(){

        Bundle bundle = new Bundle();
        bundle.putString( "keyword" , keyword );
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

    public String getIntent() { return this.intent; }

    public String getKeyword() { return this.keyword; }

    public String getStart() { return this.start; }

    public String getTextColor() { return this.textColor; }

    public int getTextSize() { return this.textSize; }

    public String getTitle() { return this.title; }

    public boolean isAd() { return this.isAd; }

    public void setAd(boolean isAd) { this.isAd = isAd; }

    public void setBackgroundColor(String backgroundColor) { this.backgroundColor = backgroundColor; }

    public void setEnd(String end) { this.end = end; }

    public void setIntent(String intent) { this.intent = intent; }

    public void setKeyword(String keyword) { this.keyword = keyword; }

    public void setStart(String start) { this.start = start; }

    public void setTextColor(String textColor) { this.textColor = textColor; }

    public void setTextSize(int textSize) { this.textSize = textSize; }

    public void setTitle(String title) { this.title = title; }


    /**
     * Returns 0 because the parcel holds only strings and ints and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the parcel layout: keyword, title, intent, isAd as 1/0, start, end,
     * textColor, backgroundColor, textSize.
     * createFromParcel reads the same sequence, so changing only one side misreads every later
     * field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString( this.keyword );
        dest.writeString( this.title );
        dest.writeString( this.intent );
        dest.writeInt( this.isAd ? 1 : 0 );
        dest.writeString( this.start );
        dest.writeString( this.end );
        dest.writeString( this.textColor );
        dest.writeString( this.backgroundColor );
        dest.writeInt( this.textSize );
    }

    public static final Creator CREATOR = new Creator() {

        @Override
        public DateEvent createFromParcel(Parcel in) {

            // Reading starts from a fresh instance and overwrites every field in the order
            // writeToParcel used. An isAd int other than 1 reads as false, and strings written as
            // null come back as null.
            DateEvent e = new DateEvent();
            e.keyword = in.readString();
            e.title = in.readString();
            e.intent = in.readString();
            e.isAd = (in.readInt() == 1);
            e.start = in.readString();
            e.end = in.readString();
            e.textColor = in.readString();
            e.backgroundColor = in.readString();
            e.textSize = in.readInt();
            return e;
        }

        @Override
        public DateEvent[] newArray(int size) {
            return new DateEvent[size];
        }

    };

}
