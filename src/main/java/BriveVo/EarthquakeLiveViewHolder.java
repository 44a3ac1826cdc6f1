/*
 * Holds the views of one live-report row for EarthquakeListAdapter. The constructor looks up each
 * child view once and forces the max-intensity label to read 本地震度, be visible and fit on one line.
 * applyAlpha takes a fade level and dims the row's red outline and the live dot together.
 */
package BriveVo;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.drameto.TaiwanWeatherInformation.earthquake.EarthquakeReport.OneLineChipRow;

/** 即時速報列的 ViewHolder。 */
public final class EarthquakeLiveViewHolder extends BaseViewHolder {

    public final EarthquakeListAdapter adapter;

    public final View liveDot;
    public final TextView magnitude, epicenter, ago, time, where;
    public final TextView maxIntensityTitle, maxIntensity, countdown;
    public final View maxIntensityLayout;
    public String cachedLabel;
    public final OneLineChipRow areas;

    public EarthquakeLiveViewHolder(EarthquakeListAdapter adapter, View v) {
        super(v);
        this.adapter = adapter;
        liveDot = v.findViewById(DetailIds.live_dot);
        magnitude = v.findViewById(DetailIds.magnitude);
        epicenter = v.findViewById(DetailIds.live_epicenter);
        ago = v.findViewById(DetailIds.live_ago);
        time = v.findViewById(DetailIds.live_time);
        where = v.findViewById(DetailIds.live_where);
        countdown = v.findViewById(DetailIds.live_countdown);
        // 即時速報顯示「本地震度」標籤
        maxIntensityLayout = v.findViewById(DetailIds.max_intensity_layout);
        TextView lbl = v.findViewById(DetailIds.max_intensity_label);
        lbl.setText("本地震度");
        lbl.setVisibility(View.VISIBLE);
        QuakeReportBinder.fitTextSingleLine(lbl);
        areas = v.findViewById(DetailIds.live_areas);
        maxIntensity = v.findViewById(DetailIds.max_intensity);
        maxIntensityTitle = v.findViewById(DetailIds.max_intensity_title);
    }

    /**
     * 依透明度同步調整列的紅色外框與即時小點。
     */
    public final void applyAlpha(float a) {
        Drawable bg = itemView.getBackground();
        if (bg instanceof GradientDrawable) {
            // Stroke width is 2 dp converted to pixels, for example 6 px at density 3. The outline
            // is restyled only when the background is a GradientDrawable, while the dot's alpha is
            // set in every case.
            int widthPx = Math.round(2f * itemView.getResources().getDisplayMetrics().density);
            // a is expected in 0..1 so that strokeAlpha stays in 0..255 and fits the top byte. For
            // example, a = 0.5 gives 128 and a colour of 0x80FF0000.
            int strokeAlpha = Math.round(255f * a);
            int baseRgb = 0xff0000; // 紅色
            ((GradientDrawable) bg)
                    .setStroke(widthPx, (strokeAlpha << 24) | baseRgb);
        }
        liveDot.setAlpha(a);
    }
}
