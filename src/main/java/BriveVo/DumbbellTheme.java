package BriveVo;

import com.github.mikephil.charting.utils.Utils;

/**
 * The week chart's dumbbell look: the max and min dots and labels and the bar between them.
 * current is the theme the temperature set starts from; the default draws red max and blue min
 * ends with white-stroked dots and a rounded gradient bar.
 */
public final class DumbbellTheme {
    public static DumbbellTheme current = new DumbbellTheme();

    public final DotStyle maxDot;
    public final DotStyle minDot;
    public final LabelStyle maxLabel;
    public final LabelStyle minLabel;
    public final BarStyle bar;
    /** 0 draws the bar as a line with round ends. */
    public final int barShape;

    public DumbbellTheme() {
        float radius = Utils.convertDpToPixel(5f);
        float stroke = Utils.convertDpToPixel(2f);
        this.maxDot = new DotStyle(radius, 0xFFFF3B30, stroke, 0xFFFFFFFF);
        this.minDot = new DotStyle(radius, 0xFF0066FF, stroke, 0xFFFFFFFF);
        this.maxLabel = new LabelStyle(Utils.convertDpToPixel(17f), 0xFFFF3B30, -Utils.convertDpToPixel(8f), ChartFormatters.defaultFormatter);
        this.minLabel = new LabelStyle(Utils.convertDpToPixel(17f), 0xFF0066FF, Utils.convertDpToPixel(25f), ChartFormatters.defaultFormatter);
        this.bar = new BarStyle(true, true, Utils.convertDpToPixel(2f), 90, Utils.convertDpToPixel(1f), 0xFFFF3B30, 0xFF0066FF);
        this.barShape = 0;
    }
}
