/*
 * Typed getters and setters over a Tray AppPreferences store for ad, license, welcome-page,
 * location-prompt and notification options, plus saved locations for here, a manual pick and the
 * last one used. Each flag or number sits under its own key, and a TownInfo is stored as a Gson
 * JSON string that is parsed back on read. Coordinates are narrowed to float on write. A float
 * read that finds no key prints the stack trace and returns 0. The auto-detect flag is the one
 * setting that goes to static AppPrefs instead of this store.
 */
package com.drameto.common.preferences;

import BriveVo.AppPrefs;

import android.content.Context;
import android.provider.Settings;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;

import net.grandcentrix.tray.AppPreferences;
import net.grandcentrix.tray.core.ItemNotFoundException;

public class AppSetting extends AppPreferences {

    private static final String logTag = AppSetting.class.getSimpleName();

    /**
     * Each key string below names one stored value, so changing a string leaves values already
     * saved under the old key unreachable.
     */
    private static String showAdUserKey = "KNYSHOW_AD_USER";
    private static String showAdSystemKey = "KNYSHOW_AD_SYSTEM";
    private static String licenseKey = "KNYLICENSE";
    private static String lastAdClickTimeKey = "KNYLAST_AD_CLICK_TIME";
    private static String adHidePeriodKey = "KNYAD_HIDE_PERIOD";
    private static String lastAppVersionKey = "KNYLAST_APP_VERSION";
    private static String showWelcomePageKey = "KNYSHOW_WELCOME_PAGE";

    private static String neverAskForLocationKey = "KNYNEVER_ASK_FOR_LOCATION"; //不再詢問是否要打開GPS

    private static String detectHereLocationKey = "KNYDETECT_HERE_LOCATION"; //自動偵測此地位置
    private static String showHereLocationKey = "KNYSHOW_HERE_LOCATION"; //顯示此地位置資訊

    private static String showWeatherInfoOnNotificationBarKey = "KNYSHOW_WEATHER_INFO_ON_NOTIFICATION_BAR"; //在通知欄位顯示天氣資訊

    private static String eewDemoKey = "KNY_EEW_DEMO_KEY"; //EEW 地震圖DEMO

    private static String getLocationLastTimeKey = "KNYGET_LOCATION_LAST_TIME"; //最後定位成功時間
    private static String hereLocationLatitudeKey = "KNYHERE_LOCATION_LATITUDE";
    private static String hereLocationLongitudeKey = "KNYHERE_LOCATION_LONGITUDE";
    private static String hereLocationTownInfoItemKey = "KNYHERE_LOCATION_TOWN_INFO_ITEM";

    //手動點選位置
    private static String manualLocationLatitudeKey = "KNYMANUAL_LOCATION_LATITUDE";//使用者最後查詢的地點
    private static String manualLocationLongitudeKey = "KNYMANUAL_LOCATION_LONGITUDE";//使用者最後查詢的地點
    private static String manualLocationTownInfoItemKey = "KNYMANUAL_LOCATION_TOWN_INFO_ITEM";//使用者最後查詢的地點

    //紀錄最後地標位置 (此地/手動選取)
    private static String lastLocationLatitudeKey = "KNYLAST_LOCATION_LATITUDE";
    private static String lastLocationLongitudeKey = "KNYLAST_LOCATION_LONGITUDE";
    private static String lastLocationTownInfoItemKey = "KNYLAST_LOCATION_TOWN_INFO_ITEM";


    private Context context;

    /**
     * Passes the context on to the Tray store so every getter and setter below reads and writes
     * it.
     */
    public AppSetting(Context context) {
        super(context);
        this.context = context;
    }

    public void setShowAdUser(boolean isShow) {
        put(showAdUserKey, isShow);
    }

    /**
     * Defaults to true, so this flag reads as on until setShowAdUser(false) is stored.
     */
    public boolean isShowAdUser() {
        return getBoolean(showAdUserKey, true);
    }

    public void setShowAdSystem(boolean isShow) {
        put(showAdSystemKey, isShow);
    }

    /**
     * Also defaults to true; the user and system flags are separate keys and this class never
     * combines them.
     */
    public boolean isShowAdSystem() {
        return getBoolean(showAdSystemKey, true);
    }

    public void setLicense(boolean licenseOK) {
        put(licenseKey, licenseOK);
    }

    /**
     * Defaults to false until setLicense(true) is stored.
     */
    public boolean isLicense() {
        return getBoolean(licenseKey, false);
    }

    /**
     * Static check comparing the device's ANDROID_ID with one fixed value; a null context returns
     * false before any setting is read.
     */
    public static boolean isTestDevice(Context context) {
        if (context == null) {
            return false;
        }
        final String android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        boolean repeated = android_id.equals("da34ea181537460f");
        return repeated;
    }

    //AD
    public void setLastAdClickTime(long clickTime) {
        // Stored as a long; getLastAdClickTime returns 0 until a click time is saved.
        put(lastAdClickTimeKey, clickTime);
    }

    public long getLastAdClickTime() {
        return getLong(lastAdClickTimeKey, 0L);
    }

    public void setAdHidePeriod(long adPeriod) {
        put(adHidePeriodKey, adPeriod);
    }

    /**
     * Returns 0 when no hide period has been stored.
     */
    public long getAdHidePeriod() {
        return getLong(adHidePeriodKey, 0L);
    }

    /**
     * Stores an int version code; getLastAppVersion reads 0 until one is saved.
     */
    public void setLastAppVersion(int versionCode) {
        put(lastAppVersionKey, versionCode);
    }

    public int getLastAppVersion() {
        return getInt(lastAppVersionKey, 0);
    }

    public void setShowWelcomePage(boolean isShow) {
        put(showWelcomePageKey, isShow);
    }

    /**
     * Defaults to true, so this reads as on until setShowWelcomePage(false) is stored.
     */
    public boolean isShowWelcomePage() {
        return getBoolean(showWelcomePageKey, true);
    }

    public void setNeverAskForLocation(boolean never) {
        put(neverAskForLocationKey, never);
    }

    /**
     * Defaults to false, so this reads as off until the flag is set.
     */
    public boolean isNeverAskForLocation() {
        return getBoolean(neverAskForLocationKey, false);
    }

    public void setDetectHereLocation(boolean isDetect) {
        put(detectHereLocationKey, isDetect);
    }

    /**
     * Defaults to false, and the setter above writes only this Tray key, not the AppPrefs
     * auto-locate value used by the static methods below.
     */
    public boolean isDetectHereLocation() {
        return getBoolean(detectHereLocationKey, false);
    }

    /** Auto-detect of the here location; kept in the Paper book with the older screens' settings. */
    public static boolean isAutoDetectLocation() {
        return AppPrefs.isAutoLocate();
    }

    /**
     * Static like its getter, so it needs no AppSetting instance or context.
     */
    public static void setAutoDetectLocation(boolean isDetect) {
        AppPrefs.setAutoLocate(isDetect);
    }

    public void setShowHereLocation(boolean isDetect) {
        put(showHereLocationKey, isDetect);
    }

    public boolean isShowHereLocation() {
        // Defaults to false.
        return getBoolean(showHereLocationKey, false);
    }

    public void setShowWeatherInfoOnNotificationBar(boolean isDetect) {
        put(showWeatherInfoOnNotificationBarKey, isDetect);
    }

    public boolean isShowWeatherInfoOnNotificationBar() {
        // Defaults to true, unlike the here-location flags.
        return getBoolean(showWeatherInfoOnNotificationBarKey, true);
    }

    public void setEEWDemoKey(String demokey) {
        put(eewDemoKey, demokey);
    }

    public String getEEWDemoKey() {
        // Returns null when no demo key has been stored.
        return getString(eewDemoKey,null);
    }

    //<editor-fold desc="Location">
    /**
     * Time (ms) of the last location fix; 0 until one is stored.
     */
    public void setGetLocationLastTime(long time) {
        put(getLocationLastTimeKey, time);
    }

    public long getGetLocationLastTime() {
        return getLong(getLocationLastTimeKey, 0L);
    }

    /**
     * Builds a LatLng from the two stored floats; a missing key makes that part 0, so an unset
     * location reads as (0, 0).
     */
    public LatLng getHereLatLng() {
        return new LatLng(getHereLatitude(), getHereLongitude());
    }

    public void setHereLatitude(double lat) {
        // Narrowed to float before storing, so only about seven significant digits survive; for
        // example, 121.565412345 comes back within about 0.000004 of the value passed in.
        put(hereLocationLatitudeKey, (float) lat);
    }

    public float getHereLatitude() {
        float lat = 0.0f;
        try {
            // getFloat throws ItemNotFoundException when the key was never stored; the catch
            // prints it and the 0.0f start value is returned.
            lat = getFloat(hereLocationLatitudeKey);
        } catch (ItemNotFoundException e) {
            e.printStackTrace();
        }
        return lat;
    }

    public void setHereLongitude(double lon) {
        put(hereLocationLongitudeKey, (float) lon);
    }

    public float getHereLongitude() {
        float lon = 0.0f;
        try {
            // Same fallback as the latitude: a missing key gives 0.0f.
            lon = getFloat(hereLocationLongitudeKey);
        } catch (ItemNotFoundException e) {
            e.printStackTrace();
        }
        return lon;
    }

    public void setHereTownInfoItem(TownInfo townInfoItem) {

        // Serializes the whole TownInfo to JSON with a new Gson on each call; a null item is
        // written as the JSON text null.
        Gson gson = new Gson();
        String json = gson.toJson(townInfoItem);
        put(hereLocationTownInfoItemKey, json);
    }

    public TownInfo getHereTownInfoItem() {
        TownInfo townInfoItem = null;
        try {
            // A missing key jumps to the catch and null is returned; otherwise Gson parses the
            // stored string back into a TownInfo.
            String json = getString(hereLocationTownInfoItemKey);
            Gson gson = new Gson();
            townInfoItem = gson.fromJson(json, TownInfo.class);

        } catch (ItemNotFoundException e) {
            e.printStackTrace();
        }
        return townInfoItem;
    }

    public void setManualTownInfoItem(TownInfo townInfoItem) {

        // Same JSON round trip as the here item, but under the manual key.
        Gson gson = new Gson();
        String json = gson.toJson(townInfoItem);
        put(manualLocationTownInfoItemKey, json);
    }

    public TownInfo getManualTownInfoItem() {
        // Returns null when nothing has been stored under the manual key.
        TownInfo townInfoItem = null;
        try {
            String json = getString(manualLocationTownInfoItemKey);
            Gson gson = new Gson();
            townInfoItem = gson.fromJson(json, TownInfo.class);

        } catch (ItemNotFoundException e) {
            e.printStackTrace();
        }
        return townInfoItem;
    }

    /**
     * Same (0, 0) fallback as getHereLatLng, but read from the last-location keys.
     */
    public LatLng getLastLatLng() {
        return new LatLng(getLastLatitude(), getLastLongitude());
    }

    public void setLastLatitude(double lat) {
        // Also narrowed to float, with the same loss of precision as the here coordinates.
        put(lastLocationLatitudeKey, (float) lat);
    }

    public float getLastLatitude() {
        float lat = 0.0f;
        try {
            // A missing key gives 0.0f after the stack trace is printed.
            lat = getFloat(lastLocationLatitudeKey);
        } catch (ItemNotFoundException e) {
            e.printStackTrace();
        }
        return lat;
    }

    public void setLastLongitude(double lon) {
        put(lastLocationLongitudeKey, (float) lon);
    }

    public float getLastLongitude() {
        float lon = 0.0f;
        try {
            lon = getFloat(lastLocationLongitudeKey);
        } catch (ItemNotFoundException e) {
            e.printStackTrace();
        }
        return lon;
    }

    public void setLastTownInfoItem(TownInfo townInfoItem) {

        // Overwrites only the last-location item; the here and manual items keep their own keys.
        Gson gson = new Gson();
        String json = gson.toJson(townInfoItem);
        put(lastLocationTownInfoItemKey, json);
    }

    public TownInfo getLastTownInfoItem() {
        // Stays null until setLastTownInfoItem has stored something.
        TownInfo townInfoItem = null;
        try {
            String json = getString(lastLocationTownInfoItemKey);
            Gson gson = new Gson();
            townInfoItem = gson.fromJson(json, TownInfo.class);

        } catch (ItemNotFoundException e) {
            e.printStackTrace();
        }
        return townInfoItem;
    }
    //</editor-fold>
}
