package BriveVo;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.drameto.TaiwanWeatherInformation.earthquake.EarthquakeReport.activity.EarthquakeReportGISActivity;
import com.drameto.TaiwanWeatherInformation.earthquake.setting.EarthquakeSettingsActivity;

/**
 * The two buttons of the earthquake tab's header: kind 0 opens the earthquake report map, kind 1
 * the earthquake alert settings.
 */
public final class EarthquakeButtonClickListener implements View.OnClickListener {
    public final EarthquakeTabView tabView;
    public final int kind;

    public EarthquakeButtonClickListener(EarthquakeTabView tabView, int kind) {
        this.tabView = tabView;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Context context = tabView.getContext();
        try {
            if (kind == 0) {
                context.startActivity(new Intent(context, EarthquakeReportGISActivity.class));
            } else {
                context.startActivity(new Intent(context, EarthquakeSettingsActivity.class));
            }
        } catch (Exception | Error e) {
            AppUtil.reportSafely("EarthquakeTabView：開不了" + (kind == 0 ? "地震報告地圖" : "地震設定"), e);
        }
    }
}
