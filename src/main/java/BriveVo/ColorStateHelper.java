package BriveVo;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.drameto.TaiwanWeatherInformation.common.model.remoteconfig.backgroundimage.BackgroundImageData;
import com.drameto.TaiwanWeatherInformation.common.model.remoteconfig.backgroundimage.BackgroundImageItem;
import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;
import com.drameto.TaiwanWeatherInformation.earthquake.eew.model.CWAEEW;

import java.util.ArrayList;

/** Static view and value helpers shared across the app. */
public final class ColorStateHelper {

    /**
     * Shows the title of the home background image in its caption view; without an image or a
     * title the caption is hidden.
     */
    public static void bindTitle(TextView titleView, BackgroundImageData data) {
        BackgroundImageItem item = data != null && data.hasBackgroundImage() ? data.getBackgroundImageItem() : null;
        String title = item != null ? item.getTitle() : null;
        if (title == null || title.trim().isEmpty()) {
            titleView.setText(null);
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }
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
