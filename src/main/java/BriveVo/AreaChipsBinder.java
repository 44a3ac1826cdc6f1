package BriveVo;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Map;

/**
 * The area chips of a collapsed EEW history row: the areas felt at intensity 1 or more, strongest
 * first, each in its intensity's colours, at most MAX_CHIPS of them. Without area data the chip
 * row is hidden.
 */
public abstract class AreaChipsBinder {
    public static final int MAX_CHIPS = 4;

    public static void bind(ViewGroup container, EewAreaInfo info) {
        if (container == null) return;
        // Rows are recycled, so the chips of the previous entry go first.
        container.removeAllViews();
        ArrayList<Map.Entry<String, Float>> sorted = WeatherTextUtils.sortedIntensityEntries(info);
        Context context = container.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        int shown = 0;
        for (Map.Entry<String, Float> area : sorted) {
            if (shown >= MAX_CHIPS) break;
            Float value = area.getValue();
            String name = info.areaNames.get(area.getKey());
            if (value == null || value < 1f || name == null) continue;
            TextView chip = new TextView(context);
            chip.setText(IntensityText.areaLabel(name, value));
            chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f);
            int padH = Math.round(6 * density);
            int padV = Math.round(2 * density);
            chip.setPadding(padH, padV, padH, padV);
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(8 * density);
            chip.setBackground(background);
            IntensityColors.applyMagnitudeTint(chip, value);
            chip.setTextColor(IntensityColors.getIntensityTextColor(context, value));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMarginEnd(Math.round(4 * density));
            params.topMargin = Math.round(4 * density);
            container.addView(chip, params);
            shown++;
        }
        container.setVisibility(shown == 0 ? View.GONE : View.VISIBLE);
    }
}
