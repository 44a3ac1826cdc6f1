/*
 * Click handler for an earthquake report's image. Action 0 logs the click with source map, and any
 * other value logs it with source button. Both then open the image viewer for the report through
 * QuakeDetailBinder.
 */
package BriveVo;

import android.view.View;

import com.drameto.TaiwanWeatherInformation.common.model.earthquake.report.QuakeReports;

public final class ReportClickListener implements View.OnClickListener {
    public final int action;
    public final QuakeReports.Report report;

    public ReportClickListener(QuakeReports.Report report, int action) {
        this.action = action;
        this.report = report;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            default:
                QuakeDetailBinder.logImageClick(v, report, "button");
                QuakeDetailBinder.openImageViewer(v, report);
                return;
            case 0:
                QuakeDetailBinder.logImageClick(v, report, "map");
                QuakeDetailBinder.openImageViewer(v, report);
        }
    }
}
