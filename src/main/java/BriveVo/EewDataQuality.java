/*
 * Checks a CWAEEW record's location, magnitude, depth and time for implausible values and builds a
 * corrected copy of processed data when any are found. validate yields NONE for null or fully
 * valid input, otherwise a flags object. withSanitizedValues then uses those flags to zero wave
 * timings, substitute caller-supplied intensity and time, and blank the display intensity, while
 * describe turns the flags into a message.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.earthquake.eew.model.CWAEEW;
import com.drameto.TaiwanWeatherInformation.earthquake.eew.model.EEWProcessedData;

import java.util.Locale;

/**
 * 速報原始資料完整性檢查結果。
 */
public final class EewDataQuality {
    public static final EewDataQuality NONE = new EewDataQuality(false, false, false, false);

    /**
     * Also covers longitude: either coordinate being bad sets it.
     */
    public final boolean latitudeInvalid;
    public final boolean magnitudeInvalid;
    public final boolean depthInvalid;
    public final boolean timeInvalid;

    public EewDataQuality(boolean latitudeInvalid, boolean magnitudeInvalid,
                           boolean depthInvalid, boolean timeInvalid) {
        this.latitudeInvalid = latitudeInvalid;
        this.magnitudeInvalid = magnitudeInvalid;
        this.depthInvalid = depthInvalid;
        this.timeInvalid = timeInvalid;
    }

    /**
     * 逐欄位驗證原始欄位，只要有任一欄缺失或不合理，整則速報就標記為不完整。
     * 傳入 null 或全部欄位合理時回傳 NONE。
     */
    public static EewDataQuality validate(CWAEEW info) {
        if (info == null) {
            return NONE;
        }
        // Coordinates within 1.0E-4 of zero count as missing, so a reading of 0,0 is flagged just
        // like NaN or infinity.
        boolean latitudeInvalid = Double.isNaN(info.lat) || Double.isInfinite(info.lat)
                || Math.abs(info.lat) < 1.0E-4
                || Double.isNaN(info.lon) || Double.isInfinite(info.lon)
                || Math.abs(info.lon) < 1.0E-4;
        // Written as a negated range so anything outside (0, 10] is invalid, e.g. 0 or 10.5; depth
        // works the same way over [0, 700].
        boolean magnitudeInvalid = !(info.magnitude > 0 && info.magnitude <= 10);
        boolean depthInvalid = !(info.depth >= 0 && info.depth <= 700);
        boolean timeInvalid = info.t <= 0;
        if (!latitudeInvalid && !magnitudeInvalid && !depthInvalid && !timeInvalid) {
            return NONE;
        }
        return new EewDataQuality(latitudeInvalid, magnitudeInvalid, depthInvalid, timeInvalid);
    }

    /**
     * 無效時回傳 "--"，否則格式化為小數一位。
     */
    public static String formatOrPlaceholder(double value, boolean invalid) {
        return invalid ? "--" : String.format(Locale.US, "%.1f", value);
    }

    /**
     * 有欄位無效時，以安全值建立一份新的資料物件，不改動原始資料物件；
     * 全部欄位合理時直接回傳原物件。
     */
    public final EEWProcessedData withSanitizedValues(EEWProcessedData data, float safeIntensity, long safeEarthquakeTimeMs) {
        if (!hasAnyInvalid()) {
            return data;
        }
        boolean missingLocationDepthOrTime = hasInvalidLocationDepthOrTime();
        // Event time is unchanged if location, depth and time are valid; it is the supplied safe
        // time if time itself is invalid; otherwise it is the earlier of the two, e.g. data 5000
        // and safe 3000 gives 3000.
        long safeEventTimeMs = !missingLocationDepthOrTime
                ? data.getEarthquakeTimeMs()
                : (timeInvalid
                ? safeEarthquakeTimeMs
                : Math.min(data.getEarthquakeTimeMs(), safeEarthquakeTimeMs));
        float safeDisplayIntensity = hasInvalidMeasurement()
                ? Float.NaN
                : data.getDisplayIntensityScale();
        // Distance is zeroed only for a bad coordinate, while wave timings and speeds are zeroed
        // for a bad coordinate, depth or time. With only time invalid the larger of the record's
        // intensity and safeIntensity is kept, e.g. 3.0 and 4.0 give 4.0; a bad measurement or a
        // NaN intensity uses safeIntensity outright.
        return new EEWProcessedData.Builder()
                .withOriginalData(data.getOriginalData())
                .withUserLocation(data.getUserLocation())
                .withStoredPlace(data.getStoredPlaceShort(), data.getStoredPlaceFull())
                .withDistanceKm(latitudeInvalid ? 0 : data.getDistanceKm())
                .withSiValue(data.getSiValue())
                .withPWaveArrivalTime(missingLocationDepthOrTime ? 0 : data.getPWaveArrivalTime())
                .withSWaveArrivalTime(missingLocationDepthOrTime ? 0 : data.getSWaveArrivalTime())
                .withIntensityScale(!hasAnyInvalid()
                        ? data.getIntensityScale()
                        : (hasInvalidMeasurement() || Float.isNaN(data.getIntensityScale())
                        ? safeIntensity
                        : Math.max(data.getIntensityScale(), safeIntensity)))
                .withDisplayIntensityScale(safeDisplayIntensity)
                .withPWaveSpeed(missingLocationDepthOrTime ? 0 : data.getPWaveSpeed())
                .withSWaveSpeed(missingLocationDepthOrTime ? 0 : data.getSWaveSpeed())
                .withEarthquakeTimeMs(safeEventTimeMs)
                .build();
    }

    public final boolean hasInvalidLocationDepthOrTime() {
        return latitudeInvalid || depthInvalid || timeInvalid;
    }

    public final boolean hasAnyInvalid() {
        return latitudeInvalid || magnitudeInvalid || depthInvalid || timeInvalid;
    }

    public final String describe(CWAEEW info) {
        StringBuilder sb = new StringBuilder("速報數字不合理（照常顯示、照常響）：");
        if (info != null) {
            sb.append("identifier=").append(info.identifier).append(' ');
        }
        // With a null record each flagged value prints as ?.
        if (latitudeInvalid) sb.append("經緯度 ").append(info != null ? info.lat + "," + info.lon : "?").append("；");
        if (magnitudeInvalid) sb.append("規模 ").append(info != null ? info.magnitude : "?").append("；");
        if (depthInvalid) sb.append("深度 ").append(info != null ? info.depth : "?").append("；");
        if (timeInvalid) sb.append("發生時間 ").append(info != null ? info.t : "?").append("；");
        return sb.toString();
    }

    public final boolean hasInvalidMeasurement() {
        // Unlike hasInvalidLocationDepthOrTime, this leaves out time and includes magnitude;
        // withSanitizedValues uses it for the intensity choices.
        return latitudeInvalid || magnitudeInvalid || depthInvalid;
    }
}
