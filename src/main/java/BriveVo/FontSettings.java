package BriveVo;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Label text a bubble theme gives both ends of a dumbbell (TextStyleConfig.font). Kind 6 is the
 * theme default: the value rounded to a whole degree with a degree sign, like
 * DumbbellValueFormatter's default label ("23°").
 */
public final class FontSettings extends ValueFormatter {
    public final int kind;

    public FontSettings(int kind) {
        this.kind = kind;
    }

    @Override
    public String getFormattedValue(float value) {
        return Math.round(value) + "°";
    }
}
