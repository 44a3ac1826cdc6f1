/*
 * Draws a dumbbell chart with MPAndroidChart: each entry has a low and a high value at one x,
 * shown as two dots that may be joined by a bar. Sets can also add a shaded band between the line
 * of lows and the line of highs, value labels, icons and a highlight marker. drawData draws in
 * three passes: one shared band built from every dot-enabled set, then a band for each set without
 * dots, then each set's bars and dots, so the dots sit on top of the bands. The chart, the paints
 * not created here and barPath are shared state that must be assigned before any draw call; many
 * paints are restyled for each set. The static helpers turn lists of pixel points into straight or
 * smoothed edges, and pooled MPPointF instances are recycled once a path has been built.
 */
package BriveVo;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.formatter.ValueFormatter;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.renderer.BarLineScatterCandleBubbleRenderer;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.github.mikephil.charting.utils.MPPointF;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.drameto.TaiwanWeatherInformation.weathercitytown.dumbbellchart.DumbbellChart;
import com.drameto.TaiwanWeatherInformation.weathercitytown.dumbbellchart.data.DumbbellEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DumbbellChartRenderer extends BarLineScatterCandleBubbleRenderer {
    /**
     * drawData, drawValues and drawHighlighted read the data and the axis transformers through
     * this field, so it must be set before the first draw; otherwise those calls dereference null.
     */
    public DumbbellChart chart;
    // The chart (DumbbellChart.init) sets the paints below; the dots' centres and the area get
    // their own paints here.
    public Paint lowFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint highStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint lowStrokePaint;
    public Paint barPaint;
    public Paint highDotPaint;
    public Paint lowDotPaint;
    public Paint lowTextPaint;
    public Paint highTextPaint;
    public Paint labelPaint;
    public Paint markerPaint;
    public Paint dashPaint;
    public Paint highlightPaint;

    /**
     * Both area paints are reused by every drawFilledArea call, so that method sets or clears the
     * shader and the path effect each time instead of relying on earlier state.
     */
    public Paint areaFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint areaStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One path is reused for every band; drawFilledArea resets it before building, so nothing from
     * an earlier band carries over.
     */
    public Path barPath;


    /**
     * The constructor only hands the animator and viewport to the base renderer; chart, barPaint,
     * the dot paints, markerPaint, dashPaint, highlightPaint and barPath are assigned afterwards
     * by the owner.
     */
    public DumbbellChartRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
    }

    @Override
    public final void drawData(Canvas c) {
        DumbbellChart chart = this.chart;
        DumbbellData dumbbellData = chart.getDumbbellData();
        List<DumbbellChartDataSet> dataSets = dumbbellData.getDataSets();

        // 准備繪製面積
        for (DumbbellChartDataSet dataSet : dataSets) {
            // Every path through this body ends in break, so it runs at most once: the first set
            // that enables values with labels or a line triggers one shared band, and later sets
            // do not start another.
            if (dataSet.valuesEnabled && (dataSet.drawLabels || dataSet.drawLine)) {
                
                // 找出要繪製面積的資料系列
                DumbbellChartDataSet seriesDataSet = null;
                // The first set in list order that has values, dots and labels or a line gives the
                // band its colours, gradient and stroke settings, even when the points come from
                // several sets.
                for (DumbbellChartDataSet ds : dataSets) {
                    if (ds.valuesEnabled && ds.drawDots && (ds.drawLabels || ds.drawLine)) {
                        seriesDataSet = ds;
                        break;
                    }
                }
                
                // With no such set no shared band is drawn; sets without dots are still handled by
                // the second pass.
                if (seriesDataSet == null) break;
                // 繪製區域
                List<DumbbellChartDataSet> validMarkers = new ArrayList<>();
                // Points are gathered from every set that has values and dots, not only from
                // seriesDataSet, so a single band spans the dumbbells of all of them.
                for (DumbbellChartDataSet oSet : dataSets) {
                    if (oSet.valuesEnabled && oSet.drawDots) {
                        validMarkers.add(oSet);
                    }
                }
                
                if (validMarkers.isEmpty()) break;

                List<RangeEntry> points = new ArrayList<>();
                for (DumbbellChartDataSet markerSet : validMarkers) {
                    if(markerSet.entries.size() == 0) continue;
                    Transformer trans = chart.getTransformer(markerSet.getAxisDependency());
                    // mXBounds gives the first visible index and a span; the end is clamped to the
                    // last index. For example, min 3, range 10 and 8 entries give indices 3 to 7.
                    mXBounds.set(chart, markerSet);

                    final int minx = mXBounds.min;
                    final int maxx = Math.min(mXBounds.min + mXBounds.range, markerSet.entries.size() - 1);

                    for (int x = minx; x <= maxx; x++) {

                        DumbbellEntry e = (DumbbellEntry) markerSet.getEntryForIndex(x);
                        // A null entry adds no point, so the two edges can hold fewer points than
                        // the visible range.
                        if(e == null) continue;

                        float xValue = e.getX();
                        float[] lowPoint = {xValue, e.low};
                        float[] highPoint = {xValue, e.high};

                        // pointValuesToPixel overwrites each array in place, so from here on index
                        // 0 is the pixel x and index 1 the pixel y of that end.
                        trans.pointValuesToPixel(lowPoint);
                        trans.pointValuesToPixel(highPoint);

                        final float correctedXx = lowPoint[0] + 0;

                        points.add(new RangeEntry(xValue, correctedXx, lowPoint[1], highPoint[1]));

                    }
                }
                
                // Points from several sets arrive set by set; the sort puts them into one order,
                // and both edges of the band follow that order when the path is built.
                Collections.sort(points, new ItemComparator(7));
                
                ArrayList<MPPointF> leftPoints = new ArrayList<>();
                ArrayList<MPPointF> rightPoints = new ArrayList<>();
                for (RangeEntry p : points) {
                    // Each low point feeds the first edge and each high point the second; the
                    // instances come from the MPPointF pool and are all recycled below on both
                    // branches.
                    leftPoints.add(MPPointF.getInstance(p.x, p.low)); // 使用低點
                    rightPoints.add(MPPointF.getInstance(p.x, p.high)); // 使用高點
                }
                
                // A band needs at least two points on each edge; with fewer nothing is drawn and
                // the points are only recycled.
                if (leftPoints.size() >= 2 && rightPoints.size() >= 2) {
                    
                    if(seriesDataSet.drawLine || seriesDataSet.drawLabels)
                        this.drawFilledArea(c, seriesDataSet, leftPoints, rightPoints);
                    
                    // Free resources
                    for (MPPointF cvP : leftPoints)
                        MPPointF.recycleInstance(cvP);
                    
                    for (MPPointF cvP : rightPoints)
                        MPPointF.recycleInstance(cvP);
                    
                    break;
                }
                
                // Cleanup if not drawing
                for (MPPointF p : leftPoints)
                    MPPointF.recycleInstance(p);
                
                for (MPPointF p : rightPoints)
                    MPPointF.recycleInstance(p);

                break;
            }
        }
        // In the second pass each set that has values, labels or a line but no dots gets its own
        // band, built from its own entries in index order without sorting and styled by itself.
        for (DumbbellChartDataSet dataSet : dataSets) {
            if (dataSet.valuesEnabled && !dataSet.drawDots) {
                if (dataSet.drawLabels || dataSet.drawLine) {
                    // 准备点
                    Transformer trans = chart.getTransformer(dataSet.getAxisDependency());
                    // The empty check comes before mXBounds.set, so the last index used below is
                    // never computed from an empty list.
                    if(dataSet.entries.size() == 0) continue;
                    mXBounds.set(chart, dataSet);
                    final int minx = mXBounds.min;
                    final int maxx = Math.min(mXBounds.min + mXBounds.range, dataSet.entries.size() - 1);
                    ArrayList<MPPointF> leftPoints = new ArrayList<>();
                    ArrayList<MPPointF> rightPoints = new ArrayList<>();
                    for (int j = minx; j <= maxx; j++) {
                        // 从数据集获取点
                        DumbbellEntry e = (DumbbellEntry) dataSet.getEntryForIndex(j);
                        if (e == null) continue;
                        float xValue = e.getX();
                        // 将数据坐标转换为像素坐标
                        float[] lowPoint = {xValue, e.low};
                        float[] highPoint = {xValue, e.high};

                        trans.pointValuesToPixel(lowPoint);
                        trans.pointValuesToPixel(highPoint);

                        final float correctedXx = lowPoint[0] + 0;

                        leftPoints.add(MPPointF.getInstance(correctedXx, lowPoint[1])); // 使用低點
                        rightPoints.add(MPPointF.getInstance(highPoint[0] + 0, highPoint[1])); // 使用高點
                    }

                    // As in the first pass, fewer than two points on either edge draws nothing but
                    // still returns every point to the pool.
                    if (leftPoints.size() >= 2 && rightPoints.size() >= 2) {
                        if(dataSet.drawLine || dataSet.drawLabels) {
                            drawFilledArea(c, dataSet, leftPoints, rightPoints);
                        }
                        // Free resources
                        for (MPPointF cvP : leftPoints)
                            MPPointF.recycleInstance(cvP);

                        for (MPPointF cvP : rightPoints)
                            MPPointF.recycleInstance(cvP);
                    }
                    else {
                        // Cleanup if not drawing
                        for (MPPointF p : leftPoints)
                            MPPointF.recycleInstance(p);
                        for (MPPointF p : rightPoints)
                            MPPointF.recycleInstance(p);
                    }
                }
            }
        }
        // In the third pass, each set with values enabled is drawn: an optional bar from its low
        // end to its high end, then a dot at each end.
        for (DumbbellChartDataSet set : dataSets) {
            if (!set.valuesEnabled) continue;
            List<Entry> entries = set.entries;
            Paint highStroke = highStrokePaint;
            Paint highFill = highDotPaint;
            Paint lowStroke = lowDotPaint;
            Paint lowFill = lowFillPaint;
            Paint linePaint1 = barPaint;
            Paint renderPaint = this.mRenderPaint;
            Paint.Style fillStyle = set.fillStyle;

            // Sets without entries are skipped before their bounds are computed.
            if (entries.size() == 0) continue;
            Transformer trans = chart.getTransformer(set.getAxisDependency());

            mXBounds.set(chart, set);

            final int minx = mXBounds.min;
            // miny holds the last visible index, clamped to the list as in the passes above.
            final int miny = Math.min(mXBounds.min + mXBounds.range, entries.size() - 1);

            
            
            // mRenderPaint is shared by all sets, so its width, style and colour are set again for
            // each one.
            renderPaint.setStrokeWidth(set.barWidth);
            renderPaint.setStyle(fillStyle);
            renderPaint.setColor(set.getColor());
            // Each end is a disc of its dot colour with the stroke width around a centre of
            // dotFillPaint's colour (or the stroke colour); the low field holds the max end.
            final float circleSize = set.maxDotRadius + set.maxDotStrokeWidth;
            final float circleRadius = set.minDotRadius + set.minDotStrokeWidth;
            final float circleInnerRadius = set.maxDotRadius;
            final float labelPadding = set.minDotRadius;

            linePaint1.setColor(set.getColor());
            linePaint1.setStyle(fillStyle);
            lowFill.setColor(set.dotFillPaint != null ? set.dotFillPaint.getColor() : set.maxDotStrokeColor);//Set low inner circle color
            highFill.setColor(set.minDotColor);//Set high outer circle color
            lowStroke.setColor(set.maxDotColor);//Set low outer circle color
            highStroke.setColor(set.dotFillPaint != null ? set.dotFillPaint.getColor() : set.minDotStrokeColor);//Set high inner circle color
            // The bar's shadow follows the set; the paint is shared, so it is cleared otherwise.
            if (set.barShadowEnabled) {
                renderPaint.setShadowLayer(set.shadowRadius, 0f, 0f, set.barShadowColor);
            } else {
                renderPaint.clearShadowLayer();
            }
            // When the set supplies no paint, highlightPaint keeps whatever settings it had
            // before.
            if (set.paint != null) {
                highlightPaint.set(set.paint);
            }
           
            for (int j = minx; j <= miny; j++) {
                // 从数据集获取点
                DumbbellEntry e = (DumbbellEntry) set.getEntryForIndex(j);
                if (e == null) continue;
                float xValue = e.getX();
                // 将数据坐标转换为像素坐标
                float[] lowPoint = {xValue, e.low};
                float[] highPoint = {xValue, e.high};

                trans.pointValuesToPixel(lowPoint);
                trans.pointValuesToPixel(highPoint);

                // y1 is the pixel y of the low value and y3 that of the high value; both ends
                // share the same x.
                float y1 = lowPoint[1];
                float y3 = highPoint[1];
                final float correctedXx = lowPoint[0] + 0;
                final float correctedYx1 = y1;
                final float correctedXx3 = highPoint[0] + 0;
                final float correctedYx3 = y3;

                //画线
                if (!set.drawLabels && !set.drawLine && set.barEnabled && !set.singleValueMode) {
                    // The bar runs from barTopColor at the max end to barBottomColor at the min
                    // end, or in barTopColor alone without the gradient, at barAlpha.
                    if (set.barGradientEnabled) {
                        // The gradient runs in pixel space from the low end to the high end, and
                        // CLAMP holds the end colours past those points, for example under round
                        // caps.
                        renderPaint.setShader(new LinearGradient(correctedXx, correctedYx1, correctedXx3, correctedYx3,
                                set.barTopColor, set.barBottomColor, Shader.TileMode.CLAMP));
                    } else {
                        renderPaint.setShader(null);
                        renderPaint.setColor(set.barTopColor);
                    }
                    // The alpha is applied after the colour because setColor replaces the alpha as
                    // well.
                    renderPaint.setAlpha(set.barAlpha);
                    // Shape 0 or a corner radius gives round bar ends.
                    renderPaint.setStrokeCap(set.barShape == 0 || set.barCornerRadius > 0f ? Paint.Cap.ROUND : Paint.Cap.BUTT);
                    c.drawLine(correctedXx, correctedYx1, correctedXx3, correctedYx3, renderPaint);
                    // The shader is cleared right after the bar so it cannot tint later draws that
                    // share this paint.
                    renderPaint.setShader(null);
                }

                // draw the first circle
                if (circleSize > 0.0f) {
                    // Outer
                    c.drawCircle(correctedXx, correctedYx1, circleSize, lowStroke);
                    // Inner
                    if (circleInnerRadius <= circleSize) {
                        c.drawCircle(correctedXx, correctedYx1, circleInnerRadius, lowFill);
                    }
                }

                // draw the second circle
                if (circleRadius > 0.0f) {
                    // Outer
                    c.drawCircle(correctedXx3, correctedYx3, circleRadius, highFill);
                    // Inner
                    if (labelPadding <= circleRadius) {
                        c.drawCircle(correctedXx3, correctedYx3, labelPadding, highStroke);
                    }
                }

            }
        }
    }

    /**
     * Labels each entry's low and high values near the dots and can draw an icon for it, using the
     * per-end label settings of each set.
     */
    @Override
    public final void drawValues(Canvas c) {
        Paint valuePaint = this.mValuePaint;

        DumbbellChart chart = this.chart;
        // The base renderer's check can turn all value labels off, for example when more entries
        // are visible than the chart's limit allows.
        if (!isDrawingValuesAllowed(chart)) return;
        DumbbellData data = chart.getDumbbellData();
        List<DumbbellChartDataSet> dataSets = data.getDataSets();
        // Sets are visited from last to first, so labels of earlier sets are drawn later and end
        // up on top.
        for (int i = dataSets.size() - 1; i >= 0; i--) {
            DumbbellChartDataSet dataSet = dataSets.get(i);
            if (!shouldDrawValues(dataSet) || !dataSet.valueLabelsEnabled) continue;

            List<Entry> entries = dataSet.entries;

            if (entries.size() < 1) continue;

            // applyValueTextStyle sets the base text style for the set; the colour and size are
            // then overwritten for each label below.
            applyValueTextStyle(dataSet);
            Transformer trans = chart.getTransformer(dataSet.getAxisDependency());
            mXBounds.set(chart, dataSet);
            MPPointF iconsOffset = dataSet.iconOffset;
            MPPointF iconsOffset1 = MPPointF.getInstance(0f, 0f);
            iconsOffset1.x = iconsOffset.x;
            iconsOffset1.y = iconsOffset.y;
            iconsOffset1.x = Utils.convertDpToPixel(iconsOffset1.x);
            iconsOffset1.y = Utils.convertDpToPixel(iconsOffset1.y);

            // A set without its own formatter falls back to the library's default value formatter.
            ValueFormatter formatter = dataSet.formatter != null ?
                    dataSet.formatter : Utils.getDefaultValueFormatter();
            // This loop is not clamped to the list size, so the null check on each entry decides
            // which indices produce labels.
            for (int j = mXBounds.min; j <= mXBounds.range + mXBounds.min; j++) {
                DumbbellEntry entry = (DumbbellEntry) dataSet.getEntryForIndex(j);
                if (entry == null) continue;
                float xValue = entry.getX();
                float lowValue = entry.low;
                float highValue = entry.high;
                float[] lowPoint = {xValue, lowValue};
                float[] highPoint = {xValue, highValue};
                trans.pointValuesToPixel(lowPoint);
                trans.pointValuesToPixel(highPoint);

                // low label draw
                float valueXn = lowPoint[0] + 0;
                // The offset is added to the pixel y, so a positive maxLabelOffset moves the low
                // value's label down.
                float valueYn = lowPoint[1] + dataSet.maxLabelOffset;
                // The low value is labelled with the max* settings and the high value with the
                // min* settings; either end falls back to the shared formatter when its own
                // formatter is null.
                String formattedValueLow = dataSet.maxLabelFormatter != null ? dataSet.maxLabelFormatter.getFormattedValue(lowValue) : formatter.getFormattedValue(lowValue);
                valuePaint.setColor(dataSet.maxLabelColor);
                valuePaint.setTextSize(dataSet.maxLabelTextSize);
                drawValueText(c, formattedValueLow, valueXn, valueYn, dataSet.maxLabelColor);

                // high label draw
                float valueXh = highPoint[0] + 0;
                float valueYh = highPoint[1] + dataSet.minLabelOffset;
                String formattedValueHigh = dataSet.minLabelFormatter != null ? dataSet.minLabelFormatter.getFormattedValue(highValue) : formatter.getFormattedValue(highValue);
                valuePaint.setColor(dataSet.minLabelColor);
                valuePaint.setTextSize(dataSet.minLabelTextSize);
                drawValueText(c, formattedValueHigh, valueXh, valueYh, dataSet.minLabelColor);

                // Draw Icons
                if (dataSet.drawValues2 && entry.getIcon() != null) {
                    int fixedIconY;
                    int fixedIconX = (int) lowPoint[0];

                    // chartType 1 places the icon at the low end's x and at a y equal to the
                    // icon's own height; chartType 3 places it on the content's bottom edge; any
                    // other type draws it at the canvas origin.
                    if (dataSet.chartType == 1)
                        fixedIconY = entry.getIcon().getIntrinsicHeight();
                    else if (dataSet.chartType == 3)
                        fixedIconY = (int) mViewPortHandler.contentRect.bottom;
                    else {
                        fixedIconX = 0;
                        fixedIconY = 0;
                    }

                    final Drawable icon = entry.getIcon();
                    // The icon is drawn at its intrinsic size.
                    Utils.drawImage(c, icon, fixedIconX, fixedIconY, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
                }
            }

            // The pooled offset point is returned once all entries of the set are done.
            MPPointF.recycleInstance(iconsOffset1);
        }
    }

    /**
     * Draws one label with its baseline clamped inside the content area, so labels near the edges
     * stay visible; null or empty text draws nothing.
     */
    public final void drawValueText(Canvas c, String formattedValue, float x, float y, int color) {
        Paint valuePaint = this.mValuePaint;
        if (formattedValue == null || formattedValue.isEmpty()) return;

        // 獲取文字尺寸
        final float textSize = valuePaint.getTextSize();
        // 計算安全繪製區域
        final float minY = mViewPortHandler.contentRect.top + textSize;
        // For example, content top 20, bottom 300 and text size 30 give a band from 50 to 292.5,
        // so y 10 is drawn at 50 and y 400 at 292.5.
        final float maxY = mViewPortHandler.contentRect.bottom - (textSize * 0.25f); // 留25%底部空間

        // 確保繪製位置在安全區域內
        float clampedY = maxY < minY ? minY : Math.max(minY, Math.min(maxY, y));
        valuePaint.setColor(color);
        c.drawText(formattedValue, x, clampedY, valuePaint);
    }


    @Override
    public final void drawExtras(Canvas c) {
    }

    /** The dumbbells are drawn straight from the entries; there are no buffers to prepare. */
    @Override
    public final void initBuffers() {
    }

    /**
     * Marks a highlighted dumbbell: a dashed line down the whole content at its x and a dot of the
     * set's highlight colour at its middle.
     */
    public final void drawHighlightMarker(Canvas canvas, float x, float y, DumbbellChartDataSet set) {
        canvas.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), dashPaint);
        markerPaint.setColor(set.getHighLightColor());
        // The dot radius is the larger of the two dot radii, without their stroke widths.
        canvas.drawCircle(x, y, Math.max(set.maxDotRadius, set.minDotRadius), markerPaint);
    }

    /**
     * Marks each highlighted dumbbell at the midpoint between its low and high values.
     */
    @Override
    public final void drawHighlighted(Canvas canvas, Highlight[] indices) {
        DumbbellChart chart = this.chart;
        DumbbellData dumbbellData = chart.getDumbbellData();
        for (Highlight high : indices) {
            DumbbellChartDataSet set = (DumbbellChartDataSet) dumbbellData.getDataSetByIndex(high.getDataSetIndex());

            // Highlights that point to a missing set, or to a set with highlighting off, are
            // ignored.
            if (set == null || !set.drawHighlight)
                continue;

            DumbbellEntry e = (DumbbellEntry) set.getEntryForXValue(high.getX(), high.getY(), 3);

            // The base check rejects a null entry and one whose index lies beyond the part of the
            // set shown by the x animation phase.
            if (!isInBoundsX(e, set))
                continue;

            float lowValue = e.low;
            float highValue = e.high;
            Transformer trans = chart.getTransformer(set.getAxisDependency());

            // The midpoint is taken in value units before conversion; for example, low 18 and high
            // 26 place the dot at value 22.
            float centerPointY = (lowValue + highValue) / 2f;

            MPPointD pt = trans.getPixelForValues(e.getX(), centerPointY);

            drawHighlightMarker(canvas, (float) pt.x, (float) pt.y, set);
        }
    }

    /**
     * Fills and outlines the band between the low edge (leftPoints) and the high edge
     * (rightPoints). The callers pass at least two points per edge in pixel coordinates, and those
     * lists are not modified here.
     */
    public final void drawFilledArea(
            Canvas c,
            DumbbellChartDataSet seriesDataSet,
            ArrayList<MPPointF> leftPoints,
            ArrayList<MPPointF> rightPoints) {
        
        Path startPath = barPath;
        Paint fillPaint = areaFillPaint;
        fillPaint.setStyle(Paint.Style.FILL);

        // With drawGradient set, the fill is a vertical gradient across the band's pixel extent.
        if (seriesDataSet.drawGradient) {
            //Set gradient to the shader
            if (!leftPoints.isEmpty() && !rightPoints.isEmpty()) {
                // top is the smallest pixel y on the low edge, and bottom the largest pixel y on
                // the high edge.
                float top = Float.MAX_VALUE;
                for (MPPointF p : leftPoints) {
                    if (p.y < top) top = p.y;
                }
                float bottom = Float.MIN_VALUE;
                for (MPPointF p : rightPoints) {
                    if (p.y > bottom) bottom = p.y;
                }
                int startColor = seriesDataSet.startColor;
                int endColor = seriesDataSet.endColor;
                int curveTransparent = seriesDataSet.fillAlpha;
                // fillAlpha replaces the alpha of both gradient colours, so the gradient keeps
                // their hues at a single transparency.
                startColor = Color.argb(curveTransparent, Color.red(startColor), Color.green(startColor), Color.blue(startColor)); // 套用填充透明度
                endColor = Color.argb(curveTransparent, Color.red(endColor), Color.green(endColor), Color.blue(endColor));
                // Both x coordinates are 0, so the colour changes only with y: startColor at top,
                // endColor at bottom.
                LinearGradient gradient = new LinearGradient(0, top, 0, bottom, startColor, endColor, Shader.TileMode.CLAMP);
                fillPaint.setShader(gradient);
            }
        }
        else {
            //Set shadow color and clear the shader
            fillPaint.setColor(seriesDataSet.shadowColor);
            fillPaint.setAlpha(seriesDataSet.fillAlpha);
            fillPaint.setShader(null);
        }

        startPath.reset();
        // With drawCircles the low edge is smoothed by buildCurvePath, and the high edge is walked
        // backwards with quadratic segments from getControlPoint.
        if (seriesDataSet.drawCircles) {
            // 左侧曲线
            startPath.reset();
            buildCurvePath(startPath, leftPoints);

            // 添加所有右侧点（反向）
            ArrayList<MPPointF> rightPointsTransform = new ArrayList<>(rightPoints);
            Collections.reverse(rightPointsTransform);


            if (!rightPointsTransform.isEmpty()) {
                // lineTo joins the last low point to the last high point, which comes first after
                // the reversal.
                MPPointF startPoint = rightPointsTransform.get(0);
                startPath.lineTo(startPoint.x, startPoint.y);
                for (int j = 1; j < rightPointsTransform.size(); j++) {
                    // getControlPoint returns a pooled point, so it is recycled as soon as the
                    // segment has been added.
                    MPPointF controlPoint = getControlPoint(rightPointsTransform, j - 1, j);
                    MPPointF endPoint = rightPointsTransform.get(j);
                    startPath.quadTo(controlPoint.x, controlPoint.y, endPoint.x, endPoint.y);
                    MPPointF.recycleInstance(controlPoint);
                }
            }

            // close() joins the first high point back to the first low point, so the outline is a
            // closed shape that can be filled.
            startPath.close();
        }
        else {
            startPath.reset();
            // The straight version goes forward along the lows and back along the highs; lows
            // (0,100),(10,90),(20,95) with highs (0,40),(10,30),(20,50) trace 0,100 to 10,90 to
            // 20,95 to 20,50 to 10,30 to 0,40, then close.
            buildLinePath(startPath, leftPoints);

            for (int i = rightPoints.size() - 1; i >= 0; i--) {
                MPPointF p = rightPoints.get(i);
                startPath.lineTo(p.x, p.y);
            }
            
            startPath.close();
        }
        
        // The fill is drawn only when drawLine is set; drawLabels controls the outlines
        // separately.
        if (seriesDataSet.drawLine) 
            c.drawPath(startPath, fillPaint);
        
        // The outlines are two open paths, one along each edge, so the vertical joins at the two
        // ends are not stroked.
        if (seriesDataSet.drawLabels) {
            Paint paint = areaStrokePaint;
            if(!leftPoints.isEmpty() && !rightPoints.isEmpty()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(seriesDataSet.areaStrokeWidth);
                paint.setStrokeCap(Paint.Cap.ROUND);
                
                // Dashes and gaps are each 4 dp; the effect is cleared otherwise, because this
                // paint is reused.
                if (seriesDataSet.dashedStroke) {
                    final float dashLength = Utils.convertDpToPixel(4f);
                    final float gapLength = Utils.convertDpToPixel(4f);
                    float[] intervals = {dashLength, gapLength};
                    DashPathEffect dashPathEffect = new DashPathEffect(intervals, 0);
                    paint.setPathEffect(dashPathEffect);
                }
                else paint.setPathEffect(null);
                

                // ==================== 绘制左侧路径 ====================
                Path leftPath = new Path();
                // 添加所有左侧点（保持顺序）

                if (seriesDataSet.drawCircles) {
                    buildCurvePath(leftPath, leftPoints);

                }
                else {
                    buildLinePath(leftPath, leftPoints);
                }
                
                // The low edge is stroked in startColor and the high edge in endColor, at full
                // colour alpha rather than fillAlpha.
                paint.setColor(seriesDataSet.startColor);
                c.drawPath(leftPath, paint);

                // ==================== 绘制右侧反向路径 ====================
                Path rightPath = new Path();
                ArrayList<MPPointF> rightPointsTransform = new ArrayList<>(rightPoints);
                Collections.reverse(rightPointsTransform);


                // 添加所有右侧点（已反向）
                if (seriesDataSet.drawCircles) {
                    // With drawCircles, the stroked high edge goes through buildCurvePath, while
                    // the fill's high edge used getControlPoint quads for every segment.
                    buildCurvePath(rightPath, rightPointsTransform);

                }
                else {
                    buildLinePath(rightPath, rightPointsTransform);
                }
                paint.setColor(seriesDataSet.endColor);
                c.drawPath(rightPath, paint);
            }
        }
    }

    /**
     * 构建折线路径
     * @param path     Path对象
     * @param points   预处理后的坐标点列表
     */
    public static void buildLinePath(Path path, ArrayList<MPPointF> points) {
        // The path is reset first, so callers may pass a path that still holds an earlier shape;
        // an empty list leaves it empty.
        path.reset();
        if(points.isEmpty()) return;


        MPPointF startPoint = points.get(0);
        path.moveTo(startPoint.x, startPoint.y);

        // 直接连线所有点
        for (int i = 1; i < points.size(); i++) {
            MPPointF pt = points.get(i);
            path.lineTo(pt.x, pt.y);
        }
    }

    /**
     * 构建曲线路径
     * @param path     Path对象
     * @param points   预处理后的坐标点列表
     */
    public static void buildCurvePath(Path path, ArrayList<MPPointF> points) {
        // 重置路径以防之前有残留数据
        path.reset();

        // 少于两个点时不绘制
        if (points.size() < 2) return;
        // 移动到首点
        MPPointF start = points.get(0);
        // With fewer than two points the method has already returned an empty path, so a start
        // point always exists here.
        path.moveTo(start.x, start.y);

        // 如果只有两个点，直接连线
        if (points.size() == 2) {
            // With exactly two points there are no neighbours to shape a curve, so a straight
            // segment is used.
            MPPointF end = points.get(1);
            path.lineTo(end.x, end.y);
        } else {
            // 生成贝塞尔曲线
            for (int i = 1; i < points.size(); i++) {
                MPPointF currentPoint = null;
                MPPointF previousPoint = points.get(i - 1);
                currentPoint = points.get(i);

                // 判断是否为拐点
                boolean isTurningPointCurrent = isTurningPoint(i, points);
                boolean isTurningPointPrevious = isTurningPoint(i - 1, points);

                // 对于非拐点，使用标准的控制点计算
                if (!isTurningPointCurrent && !isTurningPointPrevious) {
                    // 计算优化的控制点
                    MPPointF controlPoint = getControlPoint(points, i - 1, i);

                    // 使用二次贝塞尔曲线
                    path.quadTo(
                            controlPoint.x, controlPoint.y,
                            currentPoint.x, currentPoint.y
                    );

                    // 回收临时点
                    MPPointF.recycleInstance(controlPoint);
                } else {
                    // 对于拐点，使用特殊处理
                    MPPointF controlPoint1 = MPPointF.getInstance(0f, 0f);
                    MPPointF controlPoint2 = MPPointF.getInstance(0f, 0f);

                    // 获取点坐标
                    MPPointF p0 = points.get(i - 1); // 前一个点
                    MPPointF p1 = points.get(i); // 当前点
                    // Neighbours outside the list are null, and their direction then defaults to
                    // (1,0), pointing straight along x.
                    MPPointF p2 = i > 1 ? points.get(i - 2) : null; // 前前点
                    MPPointF p3 = i < points.size() - 1 ? points.get(i + 1) : null; // 后一个点

                    // 计算控制点的方向和强度
                    float x1 = p0.x;
                    float y1 = p0.y;
                    float x2 = p1.x;
                    float y2 = p1.y;
                    float distance = x2 - x1;

                    // 计算控制点偏移量
                    float controlPointOffset = distance * 0.6f;

                    // 计算前一段的方向向量
                    float prevDirectionX = 1f;
                    float prevDirectionY = 0f;
                    if (p2 != null) {
                        float dx = x1 - p2.x;
                        float dy = y1 - p2.y;
                        float length = (float) Math.sqrt(dx * dx + dy * dy);
                        // Neighbours closer than 0.01 px keep the default direction, which avoids
                        // dividing by a near-zero length.
                        if (length > 0.01f) {
                            prevDirectionX = dx / length;
                            prevDirectionY = dy / length;
                        }
                    }

                    // 计算后一段的方向向量
                    float nextDirectionX = 1f;
                    float nextDirectionY = 0f;
                    if (p3 != null) {
                        float dx = p3.x - x2;
                        float dy = p3.y - y2;
                        float length = (float) Math.sqrt(dx * dx + dy * dy);
                        if (length > 0.01f) {
                            nextDirectionX = dx / length;
                            nextDirectionY = dy / length;
                        }
                    }

                    // 判断当前段的转折方向
                    boolean isTurningPointAtCurrent = isTurningPoint(i, points);
                    boolean isTurningPointAtPrevious = isTurningPoint(i - 1, points);


                    // 应用转折增强效果
                    if (isTurningPointAtPrevious) prevDirectionY *= 0.3f;
                    if (isTurningPointAtCurrent) nextDirectionY *= 0.3f;

                    // 设置控制点位置
                    controlPoint1.x = x1 + controlPointOffset * prevDirectionX;
                    controlPoint1.y = y1 + controlPointOffset * prevDirectionY;
                    controlPoint2.x = x2 - controlPointOffset * nextDirectionX;
                    controlPoint2.y = y2 - controlPointOffset * nextDirectionY;

                    // 边界检查，确保控制点在合理范围内
                    float maxDeviation = Math.abs(y2 - y1) * 0.5f; // 最大偏移量

                    // 限制控制点1在合理范围内
                    float y1Diff = controlPoint1.y - y1;
                    if (Math.abs(y1Diff) > maxDeviation) {
                        controlPoint1.y = y1 + (float) Math.signum(y1Diff) * maxDeviation;
                    }

                    // 限制控制点2在合理范围内
                    float y2Diff = controlPoint2.y - y2;
                    if (Math.abs(y2Diff) > maxDeviation) {
                        controlPoint2.y = y2 + (float) Math.signum(y2Diff) * maxDeviation;
                    }

                    // 确保控制点的x坐标在合理范围内
                    float minX = Math.min(x1, x2);
                    float maxX = Math.max(x1, x2);
                    // Both control x values are kept within the segment's x span so the curve does
                    // not bulge sideways past its ends.
                    controlPoint1.x = Math.max(minX, Math.min(maxX, controlPoint1.x));
                    controlPoint2.x = Math.max(minX, Math.min(maxX, controlPoint2.x));

                    //确保两个控制点不会相互交叉
                    if (controlPoint1.x > controlPoint2.x) {
                        float midX = (controlPoint1.x + controlPoint2.x) * 0.5f;
                        controlPoint1.x = midX;
                        controlPoint2.x = midX;
                    }

                    path.cubicTo(
                            controlPoint1.x, controlPoint1.y,
                            controlPoint2.x, controlPoint2.y,
                            points.get(i).x, points.get(i).y
                    );

                    // 回收临时点
                    MPPointF.recycleInstance(controlPoint1);
                    MPPointF.recycleInstance(controlPoint2);
                }
            }
        }
    }


    /**
     * 优化的控制点计算
     */
    public static MPPointF getControlPoint(ArrayList<MPPointF> points, int i1, int i2) {
        // 获取当前点和下一个点的坐标
        MPPointF current = points.get(i1);
        // Returns one pooled control point for a quadratic segment from i1 to i2; the caller must
        // recycle it.
        MPPointF next = points.get(i2);

        // 获取前一个点和后一个点用于计算斜率
        MPPointF prevPoint = i1 > 0 ? points.get(i1 - 1) : null;
        MPPointF nextNextPoint = i2 < points.size() - 1 ? points.get(i2 + 1) : null;

        // 控制点的 x 坐标是当前点和下一个点 x 坐标的中点
        float controlX = MessageUtils.mapRange(next.x, current.x, 0.5f, current.x);

        // 计算斜率
        float prevSlope = 0;
        float nextSlope = 0;
        float currentSlope = 0;

        // 计算前一个线段的斜率
        if (prevPoint != null) {
            float dx = current.x - prevPoint.x;
            if (Math.abs(dx) > 0.01f) {
                prevSlope = (current.y - prevPoint.y) / dx;
            }
        }

        // 计算后一个线段的斜率
        if (nextNextPoint != null) {
            float dx = nextNextPoint.x - next.x;
            if (Math.abs(dx) > 0.01f) {
                nextSlope = (nextNextPoint.y - next.y) / dx;
            }
        }

        // 计算当前线段的斜率
        float dx = next.x - current.x;
        if (Math.abs(dx) > 0.01f) {
            currentSlope = (next.y - current.y) / dx;
        }

        // 根据斜率调整控制点的 y 坐标
        float controlY;
        // The segment's own slope weighs 70% and the neighbours 30%: slopes current 2, previous 1
        // and next -1 average to 0, giving 1.4; with a single neighbour that neighbour alone takes
        // the 30%.
        if (prevPoint != null && nextNextPoint != null) {
            // 同时考虑前后线段的斜率，加权平均
            float combinedSlope = (prevSlope + nextSlope) * 0.5f;
            float slopeWeight = 0.3f; // Weight of the neighbouring slopes

            // Calculate control point with balanced weighting
            controlY = MessageUtils.mapRange(controlX, current.x, (currentSlope * (1 - slopeWeight) + combinedSlope * slopeWeight), current.y);
        } else if (prevPoint != null) {
            // 只考虑前一个线段的斜率
            float slopeWeight = 0.3f;
            controlY = MessageUtils.mapRange(controlX, current.x, currentSlope * (1 - slopeWeight) + prevSlope * slopeWeight, current.y);
        } else if (nextNextPoint != null) {
            // 只考虑后一个线段的斜率
            float slopeWeight = 0.3f;
            controlY = MessageUtils.mapRange(controlX, current.x, currentSlope * (1 - slopeWeight) + nextSlope * slopeWeight, current.y);
        } else {
            // 没有额外点，使用默认值
            controlY = current.y;
        }
       
        
        return MPPointF.getInstance(controlX, controlY);
    }

    // 判断是否为转折点
    public static boolean isTurningPoint(int currentIndex, ArrayList<MPPointF> data) {
        // The first and last points have only one neighbour, so they never count as turning
        // points.
        if (currentIndex > 0 && currentIndex < data.size() - 1) {
            MPPointF prevPoint = data.get(currentIndex - 1);
            MPPointF currentPoint = data.get(currentIndex);
            MPPointF nextPoint = data.get(currentIndex + 1);

            float prevTrend = currentPoint.y - prevPoint.y;
            float nextTrend = nextPoint.y - currentPoint.y;

            // 转折点条件：从上升转为下降，或从下降转为上升
            // 且趋势变化要显著（避免微小波动）
            float threshold = 5f; // 趋势变化阈值
            // The pixel y must change direction by more than 5 px on both sides: y 100, 80, 100
            // gives -20 then +20 and counts; 100, 98, 100 gives -2 then +2 and does not.
            return (prevTrend > threshold && nextTrend < -threshold) ||
                    (prevTrend < -threshold && nextTrend > threshold);
        }
        return false;
    }
}
