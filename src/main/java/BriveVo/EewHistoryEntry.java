package BriveVo;

import com.drameto.TaiwanWeatherInformation.earthquake.eew.model.CWAEEW;

/**
 * EEW 歷史紀錄實體。
 */
public final class EewHistoryEntry {
    public long   rowId;
    public String identifier;
    public String messageId;
    public int    msgNo;
    public float  scale;
    public float  intensity;
    public double magnitude;
    public double latitude;
    public double longitude;
    public String location;
    public double depth;
    public String eventType;
    public String source;
    public long   createdAt;
    public long   receivedAt;
    public double ttlSeconds;
    public String status;
    public String messageType;
    public String references;
    public double lowerBound;
    public double warningLevel;
    public double pgaRaw;
    public double pgaAdjust;
    public double accuracy;
    public boolean dismissed;
    public boolean isFinal;
    public String county;
    public String town;
    public String reportArea;
    public String reportTitle;
    public String eventTitle;
    public String sourceUrl;

    public EewHistoryEntry() {}

    /**
     * A county without a town yields null. An empty or null county leaves just the town. Otherwise
     * the result is "county town".
     */
    public final String getAreaName() {
        String county = this.county;
        String town = this.town;
        if (town != null && !town.isEmpty()) {
            return county != null && !county.isEmpty() ? county + ' ' + town : town;
        } else {
            return null;
        }
    }

    // 預警剩餘秒數內視為有效
    public final boolean isActive() {
        return this.getRemainingMillis() > 0L;
    }

    public final long getRemainingMillis() {
        // The cast truncates fractional milliseconds. For example, receivedAt 1000 with ttlSeconds
        // 2.5 expires at 3500.
        long expiryTime = this.receivedAt + (long)(this.ttlSeconds * 1000.0);
        // The result is clamped at zero, so an expired entry reports 0 and isActive is false. It
        // depends on the device wall clock.
        return Math.max(0L, expiryTime - System.currentTimeMillis());
    }

    /**
     * Only a subset of fields is copied: scale, intensity, county, town and report fields are not
     * carried over. The time t comes from receivedAt, not createdAt.
     */
    public final CWAEEW toCwaEew() {
        CWAEEW newCwaEew = new CWAEEW();
        newCwaEew.t = this.receivedAt;
        newCwaEew.identifier = this.identifier;
        newCwaEew.messageId = this.messageId;
        newCwaEew.msgNo = this.msgNo;
        newCwaEew.lat = this.latitude;
        newCwaEew.lon = this.longitude;
        newCwaEew.location = this.location;
        newCwaEew.magnitude = this.magnitude;
        newCwaEew.depth = this.depth;
        newCwaEew.status = this.status;
        newCwaEew.src = this.source;
        newCwaEew.msgType = this.messageType;
        String reference = this.references;
        // A null references value becomes an empty string.
        newCwaEew.references = reference != null ? reference : "";
        newCwaEew.pgaAdj = this.pgaAdjust;
        return newCwaEew;
    }

    @Override
    public final String toString() {
        return String.format(
            "EEWHistoryEntity{id=%d, messageId='%s', msgNo=%d, 震度=%.1f, 規模=%.1f, 位置='%s'}",
            Long.valueOf(this.rowId),
            this.messageId,
            Integer.valueOf(this.msgNo),
            Float.valueOf(this.intensity),
            Double.valueOf(this.magnitude),
            this.location
        );
    }
}
