package BriveVo;

import android.app.Activity;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drameto.TaiwanWeatherInformation.common.model.observe.AirQualityItem;
import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;
import com.drameto.TaiwanWeatherInformation.common.model.observe.strategy.airquality.AirQualityIndicatorStrategy;
import com.drameto.TaiwanWeatherInformation.common.model.observe.strategy.airquality.IndicatorStrategyFactory;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.AirQualitySiteItem;

/**
 * Fills the air-quality screen's station detail sheet (bottom_sheet_2): the summary row in the
 * sheet header gets the station name, place, AQI, status, main pollutant and publish time; the
 * content gets one row per pollutant reading with its unit. The sheet's showing and collapsing
 * stay with the screen's BottomSheetController ("detail").
 */
public final class AirQualityDetailSheet {
    /** Pollutant rows in the order of the screen's segment buttons, with their labels. */
    public static final ShowDataKind[] ROW_KINDS = {
            ShowDataKind.AQ_AQI, ShowDataKind.AQ_PM2_5, ShowDataKind.AQ_PM2_5_AVG, ShowDataKind.AQ_PM10,
            ShowDataKind.AQ_PM10_AVG, ShowDataKind.AQ_O3, ShowDataKind.AQ_O3_8h, ShowDataKind.AQ_CO,
            ShowDataKind.AQ_CO_8h, ShowDataKind.AQ_SO2, ShowDataKind.AQ_NO2, ShowDataKind.AQ_NO,
            ShowDataKind.AQ_NOx};
    public static final String[] ROW_LABELS = {
            "AQI", "PM2.5", "PM2.5(平均)", "PM10", "PM10(平均)", "O3", "O3(8小時)", "CO", "CO(8小時)",
            "SO2", "NO2", "NO", "NOx"};

    public final Activity activity;
    public final ViewGroup summaryRow;
    public final ViewGroup content;
    /** Id or name of the station shown last; null before the first showSite. */
    public String shownSiteId;

    public AirQualityDetailSheet(Activity activity, View root) {
        this.activity = activity;
        View summary = root == null ? null : root.findViewById(WeatherViewIds.detail_summary_row);
        View body = root == null ? null : root.findViewById(com.drameto.TaiwanWeatherInformation.R.id.detail_content);
        this.summaryRow = summary instanceof ViewGroup ? (ViewGroup) summary : null;
        this.content = body instanceof ViewGroup ? (ViewGroup) body : null;
    }

    /** Shows a station with its readings; a station without a reading shows "--" values. */
    public final void showSite(AirQualityDisplayItem displayItem) {
        if (displayItem == null) return;
        AirQualitySiteItem site = displayItem.site;
        AirQualityItem item = displayItem.item;
        shownSiteId = site != null ? site.getId() : null;
        if (summaryRow != null) {
            summaryRow.removeAllViews();
            String name = site != null ? site.getSiteName() : "";
            summaryRow.addView(text(name, 20, true));
            if (site != null) summaryRow.addView(text(displayItem.locationText(), 14, false));
            if (item != null) {
                StringBuilder line = new StringBuilder("AQI ").append(item.getAQI_String());
                if (item.Status != null && !item.Status.isEmpty()) line.append("  ").append(item.Status);
                TextView aqi = text(line.toString(), 16, true);
                try {
                    aqi.setTextColor(item.getColor(activity, ShowDataKind.AQ_AQI));
                } catch (Exception | Error e) {
                    // A reading without a style keeps the default colour.
                }
                summaryRow.addView(aqi);
                if (item.Pollutant != null && !item.Pollutant.isEmpty()) {
                    summaryRow.addView(text("主要污染物：" + item.Pollutant, 14, false));
                }
                if (item.PublishTime != null && !item.PublishTime.isEmpty()) {
                    summaryRow.addView(text("發布時間：" + item.PublishTime, 12, false));
                }
            } else {
                summaryRow.addView(text("目前無觀測資料", 14, false));
            }
        }
        if (content != null) {
            content.removeAllViews();
            for (int i = 0; i < ROW_KINDS.length; i++) {
                ShowDataKind kind = ROW_KINDS[i];
                String value = item == null ? "--" : item.getDataString(kind);
                String unit = unitOf(kind);
                content.addView(row(ROW_LABELS[i], unit.isEmpty() || "-".equals(value) || "--".equals(value) ? value : value + " " + unit));
            }
        }
    }

    /** Shows only the station id when the station is not in the current list. */
    public final void showSiteId(String siteId) {
        shownSiteId = siteId;
        if (summaryRow != null) {
            summaryRow.removeAllViews();
            summaryRow.addView(text(siteId == null ? "" : siteId, 20, true));
            summaryRow.addView(text("目前無觀測資料", 14, false));
        }
        if (content != null) content.removeAllViews();
    }

    public static String unitOf(ShowDataKind kind) {
        if (kind == ShowDataKind.AQ_AQI) return "";
        try {
            AirQualityIndicatorStrategy strategy = IndicatorStrategyFactory.getStrategy(kind);
            String unit = strategy == null ? null : strategy.getUnit();
            return unit == null ? "" : unit;
        } catch (Exception | Error e) {
            return "";
        }
    }

    private LinearLayout row(String label, String value) {
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        TextView labelView = text(label, 15, false);
        labelView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        row.addView(labelView);
        row.addView(text(value, 15, true));
        return row;
    }

    private TextView text(String value, int sizeSp, boolean bold) {
        TextView view = new TextView(activity);
        view.setText(value);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        if (bold) view.setTypeface(Typeface.DEFAULT_BOLD);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, activity.getResources().getDisplayMetrics());
        view.setPadding(pad * 3, pad, pad * 3, pad);
        return view;
    }
}
