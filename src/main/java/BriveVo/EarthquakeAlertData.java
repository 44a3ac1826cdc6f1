/*
 * Mutable record for one earthquake early-warning alert. fromEew fills it from an optional CWAEEW
 * message and optional EEWProcessedData, stamps the receive time and decides whether the S-wave
 * has already arrived. toHistoryEntry copies the fields into an EewHistoryEntry for storage. The
 * constructor sets every field explicitly, so any input that is absent leaves that default in
 * place.
 */
package BriveVo;

import com.google.android.gms.maps.model.LatLng;
import com.drameto.TaiwanWeatherInformation.earthquake.eew.model.CWAEEW;
import com.drameto.TaiwanWeatherInformation.earthquake.eew.model.EEWProcessedData;

public final class EarthquakeAlertData {
    public String areaDescription;
    public boolean arrivalPassed;
    public String category;
    public double depth;
    public double distanceKm;
    public long earthquakeTimeMs;
    public float intensityScale;
    public boolean isDrill;
    public double latitude;
    public String location;
    public double longitude;
    public double magnitude;
    public String messageId;
    public String messageType;
    public int messageNumber;
    public double pWaveArrivalTime;
    public double pgaAdjusted;
    public String reportType;
    public String reportUrl;
    public String shakemapUrl;
    public String source;
    public String identifier;
    public double sWaveArrivalTime;
    public long rowId;
    public long receivedTimeMs;
    public String references;
    public String notes;
    public String remarks;
    public float spread;
    public String status;
    public double userLatitude;
    public double userLongitude;

    public EarthquakeAlertData() {
        this.location = "";
        this.status = "";
        this.source = "";
        this.messageType = "";
        this.references = null;
        this.category = null;
        // Defaults to construction time; fromEew overwrites it again after copying its inputs.
        this.receivedTimeMs = System.currentTimeMillis();
        this.arrivalPassed = false;
        this.reportUrl = null;
        this.shakemapUrl = null;
        this.isDrill = false;
        this.areaDescription = null;
        this.reportType = null;
        this.spread = 0.0f;
        this.notes = null;
        this.remarks = null;
        // pgaAdjusted starts at 1.0 rather than 0, so an alert built without a CWAEEW carries 1.0
        // into its history entry.
        this.pgaAdjusted = 1.0;
        this.rowId = 0L;
        this.identifier = "";
        this.messageId = "";
        this.messageNumber = 0;
        this.earthquakeTimeMs = 0L;
        this.latitude = 0.0;
        this.longitude = 0.0;
        this.magnitude = 0.0;
        this.depth = 0.0;
        this.userLatitude = 0.0;
        this.userLongitude = 0.0;
        this.distanceKm = 0.0;
        this.intensityScale = 0.0f;
        this.sWaveArrivalTime = 0.0;
        this.pWaveArrivalTime = 0.0;
    }

    public static EarthquakeAlertData fromEew(EEWProcessedData data, CWAEEW cwaeew) {
        EarthquakeAlertData alert = new EarthquakeAlertData();
        if(cwaeew != null) {
            alert.identifier = cwaeew.identifier;
            // The choice between the message id and its fallback is made inside
            // CWAEEW.messageIdOrFallback.
            alert.messageId = cwaeew.messageIdOrFallback();
            alert.messageNumber = cwaeew.msgNo;
            alert.earthquakeTimeMs = cwaeew.t;
            alert.latitude = cwaeew.lat;
            alert.longitude = cwaeew.lon;
            alert.location = cwaeew.location;
            alert.magnitude = cwaeew.magnitude;
            alert.depth = cwaeew.depth;
            alert.status = cwaeew.status;
            alert.source = cwaeew.src;
            alert.messageType = cwaeew.msgType;
            alert.references = cwaeew.references;
            alert.pgaAdjusted = cwaeew.pgaAdj;
        }

        // Processed data is applied after the raw message, so whenever data is non-null its
        // earthquakeTimeMs replaces cwaeew.t.
        if(data != null) {
            LatLng userLocation = data.getUserLocation();
            // Without a user location the user coordinates stay at 0.0, while distance, intensity
            // and arrival times are still copied.
            if(userLocation != null) {
                alert.userLatitude = userLocation.latitude;
                alert.userLongitude = userLocation.longitude;
            }

            alert.distanceKm = data.getDistanceKm();
            alert.intensityScale = data.getIntensityScale();
            alert.sWaveArrivalTime = data.getSWaveArrivalTime();
            alert.pWaveArrivalTime = data.getPWaveArrivalTime();
            alert.earthquakeTimeMs = data.getEarthquakeTimeMs();
        }

        alert.receivedTimeMs = System.currentTimeMillis();
        // Arrival can only be judged when both the origin time and the S-wave arrival time are
        // positive; otherwise arrivalPassed stays false.
        boolean hasTiming = alert.earthquakeTimeMs <= 0 || alert.sWaveArrivalTime <= 0 ? false : true;
        if(hasTiming) {
            long now = System.currentTimeMillis();
            // sWaveArrivalTime is seconds after the origin and is scaled to milliseconds,
            // truncating any fraction of a millisecond. Example: an origin of 1,000,000 ms and an
            // S-wave time of 12.5 s give an arrival at 1,012,500 ms. A clock reading at or past
            // that value marks the alert as passed.
            if(now >= alert.earthquakeTimeMs + ((long)(alert.sWaveArrivalTime * 1000))) {
                alert.arrivalPassed = true;
                return alert;
            }

            alert.arrivalPassed = false;
            return alert;
        }

        alert.arrivalPassed = false;
        return alert;
    }

    /**
     * Copies each field into a new EewHistoryEntry, carrying rowId as its id. Several fields go
     * into entry fields with other names. For example, category becomes rootMessageId,
     * arrivalPassed becomes isExpired, isDrill becomes epicenterIsOffshore and spread becomes
     * maxIntensity. Renaming either side must keep these pairings.
     */
    public final EewHistoryEntry toHistoryEntry() {
        EewHistoryEntry entry = new EewHistoryEntry();
        entry.id = this.rowId;
        entry.identifier = this.identifier;
        entry.messageId = this.messageId;
        entry.msgNo = this.messageNumber;
        entry.earthquakeTimeMs = this.earthquakeTimeMs;
        entry.lat = this.latitude;
        entry.lon = this.longitude;
        entry.location = this.location;
        entry.magnitude = this.magnitude;
        entry.depth = this.depth;
        entry.userLat = this.userLatitude;
        entry.userLon = this.userLongitude;
        entry.distanceKm = this.distanceKm;
        entry.intensityScale = this.intensityScale;
        entry.sWaveArrivalTime = this.sWaveArrivalTime;
        entry.pWaveArrivalTime = this.pWaveArrivalTime;
        entry.status = this.status;
        entry.src = this.source;
        entry.msgType = this.messageType;
        entry.references = this.references;
        entry.rootMessageId = this.category;
        entry.receivedTimeMs = this.receivedTimeMs;
        entry.isExpired = this.arrivalPassed;
        entry.epicenterCityName = this.reportUrl;
        entry.epicenterTownName = this.shakemapUrl;
        entry.epicenterIsOffshore = this.isDrill;
        entry.userCityName = this.areaDescription;
        entry.userTownName = this.reportType;
        entry.maxIntensity = this.spread;
        entry.maxIntensityCityName = this.notes;
        entry.maxIntensityTownName = this.remarks;
        entry.pgaAdj = this.pgaAdjusted;
        return entry;
    }
}
