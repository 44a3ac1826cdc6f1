package BriveVo;

import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.drameto.TaiwanWeatherInformation.weathercitytown.dumbbellchart.data.DumbbellEntry;

import java.util.ArrayList;

/**
 * Every entry must be a DumbbellEntry; calcMinMaxY and addEntry cast and throw ClassCastException
 * for anything else.
 */
public final class DumbbellChartDataSet extends DataSetBase {
    public final int chartType;
    
    // Dumbbell specific properties (the bar joins an entry's two ends)
    public float barWidth;
    /**
     * Unlike the other styling fields, this one is final and stays FILL.
     */
    public final Paint.Style fillStyle;
    
    // Circle rendering: the max end is the entry's low field, the min end its high field (the
    // week chart builds its entries as (x, max, min)). A radius of 0 hides that end.
    public float maxDotRadius;
    public float minDotRadius;
    public int maxLabelColor;
    public int minLabelColor;
    public int maxDotColor;
    public int minDotColor;
    public float maxDotStrokeWidth;
    public float minDotStrokeWidth;
    public int maxDotStrokeColor;
    public int minDotStrokeColor;
    /** Fill of the dots' centres; null leaves the stroke colours there. */
    public Paint dotFillPaint;
    
    // Labels
    public float maxLabelTextSize;
    public float minLabelTextSize;
    public ValueFormatter maxLabelFormatter;
    public ValueFormatter minLabelFormatter;
    public boolean valueLabelsEnabled = true;
    /** One value per entry (dew point): no bar is drawn. */
    public boolean singleValueMode;
    
    // Spacing (labels are drawn this far below their point; negative is above)
    public float maxLabelOffset;
    public float minLabelOffset;
    public float lowLabelPadding;
    public float highLabelPadding;
    
    // Paint
    public Paint paint;

    // The bar: a vertical gradient from barTopColor (max end) to barBottomColor, at barAlpha.
    public boolean barEnabled = true;
    public boolean barGradientEnabled = true;
    public int barTopColor;
    public int barBottomColor;
    public int barAlpha = 255;
    public boolean barShadowEnabled;
    public int barShadowColor;
    public float barCornerRadius;
    public int barShape;

    // The area between the sets' ends (drawn when drawLine or drawLabels is set).
    public boolean drawGradient;
    public int fillAlpha = 80;
    public float areaStrokeWidth = 3f;
    public boolean dashedStroke;

    public boolean drawLabels;
    public boolean drawLine;
    public int shadowColor;
    public float shadowRadius;
    public boolean drawDots;
    public boolean drawHighlight;
    public boolean drawCircles;
    public int circleSize;
    public boolean drawValues2;
    public int startColor;
    public int endColor;
    
    // Highlight border colors
    public int startHighlightColor;
    public int endHighlightColor;
    public int lowHighlightColor;
    public int highHighlightColor;

    public DumbbellChartDataSet(String label, ArrayList entries) {
        super(label, entries);
        this.chartType = 1;
        
        // Initialize dumbbell specific properties
        this.barWidth = 3f;
        this.fillStyle = Paint.Style.FILL;
        
        // Initialize circle properties
        this.maxDotRadius = 30f;
        this.minDotRadius = 30f;
        this.maxLabelColor = Color.WHITE;
        this.minLabelColor = Color.WHITE;
        
        // Initialize label properties
        this.maxLabelTextSize = 12f;
        this.minLabelTextSize = 12f;
        this.maxLabelFormatter = null;
        this.minLabelFormatter = null;
        
        // Initialize spacing
        this.maxLabelOffset = 10f;
        this.minLabelOffset = 10f;
        this.lowLabelPadding = 5f;
        this.highLabelPadding = 5f;
        
        // Initialize paint
        this.paint = new Paint();
        
        this.drawLabels = false;
        this.drawLine = false;
        // ARGB value: alpha 0x33 is 51 of 255, so black at about 20% opacity.
        this.shadowColor = 0x33000000;
        this.shadowRadius = 2f;
        this.drawDots = true;
        this.drawHighlight = false;
        this.drawCircles = true;
        this.circleSize = 80;
        this.drawValues2 = false;
        // Six-digit hex strings parse as fully opaque; parseColor throws IllegalArgumentException
        // on a malformed string.
        this.startColor = Color.parseColor("#FF8C42");
        this.endColor = Color.parseColor("#4ECDC4");
        
        // Initialize highlight border colors
        this.startHighlightColor = Color.parseColor("#FF6600");
        this.endHighlightColor = Color.parseColor("#0066FF");
        this.lowHighlightColor = Color.WHITE;
        this.highHighlightColor = Color.WHITE;
    }

    @Override
    public final void calcMinMaxY(Entry entry) {
        // Either end may be the extreme, so both low and high are tested against both bounds. For
        // example, low 5 and high 12 on an empty range give yMin 5 and yMax 12.
        DumbbellEntry dumbbellEntry = (DumbbellEntry) entry;
        float low = dumbbellEntry.low;
        if (low < this.yMin) {
            this.yMin = low;
        }
        if (low > this.yMax) {
            this.yMax = low;
        }
        float high = dumbbellEntry.high;
        if (high < this.yMin) {
            this.yMin = high;
        }
        if (high > this.yMax) {
            this.yMax = high;
        }
    }

    @Override
    public final void addEntry(Entry entry) {
        DumbbellEntry dumbbellEntry = (DumbbellEntry) entry;
        float high = dumbbellEntry.high;
        if (high < this.yMin) {
            this.yMin = high;
        }
        float low = dumbbellEntry.low;
        if (low > this.yMax) {
            this.yMax = low;
        }
        calcMinMaxX(dumbbellEntry);
    }
}
