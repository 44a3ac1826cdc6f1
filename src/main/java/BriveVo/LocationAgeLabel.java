/*
 * Builds a StatusLabel of two texts that describe how long ago a location was obtained. The second
 * text sometimes carries an extra suffix.
 */
package BriveVo;

import android.text.format.DateUtils;

public abstract class LocationAgeLabel {
    public static final StatusLabel EMPTY = new StatusLabel(null, null);

    public static StatusLabel buildLabel(long elapsedMillis, boolean enabled) {
        if (enabled) {
            // Long.MAX_VALUE marks that no location has been obtained yet
            if (elapsedMillis == Long.MAX_VALUE) {
                return new StatusLabel("尚未定位", "尚未定位，點一下更新");
            }
            // Ages under one hour fall through to EMPTY, as does enabled being false. Units are
            // rounded down: 7,200,000 ms shows 2 hours, and 172,800,000 ms shows 2 days.
            if (elapsedMillis >= DateUtils.HOUR_IN_MILLIS) {
                if (elapsedMillis < 86400000) {
                    String str = "定位 " + (elapsedMillis / DateUtils.HOUR_IN_MILLIS) + " 小時前";
                    return new StatusLabel(str, str);
                }
                String str2 = "定位 " + (elapsedMillis / 86400000) + " 天前";
                return new StatusLabel(str2, str2 + "，點一下更新");
            }
        }
        return EMPTY;
    }
}
