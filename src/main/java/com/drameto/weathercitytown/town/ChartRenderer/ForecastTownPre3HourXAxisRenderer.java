/*
 * Replaces the chart's x-axis labels with a column of forecast details under each visible axis
 * entry. The details are date and weekday, time, rain probability beside an umbrella icon,
 * relative humidity beside a humidity icon, a wind-direction icon, wind speed and a comfort
 * string. The constructor prepares two icons scaled to 24 dp, a text paint in the given color and
 * a measured line height. drawLabels maps each axis entry value to pixels and uses the integer
 * entry value as an index into the forecast's data list. It then stacks the rows downward from the
 * given position.
 */
package com.drameto.weathercitytown.town.ChartRenderer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.drameto.weatherapiclient.model.forecast.town.Town2Day;
import com.drameto.weatherapiclient.model.forecast.town.Town3HourItem;
import com.drameto.weathercitytown.R;

public class ForecastTownPre3HourXAxisRenderer extends XAxisRenderer {

    private static final String TAG = ForecastTownPre3HourXAxisRenderer.class.getSimpleName();

    private Context context;
    private ViewPortHandler viewPortHandler;
    private XAxis xAxis;
    private Transformer transformer;
    private Town2Day forecast;
    private Drawable umbrellaIcon;
    private Drawable humidityIcon;
    private Paint textPaint;

    /**
     * Overwritten by the constructor's style argument, so the axis text takes the caller's color.
     */
    private int textColor = Color.WHITE;
    private int visibleCount = 18 * 8;
    private int iconSize = (int) Utils.convertDpToPixel(24);
    private float textHeight;


    public ForecastTownPre3HourXAxisRenderer(Context context, ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans, int style, Town2Day forecast) {
        super(viewPortHandler, xAxis, trans);

        this.context = context;
        this.viewPortHandler = viewPortHandler;
        this.xAxis = xAxis;
        this.transformer = trans;
        this.forecast = forecast;
        // The style argument is treated as a color int for all label text.
        this.textColor = style;

        Bitmap b1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_umbrella);
        // Both icons are scaled to iconSize square; if scaling produced a new bitmap, the decoded
        // original is recycled because only the scaled copy is kept.
        Bitmap b2 = Bitmap.createScaledBitmap(b1, iconSize, iconSize, true);
        umbrellaIcon = new BitmapDrawable(context.getResources(), b2);
        if (b2 != b1) b1.recycle();

        b1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_humidity);
        b2 = Bitmap.createScaledBitmap(b1, iconSize, iconSize, true);
        humidityIcon = new BitmapDrawable(context.getResources(), b2);
        if (b2 != b1) b1.recycle();

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(Utils.convertDpToPixel(16));
        Rect textBounds = new Rect();
        // The height of "A" at 16 dp serves as the line height for stacking text rows.
        textPaint.getTextBounds("A", 0, 1, textBounds);
        textHeight = textBounds.height() + 5;    //加5是偏移一點距離避免太貼齊了
    }

    /**
     * 繪製 x 軸標籤
     */
    @Override
    public void drawLabels(Canvas c, float pos, MPPointF anchor) {
        // Nothing is drawn until a forecast with data is supplied.
        if (forecast == null || forecast.getData() == null) {
            return;
        }

        int i, entryIndex;
        Town3HourItem hourItem;
        Drawable drawable;
        int padding = 10;
        // x/y pairs for pointValuesToPixel; only x is filled from the axis entries, and y stays 0
        // because only the pixel x is used.
        float[] positions = new float[mXAxis.mEntryCount * 2];
        String text, rh;

        for (i = 0; i < positions.length; i += 2) {
            positions[i] = mXAxis.mEntries[i / 2];
        }

        mTrans.pointValuesToPixel(positions);

        for (i = 0; i < positions.length; i += 2) {
            float x = positions[i];

            if (mViewPortHandler.isInBoundsX(x)) {
                // The axis value itself is the position in the forecast list, so values outside 0
                // to size - 1 are skipped.
                entryIndex = (int) mXAxis.mEntries[i / 2];
                if (entryIndex < 0 || entryIndex >= forecast.getData().size()) {
                    continue;
                }

                hourItem = (Town3HourItem) forecast.getData().get(entryIndex);

                if (hourItem != null) {
                    float rowY = pos;

                    //日期
                    Utils.drawXAxisValue(c, hourItem.getMonthDayString() + "(" + hourItem.getWeekString() + ")", x, padding, textPaint, anchor, 0.0F);

                    //時間
                    Utils.drawXAxisValue(c, hourItem.getTimeString(), x, (int) (padding + textHeight * 1.5), textPaint, anchor, 0.0F);

                    //降雨機成
                    //雨傘圖示
                    drawable = umbrellaIcon;
                    // The icon sits left of x so that icon and text read as one group. For
                    // example, with a 72 px icon, left = x - (10 + 36) = x - 46 and the text
                    // starts at x - 46 + 72 + 10 = x + 36.
                    int left = (int) ((int) x - (padding + drawable.getMinimumWidth() * 0.5));
                    int top = (int) rowY;
                    int width = drawable.getMinimumWidth();
                    int height = drawable.getMinimumHeight();
                    Utils.drawImage(c, drawable, left, top, width, height);

                    //降雨機成text
                    int textX = left + drawable.getMinimumWidth() + padding;
                    // Text is drawn half a line above the icon's top edge, relative to the anchor
                    // the caller passes.
                    int textY = (int) (rowY - textHeight * 0.5);
                    // A negative probability is shown as "-" rather than a percentage.
                    text = hourItem.getPoP() < 0 ? "-" : String.format("%d%%", hourItem.getPoP());
                    Utils.drawXAxisValue(c, text, textX, textY, textPaint, anchor, 0.0F);

                    // The next row starts one icon height lower; both icons share the same scaled
                    // size.
                    rowY += humidityIcon.getMinimumHeight(); //下一行

                    //相對濕度
                    //濕度圖示
                    drawable = humidityIcon;
                    left = (int) ((int) x - (padding + drawable.getMinimumWidth() * 0.5));
                    top = (int) rowY;
                    width = drawable.getMinimumWidth();
                    height = drawable.getMinimumHeight();
                    Utils.drawImage(c, drawable, left, top, width, height);

                    //濕度text
                    textX = left + drawable.getMinimumWidth() + padding;
                    textY = (int) (rowY - textHeight * 0.5);
                    rh = String.format("%d%%", hourItem.getRh());
                    Utils.drawXAxisValue(c, rh, textX, textY, textPaint, anchor, 0.0F);

                    //風向
                    drawable = hourItem.iconWindDirDrawable;
                    // The wind icon comes from the forecast item. The row moves down by 80% of its
                    // height, and the icon is drawn at 80% size with its left edge at x rather
                    // than centered.
                    rowY += drawable.getMinimumHeight() * 0.8;
                    Utils.drawImage(c, drawable, (int) x, (int) rowY,
                            (int) (drawable.getMinimumWidth() * 0.8),
                            (int) (drawable.getMinimumHeight() * 0.8));

                    rowY += textHeight;//下一行

                    //風速
                    text = String.format("%d m/s", hourItem.getWindSpeed_ms());
                    Utils.drawXAxisValue(c, text, x, rowY, textPaint, anchor, 0.0F);

                    // An extra half line of space separates the wind speed from the comfort text.
                    rowY += textHeight * 1.5;

                    //舒適指針
                    text = hourItem.getCI();
                    Utils.drawXAxisValue(c, text, x, rowY, textPaint, anchor, 0.0F);
                }
            }
        }
    }
}
