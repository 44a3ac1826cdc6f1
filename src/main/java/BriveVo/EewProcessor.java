/*
 * Turns an incoming CWAEEW warning message into EEWProcessedData for the user's location and hands
 * it to the listening EewCoordinator. processCwbEew first looks for a SignalData entry in
 * storedData under the key identifier#msgNo and, if found, builds the result from those recorded
 * values. Otherwise it resolves the location with getUserLocation, computes distance, site factor,
 * wave times and intensity in computeEstimates, and packs them with buildResult. Invalid message
 * fields are reported and replaced by sanitized values. The listener is fed only while it has no
 * alert manager, and failures end in a null return.
 */
package BriveVo;

import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;
import com.drameto.TaiwanWeatherInformation.earthquake.eew.EEWActivity;
import com.drameto.TaiwanWeatherInformation.earthquake.eew.model.CWAEEW;
import com.drameto.TaiwanWeatherInformation.earthquake.eew.model.EEWProcessedData;

import java.util.Calendar;
import java.util.HashMap;
import java.util.TimeZone;

public final class EewProcessor {
    public final Context context;
    /**
     * Assigned from outside after construction; while null, results are only returned and nothing
     * is started or logged.
     */
    public EewCoordinator listener;
    /**
     * Recorded SignalData keyed by identifier#msgNo strings; an entry found here takes priority
     * over live computation in processCwbEew.
     */
    public final HashMap storedData = new HashMap();

    public EewProcessor(EEWActivity eEWActivity) {
        this.context = eEWActivity;
    }

    /**
     * Computes every estimate against one location: great-circle distance, regional site factor,
     * P- and S-wave travel times, and intensity from magnitude, depth, distance and site factor.
     * Speeds are distance over travel time, and the two factors of 1000 cancel, so 100 km with a
     * 16 s P time gives 6.25 km/s. A zero travel time yields Infinity, or NaN when the distance is
     * also zero.
     */
    public static EewEstimate computeEstimates(CWAEEW cwaeew, LatLng latLng) {
        double haversineDistance = AppUtils.haversineDistance(latLng.latitude, latLng.longitude, cwaeew.lat, cwaeew.lon);
        String.format("震央距離: %.1f km", Double.valueOf(haversineDistance));
        double nearestCityValue = PurchaseUsageStore.regionalFactor(latLng.latitude, latLng.longitude, cwaeew.depth);
        String.format("地盤放大係數Si: %.3f", Double.valueOf(nearestCityValue));
        double wavePathAngle = AppUtils.wavePathAngle(haversineDistance, cwaeew.depth);
        String.format("P波走時: %.1f 秒", Double.valueOf(wavePathAngle));
        double wavePathAngleScaled = AppUtils.wavePathAngleScaled(haversineDistance, cwaeew.depth);
        String.format("S波走時: %.1f 秒", Double.valueOf(wavePathAngleScaled));
        float estimateIntensity = AppUtils.estimateIntensity(cwaeew.magnitude, cwaeew.depth, haversineDistance, nearestCityValue);
        String.format("預估震度: %.1f", Float.valueOf(estimateIntensity));
        double d = haversineDistance * 1000.0d;
        double d2 = wavePathAngle * 1000.0d;
        // Setting and reading back a UTC calendar leaves the value equal to cwaeew.t, so the
        // result carries the message's own epoch milliseconds.
        Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        instance.setTimeInMillis(cwaeew.t);
        return new EewEstimate(haversineDistance, nearestCityValue, wavePathAngle, wavePathAngleScaled, estimateIntensity, d / d2, d / (wavePathAngleScaled * 1000.0d), instance.getTimeInMillis());
    }

    /**
     * Builds the result from recorded values instead of live estimates, using stored.latitude and
     * stored.longitude as the location. Fields are read as they stand: a positive stored.magnitude
     * is used as the distance and a positive stored.timestamp as the P-wave time, each falling
     * back to a computed value when zero or negative. stored.intensity serves as the S-wave time
     * and stored.depth as the intensity scale.
     */
    public static EEWProcessedData buildFromStored(CWAEEW cwaeew, SignalData stored) {
        LatLng latLng = new LatLng(stored.latitude, stored.longitude);
        double d = stored.magnitude;
        double haversineDistance = d > 0.0d ? d : AppUtils.haversineDistance(stored.latitude, stored.longitude, cwaeew.lat, cwaeew.lon);
        double d2 = stored.timestamp;
        double wavePathAngle = d2 > 0.0d ? d2 : AppUtils.wavePathAngle(haversineDistance, cwaeew.depth);
        double d3 = stored.intensity;
        double nearestCityValue = PurchaseUsageStore.regionalFactor(stored.latitude, stored.longitude, cwaeew.depth);
        double d4 = 0.0d;
        // Each speed becomes 0 when its time is not positive; for example, 120 km with an S-wave
        // time of 20 s gives 6 km/s, while an S time of 0 gives 0.
        double d5 = wavePathAngle > 0.0d ? haversineDistance / wavePathAngle : 0.0d;
        if (d3 > 0.0d) {
            d4 = haversineDistance / d3;
        }
        // Unlike buildResult, this also records the stored place and signature through
        // withStoredPlace.
        return new EEWProcessedData.Builder().withOriginalData(cwaeew).withUserLocation(latLng).withDistanceKm(haversineDistance).withSiValue(nearestCityValue).withPWaveArrivalTime(wavePathAngle).withSWaveArrivalTime(d3).withIntensityScale(stored.depth).withPWaveSpeed(d5).withSWaveSpeed(d4).withEarthquakeTimeMs(cwaeew.t).withStoredPlace(stored.source, stored.signature).build();
    }

    /**
     * Copies every field of a computed EewEstimate into the builder, with no stored place set.
     */
    public static EEWProcessedData buildResult(CWAEEW cwaeew, LatLng latLng, EewEstimate estimate) {
        return new EEWProcessedData.Builder().withOriginalData(cwaeew).withUserLocation(latLng).withDistanceKm(estimate.distanceKm).withSiValue(estimate.siValue).withPWaveArrivalTime(estimate.pWaveTime).withSWaveArrivalTime(estimate.sWaveTime).withIntensityScale(estimate.intensity).withPWaveSpeed(estimate.pWaveSpeed).withSWaveSpeed(estimate.sWaveSpeed).withEarthquakeTimeMs(estimate.earthquakeTimeMs).build();
    }

    /**
     * Does not let failures escape: any Exception or Error is caught, reported, logged through the
     * listener if present, and turned into a null return.
     */
    public final EEWProcessedData processCwbEew(CWAEEW cwaeew) {
        String empty;
        try {
            if (cwaeew != null) {
                StringBuilder sb = new StringBuilder();
                if (cwaeew == null) {
                    empty = "";
                } else {
                    empty = cwaeew.identifier;
                    if (empty == null) {
                        empty = "";
                    }
                }
                // The lookup key joins the identifier (empty when null) and the message number;
                // for example, identifier A1 with msgNo 3 gives A1#3.
                sb.append(empty).append("#").append(cwaeew.msgNo);
                String sb2 = sb.toString();
                SignalData stored = (SignalData) this.storedData.get(sb2);
                if (stored != null) {
                    EEWProcessedData buildFromStored = buildFromStored(cwaeew, stored);
                    StringBuilder sb3 = new StringBuilder();
                    String label = stored.label;
                    sb3.append(label != null ? label : "").append("#").append(stored.count);
                    String.format("用紀錄裡存的值 %s - 震度: %.1f, 距離: %.1f km, S波: %.1f秒, 地名: %s", sb3.toString(), Float.valueOf(buildFromStored.getIntensityScale()), Double.valueOf(buildFromStored.getDistanceKm()), Double.valueOf(buildFromStored.getSWaveArrivalTime()), stored.source);
                    EewCoordinator eewCoordinator = this.listener;
                    // The coordinator is fed and started only while its alertManager is null; once
                    // one exists, later results are returned without being passed on.
                    if (eewCoordinator != null && eewCoordinator.alertManager == null) {
                        eewCoordinator.processedData = buildFromStored;
                        eewCoordinator.startAlert();
                    }
                    return buildFromStored;
                }
                Object[] objArr = new Object[2];
                LatLng userLocation = getUserLocation();
                objArr[0] = Double.valueOf(userLocation.latitude);
                objArr[1] = Double.valueOf(userLocation.longitude);
                String.format("使用者位置: (%.6f, %.6f)", objArr);
                EEWProcessedData buildResult = buildResult(cwaeew, userLocation, computeEstimates(cwaeew, userLocation));
                // Validation runs on the raw message after the estimates are built. When any field
                // is invalid, the problem is reported and the result is rebuilt from the user's
                // preferred intensity and the current UTC time.
                EewDataQuality validate = EewDataQuality.validate(cwaeew);
                if (validate.hasAnyInvalid()) {
                    AppUtil.reportSafely("lIIllIIIII" + ".processCWBEEW", new IllegalArgumentException(validate.describe(cwaeew)));
                    EewPreferenceManager.getInstance();
                    buildResult = validate.withSanitizedValues(buildResult, EewPreferenceManager.getEewIntensity(), Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTimeInMillis());
                }
                String.format("資料處理完成 - 震度: %.1f, 距離: %.1f km, S波抵達: %.1f秒", Float.valueOf(buildResult.getIntensityScale()), Double.valueOf(buildResult.getDistanceKm()), Double.valueOf(buildResult.getSWaveArrivalTime()));
                EewCoordinator eewCoordinator2 = this.listener;
                if (eewCoordinator2 == null || eewCoordinator2.alertManager != null) {
                    return buildResult;
                }
                eewCoordinator2.processedData = buildResult;
                eewCoordinator2.startAlert();
                return buildResult;
            }
            // On null input, the coordinator logs through its errorReporter and finishIfNoAlerts
            // is called; without a coordinator, null is returned with no logging.
            EewCoordinator eewCoordinator3 = this.listener;
            if (eewCoordinator3 == null) {
                return null;
            }
            eewCoordinator3.errorReporter.logMessage(2, "資料處理失敗: " + "地震速報資料無效", null);
            eewCoordinator3.finishIfNoAlerts();
            return null;
        } catch (Exception | Error e) {
            AppUtil.reportSafely("lIIllIIIII" + "：處理CWAEEW資料時發生異常", e);
            String message = e.getMessage();
            EewCoordinator eewCoordinator4 = this.listener;
            if (eewCoordinator4 == null) {
                return null;
            }
            eewCoordinator4.errorReporter.logMessage(2, "資料處理失敗: " + ("資料處理異常: " + message), e);
            eewCoordinator4.finishIfNoAlerts();
            return null;
        }
    }

    /**
     * Returns the resolved coordinates even when they are the fallback ones; the fallback case
     * only adds a long toast whose text depends on whether the current location was meant to be
     * used.
     */
    public final LatLng getUserLocation() {
        ExpectedLocation resolveEew = LocationResolver.resolve(this.context);
        resolveEew.toString();
        if (resolveEew.source == LocationSourceType.DEFAULT_FALLBACK) {
            String str = resolveEew.useCurrentLocation ? "還沒定位到地點，暫以台北車站為所在地" : "尚未選擇地震警報位置，暫以台北車站為所在地";
            Context context = this.context;
            // Without a context no toast is shown, but the coordinates are still returned.
            if (context != null) {
                Toast.makeText(context, str, 1).show();
            }
        }
        return new LatLng(resolveEew.latitude, resolveEew.longitude);
    }
}
