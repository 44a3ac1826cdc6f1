package BriveVo;

import android.content.Context;

import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;
import com.drameto.TaiwanWeatherInformation.earthquake.eew.model.CWAEEW;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The estimated intensities of one EEW per county (computeCountyIntensity), and
 * the town with the highest estimate: its county and name, its distance from the epicentre and
 * the direction in which the epicentre lies from it.
 */
public final class EewAreaInfo {
    // County code (cityId, e.g. "10016") to the highest estimate among its towns.
    public final HashMap<String, Float> intensities = new HashMap<>();
    // County code to county name.
    public final HashMap<String, String> areaNames = new HashMap<>();
    public float maxIntensity;
    public String maxCounty;
    public String maxArea;
    public double distanceKm;
    // E.g. "東南方": where the epicentre lies, seen from the town of maxArea.
    public String direction;

    @Override
    public String toString() {
        return "EewAreaInfo{max=" + maxIntensity + " " + maxCounty + maxArea + ", counties=" + intensities.size() + "}";
    }

    /**
     * Estimates the intensity of an EEW in every county: each stored town gets the estimate of
     * AppUtils.estimateIntensity (its epicentral distance, the quake's depth and its site factor),
     * and a county keeps its highest town. Of the towns with the highest estimate, the one nearest
     * the epicentre is kept as the most intense area. Null when no towns are stored.
     */
    public static EewAreaInfo computeCountyIntensity(Context context, CWAEEW eew) {
        EewDataManager dataManager = new EewDataManager(context, 3);
        ArrayList towns = dataManager.getTownInfoList();
        if (towns == null || towns.isEmpty()) {
            return null;
        }
        EewAreaInfo info = new EewAreaInfo();
        for (Object item : towns) {
            TownInfo town = (TownInfo) item;
            if (town == null || town.cityId == null) {
                continue;
            }
            double distance = AppUtils.haversineDistance(eew.lat, eew.lon, town.y, town.x);
            double siteFactor = PurchaseUsageStore.regionalFactor(town.y, town.x, eew.depth);
            float intensity = AppUtils.estimateIntensity(eew.magnitude, distance, eew.depth, siteFactor);
            Float countyMax = info.intensities.get(town.cityId);
            if (countyMax == null || intensity > countyMax) {
                info.intensities.put(town.cityId, intensity);
            }
            if (town.cityName != null) {
                info.areaNames.put(town.cityId, town.cityName);
            }
            if (info.maxArea == null || intensity > info.maxIntensity
                    || (intensity == info.maxIntensity && distance < info.distanceKm)) {
                info.maxIntensity = intensity;
                info.maxCounty = town.cityName;
                info.maxArea = town.townName;
                info.distanceKm = distance;
                info.direction = compassDirection(town.y, town.x, eew.lat, eew.lon);
            }
        }
        return info;
    }

    /**
     * The eight-point direction from the first point to the second, e.g. "東南方" (north is 0°,
     * each direction covering 45° around its centre).
     */
    public static String compassDirection(double fromLat, double fromLon, double toLat, double toLon) {
        double lat1 = Math.toRadians(fromLat);
        double lat2 = Math.toRadians(toLat);
        double dLon = Math.toRadians(toLon - fromLon);
        double y = Math.sin(dLon) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLon);
        double bearing = (Math.toDegrees(Math.atan2(y, x)) + 360.0) % 360.0;
        String[] names = {"北方", "東北方", "東方", "東南方", "南方", "西南方", "西方", "西北方"};
        return names[(int) Math.round(bearing / 45.0) % 8];
    }
}
