/*
 * Adapts one earthquake report to the AirQualityInfo display interface. Magnitude and maximum
 * intensity, read through QuakeReportUtils, drive both a colour band index and the value text,
 * while the epicenter gives the coordinates. Missing parts of the report turn into 0.0, an empty
 * string, -1 or "--" instead of null.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.earthquake.report.QuakeReports;
import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;

public final class EarthquakeDisplayItem implements AirQualityInfo {
    public final QuakeReports.Report report;

    public EarthquakeDisplayItem(QuakeReports.Report report) {
        this.report = report;
    }

    @Override
    public final int getColorIndex(ShowDataKind showDataKind) {
        // Magnitude bands: below 3 is 0, below 5 is 1, below 6 is 2, below 7 is 3, otherwise 4, so
        // 5.8 gives 2. A negative value gives -1, and any kind other than magnitude or intensity
        // also gives -1.
        ShowDataKind kind = ShowDataKind.QUAKE_MAGNITUDE;
        QuakeReports.Report report = this.report;
        if (showDataKind == kind) {
            float f = QuakeReportUtils.getMagnitude(report);
            if (f < 0.0f) {
                return -1;
            }
            if (f < 3.0f) {
                return 0;
            }
            if (f < 5.0f) {
                return 1;
            }
            if (f < 6.0f) {
                return 2;
            }
            if (f < 7.0f) {
                return 3;
            }
            return 4;
        }
        if (showDataKind != ShowDataKind.QUAKE_INTENSITY) {
            return -1;
        }
        // Intensity bands use cut points 2, 4, 5.5 and 6.5, so 5.7 gives 3 and 1.9 gives 0.
        float f2 = QuakeReportUtils.getMaxIntensity(report);
        if (f2 < 0.0f) {
            return -1;
        }
        if (f2 < 2.0f) {
            return 0;
        }
        if (f2 < 4.0f) {
            return 1;
        }
        if (f2 < 5.5f) {
            return 2;
        }
        if (f2 < 6.5f) {
            return 3;
        }
        return 4;
    }

    @Override
    public final double getLatitude() {
        ThreadLocal threadLocal = QuakeReportUtils.originTimeParser;
        QuakeReports.Epicenter epicenter = this.report.epicenter;
        // A missing epicenter or latitude yields 0.0, which cannot be told apart from a real zero
        // coordinate.
        if (epicenter == null || epicenter.lat == null) {
            return 0.0d;
        }
        // The float value is widened to double, so the result carries float precision only.
        return epicenter.lat.floatValue();
    }

    @Override
    public final double getLongitude() {
        ThreadLocal threadLocal = QuakeReportUtils.originTimeParser;
        QuakeReports.Epicenter epicenter = this.report.epicenter;
        if (epicenter == null || epicenter.lon == null) {
            return 0.0d;
        }
        return epicenter.lon.floatValue();
    }

    @Override
    public final String getCountyName() {
        String str;
        QuakeReports.Location location = this.report.maxIntensityLocation;
        if (location != null) {
            str = location.county;
        } else {
            str = null;
        }
        return str != null ? str : "";
    }

    @Override
    public final String getStationId() {
        QuakeReports.Report report = this.report;
        // Falls back to the headline when the region is null or empty, and to an empty string when
        // both are missing.
        String str = QuakeReportUtils.getRegion(report);
        if (str != null && !str.isEmpty()) {
            return str;
        }
        String str2 = QuakeReportUtils.getHeadline(report);
        return str2 != null ? str2 : "";
    }

    @Override
    public final String getStationName() {
        String str = this.report.id;
        return str != null ? str : "";
    }

    @Override
    public final String getValueText(ShowDataKind showDataKind) {
        ShowDataKind kind = ShowDataKind.QUAKE_MAGNITUDE;
        QuakeReports.Report report = this.report;
        if (showDataKind == kind) {
            float f = QuakeReportUtils.getMagnitude(report);
            // Magnitude text has one decimal and is formatted with the default locale; zero or
            // negative magnitudes show "--".
            if (f > 0.0f) {
                return String.format("%.1f", new Object[]{Float.valueOf(f)});
            }
        } else if (showDataKind == ShowDataKind.QUAKE_INTENSITY) {
            float f2 = QuakeReportUtils.getMaxIntensity(report);
            if (!(f2 < 0.0f)) {
                // Truncation picks the level, so 4.9 becomes 4 and shows "4級". From 5 up, the raw
                // value splits each level at .5, so 5.7 shows "5強" and anything from 7 shows "7級".
                int i = (int) f2;
                if (i == 0) {
                    return "0級";
                }
                if (i < 5) {
                    return i + "級";
                }
                if (f2 < 5.5f) {
                    return "5弱";
                }
                if (f2 < 6.0f) {
                    return "5強";
                }
                if (f2 < 6.5f) {
                    return "6弱";
                }
                if (f2 < 7.0f) {
                    return "6強";
                }
                return "7級";
            }
        }
        return "--";
    }

    @Override
    public final String toString() {
        // Debug text that labels the report id as id and the region-or-headline text as location.
        StringBuilder sb = new StringBuilder("EarthquakeDisplayItem{id='");
        sb.append(getStationName());
        sb.append("', location='");
        sb.append(getStationId());
        sb.append("', magnitude=");
        QuakeReports.Report report = this.report;
        sb.append(QuakeReportUtils.getMagnitude(report));
        sb.append(", maxIntensity=");
        sb.append(QuakeReportUtils.getMaxIntensity(report));
        sb.append(", lat=");
        sb.append(getLatitude());
        sb.append(", lng=");
        sb.append(getLongitude());
        sb.append(", time='");
        sb.append(QuakeReportUtils.formatOriginTime(report));
        sb.append("'}");
        return sb.toString();
    }
}
