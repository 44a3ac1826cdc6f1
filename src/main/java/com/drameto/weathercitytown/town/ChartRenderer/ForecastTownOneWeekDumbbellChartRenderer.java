/*
 * Draws each visible dumbbell entry as a vertical line between its high and low values, with a
 * ringed circle at each end. drawDataSet takes the visible index range from mXBounds and converts
 * both values of each entry to pixels with the set's axis transformer. It shifts both points by
 * the set's x offset and paints the line and circles with the set's stroke width, style and
 * colour. Every entry that is drawn must carry a Town1WeekItem as its data.
 */
package com.drameto.weathercitytown.town.ChartRenderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.drameto.knylibrary.charting.data.DumbbellEntry;
import com.drameto.knylibrary.charting.interfaces.dataprovider.DumbbellDataProvider;
import com.drameto.knylibrary.charting.interfaces.datasets.IDumbbellDataSet;
import com.drameto.knylibrary.charting.renderer.DumbbellChartRenderer;
import com.drameto.weatherapiclient.model.forecast.town.Town1WeekItem;

public class ForecastTownOneWeekDumbbellChartRenderer extends DumbbellChartRenderer {

    private DumbbellDataProvider dataProvider;
    private ViewPortHandler viewPortHandler;
    private Paint paint2;


    /**
     * Keeps its own references to the data provider and view port handler alongside the ones
     * passed to the base renderer.
     */
    public ForecastTownOneWeekDumbbellChartRenderer(DumbbellDataProvider chart, ChartAnimator animator,
                                                    ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
        this.dataProvider = chart;
        this.viewPortHandler = viewPortHandler;

        paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setStrokeWidth(2f);
        paint2.setColor(Color.WHITE);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setPathEffect(new DashPathEffect(new float[]{10, 30}, 0));
    }


    @Override
    public void drawDataSet(Canvas c, IDumbbellDataSet set) {
        Transformer trans = mChart
                .getTransformer(set.getAxisDependency());

        float phaseY = mAnimator.getPhaseY();

        // Recomputes the visible entry range for this set before the loop reads mXBounds.min and
        // mXBounds.range.
        mXBounds.set(mChart, set);

        mRenderPaint.setStrokeWidth(set.getStrokeWidth());
        mRenderPaint.setStyle(set.getPaintStyle());
        mRenderPaint.setColor(set.getColor());

        float xOffset = set.getxOffset();

        float circleRadius = set.getCircleRadius();
        float holeRadius = set.getHoleRadius();

        Paint holePaint = set.getHolePaint();

        Path valuePath = new Path();

        // The upper bound is inclusive: with min 2 and range 3 the loop visits indices 2, 3, 4 and
        // 5.
        for (int j = mXBounds.min; j <= mXBounds.range + mXBounds.min; j++) {

            DumbbellEntry e = set.getEntryForIndex(j);

            // An index with no entry is skipped, and the loop moves on to the next index.
            if (e==null) {
                continue;
            }


            final float x = e.getX();

            // Packs two points that share the entry's x, one at high and one at low, so a single
            // transform call converts both.
            float[] pts = new float[]{x, e.getHigh(), x, e.getLow()};

            trans.pointValuesToPixel(pts);

            // The x offset moves the whole dumbbell sideways in pixels, after the value-to-pixel
            // conversion.
            float minX = pts[0] + xOffset;
            float minY = pts[1];
            float maxX = pts[2] + xOffset;
            float maxY = pts[3];

            // The cast throws ClassCastException if an entry carries data of any other type.
            Town1WeekItem data = (Town1WeekItem)e.getData();
            if (data == null) {
                return;
            }


            c.drawLine(minX, minY, maxX, maxY, mRenderPaint);

            // Circles are skipped when the radius is zero or negative, leaving only the line.
            if (circleRadius > 0.0f) {
                c.drawCircle(minX, minY, circleRadius, mRenderPaint);
                c.drawCircle(maxX, maxY, circleRadius, mRenderPaint);
                // Holes are painted with the set's hole paint only when they fit inside the
                // circle; a larger hole radius leaves the circles without holes.
                if (holeRadius <= circleRadius) {
                    c.drawCircle(minX, minY, holeRadius, holePaint);
                    c.drawCircle(maxX, maxY, holeRadius, holePaint);
                }
            }
        }
    }

}
