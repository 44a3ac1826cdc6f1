/*
 * Describes one remotely configured background image entry, which Gson parses from JSON and which
 * is handed on as a Bundle or as readable text. Keys missing from the JSON leave the initializers
 * in place. An item without times spans the whole day, from 00:00:00 to 23:59:59, and an item
 * without colors uses the two default color strings. Plain getters and setters expose every field,
 * and getBundle and toString are the only methods that combine them.
 */
package com.drameto.common.model.RemoteConfig.BackgroundImage;

import com.google.gson.annotations.SerializedName;

import android.os.Bundle;

import java.io.Serializable;

public class BackgroundImageItem implements Serializable {

    @SerializedName( "id" ) private int id;
    @SerializedName( "tag" ) private String tag = null;
    @SerializedName("image_url") private String imageUrl = null;
    @SerializedName( "image_transform" ) private String imageTransform = null;
    @SerializedName( "title" ) private String title;
    @SerializedName( "intent" ) private String intent;

    @SerializedName( "is_ad" ) private boolean isAd = false;

    /**
     * Times are kept as hh:mm:ss text. Nothing here parses or compares them, so an end earlier
     * than the start is stored as given.
     */
    @SerializedName( "start_time" ) private String startTime = "00:00:00";
    @SerializedName( "end_time" ) private String endTime = "23:59:59";

    /**
     * If these are read as Android #AARRGGBB values, the defaults give opaque white text on a
     * fully transparent background.
     */
    @SerializedName( "text_color" ) private String textColor = "#FFFFFFFF";
    @SerializedName( "background_color" ) private String backgroundColor = "#00000000";
    @SerializedName( "textSize" ) private int textSize = 0;



    /**
     * Bundle keys differ from the JSON names in places: start_time and end_time become start and
     * end, is_ad becomes isAd, and image_url becomes imageUrl. The tag field is not put into the
     * bundle.
     */
    public Bundle getBundle(){

        Bundle bundle = new Bundle();
        bundle.putInt( "id" , id );
        bundle.putString( "imageUrl" , imageUrl );
        bundle.putString( "imageTransform" , imageTransform );
        bundle.putString( "title" , title );
        bundle.putString( "intent" , intent );
        bundle.putBoolean( "isAd" , isAd );
        bundle.putString( "start" , startTime );
        bundle.putString( "end" , endTime );
        bundle.putString( "textColor" , textColor );
        bundle.putString( "backgroundColor" , backgroundColor );
        bundle.putInt( "textSize" , textSize );

        return bundle;
    }



    public void setAd( boolean ad ) { isAd = ad; }

    public void setBackgroundColor( String backgroundColor ) { this.backgroundColor = backgroundColor; }

    public void setEndTime( String endTime ) { this.endTime = endTime; }

    public void setId( int id ) { this.id = id; }

    public void setImageTransform( String imageTransform ) { this.imageTransform = imageTransform; }

    public void setImageUrl( String imageUrl ) { this.imageUrl = imageUrl; }

    public void setIntent( String intent ) { this.intent = intent; }

    public void setStartTime( String startTime ) { this.startTime = startTime; }

    public void setTextColor( String textColor ) { this.textColor = textColor; }

    public void setTextSize( int textSize ) { this.textSize = textSize; }

    public void setTitle( String title ) { this.title = title; }


    public boolean isAd() { return isAd; }

    public String getBackgroundColor() { return backgroundColor; }

    public String getEndTime() { return endTime; }

    public int getId() { return id; }

    public String getImageTransform() { return imageTransform; }

    public String getImageUrl() { return imageUrl; }

    public String getIntent() { return intent; }

    public String getStartTime() { return startTime; }

    public String getTextColor() { return textColor; }

    public int getTextSize() { return textSize; }

    public String getTitle() { return title; }



    /**
     * Builds one labelled line per field and ends with a newline. A null field prints as the word
     * null through string concatenation, and tag is left out.
     */
    @Override
    public String toString() {

       String text = "id : "+id;
        text += "\n"+"title : "+title;
        text += "\n"+"imageUrl : "+imageUrl;
        text += "\n"+"imageTransform : "+imageTransform;
        text += "\n"+"intent : "+intent;
        text += "\n"+"isAd : "+isAd;
        text += "\n"+"start : "+startTime;
        text += "\n"+"end : "+endTime;
        text += "\n"+"textColor : "+textColor;
        text += "\n"+"backgroundColor : "+backgroundColor;
        text += "\n"+"textSize : "+textSize;
        text += "\n";

        return text;
    }
}
