/*
 * Holds a pushed notification payload and its presentation options, built from JSON by
 * translateFrom. The explicit no-argument constructor lets Gson keep the field defaults when keys
 * are absent. In that case id stays -1, autoCancel and showWhen stay true, notification_flag stays
 * auto-cancel, and vibrate and light stay null. It can carry an embedded CWAEEW object and an
 * EarthquakeReport alongside the plain string fields.
 */
package com.drameto.common.model;

import com.google.gson.annotations.SerializedName;
import BriveVo.StringHelper;
import com.drameto.TaiwanWeatherInformation.earthquake.eew.model.CWAEEW;
import com.google.gson.reflect.TypeToken;

import android.app.Notification;

import com.google.gson.Gson;

import java.io.Serializable;

public class Payload implements Serializable {
    @SerializedName("version")
    public long version = 0L;
    @SerializedName("type")
    public String type;
    @SerializedName("level")
    public String level;
    @SerializedName("icon")
    public String icon;
    @SerializedName("title")
    public String title;
    @SerializedName("contentText")
    public String contentText;
    @SerializedName("subText")
    public String subText;
    @SerializedName("data")
    public String data;
    @SerializedName("bundle")
    public String bundle;
    @SerializedName("situation")
    public String situation;
    @SerializedName("mp3")
    public String mp3;
    /**
     * Stays -1 when the JSON supplies no id.
     */
    @SerializedName("id")
    public int id = -1;
    @SerializedName("isRemove")
    public boolean isRemove = false;
    /**
     * Null unless the JSON supplies a pattern; the same holds for light.
     */
    @SerializedName("vibrate")
    public long[] vibrate = null;
    @SerializedName("sound")
    public boolean sound = false;
    @SerializedName("autoCancel")
    public boolean autoCancel = true;
    @SerializedName("showWhen")
    public boolean showWhen = true;
    @SerializedName("isOngoing")
    public boolean isOngoing = false;
    @SerializedName("light")
    public int[] light = null;
    /**
     * Defaults to the platform auto-cancel flag when the key is absent.
     */
    @SerializedName("notification_flag")
    public int notification_flag = Notification.FLAG_AUTO_CANCEL;
    @SerializedName("cwaeew")
    public CWAEEW cwaeew;
    @SerializedName("earthquakeReport")
    public EarthquakeReport earthquakeReport;
    /**
     * timestamp
     */
    @SerializedName("timestamp")
    public long timestamp;
    @SerializedName("kny_UUID")
    public String kny_UUID;

    private final static String TAG = "Payload";

    public Payload() {
    }

    /**
     * Returns null for null input and also for JSON that Gson cannot parse, because parse
     * exceptions are swallowed. Callers must check for null either way.
     */
    public static Payload translateFrom(String gsonObject) {
        if (gsonObject == null) {
            return null;
        } // END if
        Gson gson = new Gson();
        Payload payload = null;
        try {
            payload = gson.fromJson(gsonObject, new TypeToken<Payload>() {
            }.getType());
        } catch (Exception ignored) {
        }
        return payload;
    } // END translateFrom

    @Override
    public String toString() {
        // Prints a subset of the fields, one "label:value" per line. title, mp3, id, the flags and
        // earthquakeReport are not included.
        StringBuilder builder = new StringBuilder();
        builder.append("version:");
        builder.append(version);
        builder.append("\n");
        builder.append("type:");
        builder.append(type);
        builder.append("\n");
        builder.append("level:");
        builder.append(level);
        builder.append("\n");
        builder.append("icon:");
        builder.append(icon);
        builder.append("\n");
        builder.append("contentText:");
        builder.append(contentText);
        builder.append("\n");
        builder.append("subText:");
        builder.append(subText);
        builder.append("\n");
        builder.append("data:");
        builder.append(data);
        builder.append("\n");
        builder.append("action:");
        builder.append(bundle);
        builder.append("\n");
        builder.append("cwbeew:");
        // Only the label is printed when cwaeew is null, followed by the line break.
        if (cwaeew != null) {
            builder.append(cwaeew.toString());
        } // END if
        builder.append("\n");
        builder.append("situation:");
        // The situation value and a final line break are added by StringHelper.append, and its
        // result is returned.
        return StringHelper.append(builder, situation, "\n");
    } // END toString
} // END Payload
