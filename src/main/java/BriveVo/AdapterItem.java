package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.earthquake.report.QuakeReports;

/**
 * One row of the earthquake report list: type 1 loading, 2 status text, 3 report, 5 latest report
 * (hero card), 6 section header.
 */
public final class AdapterItem {
    public int type;
    public QuakeReports.Report report;
    public String text;
}
