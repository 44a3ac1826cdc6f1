/*
 * Draws a line chart's point labels and, under every point inside the visible area, a vertical
 * white dashed line that runs from just below the point to the bottom of the content area.
 * drawValues walks each data set's transformed pixel positions. It skips points outside the
 * viewport and stops at the first point past the right edge. It then draws the dashed line, the
 * formatted value above the point and the entry's icon above that. The point's circle radius sets
 * the vertical offsets of the label and the icon.
 */
package com.drameto.weathercitytown.town.ChartRenderer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public class ForecastTownPre3HourChartRenderer extends LineChartRenderer {

    private static final String TAG = ForecastTownPre3HourChartRenderer.class.getSimpleName();

    private Context context;
    private LineDataProvider dataProvider;
    private ViewPortHandler viewPortHandler;

    /**
     * Shared stroke paint for every dashed drop line; it is built once in the constructor and
     * reused for all points.
     */
    private Paint linePaint;

    private int visibleCount = 18 * 8;
    private int iconSize = (int) Utils.convertDpToPixel(24);

    public ForecastTownPre3HourChartRenderer(Context context, LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);

        this.context = context;
        this.dataProvider = chart;
        this.viewPortHandler = viewPortHandler;

        //DashPathEffect 虛線
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(2);
        linePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
        // Dash pattern in pixels: each 10 px dash is followed by a 30 px gap, starting at phase 0.
        linePaint.setPathEffect(new DashPathEffect(new float[]{10, 30}, 0));
    }

    /**
     * Passes straight through to the base renderer; kept as a single place to change how one label
     * is drawn.
     */
    @Override
    public void drawValue(Canvas c, String valueText, float x, float y, int color) {
        super.drawValue(c, valueText, x, y, color);
    }

    @Override
    public void drawValues(Canvas c) {
        if (isDrawingValuesAllowed(mChart)) {
            List<ILineDataSet> dataSets = mChart.getLineData().getDataSets();

            Entry entry;
            ILineDataSet dataSet;
            int i, j, valueOffset, entryIndex;
            float x, y, sx, sy;
            Path path = new Path();

            for (i = 0; i < dataSets.size(); i++) {
                dataSet = dataSets.get(i);

                // Data sets with value drawing turned off, or with no entries, produce neither
                // labels nor dashed lines.
                if (!shouldDrawValues(dataSet) || dataSet.getEntryCount() < 1) {
                    continue;
                }

                // apply the text-styling defined by the DataSet
                applyValueTextStyle(dataSet);

                Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());

                // The label sits this far above the point; for example a circle radius of 4 gives
                // (int) 7.0 = 7 px, and without circles 7 / 2 = 3 px by integer division.
                valueOffset = (int) (dataSet.getCircleRadius() * 1.75f);
                if (!dataSet.isDrawCirclesEnabled()) {
                    valueOffset = valueOffset / 2;
                }

                // Limits the work to the entry range currently visible; min is later added back to
                // turn a position index into an entry index.
                mXBounds.set(mChart, dataSet);

                // Returns a flat array of pixel coordinates, x then y for each visible entry, so a
                // pair at j maps to entry mXBounds.min + j / 2.
                float[] positions = trans.generateTransformedValuesLine(dataSet, mAnimator.getPhaseX(), mAnimator.getPhaseY(), mXBounds.min, mXBounds.max);

                ValueFormatter formatter = dataSet.getValueFormatter();

                // Copies the data set's icon offset so the dp-to-pixel conversion does not change
                // the data set's own value; the pooled copy is released after the loop.
                MPPointF iconsOffset = MPPointF.getInstance(dataSet.getIconsOffset());
                iconsOffset.x = Utils.convertDpToPixel(iconsOffset.x);
                iconsOffset.y = Utils.convertDpToPixel(iconsOffset.y);

                float bottom = mViewPortHandler.contentBottom();

                for (j = 0; j < positions.length; j += 2) {
                    x = positions[j];
                    y = positions[j + 1];

                    // Once a point lies past the right edge, the loop stops instead of checking
                    // the remaining points.
                    if (!mViewPortHandler.isInBoundsRight(x)) {
                        break;
                    }

                    if (!mViewPortHandler.isInBoundsLeft(x)) {
                        continue;
                    }
                    if (!mViewPortHandler.isInBoundsY(y)) {
                        continue;
                    }

                    // One Path object is reused for every point, so it is cleared before each new
                    // line segment.
                    path.reset();
                    // The line starts 30 px below the point so that it does not cover the point
                    // marker, and it ends at the content bottom.
                    path.moveTo(x, y + 30);//微調虛線與點的位置
                    path.lineTo(x, bottom);
                    c.drawPath(path, linePaint);

                    entryIndex = j / 2;
                    entry = dataSet.getEntryForIndex(mXBounds.min + entryIndex);

                    if (dataSet.isDrawValuesEnabled()) {
                        // The text color uses the index relative to the visible range, while the
                        // entry lookup above adds mXBounds.min.
                        drawValue(c, formatter.getPointLabel(entry), x, y - valueOffset, dataSet.getValueTextColor(entryIndex));
                    }

                    Drawable icon = entry.getIcon();

                    if (icon != null) {
                        sx = x + iconsOffset.x;
                        sy = y + iconsOffset.y;
                        int width = icon.getIntrinsicWidth();
                        int height = icon.getIntrinsicHeight();
                        // The icon's bottom edge sits 2 * valueOffset above the point plus the
                        // icon offset, which places it above the value label.
                        Utils.drawImage(c, icon, (int) sx, (int) sy - height - valueOffset * 2, width, height);
                    }
                }

                // Returns the pooled point once this data set is done; it must not be used after
                // this call.
                MPPointF.recycleInstance(iconsOffset);
            }
        }
    }
}
