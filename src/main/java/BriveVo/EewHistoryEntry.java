/*
 * Mutable record of one received earthquake early-warning message, together with the user's
 * location and the derived arrival data. The warning counts as active until the S-wave arrival
 * offset after the quake time has passed on the system clock. toCwaEew copies the message fields
 * back into a CWAEEW object, and getAreaName joins the user's city and town names for display.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.earthquake.eew.model.CWAEEW;

/**
 * EEW 歷史紀錄實體。
 */
public final class EewHistoryEntry {
    public long   id;
    public String identifier;
    public String messageId;
    public int    msgNo;
    public float  maxIntensity;
    public float  intensityScale;
    public double magnitude;
    public double lat;
    public double lon;
    public String location;
    public double depth;
    public String epicenterCityName;
    public String src;
    public long   receivedTimeMs;
    public long   earthquakeTimeMs;
    public double sWaveArrivalTime;
    public String status;
    public String msgType;
    public String references;
    public double distanceKm;
    public double userLon;
    public double pWaveArrivalTime;
    public double pgaAdj;
    public double userLat;
    public boolean isExpired;
    public boolean epicenterIsOffshore;
    public String userCityName;
    public String userTownName;
    public String maxIntensityCityName;
    public String maxIntensityTownName;
    public String epicenterTownName;
    public String rootMessageId;

    public EewHistoryEntry() {}

    public final String getAreaName() {
        String county = this.userCityName;
        String town = this.userTownName;
        // A town is required: without one the result is null even when a city is set, and an empty
        // city leaves just the town, while both give city, space, town.
        if (town != null && !town.isEmpty()) {
            return county != null && !county.isEmpty() ? county + ' ' + town : town;
        } else {
            return null;
        }
    }

    // 預警剩餘秒數內視為有效
    public final boolean isActive() {
        // Because getRemainingMillis clamps at zero, this turns false as soon as the expiry moment
        // is reached.
        return this.getRemainingMillis() > 0L;
    }

    public final long getRemainingMillis() {
        // The cast truncates fractional milliseconds. For example, earthquakeTimeMs 1000 with
        // sWaveArrivalTime 2.5 expires at 3500.
        long expiryTime = this.earthquakeTimeMs + (long)(this.sWaveArrivalTime * 1000.0);
        // The result is never negative and follows the wall clock, so repeated calls return
        // smaller values until they reach zero.
        return Math.max(0L, expiryTime - System.currentTimeMillis());
    }

    /**
     * Only a subset of fields is copied: the intensities, the place names and the distances are
     * not carried over. The time t comes from earthquakeTimeMs, not receivedTimeMs.
     */
    public final CWAEEW toCwaEew() {
        CWAEEW newCwaEew = new CWAEEW();
        newCwaEew.t = this.earthquakeTimeMs;
        newCwaEew.identifier = this.identifier;
        newCwaEew.messageId = this.messageId;
        newCwaEew.msgNo = this.msgNo;
        newCwaEew.lat = this.lat;
        newCwaEew.lon = this.lon;
        newCwaEew.location = this.location;
        newCwaEew.magnitude = this.magnitude;
        newCwaEew.depth = this.depth;
        newCwaEew.status = this.status;
        newCwaEew.src = this.src;
        newCwaEew.msgType = this.msgType;
        String reference = this.references;
        // A null references value becomes an empty string in the copy; the other strings are
        // assigned as they are, nulls included.
        newCwaEew.references = reference != null ? reference : "";
        newCwaEew.pgaAdj = this.pgaAdj;
        return newCwaEew;
    }

    @Override
    public final String toString() {
        // The 震度 field prints intensityScale, not maxIntensity, rounded to one decimal, and 規模
        // prints the magnitude the same way.
        return String.format(
            "EEWHistoryEntity{id=%d, messageId='%s', msgNo=%d, 震度=%.1f, 規模=%.1f, 位置='%s'}",
            Long.valueOf(this.id),
            this.messageId,
            Integer.valueOf(this.msgNo),
            Float.valueOf(this.intensityScale),
            Double.valueOf(this.magnitude),
            this.location
        );
    }
}
