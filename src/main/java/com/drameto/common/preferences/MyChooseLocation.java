/*
 * Stores one chosen location in a Tray preferences store, with latitude and longitude as floats
 * and the TownInfo as a Gson JSON string. Each key is the class's simple name plus a suffix and is
 * built once when the class loads. A missing coordinate reads as 0 and a missing town item reads
 * as null, each after the lookup exception's stack trace is printed.
 */
package com.drameto.common.preferences;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;

import net.grandcentrix.tray.TrayAppPreferences;
import net.grandcentrix.tray.core.ItemNotFoundException;

public class MyChooseLocation extends TrayAppPreferences {

    private static final String logTag = MyChooseLocation.class.getSimpleName();
    /**
     * Built from logTag, so KEY_LATITUDE is "MyChooseLocationLATITUDE"; renaming the class changes
     * every key and hides values saved earlier.
     */
    public static String KEY_LATITUDE = logTag + "LATITUDE";
    public static String KEY_LONGITUDE = logTag + "LONGITUDE";
    public static String KEY_TOWN_INFO_ITEM = logTag + "TOWN_INFO_ITEM";

    public MyChooseLocation(Context context) {
        super(context);
    }

    public LatLng getLatLng() {
        return new LatLng(getLatitude(), getLongitude());
    }

    public void setLatitude(double lat) {
        // Narrowed to float, as setLongitude also does, so precision drops to about seven
        // significant digits.
        put(KEY_LATITUDE, (float) lat);
    }

    public float getLatitude() {
        float lat = 0.0f;
        try {
            lat = getFloat(KEY_LATITUDE);
        } catch (ItemNotFoundException e) {
            e.printStackTrace();
        }
        return lat;
    }

    public void setLongitude(double lon) {
        put(KEY_LONGITUDE, (float) lon);
    }

    public float getLongitude() {
        float lon = 0.0f;
        try {
            lon = getFloat(KEY_LONGITUDE);
        } catch (ItemNotFoundException e) {
            e.printStackTrace();
        }
        return lon;
    }

    public void setTownInfoItem(TownInfo townInfoItem) {

        Gson gson = new Gson();
        String json = gson.toJson(townInfoItem);
        put(KEY_TOWN_INFO_ITEM, json);
    }

    public TownInfo getTownInfoItem() {
        TownInfo townInfoItem = null;
        try {
            String json = getString(KEY_TOWN_INFO_ITEM);
            Gson gson = new Gson();
            townInfoItem = gson.fromJson(json, TownInfo.class);

        } catch (ItemNotFoundException e) {
            e.printStackTrace();
        }
        return townInfoItem;
    }
}
