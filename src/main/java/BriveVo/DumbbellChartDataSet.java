package BriveVo;

import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.data.Entry;
import com.drameto.TaiwanWeatherInformation.weathercitytown.dumbbellchart.data.DumbbellEntry;

import java.util.ArrayList;

/**
 * Every entry must be a DumbbellEntry; calcMinMaxY and addEntry cast and throw ClassCastException
 * for anything else.
 */
public final class DumbbellChartDataSet extends DataSetBase {
    public final int chartType;
    
    // Dumbbell specific properties
    public float strokeWidth;
    /**
     * Unlike the other styling fields, this one is final and stays FILL.
     */
    public final Paint.Style fillStyle;
    
    // Circle rendering
    public float lowRadius;
    public float highRadius;
    public int lowColor;
    public int highColor;
    
    // Labels
    public float lowLabelSize;
    public float highLabelSize;
    public ValueLabelFormatter lowLabel;
    public ValueLabelFormatter highLabel;
    
    // Spacing
    public float lowLabelOffset;
    public float highLabelOffset;
    public float lowLabelPadding;
    public float highLabelPadding;
    
    // Paint
    public Paint paint;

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
        this.strokeWidth = 3f;
        this.fillStyle = Paint.Style.FILL;
        
        // Initialize circle properties
        this.lowRadius = 30f;
        this.highRadius = 30f;
        this.lowColor = Color.WHITE;
        this.highColor = Color.WHITE;
        
        // Initialize label properties
        this.lowLabelSize = 12f;
        this.highLabelSize = 12f;
        this.lowLabel = null;
        this.highLabel = null;
        
        // Initialize spacing
        this.lowLabelOffset = 10f;
        this.highLabelOffset = 10f;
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
