/*
 * Describes one remotely configured date event: a keyword, a start and end time, display content
 * and styling, and which renderer shows it. Gson fills it using snake_case names with camelCase
 * alternates, and the object can also be passed as a Parcel or exported as a Bundle. Both of those
 * carry only ten of the fields; action, webviewLinkMode, scrollable, webTitle, eventId, textAlign
 * and blockWidth come back at their field defaults after a Parcel round trip.
 */
package com.drameto.TaiwanWeatherInformation.common.model.remoteconfig;

import com.google.gson.annotations.SerializedName;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.drameto.TaiwanWeatherInformation.common.action.MenuAction;

import java.io.Serializable;

public class DateEvent implements Serializable, Parcelable {
    /**
     * Read order here must match writeToParcel field for field; adding a field to one side without
     * the other shifts every later read. isAd arrives as an int where 1 means true.
     */
    public static final Creator CREATOR = new Creator() {
        public DateEvent createFromParcel(Parcel parcel) {
            DateEvent dateEvent = new DateEvent();
            dateEvent.keyword = parcel.readString();
            dateEvent.startTime = parcel.readString();
            dateEvent.endTime = parcel.readString();
            dateEvent.isAd = parcel.readInt() == 1;
            dateEvent.renderer = parcel.readString();
            dateEvent.url = parcel.readString();
            dateEvent.content = parcel.readString();
            dateEvent.textColor = parcel.readString();
            dateEvent.backgroundColor = parcel.readString();
            dateEvent.textSize = parcel.readInt();
            return dateEvent;
        }

        public DateEvent[] newArray(int i) {
            return new DateEvent[i];
        }
    };
    private MenuAction action = null;
    /**
     * Accepts either "content" or "title" in JSON; the deprecated getTitle and setTitle read and
     * write this same field.
     */
    @SerializedName(value = "content", alternate = "title")
    private String content;
    @SerializedName("keyword")
    private String keyword;
    /**
     * When the JSON omits the times, the range spans 00:00:00 to 23:59:59; the values stay strings
     * and are not parsed here.
     */
    @SerializedName(value = "start_time", alternate = "startTime")
    private String startTime = "00:00:00";
    @SerializedName(value = "end_time", alternate = "endTime")
    private String endTime = "23:59:59";

    @SerializedName(value = "is_ad", alternate = "isAd")
    private boolean isAd = false;
    /**
     * Defaults to "textview", which isTextViewMode treats as text mode.
     */
    @SerializedName("renderer")
    private String renderer = "textview";
    @SerializedName("url")
    private String url = null;
    @SerializedName("webview_link_mode")
    private String webviewLinkMode = null;
    /**
     * scrollable defaults to true when the key is missing and, like webviewLinkMode, is not
     * carried by the Parcel or Bundle.
     */
    @SerializedName("scrollable")
    private boolean scrollable = true;
    private String webTitle = null;
    private String eventId = null;
    @SerializedName(value = "text_color", alternate = "textColor")
    private String textColor = null;
    @SerializedName(value = "background_color", alternate = "backgroundColor")
    private String backgroundColor = null;
    /**
     * Stays 0 when the JSON gives neither text_size nor textSize.
     */
    @SerializedName(value = "text_size", alternate = "textSize")
    private int textSize = 0;
    @SerializedName(value = "text_align", alternate = "textAlign")
    private String textAlign = null;
    @SerializedName(value = "block_width", alternate = "blockWidth")
    private String blockWidth = null;

    public MenuAction getAction() {
        return this.action;
    }

    public String getBackgroundColor() {
        return this.backgroundColor;
    }

    public String getBlockWidth() {
        return this.blockWidth;
    }

    /**
     * Exports the same ten fields the Parcel carries, under the snake_case JSON names, in a new
     * Bundle on each call.
     */
    public Bundle getBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("keyword", this.keyword);
        bundle.putString("start_time", this.startTime);
        bundle.putString("end_time", this.endTime);
        bundle.putBoolean("is_ad", this.isAd);
        bundle.putString("renderer", this.renderer);
        bundle.putString("url", this.url);
        bundle.putString("content", this.content);
        bundle.putString("text_color", this.textColor);
        bundle.putString("background_color", this.backgroundColor);
        bundle.putInt("text_size", this.textSize);
        return bundle;
    }

    public String getContent() {
        return this.content;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public String getEventId() {
        return this.eventId;
    }

    public String getKeyword() {
        return this.keyword;
    }

    public String getRenderer() {
        return this.renderer;
    }

    public String getStartTime() {
        return this.startTime;
    }

    public String getTextAlign() {
        return this.textAlign;
    }

    public String getTextColor() {
        return this.textColor;
    }

    public int getTextSize() {
        return this.textSize;
    }

    @Deprecated
    public String getTitle() {
        return this.content;
    }

    public String getUrl() {
        return this.url;
    }

    public String getWebTitle() {
        return this.webTitle;
    }

    public String getWebviewLinkMode() {
        return this.webviewLinkMode;
    }

    public boolean isAd() {
        return this.isAd;
    }

    public boolean isScrollable() {
        return this.scrollable;
    }

    /**
     * A null renderer counts as text mode; otherwise the value is trimmed and compared ignoring
     * case, so " TextView " matches. Any other value, such as "image", makes both this and
     * isWebViewMode false.
     */
    public boolean isTextViewMode() {
        String renderer = this.renderer;
        return renderer == null || "textview".equalsIgnoreCase(renderer.trim());
    }

    /**
     * Unlike isTextViewMode, null gives false here; " WEBVIEW" trims and matches, so the two
     * checks never both return true.
     */
    public boolean isWebViewMode() {
        String renderer = this.renderer;
        return renderer != null && "webview".equalsIgnoreCase(renderer.trim());
    }

    public void setAction(MenuAction menuAction) {
        this.action = menuAction;
    }

    public void setAd(boolean isAd) {
        this.isAd = isAd;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setBlockWidth(String blockWidth) {
        this.blockWidth = blockWidth;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setRenderer(String renderer) {
        this.renderer = renderer;
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTextAlign(String textAlign) {
        this.textAlign = textAlign;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    @Deprecated
    public void setTitle(String content) {
        this.content = content;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWebTitle(String webTitle) {
        this.webTitle = webTitle;
    }

    public void setWebviewLinkMode(String webviewLinkMode) {
        this.webviewLinkMode = webviewLinkMode;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes ten fields in a fixed order that the CREATOR reads back; strings may be null, and
     * booleans go out as 1 or 0.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.keyword);
        parcel.writeString(this.startTime);
        parcel.writeString(this.endTime);
        parcel.writeInt(this.isAd ? 1 : 0);
        parcel.writeString(this.renderer);
        parcel.writeString(this.url);
        parcel.writeString(this.content);
        parcel.writeString(this.textColor);
        parcel.writeString(this.backgroundColor);
        parcel.writeInt(this.textSize);
    }
}
