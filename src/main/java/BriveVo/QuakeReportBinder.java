/*
 * Fills one earthquake report row from a QuakeReports.Report. bind looks up each child view by id
 * and sets the magnitude, time with report number, relative time and position. It also sets the
 * depth and epicenter line, the per-area intensity chips and the maximum-intensity block. The two
 * helpers serve bind: nonBreakingSpaces keeps depth and coordinate text unbroken, and
 * fitTextSingleLine shrinks the max-intensity label onto one centred line. Values come from
 * QuakeReportUtils, IntensityText and IntensityColors, and the class keeps no state of its own.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drameto.TaiwanWeatherInformation.common.model.earthquake.report.QuakeReports;
import com.drameto.TaiwanWeatherInformation.earthquake.EarthquakeReport.OneLineChipRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public abstract class QuakeReportBinder {
    /**
     * Width -1 is MATCH_PARENT and gravity 1 is CENTER_HORIZONTAL. Autosize runs uniformly from 6
     * to 10 in steps of 1, and unit 2 is sp. Layout params are replaced only when present and not
     * already full width.
     */
    public static void fitTextSingleLine(TextView textView) {
        textView.setLetterSpacing(0.0f);
        ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
        if (!(layoutParams == null || layoutParams.width == -1)) {
            layoutParams.width = -1;
            textView.setLayoutParams(layoutParams);
        }
        textView.setGravity(1);
        textView.setMaxLines(1);
        textView.setAutoSizeTextTypeUniformWithConfiguration(6, 10, 1, 2);
    }

    // Non-breaking spaces and word joiners keep the text from wrapping.
    public static String nonBreakingSpaces(String text) {
        char charAt;
        // The output is 2n-1 chars: each char plus a U+2060 joiner between neighbours, so capacity
        // 2n is enough. For example, "a b" becomes a, joiner, U+00A0, joiner, b, which is five
        // chars. Empty text gives an empty string.
        StringBuilder sb = new StringBuilder(text.length() * 2);
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == ' ') {
                charAt = '\u00a0';
            } else {
                charAt = text.charAt(i);
            }
            sb.append(charAt);
            // No joiner follows the last character.
            if (i < text.length() - 1) {
                sb.append('\u2060');
            }
        }
        return sb.toString();
    }

    public static void bind(View view, QuakeReports.Report report) {
        Context context = view.getContext();
        TextView magnitudeView = (TextView) view.findViewById(R.id.magnitude);
        float magnitude = QuakeReportUtils.getMagnitude(report);
        // Locale.US fixes the decimal separator to a period on every device locale.
        magnitudeView.setText(String.format(Locale.US, "", new Object[]{Float.valueOf(magnitude)}));
        magnitudeView.setTextColor(IntensityColors.getMagnitudeColor(context, magnitude));
        TextView timeView = (TextView) view.findViewById(R.id.time);
        String time = QuakeReportUtils.formatShortTime(report);
        String reportNumber;
        String numberText;
        // The number part appears only for numbered reports with a non-empty reportNumber. When
        // time is empty, the row shows numberText alone.
        if (QuakeReportUtils.isNumberedReport(report) && (reportNumber = report.reportNumber) != null && !reportNumber.isEmpty()) {
            numberText = StringUtils.appendWithSuffix(new StringBuilder(""), report.reportNumber, "");
        } else {
            numberText = "";
        }
        timeView.setText(!time.isEmpty() ? StringUtils.join(time, "", numberText) : numberText);
        ((TextView) view.findViewById(R.id.row_ago)).setText(QuakeReportUtils.formatRelativeTime(report));
        TextView positionView = (TextView) view.findViewById(R.id.relativePosition);
        String position = QuakeReportUtils.getHeadline(report);
        // Uses the headline first and the region only when the headline is null.
        if (position == null) {
            position = QuakeReportUtils.getRegion(report);
        }
        positionView.setText(position);
        TextView depthView = (TextView) view.findViewById(R.id.row_depth);
        StringBuilder sb = new StringBuilder();
        String depth = QuakeReportUtils.formatDepth(report);
        if (!depth.isEmpty()) {
            sb.append(nonBreakingSpaces("".concat(depth)));
        }
        // Coordinates need both lat and lon. The separator is added only when depth text came
        // first.
        if (report.epicenter != null && report.epicenter.lat != null && report.epicenter.lon != null) {
            if (sb.length() > 0) {
                sb.append("");
            }
            sb.append(nonBreakingSpaces(String.format(Locale.US, "", new Object[]{report.epicenter.lat, report.epicenter.lon})));
        }
        depthView.setText(sb);
        // 8 is GONE and 0 is VISIBLE, so the row disappears when neither depth nor coordinates
        // were added.
        depthView.setVisibility(sb.length() == 0 ? 8 : 0);
        OneLineChipRow oneLineChipRow = (OneLineChipRow) view.findViewById(R.id.row_areas);
        // Clears chips left by any earlier bind of this view, so they do not pile up.
        oneLineChipRow.removeAllViews();
        ArrayList<QuakeReports.ShakingArea> areas = new ArrayList<>();
        List<QuakeReports.ShakingArea> shakingAreas = report.shakingAreas;
        // A null list counts as empty. Areas with no county, no intensity or intensity below 1.0
        // are dropped, so an area at 0.5 gets no chip.
        for (QuakeReports.ShakingArea shakingArea : shakingAreas == null ? Collections.<QuakeReports.ShakingArea>emptyList() : shakingAreas) {
            if (shakingArea != null && shakingArea.county != null) {
                Float intensity = shakingArea.intensity;
                if (intensity != null && intensity >= 1.0d) {
                    areas.add(shakingArea);
                }
            }
        }
        if (areas.isEmpty()) {
            oneLineChipRow.setVisibility(8);
        } else {
            oneLineChipRow.setVisibility(0);
            // ItemComparator(15) fixes the chip order. The row is only made visible when at least
            // one area passed the filter.
            Collections.sort(areas, new ItemComparator(15));
            Context rowContext = oneLineChipRow.getContext();
            LayoutInflater inflater = LayoutInflater.from(rowContext);
            for (QuakeReports.ShakingArea area : areas) {
                float floatValue = area.intensity.floatValue();
                // Inflated with attachToRoot false so the chip takes the row's layout params, then
                // added explicitly.
                TextView chipView = (TextView) inflater.inflate(R.layout.item_quake_row_area_chip, oneLineChipRow, false);
                chipView.setText(IntensityText.areaLabel(area.county, floatValue));
                IntensityColors.applyMagnitudeTint(chipView, floatValue);
                chipView.setTextColor(IntensityColors.getIntensityTextColor(rowContext, floatValue));
                oneLineChipRow.addView(chipView);
            }
        }
        TextView labelView = (TextView) view.findViewById(R.id.max_intensity_label);
        labelView.setText("");
        labelView.setVisibility(0);
        fitTextSingleLine(labelView);
        View intensityLayout = view.findViewById(R.id.max_intensity_layout);
        TextView intensityView = (TextView) view.findViewById(R.id.max_intensity);
        TextView titleView = (TextView) view.findViewById(R.id.max_intensity_title);
        // Tint, level text and suffix all use the same maximum intensity, and both texts share one
        // color.
        float maxIntensity = QuakeReportUtils.getMaxIntensity(report);
        int color = IntensityColors.getIntensityTextColor(context, maxIntensity);
        IntensityColors.applyMagnitudeTint(intensityLayout, maxIntensity);
        intensityView.setText(IntensityText.levelText(maxIntensity));
        intensityView.setTextColor(color);
        titleView.setText(IntensityText.levelSuffix(maxIntensity));
        titleView.setTextColor(color);
    }
}
