/*
 * Adapts QuakeReports.Report objects to the ItemAdapter contract. It covers ids, times in epoch
 * milliseconds, visibility windows, JSON round trips through one shared Gson, pin slots and field
 * lookup by name. Each method that takes an item as Object casts it to Report, so any other type
 * throws ClassCastException. The time methods try stored second-based fields first, then fall back
 * to parsing originTime with TimeParser. fieldNames and fieldValue use the same sixteen keys.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.earthquake.report.QuakeReports;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class QuakeReportAdapter implements ItemAdapter {
    public static final com.google.gson.Gson GSON = new com.google.gson.Gson();
    /**
     * These are the keys fieldValue understands. The list is unmodifiable, so callers cannot
     * change the shared copy.
     */
    public static final List FIELD_NAMES = Collections.unmodifiableList(Arrays.asList("id", "updatedAt", "reportNumber", "originTime", "magnitude", "maxIntensity", "epicenterLat", "epicenterLon", "depth", "epicenterDesc", "maxIntensityCounty", "maxIntensityTown", "reportKind", "content", "imageUrl", "detailUrl"));

    public QuakeReportAdapter() {
    }

    @Override
    public final long timestampMillis(Object obj) {
        QuakeReports.Report report = (QuakeReports.Report) obj;
        Long l = report.ts;
        if (l != null) {
            return l.longValue() * 1000;
        }
        return TimeParser.toEpochMillis(report.originTime);
    }

    @Override
    public final long sortTimeMillis(Object obj) {
        QuakeReports.Report report = (QuakeReports.Report) obj;
        Double d = report.sortAt;
        if (d != null) {
            return Math.round(d.doubleValue() * 1000.0d);
        }
        Long l = report.ts;
        if (l != null) {
            return l.longValue() * 1000;
        }
        return TimeParser.toEpochMillis(report.originTime);
    }

    @Override
    public final String itemId(Object obj) {
        return ((QuakeReports.Report) obj).id;
    }

    @Override
    public final String toJson(Object obj) {
        return GSON.toJson((QuakeReports.Report) obj);
    }

    @Override
    public final Object fromJson(String str) {
        return (QuakeReports.Report) GSON.fromJson(str, QuakeReports.Report.class);
    }

    @Override
    public final Long expiresAtMillis(Object obj) {
        QuakeReports.Report report = (QuakeReports.Report) obj;
        return null;
    }

    @Override
    public final boolean isVisible(Object obj) {
        // A missing visible flag counts as visible, so only an explicit false hides a report.
        Boolean bool = ((QuakeReports.Report) obj).visible;
        return bool == null || bool.booleanValue();
    }

    @Override
    public final Long showFromMillis(Object obj) {
        // Conversion of showFrom is left to ItemAdapter.toMillis.
        return ItemAdapter.toMillis(((QuakeReports.Report) obj).showFrom);
    }

    @Override
    public final Long showUntilMillis(Object obj) {
        // Conversion of showUntil is left to ItemAdapter.toMillis.
        return ItemAdapter.toMillis(((QuakeReports.Report) obj).showUntil);
    }

    @Override
    public final long updatedAt(Object obj) {
        // updatedAt is returned as stored, not scaled by 1000 as ts is, and a missing value gives
        // 0.
        Long l = ((QuakeReports.Report) obj).updatedAt;
        if (l != null) {
            return l.longValue();
        }
        return 0;
    }

    @Override
    public final void setPinSlot(int i, Object obj) {
        QuakeReports.Report report = (QuakeReports.Report) obj;
        Integer num = null;
        if (i >= 1) {
            num = Integer.valueOf(i);
        }
        report.pinSlot = num;
    }

    @Override
    public final List fieldNames() {
        return FIELD_NAMES;
    }

    // Returns the named field as text, or null when the field is unknown or has no value.
    @Override
    public final String fieldValue(Object obj, String str) {
        QuakeReports.Report report = (QuakeReports.Report) obj;
        switch (str) {
            case "magnitude":
                // Numbers are turned to text with String.valueOf only when present. Nested values
                // also need epicenter or maxIntensityLocation to be non-null; otherwise break
                // leads to the final null.
                if (report.magnitude != null) {
                    return String.valueOf(report.magnitude);
                }
                break;
            case "detailUrl":
                // Plain string fields are returned as stored, null included.
                return report.detailUrl;
            case "updatedAt":
                if (report.updatedAt != null) {
                    return String.valueOf(report.updatedAt);
                }
                break;
            case "originTime":
                return report.originTime;
            case "maxIntensity":
                if (report.maxIntensity != null) {
                    return String.valueOf(report.maxIntensity);
                }
                break;
            case "imageUrl":
                return report.imageUrl;
            case "epicenterDesc":
                if (report.epicenter != null) {
                    return report.epicenter.description;
                }
                break;
            case "maxIntensityCounty":
                if (report.maxIntensityLocation != null) {
                    return report.maxIntensityLocation.county;
                }
                break;
            case "id":
                return report.id;
            case "maxIntensityTown":
                if (report.maxIntensityLocation != null) {
                    return report.maxIntensityLocation.town;
                }
                break;
            case "depth":
                if (report.epicenter != null && report.epicenter.depth != null) {
                    return String.valueOf(report.epicenter.depth);
                }
                break;
            case "reportNumber":
                return report.reportNumber;
            case "epicenterLat":
                if (report.epicenter != null && report.epicenter.lat != null) {
                    return String.valueOf(report.epicenter.lat);
                }
                break;
            case "epicenterLon":
                if (report.epicenter != null && report.epicenter.lon != null) {
                    return String.valueOf(report.epicenter.lon);
                }
                break;
            case "content":
                return report.content;
            case "reportKind":
                return report.reportKind;
            default:
                break;
        }
        return null;
    }
}
