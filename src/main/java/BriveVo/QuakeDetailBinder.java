/*
 * Fills an earthquake detail view from one report and provides the text formatting and navigation
 * helpers that view uses. bind reads magnitude, maximum intensity, epicentre, headline, region,
 * depth and shaking areas through QuakeReportUtils. It writes them into views found by ID under
 * the given root and tints them through IntensityColors. Each optional piece is handled on both
 * paths, showing or hiding views and setting or clearing click listeners, so the same root can be
 * bound again with another report. openImageViewer and logImageClick are separate entry points for
 * the report image.
 */
package BriveVo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import com.drameto.TaiwanWeatherInformation.common.model.earthquake.report.QuakeReports;
import com.drameto.TaiwanWeatherInformation.common.ui.view.CountyIntensityMapView;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 地震詳情視圖繫結器。
 */
public abstract class QuakeDetailBinder {

    /**
     * The report must be non-null: the QuakeReportUtils helpers tolerate null, but the direct
     * field reads below do not.
     */
    public static void bind(View root, QuakeReports.Report report) {
        Context ctx = root.getContext();

        root.setVisibility(View.VISIBLE);

        float magnitude = QuakeReportUtils.getMagnitude(report);
        float maxIntensity  = QuakeReportUtils.getMaxIntensity(report);

        TextView tvMag = root.findViewById(ViewIds.detail_magnitude);
        tvMag.setText(String.format(Locale.US, "%.1f", magnitude));
        tvMag.setTextColor(IntensityColors.getMagnitudeColor(ctx, magnitude));

        View intensityPill = root.findViewById(ViewIds.detail_intensity_pill);
        TextView tvIntens  = root.findViewById(ViewIds.detail_intensity_value);
        int textArgb = IntensityColors.getIntensityTextColor(ctx, maxIntensity);
        IntensityColors.applyMagnitudeTint(intensityPill, maxIntensity);
        // For intensity 5.5 the number text is "5" and the label is "強". The view then shows a
        // shrunk transparent 強, then 5, then a shrunk visible 強. At or below 0 the label is empty
        // and a plain "-" is shown.
        CharSequence intensText = formatIntensity(maxIntensity);
        String label = intensityLabel(maxIntensity);
        if (!label.isEmpty()) {
            // 前置一份透明標籤，使數字置中
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append(label);
            int labelEnd = ssb.length();
            ssb.append(intensText);
            int numEnd = ssb.length();
            ssb.append(label);
            ssb.setSpan(new RelativeSizeSpan(0.22727273f), 0, labelEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 0, labelEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new RelativeSizeSpan(0.22727273f), numEnd, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            intensText = ssb;
        }
        tvIntens.setText(intensText);
        tvIntens.setTextColor(textArgb);

        View btnMapOpen = root.findViewById(ViewIds.detail_map_open);
        if (btnMapOpen != null) {
            // The button and the map both depend on a non-empty imageUrl. When it is missing, the
            // listener is set to null and clicks are disabled, which clears anything left from an
            // earlier bind.
            boolean hasImage = report.imageUrl != null && !report.imageUrl.isEmpty();
            btnMapOpen.setVisibility(hasImage ? View.VISIBLE : View.GONE);
            btnMapOpen.setOnClickListener(hasImage ? new ReportClickListener(report, 1) : null);
            btnMapOpen.setClickable(hasImage);
        }

        CountyIntensityMapView map = root.findViewById(ViewIds.detail_map);
        Map<String, Float> intensityMap = new HashMap<>();
        // Areas with a null county code or intensity are skipped. If two areas share a code, the
        // later one wins in the map.
        for (QuakeReports.ShakingArea sa : report.shakingAreas == null
                ? Collections.<QuakeReports.ShakingArea>emptyList() : report.shakingAreas) {
            if (sa != null && sa.countyCode != null && sa.intensity != null) {
                intensityMap.put(sa.countyCode, sa.intensity.floatValue());
            }
        }
        map.setIntensities(intensityMap);
        // With both coordinates present, the marker position is stored and the paths rebuilt
        // before redrawing. Otherwise only the marker flag is cleared and the view redrawn.
        if (report.epicenter != null && report.epicenter.lat != null && report.epicenter.lon != null) {
            double latY = report.epicenter.lat;
            double lonX = report.epicenter.lon;
            map.markerLatY = latY;
            map.markerLatX = lonX;
            map.showMarker = true;
            map.rebuildPaths();
            map.invalidate();
        } else {
            map.showMarker = false;
            map.invalidate();
        }

        boolean hasMapImg = report.imageUrl != null && !report.imageUrl.isEmpty();
        map.setOnClickListener(hasMapImg ? new ReportClickListener(report, 0) : null);
        map.setClickable(hasMapImg);

        TextView tvCoord = root.findViewById(ViewIds.detail_coordinate);
        if (report.epicenter != null && report.epicenter.lat != null && report.epicenter.lon != null) {
            // Uses two decimals in Locale.US, so the separator is always a dot. For example,
            // 23.8512, 121.6 becomes "23.85, 121.60".
            tvCoord.setText(String.format(Locale.US, "%.2f, %.2f",
                    report.epicenter.lat, report.epicenter.lon));
            tvCoord.setVisibility(View.VISIBLE);
        } else {
            tvCoord.setVisibility(View.GONE);
        }

        TextView tvHeadline = root.findViewById(ViewIds.detail_headline);
        String headline = QuakeReportUtils.getHeadline(report);
        // Joins the number and 公里 with a no-break space and puts a word joiner inside 公里, so a
        // distance such as "12.3 公里" is not split across lines.
        if (headline != null) headline = headline.replaceAll("(\\d+(?:\\.\\d+)?)\\s*公里", "$1\u00a0公\u2060里");
        tvHeadline.setText(headline != null ? headline : "");

        TextView tvSubline = root.findViewById(ViewIds.detail_subline);
        String region = QuakeReportUtils.getRegion(report);
        String depth  = QuakeReportUtils.formatDepth(report);
        String subline;
        // Region and depth join as "region · 深度 depth". Either one alone gives just the part that
        // exists, and neither gives an empty line.
        if (region != null && !region.isEmpty() && !depth.isEmpty()) {
            subline = region + " · 深度 " + depth;
        } else if (region != null && !region.isEmpty()) {
            subline = region;
        } else {
            subline = depth.isEmpty() ? "" : "深度 " + depth;
        }
        tvSubline.setText(subline);

        Context areaCtx = root.getContext();
        View     areasGroup   = root.findViewById(ViewIds.detail_areas_group);
        GridLayout grid        = root.findViewById(ViewIds.detail_areas);
        List<QuakeReports.ShakingArea> areas = report.shakingAreas == null
                ? Collections.<QuakeReports.ShakingArea>emptyList() : report.shakingAreas;

        // Old chips are removed before the empty check, so a report without areas also clears the
        // previous report's chips.
        grid.removeAllViews();

        if (areas.isEmpty()) {
            areasGroup.setVisibility(View.GONE);
            return;
        }

        areasGroup.setVisibility(View.VISIBLE);

        LayoutInflater inflater = LayoutInflater.from(areaCtx);
        int real = 0;
        for (QuakeReports.ShakingArea area : areas) {
            // This loop checks county, not countyCode as the map loop does, so an area can appear
            // on the map but not in the grid, or the reverse.
            if (area == null) continue;
            if (area.county == null) continue;
            if (area.intensity == null) continue;

            TextView tv = (TextView) inflater.inflate(
                    LayoutRes.item_quake_area_chip, grid, false);

            float iv = area.intensity.floatValue();
            tv.setText(formatAreaChipText(area.county, iv));

            IntensityColors.applyMagnitudeTint(tv, iv);
            tv.setTextColor(IntensityColors.getIntensityTextColor(areaCtx, iv));

            grid.addView(tv);
            real++;
        }
        // 以隱形 chip 補滿最後一列（每列 5 格）
        int padding = real % 5;
        // With 7 real chips, padding is 2 and the loop adds chips for i = 2, 3, 4, giving 10
        // cells. When real is a multiple of 5, padding is 0 and the i > 0 test stops the loop at
        // once.
        for (int i = padding; i > 0 && i < 5; i++) {
            View ph = inflater.inflate(LayoutRes.item_quake_area_chip, grid, false);
            ph.setVisibility(View.INVISIBLE);
            grid.addView(ph);
        }
    }

    public static void logImageClick(View anchor, QuakeReports.Report report, String method) {
        try {
            // Any Exception or Error from logging is swallowed, so analytics cannot break the
            // click that triggered it.
            Analytics.logButtonPressParams("quake_cwa_image", NewsFilter.forSource(anchor.getContext(), "earthquake"),
                    "item_id", report.id, "method", method);
        } catch (Exception | Error ignored) {}
    }

    /** 格式化震度顯示文字，≤ 0 顯示「-」。 */
    public static String formatIntensity(float v) {
        // The cast truncates, so 5.5 shows as "5" and the half-step is carried by the suffix or
        // label instead.
        if (v <= 0.0f) return "-";
        return String.valueOf((int) v);
    }

    /** 震度分區 chip 文字：縣市名稱、震度，5/6 加「⁻」、5.5/6.5 加「⁺」。 */
    public static String formatAreaChipText(String county, float intensity) {
        String suffix;
        StringBuilder sb = new StringBuilder();
        sb.append(trimCountyName(county))
                .append(" ")
                .append(formatIntensity(intensity));
        // At 6.5 the text is the county name after trimCountyName, a space, "6" and "⁺". Whole
        // levels other than 5 and 6 get no suffix, because the plain 級 case appends nothing.
        if      (intensity <= 0.0f)      suffix = "";
        else if (intensity == 5f || intensity == 6f) suffix = "⁻";
        else if (intensity == 5.5f || intensity == 6.5f) suffix = "⁺";
        else                             suffix = "級";
        sb.append("級".equals(suffix) ? "" : suffix);
        return sb.toString();
    }

    /** 震度等級漢字標籤：5/6 → 弱、5.5/6.5 → 強、其他正值 → 級、≤ 0 → 空字串。 */
    public static String intensityLabel(float intensity) {
        // Matches exact float values only. 5.5f and 6.5f are exact in binary, so values parsed
        // from those decimals compare equal.
        if      (intensity <= 0.0f)              return "";
        else if (intensity == 5.0f || intensity == 6.0f) return "弱";
        else if (intensity == 5.5f || intensity == 6.5f) return "強";
        else                                     return "級";
    }

    /** 去掉「縣」「市」字尾以縮短 chip 顯示。「嘉義」「新竹」開頭及少於 3 字者保留。 */
    private static String trimCountyName(String county) {
        if (county == null || county.isEmpty()) return "";
        // Names starting with 嘉義 or 新竹 keep their suffix, and names under three characters are
        // returned as they are. Only a last character of 縣 or 市 leads to
        // MessageUtils.trimSubstring.
        if (county.startsWith("嘉義") || county.startsWith("新竹")) return county;
        if (county.length() < 3) return county;
        char last = county.charAt(county.length() - 1);
        if (last == '縣' || last == '市') return MessageUtils.trimSubstring(1, 0, county);
        return county;
    }

    public static void openImageViewer(View view, QuakeReports.Report report) {
        // Without an image there is nothing to show, so the method returns without starting
        // anything.
        if (report.imageUrl == null || report.imageUrl.isEmpty()) return;
        try {
            Intent intent = new Intent();
            intent.setClassName(view.getContext().getPackageName(),
                    "com.drameto.TaiwanWeatherInformation.ui.ImageViewerActivity");
            intent.putExtra("image", report.imageUrl);
            intent.putExtra("title", "地震報告");
            if (report.detailUrl != null && !report.detailUrl.isEmpty()) {
                intent.putExtra("url", report.detailUrl);
            }
            intent.putExtra("banner_magnitude", String.format(Locale.US, "%.1f", QuakeReportUtils.getMagnitude(report)));
            String region = QuakeReportUtils.getRegion(report);
            // The banner title prefers the region and falls back to the headline, which may itself
            // be null.
            intent.putExtra("banner_title",
                    region != null && !region.isEmpty() ? region : QuakeReportUtils.getHeadline(report));
            String depth = QuakeReportUtils.formatDepth(report);
            String time  = QuakeReportUtils.formatShortTime(report);
            String sub;
            // The subtitle is the short origin time, followed by " · 深度 " and the depth when a
            // depth is known.
            if (!depth.isEmpty()) {
                sub = time + " · 深度 " + depth;
            } else {
                sub = time;
            }
            intent.putExtra("banner_sub", sub);
            intent.putExtra("banner_intensity", QuakeReportUtils.getMaxIntensity(report));
            intent.putExtra("ad_slot", "YOUR_AD_SLOT_ID");
            intent.putExtra("banner_unit_id", AdUnitIds.DEFAULT_BANNER);
            view.getContext().startActivity(intent);
        } catch (Exception ignored) {
        } catch (Error ignored) {}
    }
}
