package BriveVo;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Label text of a dumbbell end. Kinds 0 to 4 are set on ends the settings hide (dew point's
 * second end, the apparent and temperature ends turned off), so they give no text; kind 5 is the
 * default label, the value rounded to a whole degree with a degree sign ("23°").
 */
public final class DumbbellValueFormatter extends ValueFormatter {
    public final int kind;

    public DumbbellValueFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public final String getFormattedValue(float value) {
        if (this.kind == 5) {
            return Math.round(value) + "°";
        }
        return "";
    }
}
