/*
 * Draws a custom x axis for a one-week forecast chart. Instead of plain labels, it stacks a date,
 * a weather icon, rain chance and humidity with their icons, and a wind direction icon with the
 * wind speed, all for each forecast item. Items are grouped into day and night columns by a
 * counter: day items start near the top of the canvas and night items below the chart's content
 * area. renderAxisLabels sets up the axis paint and calls drawLabels with a centred anchor.
 * drawLabels walks the forecast passed to the constructor rather than the axis entries, and it
 * reuses the icons and paints built once in the constructor.
 */
package com.drameto.weathercitytown.town.ChartRenderer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.drameto.weatherapiclient.model.forecast.town.Town1Week;
import com.drameto.weatherapiclient.model.forecast.town.Town1WeekItem;
import com.drameto.weathercitytown.R;

public class ForecastTownOneWeekXAxisRenderer extends XAxisRenderer {

    private static final String TAG = ForecastTownOneWeekXAxisRenderer.class.getSimpleName();

    private int cellWidth = 144;
    /**
     * Pixel size of the umbrella and humidity icons; 24dp becomes 48px at a display density of 2.
     */
    private int iconSizePx = (int) Utils.convertDpToPixel(24f);
    private int highlightIndex = -1;
    private Context context;
    private ViewPortHandler viewPortHandler;
    /**
     * Source of every column drawn; the chart's own x values are not consulted, only transformed
     * column indices.
     */
    private Town1Week weekForecast;
    private XAxis xAxis;
    private Transformer transformer;

    private Paint labelPaint;
    private Paint dayTextPaint;
    private Paint nightTextPaint;
    /**
     * 16dp gap used both between stacked rows and as a vertical offset for texts beside their
     * icons.
     */
    private float iconPadding;
    private Drawable umbrellaIcon;
    private Drawable humidityIcon;

    public ForecastTownOneWeekXAxisRenderer(Context context,
                                               ViewPortHandler viewPortHandler,
                                               XAxis xAxis,
                                               Transformer trans,
                                               int highlightIndex,
                                               Town1Week forecast
                                               ) {
        super(viewPortHandler, xAxis, trans);

        this.context = context;
        this.viewPortHandler = viewPortHandler;
        this.xAxis = xAxis;
        this.transformer = trans;
        this.weekForecast = forecast;
        this.highlightIndex = highlightIndex;

        // Each icon is scaled once to a 24dp square so drawing never rescales it. The full-size
        // source is recycled right away, unless the scaling handed it back unchanged.
        Bitmap b = BitmapFactory.decodeResource(this.context.getResources(),
                R.drawable.icon_umbrella);
        Bitmap bmp = Bitmap.createScaledBitmap(b,
                this.iconSizePx,
                this.iconSizePx,
                true);
        this.umbrellaIcon = new BitmapDrawable(this.context.getResources(), bmp);
        if (bmp != b) b.recycle();
        b = null;

        b = BitmapFactory.decodeResource(this.context.getResources(),
                R.drawable.icon_humidity);
        bmp = Bitmap.createScaledBitmap(b,
                this.iconSizePx,
                this.iconSizePx,
                true);
        this.humidityIcon = new BitmapDrawable(this.context.getResources(), bmp);
        if (bmp != b) b.recycle();
        b = null;

        this.labelPaint = new Paint();
        this.labelPaint.setAntiAlias(true);
        this.labelPaint.setColor(Color.WHITE);
        this.labelPaint.setTextSize(Utils.convertDpToPixel(16f));

        // Day and night paints are identical as built, but drawLabels picks one per item by isDay,
        // so changing either restyles only that row's texts.
        this.dayTextPaint = new Paint();
        this.dayTextPaint.setAntiAlias(true);
        this.dayTextPaint.setColor(Color.WHITE);
        this.dayTextPaint.setTextSize(Utils.convertDpToPixel(16f));

        this.nightTextPaint = new Paint();
        this.nightTextPaint.setAntiAlias(true);
        this.nightTextPaint.setColor(Color.WHITE);
        this.nightTextPaint.setTextSize(Utils.convertDpToPixel(16f));

        this.iconPadding = Utils.convertDpToPixel(16f);
    }

    @Override
    public void renderAxisLabels(Canvas c) {

        // Draws nothing when the axis or its labels are disabled.
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled())
            return;

        mAxisLabelPaint.setTypeface(mXAxis.getTypeface());
        mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
        mAxisLabelPaint.setColor(mXAxis.getTextColor());

        // The pooled point is taken and returned right after use; an anchor of (0.5, 1) centres
        // each text horizontally on its x, and the pos argument is ignored by drawLabels.
        MPPointF pointF = MPPointF.getInstance(0f, 0f);
        pointF.x = 0.5f;
        pointF.y = 1f;
        drawLabels(c, 0, pointF);
        MPPointF.recycleInstance(pointF);
    }

    @Override
    public void drawLabels(Canvas c, float pos, MPPointF anchor) {


        Town1Week data = this.weekForecast;
        // Without forecast data, or with an empty list, nothing is drawn.
        if (data == null || data.getData() == null) return;

        int size = data.getData().size();
        if (size <= 0) return;

        // Filled as x,y pairs because the transformer converts pairs; only the x slots are set and
        // read later.
        float[] positions = new float[2 * size];

        for (int i = 0; i < size; i++) {
            // only fill x values
            positions[i * 2] = i;
        }

        // Converts column index k into its pixel x at positions[2k]; only indices up to the number
        // of night columns are read below.
        this.transformer.pointValuesToPixel(positions);

        // Acts as the column index: a day item takes the column of the next night item, and each
        // night item closes its column, so the order [day, night, day, night] lands in columns 0,
        // 0, 1, 1.
        int nightCount = 0;
        for (int i = 0; i < data.getData().size(); i++) {
            Town1WeekItem item = (Town1WeekItem) data.getData().get(i);
            // A null item is skipped without advancing the column counter.
            if (item == null) continue;

            float ytexttop = 0;
            float textx = positions[nightCount * 2];
            if (item.isDay()) {
                ytexttop = this.xAxis.getYOffset() + this.iconPadding;
            } else {
                // The first night item also writes its date label in the top row of its column, so
                // a forecast that opens with a night still gets a date; this happens before the
                // bounds test.
                if (nightCount == 0) {
                    Utils.drawXAxisValue(c,
                            String.format("%s(%s)", item.getMonthDayString(), item.getWeekString()),
                            textx,
                            this.xAxis.getYOffset() + this.iconPadding,
                            this.labelPaint,
                            anchor,
                            0);
                }
                ytexttop = this.viewPortHandler.contentBottom() + this.iconPadding;
                // The counter advances before the bounds test, so columns scrolled out of view
                // still move later items to their proper columns.
                nightCount++;
            }

            // Columns whose x falls outside the content area are skipped once the counter is
            // updated.
            if (!this.viewPortHandler.isInBoundsX(textx)) {
                continue;
            }

            float y = ytexttop;

            if (item != null) {

                if (item.isDay()) {
                    Utils.drawXAxisValue(c,
                            String.format("%s(%s)", item.getMonthDayString(), item.getWeekString()),
                            textx,
                            y,
                            this.labelPaint,
                            anchor,
                            0);
                    // Only day rows carry a date, so only they add the 15px gap under it.
                    y += 15f;
                }

                y += this.iconPadding;

                Paint textPaint = item.isDay() ? this.dayTextPaint : this.nightTextPaint;
                // draw icon
                Drawable ico = item.iconWeatherDrawable;
                // MPAndroidChart's Utils.drawImage centres the drawable on the given point, so the
                // weather icon sits centred on the column at its minimum size.
                Utils.drawImage(
                        c,
                        ico,
                        (int) textx,
                        (int) y,
                        ico.getMinimumWidth(),
                        ico.getMinimumHeight());

                // Moves below the weather icon; with a 48px icon and a 32px padding, y grows by 48
                // - 32 + 20 = 36.
                y += ico.getMinimumHeight() - this.iconPadding + 20f;
                {
                    // draw umbrella icon
                    Drawable ico2 = this.umbrellaIcon;
                    // Centres the umbrella half an icon plus 10px left of the column, and its text
                    // starts one icon plus 10px right of that; with a 48px icon that is textx - 34
                    // for the icon and textx + 24 for the text.
                    int x = (int) textx - (ico2.getMinimumWidth() / 2 + 10);
                    Utils.drawImage(
                            c,
                            ico2,
                            x,
                            (int) y,
                            ico2.getMinimumWidth(),
                            ico2.getMinimumHeight());
                    // draw text
                    Utils.drawXAxisValue(
                            c,
                            String.format("%d%%", item.getPoP()),
                            x + (ico2.getMinimumWidth() + 10),
                            (int) (y + this.iconPadding/2f),
                            textPaint,
                            anchor,
                            0);

                    // Each icon row advances y by the icon's height, so the humidity row sits
                    // directly under the rain row.
                    y += ico2.getMinimumHeight();
                }

                {
                    // draw humidity icon
                    Drawable ico2 = this.humidityIcon;
                    // Same placement as the umbrella row, one icon height lower.
                    int x = (int) textx - (ico2.getMinimumWidth() / 2 + 10);
                    Utils.drawImage(
                            c,
                            ico2,
                            x,
                            (int) y,
                            ico2.getMinimumWidth(),
                            ico2.getMinimumHeight());
                    // draw text
                    Utils.drawXAxisValue(
                            c,
                            String.format("%d%%", item.getRh()),
                            x + (ico2.getMinimumWidth() + 10),
                            (int) (y + this.iconPadding/2f),
                            textPaint,
                            anchor,
                            0);

                    y += ico2.getMinimumHeight();
                }

                // draw windDir icon
                ico = item.iconWindDirDrawable;
                // The wind icon is drawn at 80% of its minimum size, truncated to whole pixels
                // (40px gives 32px), and its speed text goes two paddings below its centre.
                Utils.drawImage(
                        c,
                        ico,
                        (int) textx,
                        (int) y,
                        (int) (ico.getMinimumWidth()*0.8),
                        (int) (ico.getMinimumHeight()*0.8));

                // draw text
                Utils.drawXAxisValue(
                        c,
                        String.format("%d m/s", item.getWindSpeed_ms()),
                        textx,
                        y + this.iconPadding + this.iconPadding,
                        textPaint,
                        anchor,
                        0);

            }

        }
    }
}
