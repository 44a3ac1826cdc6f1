/*
 * Pairs one quake report with a raw List of related items. The list reference is stored as given,
 * so later changes to that list show through.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.earthquake.report.QuakeReports;

import java.util.List;

public final class ReportWithItems {
    public final QuakeReports.Report report;
    public final List items;

    public ReportWithItems(QuakeReports.Report report, List list) {
        this.report = report;
        this.items = list;
    }
}
