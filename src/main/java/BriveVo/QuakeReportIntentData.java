/*
 * Rebuilds a report passed between screens as JSON under the quake_report_json key. It returns
 * null when that string is missing or blank.
 */
package BriveVo;

import android.os.Bundle;

import com.drameto.TaiwanWeatherInformation.common.model.earthquake.report.QuakeReports;

public abstract class QuakeReportIntentData {
    public static final com.google.gson.Gson gson = new com.google.gson.Gson();

    public static QuakeReports.Report fromBundle(Bundle bundle) {
        // Any Exception or Error, such as a null bundle or malformed JSON, is reported through
        // AppUtil.reportSafely and yields null instead of propagating.
        try {
            String string = bundle.getString("quake_report_json");
            if (string == null || string.trim().isEmpty()) {
                return null;
            }
            return (QuakeReports.Report) gson.fromJson(string, QuakeReports.Report.class);
        } catch (Exception | Error e) {
            AppUtil.reportSafely("QuakeReportIntentData：讀不到地震報告", e);
            return null;
        }
    }
}
