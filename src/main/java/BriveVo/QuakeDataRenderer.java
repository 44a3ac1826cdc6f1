package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.earthquake.report.QuakeReports;

import java.util.function.Function;

/**
 * Sort key of an earthquake report row (EarthquakeDisplayItem) on the report map; kind says which:
 * 3 origin time (the "yyyy-MM-dd HH:mm:ss" text sorts in time order), 4 magnitude, 5 maximum
 * intensity, 6 location text, 7 county. Missing values give "" or 0, never null.
 */
public final class QuakeDataRenderer implements Function<EarthquakeDisplayItem, Comparable> {
    public final int kind;

    public QuakeDataRenderer(int kind) {
        this.kind = kind;
    }

    @Override
    public final Comparable apply(EarthquakeDisplayItem item) {
        QuakeReports.Report report = item.report;
        switch (kind) {
            case 3:
                return report.originTime != null ? report.originTime : "";
            case 4:
                return QuakeReportUtils.getMagnitude(report);
            case 5:
                return QuakeReportUtils.getMaxIntensity(report);
            case 6:
                return item.getStationId();
            default:
                return item.getCountyName();
        }
    }
}
