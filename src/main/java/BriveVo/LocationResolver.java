package BriveVo;

import android.content.Context;

import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;

/**
 * Resolves where earthquake early warnings are computed for, from the earthquake settings. Auto
 * mode takes the newest location fix (foreground or background); manual mode takes the picked
 * town ("eew_location_town_id" with its stored coordinates). Without either, Taipei Main Station
 * stands in (DEFAULT_FALLBACK), so callers always get coordinates.
 */
public final class LocationResolver {
    public static final double FALLBACK_LATITUDE = 25.047924;
    public static final double FALLBACK_LONGITUDE = 121.517081;

    public static ExpectedLocation resolve(Context context) {
        boolean auto = EewPreferenceManager.isLocationAutoMode();
        if (auto) {
            LocationData fix = null;
            try {
                TownPreferences towns = TownPreferences.getInstance(context);
                LocationData foreground = towns.getForegroundLocation();
                LocationData background = towns.getBackgroundLocation();
                fix = foreground;
                if (background != null && (fix == null || background.timestamp > fix.timestamp)) {
                    fix = background;
                }
            } catch (Exception | Error e) {
                AppUtil.reportSafely("LocationResolver：讀不到上次定位", e);
            }
            if (fix != null && (fix.latitude != 0.0 || fix.longitude != 0.0)) {
                TownInfo town = fix.town;
                return new ExpectedLocation(LocationSourceType.AUTO_GPS, fix.latitude, fix.longitude, fix.timestamp,
                        true, town == null,
                        town != null ? town.townId : null, town != null ? town.cityName : null, town != null ? town.townName : null);
            }
        } else {
            SettingsStore store = SettingsStore.getInstanceIfInitialized("earthquake_settings");
            String townId = store.getString("eew_location_town_id", null);
            Object lat = store.getCache().get("eew_location_latitude");
            Object lon = store.getCache().get("eew_location_longitude");
            if (townId != null && !townId.isEmpty() && lat instanceof Number && lon instanceof Number) {
                String county = null;
                String townName = null;
                try {
                    Object town = TownInfoRepository.getInstance(context).getTownsById().get(townId);
                    if (town instanceof TownInfo) {
                        county = ((TownInfo) town).cityName;
                        townName = ((TownInfo) town).townName;
                    }
                } catch (Exception | Error e) {
                    AppUtil.reportSafely("LocationResolver：查不到手動選的鄉鎮", e);
                }
                return new ExpectedLocation(LocationSourceType.MANUAL, ((Number) lat).doubleValue(), ((Number) lon).doubleValue(), 0L,
                        false, false, townId, county, townName);
            }
        }
        ExpectedLocation fallback = new ExpectedLocation(LocationSourceType.DEFAULT_FALLBACK, FALLBACK_LATITUDE, FALLBACK_LONGITUDE, 0L,
                auto, false, null, null, null);
        fallback.noPermission = auto && !MiscUtils.hasLocationPermission(context);
        return fallback;
    }
}
