/*
 * Gathers device, carrier, locale, location and app settings from the condition facts into an
 * AdProfile, lets the app add its own fields, and keeps a versioned state in the profile/state
 * cache entry. buildProfile assembles the profile, then under LOCK reads the stored state, passes
 * it with the profile to advanceState and writes the result back only when the version moved.
 * advanceState settles the version by comparing the profile's content JSON with the stored one,
 * and currentVersion mirrors the version of the latest built state.
 */
package com.drameto.ads;

import BriveVo.AdRuntime;
import BriveVo.AdCache;
import BriveVo.EEWMetricValue;
import BriveVo.ResourceLookup;
import BriveVo.Place;
import BriveVo.PurchaseLicense;
import BriveVo.DeviceUtils;

import android.content.Context;
import android.content.res.Configuration;

import java.util.ArrayList;

/**
 * 整理本機資料成廣告用的裝置輪廓，存在 profile/state；內容有變才升版號並寫回。
 */
public abstract class AdProfileBuilder {

    /**
     * Set at the end of each buildProfile that gets past the cache check, to the version of the
     * state it returns.
     */
    public static volatile Integer currentVersion;
    /**
     * Serializes the read, advance and write of the stored state so two builds cannot both bump
     * from the same stored version.
     */
    public static final Object LOCK = new Object();

    /** 讀存著的狀態；沒有或讀壞都回 null。 */
    public static AdProfileStore$State readState(AdCache cache) {
        try {
            String text = cache.read("profile", "state");
            if (text != null) {
                return (AdProfileStore$State) AdRuntime.gson.fromJson(text, AdProfileStore$State.class);
            }
            return null;
        } catch (Exception | Error exception) {
            AdRuntime.logAdError("\u8b80\u4e0d\u5230\uff08\u7576\u4f5c\u9084\u6c92\u6709\uff09", exception);
            return null;
        }
    }

    public static AdProfileStore$State buildProfile(Context context) {
        AdCache cache = AdRuntime.adConfigHolder;
        // Without the config holder nothing can be read or stored, so no profile is built at all.
        if (cache == null) {
            return null;
        }
        ResourceLookup conditionFacts = AdRuntime.getConditionFacts(context);
        PurchaseLicense purchaseLicense = AdRuntime.app;
        AdProfile adProfile = new AdProfile();
        adProfile.manufacturer = DeviceUtils.getStringValue(conditionFacts, "build.manufacturer");
        adProfile.brand = DeviceUtils.getStringValue(conditionFacts, "build.brand");
        adProfile.model = DeviceUtils.getStringValue(conditionFacts, "build.model");
        adProfile.deviceCode = DeviceUtils.getStringValue(conditionFacts, "build.device");
        adProfile.board = DeviceUtils.getStringValue(conditionFacts, "build.board");
        adProfile.hardware = DeviceUtils.getStringValue(conditionFacts, "build.hardware");
        adProfile.androidSdk = DeviceUtils.getIntValue(conditionFacts, "sdk");
        adProfile.androidRelease = DeviceUtils.getStringValue(conditionFacts, "build.versionRelease");
        try {
            Configuration configuration = context.getResources().getConfiguration();
            // Only positive sizes are used, and the smaller side becomes the width so rotating the
            // device gives the same values; 800 by 360 is stored as width 360, height 800.
            if (configuration.screenWidthDp > 0 && configuration.screenHeightDp > 0) {
                adProfile.screenWidthDp = Math.min(configuration.screenWidthDp, configuration.screenHeightDp);
                adProfile.screenHeightDp = Math.max(configuration.screenWidthDp, configuration.screenHeightDp);
            }
        } catch (Exception | Error exception) {
            AdRuntime.logAdError("\u87a2\u5e55\u5927\u5c0f\u8b80\u4e0d\u5230", exception);
        }
        Double doubleValue = DeviceUtils.getDoubleValue(conditionFacts, "memory.total");
        // The memory fact is scaled by 1024 and rounded, so 3.5 becomes 3584; a missing fact stays
        // null.
        adProfile.memoryTotalMb = doubleValue != null ? Integer.valueOf((int) Math.round(doubleValue.doubleValue() * 1024d)) : null;
        Integer phoneType = DeviceUtils.getIntValue(conditionFacts, "phone.type");
        adProfile.canCall = phoneType != null ? Boolean.valueOf(phoneType.intValue() != 0) : null;
        adProfile.carrierName = DeviceUtils.getStringValue(conditionFacts, "network.operatorName");
        adProfile.carrierMccMnc = DeviceUtils.getStringValue(conditionFacts, "network.operator");
        adProfile.carrierCountry = DeviceUtils.getStringValue(conditionFacts, "network.countryIso");
        Integer simState = DeviceUtils.getIntValue(conditionFacts, "sim.state");
        // A null or zero sim state leaves simPresent null, state 1 gives false and any other value
        // gives true.
        adProfile.simPresent = simState != null && simState.intValue() != 0 ? Boolean.valueOf(simState.intValue() != 1) : null;
        adProfile.simCarrierName = DeviceUtils.getStringValue(conditionFacts, "sim.operatorName");
        adProfile.language = DeviceUtils.getStringValue(conditionFacts, "locale.language");
        adProfile.region = DeviceUtils.getStringValue(conditionFacts, "locale.country");
        adProfile.timezone = DeviceUtils.getStringValue(conditionFacts, "locale.timezone");
        adProfile.appVersion = DeviceUtils.getIntValue(conditionFacts, "versionCode");
        EEWMetricValue rawConfigValue = DeviceUtils.getConfigValue(conditionFacts, "firstInstallTime");
        // The install time is used only when the metric's kind is 5, and is then formatted with
        // AdEvent.utc.
        Long installTime = rawConfigValue != null && rawConfigValue.kind == 5 ? rawConfigValue.timeValue : null;
        adProfile.installedAt = installTime != null ? AdEvent.utc(installTime.longValue()) : null;
        adProfile.adFreeLicense = DeviceUtils.getStringValue(conditionFacts, "adFreeLicense");
        adProfile.debug = DeviceUtils.getBooleanValue(conditionFacts, "debugBuild");
        try {
            Place place = conditionFacts.findByKey(null);
            // A fallback place is ignored entirely; region and district codes are trimmed and
            // blank ones become null.
            if (place != null && !place.fallback) {
                adProfile.cityId = place.regionCode != null && !place.regionCode.trim().isEmpty() ? place.regionCode.trim() : null;
                adProfile.townId = place.districtCode != null && !place.districtCode.trim().isEmpty() ? place.districtCode.trim() : null;
                adProfile.lat = place.latitude;
                adProfile.lon = place.longitude;
            }
        } catch (Exception | Error exception2) {
            AdRuntime.logAdError("\u5730\u9ede\u8b80\u4e0d\u5230", exception2);
        }
        adProfile.eewReadiness = DeviceUtils.getStringValue(conditionFacts, "eewReadiness");
        adProfile.eewThreshold = DeviceUtils.getDoubleValue(conditionFacts, "eewIntensity");
        EEWMetricValue rawConfigValue2 = DeviceUtils.getConfigValue(conditionFacts, "pushCategories");
        // Push categories are copied into a new list only when the metric's kind is 4.
        adProfile.pushCategories = rawConfigValue2 != null && rawConfigValue2.kind == 4 ? new ArrayList(rawConfigValue2.listValue) : null;
        Boolean booleanValue = DeviceUtils.getBooleanValue(conditionFacts, "showWeatherNotification");
        // Booleans are stored as words: on or off here, auto or manual for the location mode
        // below, and null when the setting is absent.
        adProfile.weatherStatusBar = booleanValue != null ? booleanValue.booleanValue() ? "on" : "off" : null;
        adProfile.themeMode = DeviceUtils.getStringValue(conditionFacts, "themeMode");
        Boolean booleanInner = DeviceUtils.getBooleanValue(conditionFacts, "eewLocationAutoMode");
        adProfile.eewLocationMode = booleanInner != null ? booleanInner.booleanValue() ? "auto" : "manual" : null;
        if (purchaseLicense != null) {
            try {
                // The app may add its own details here; if it throws, the values read above stay
                // and the build carries on.
                purchaseLicense.fillAppInfo(context, adProfile, null);
            } catch (Exception | Error exception3) {
                AdRuntime.logAdError("App \u586b\u624b\u6a5f\u8cc7\u6599\u5931\u6557\uff08\u53ea\u7559\u6a21\u7d44\u8b80\u5230\u7684\uff09", exception3);
            }
        }
        AdProfileStore$State state;
        synchronized (LOCK) {
            AdProfileStore$State previous = readState(cache);
            state = advanceState(previous, adProfile, System.currentTimeMillis());
            int v;
            // The cache is written only for a first state or a changed version; an unchanged
            // profile reuses the stored state without a write.
            if (previous == null || (v = state.v) != previous.v) {
                cache.write("profile", "state", AdRuntime.gson.toJson(state));
                v = state.v;
            }
            currentVersion = v;
        }
        return state;
    }

    /**
     * 內容沒變就沿用舊狀態（版號不動）；有變才升版號並蓋上時間。
     */
    public static AdProfileStore$State advanceState(AdProfileStore$State state, AdProfile profile, long nowMs) {
        // The content JSON is taken before v and at are stamped onto the profile, and its equality
        // with the stored content decides whether the version moves.
        String contentJson = profile.contentJson();
        AdProfileStore$State state2 = new AdProfileStore$State();
        // A stored state without profileJson is treated as changed even when its content matches.
        if (state != null && contentJson.equals(state.content) && state.profileJson != null) {
            state2.profileJson = state.profileJson;
            state2.content = state.content;
            state2.v = state.v;
            state2.sentV = state.sentV;
            state2.sentAtMs = state.sentAtMs;
            return state2;
        }
        // A new or changed profile gets the previous version plus one, or 1 when nothing was
        // stored, so stored v 4 with different content gives 5; the sent fields are carried over
        // unchanged and can lag behind v.
        profile.v = (state != null ? state.v : 0) + 1;
        profile.at = AdEvent.utc(nowMs);
        state2.profileJson = AdRuntime.gson.toJson(profile);
        state2.content = contentJson;
        state2.v = profile.v;
        if (state != null) {
            state2.sentV = state.sentV;
            state2.sentAtMs = state.sentAtMs;
        }
        return state2;
    }
}
