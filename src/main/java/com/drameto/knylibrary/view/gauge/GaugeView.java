/*
 * Draws a dial-style gauge: a ring segment starting at startAngle and spanning sweepAngle, a
 * filled arc over it in proportion to value, the formatted value in the middle, and optional title
 * and subtitle texts placed by pixel offsets from the centre. The constructor sets paint defaults
 * and then overrides them from XML attributes. recalculateScale turns the value range into degrees
 * per unit, which onDraw uses to convert values into angles. onDraw recomputes all geometry from
 * the current view size on every pass.
 */
package com.drameto.knylibrary.view.gauge;

import com.drameto.TaiwanWeatherInformation.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public class GaugeView extends View {

    /**
     * Angles follow the Canvas arc convention of degrees clockwise from the positive x axis, so
     * 135 starts at lower left and a 270 sweep ends at lower right.
     */
    public float startAngle = 135.0f;
    public float sweepAngle = 270.0f;
    public float maxValue = 100;
    public float minValue = 0;
    public float value = 50;
    public float gaugeWidth = 50f;
    /**
     * Derived by recalculateScale as sweepAngle / (maxValue - minValue); with the defaults this is
     * 270 / 100 = 2.7 degrees per unit.
     */
    public float degreesPerUnit = 1f;
    public String valueFormat = "%.0f";
    /**
     * When null, onDraw paints one arc in sectionPaint; otherwise each section is drawn in its own
     * color, and the list is read in order until a section the value has not reached ends the
     * loop.
     */
    public ArrayList<GaugeSection> gaugeSections;
    public final Paint sectionPaint = new Paint();
    public final Paint valuePaint;
    public final Paint gaugePaint;
    public final Paint backgroundPaint;

    public String title;
    public final Paint titlePaint;
    public final Point titleOffset;

    public String subTitle;
    public final Paint subTitlePaint;
    public final Point subTitleOffset;

    public GaugeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        sectionPaint.setColor(Color.GREEN);
        sectionPaint.setAntiAlias(true);
        sectionPaint.setShader(null);
        sectionPaint.setStyle(Paint.Style.FILL);
        valuePaint = new Paint();
        valuePaint.setAntiAlias(true);
        valuePaint.setColor(Color.WHITE);
        valuePaint.setTextSize((200));
        valuePaint.setStyle(Paint.Style.FILL);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        gaugePaint = new Paint();
        gaugePaint.setAntiAlias(true);
        gaugePaint.setColor(Color.GREEN);
        gaugePaint.setStyle(Paint.Style.FILL);
        gaugePaint.setStrokeWidth(0);
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(Color.BLACK);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(1);
        titleOffset = new Point(0, 0);
        title = "";
        titlePaint = new Paint();
        titlePaint.setAntiAlias(true);
        titlePaint.setColor(Color.BLACK);
        titlePaint.setStyle(Paint.Style.FILL);
        titlePaint.setStrokeWidth(0);
        titlePaint.setTextSize(30f);
        titlePaint.setTextAlign(Paint.Align.CENTER);

        subTitleOffset = new Point(0, 0);
        subTitle = "";
        subTitlePaint = new Paint();
        subTitlePaint.setAntiAlias(true);
        subTitlePaint.setColor(Color.BLACK);
        subTitlePaint.setStyle(Paint.Style.FILL);
        subTitlePaint.setStrokeWidth(0);
        subTitlePaint.setTextSize(20f);
        subTitlePaint.setTextAlign(Paint.Align.CENTER);

        // Computed once with the defaults so degreesPerUnit is set even when no attributes are
        // given and the constructor returns early below.
        recalculateScale();
        if (context == null || attrs == null) return;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GaugeView, 0, 0);
        if (a == null) return;
        gaugeWidth = a.getDimension(R.styleable.GaugeView_gaugeWidth, gaugeWidth);
        gaugePaint.setColor(a.getColor(R.styleable.GaugeView_gaugeBackgroundColor, gaugePaint.getColor()));
        backgroundPaint.setStrokeWidth(a.getDimension(R.styleable.GaugeView_gaugeBackgroundStrokeWidth, backgroundPaint.getStrokeWidth()));
        backgroundPaint.setColor(a.getColor(R.styleable.GaugeView_gaugeBackgroundStrokeColor, backgroundPaint.getColor()));
        startAngle = a.getFloat(R.styleable.GaugeView_gaugeStartAngle, startAngle);
        sweepAngle = a.getFloat(R.styleable.GaugeView_gaugeSweepAngle, sweepAngle);
        maxValue = a.getFloat(R.styleable.GaugeView_gaugeMaxValue, maxValue);
        minValue = a.getFloat(R.styleable.GaugeView_gaugeMinValue, minValue);
        value = a.getFloat(R.styleable.GaugeView_gaugeValue, value);
        // getString returns null for an unset attribute, so a missing or blank format falls back
        // to "%.0f".
        valueFormat = a.getString(R.styleable.GaugeView_gaugeValueFormat);
        if (valueFormat == null || valueFormat.trim().isEmpty()) valueFormat = "%.0f";
        valuePaint.setTextSize(a.getDimension(R.styleable.GaugeView_gaugeValueTextSize, valuePaint.getTextSize()));

        // Title and subtitle can become null here when the attribute is absent; onDraw skips null
        // texts.
        title = a.getString(R.styleable.GaugeView_gaugeTitleText);
        titlePaint.setTextSize(a.getDimension(R.styleable.GaugeView_gaugeTitleTextSize, titlePaint.getTextSize()));
        titlePaint.setColor(a.getColor(R.styleable.GaugeView_gaugeTitleTextColor, titlePaint.getColor()));
        titleOffset.x = (int)a.getDimension(R.styleable.GaugeView_gaugeTitleTextXOffset, titleOffset.x);
        titleOffset.y = (int)a.getDimension(R.styleable.GaugeView_gaugeTitleTextYOffset, titleOffset.y);

        subTitle = a.getString(R.styleable.GaugeView_gaugeSubTitleText);
        subTitlePaint.setTextSize(a.getDimension(R.styleable.GaugeView_gaugeSubTitleTextSize, subTitlePaint.getTextSize()));
        subTitlePaint.setColor(a.getColor(R.styleable.GaugeView_gaugeSubTitleTextColor, subTitlePaint.getColor()));
        subTitleOffset.x = (int)a.getDimension(R.styleable.GaugeView_gaugeSubTitleTextXOffset, subTitleOffset.x);
        subTitleOffset.y = (int)a.getDimension(R.styleable.GaugeView_gaugeSubTitleTextYOffset, subTitleOffset.y);

        gaugeWidth = a.getDimension(R.styleable.GaugeView_gaugeWidth, gaugeWidth);

        // Runs after the sweep, min and max attributes are read, since the scale depends on all
        // three.
        recalculateScale();
        a.recycle();
    }

    public final void recalculateScale() {
        degreesPerUnit = sweepAngle / (maxValue - minValue);
    }

    public ArrayList<GaugeSection> getGaugeSections() {
        return gaugeSections;
    }

    public float getGaugeWidth() {
        return gaugeWidth;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public float getMinValue() {
        return minValue;
    }

    public float getStartAngle() {
        return startAngle;
    }

    public float getSweepAngle() {
        return sweepAngle;
    }

    public float getValue() {
        return value;
    }

    public String getValueFormat() {
        return valueFormat;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final int width = getWidth();
        final int height = getHeight();
        // The gauge fits the smaller side so it stays circular; its outer radius is half that
        // side, and the ring is gaugeWidth thick inward. For example, a 400x600 view with width 50
        // gives r = 200 and innerR = 150.
        final int size = Math.min(width, height);
        final RectF rect = new RectF();
        final Point position = new Point(width / 2, height / 2);

        int r = size / 2;
        int innerR = r - (int)gaugeWidth;

        RectF bgRect = new RectF(position.x - r, position.y - r, position.x + r, position.y + r);
        RectF bgInnerRect = new RectF(position.x - innerR, position.y - innerR, position.x + innerR, position.y + innerR);

        // The ring shape is the outer arc drawn forward, then the inner arc drawn backward from
        // the end angle, closed into one band; it is filled with gaugePaint and then outlined with
        // backgroundPaint.
        Path bgPath = new Path();
        bgPath.arcTo(bgRect, startAngle, sweepAngle);
        bgPath.arcTo(bgInnerRect, startAngle + sweepAngle, -sweepAngle);
        bgPath.close();
        canvas.drawPath(bgPath, gaugePaint);
        canvas.drawPath(bgPath, backgroundPaint);

        int color = valuePaint.getColor();
        final float currentSliceValue = value;

        Paint cPaint = new Paint(sectionPaint);
        if (gaugeSections == null) {
            // Values below minValue clamp to zero degrees. With the defaults and value 50 this is
            // 2.7 * 50 = 135 degrees, filling half of the 270-degree track.
            float deg = degreesPerUnit * (Math.max(currentSliceValue, minValue) - minValue);

            Path p = new Path();
            p.arcTo(bgRect, startAngle, deg);
            p.arcTo(bgInnerRect, deg + startAngle, -deg);
            p.close();
            canvas.drawPath(p, cPaint);
        } else {
            for (GaugeSection section : gaugeSections) {
                // Sections ending at or below the minimum lie wholly before the start of the track
                // and are skipped.
                if (section == null || section.endValue <= minValue) continue;

                float startDeg = startAngle + degreesPerUnit * (section.startValue - minValue);
                float deg = 0;

                // A section the value has passed is drawn in full, and the section containing the
                // value is drawn up to it. The first section not yet reached breaks the loop, so
                // sections are expected in ascending order. Example: sections 0-40 and 40-100 with
                // value 50 give 108 degrees from 135, then 27 degrees from 243.
                if (currentSliceValue >= section.endValue) deg = degreesPerUnit * (section.endValue - section.startValue);
                else if (currentSliceValue >= section.startValue && currentSliceValue < section.endValue)
                    deg = degreesPerUnit * (currentSliceValue - section.startValue);
                else break;
                Path p = new Path();
                p.arcTo(bgRect, startDeg, deg);
                p.arcTo(bgInnerRect, startDeg + deg, -deg);
                p.close();
                // color ends as the color of the last section drawn and later tints the value
                // text.
                color = section.color;
                cPaint.setColor(section.color);
                canvas.drawPath(p, cPaint);
            }
        }

        Paint vPaint = new Paint(valuePaint);
        String string = String.format(valueFormat, currentSliceValue);
        // A value below the minimum shows a dash instead of the formatted number.
        if(value < minValue) string = "-";
        Rect bounds = new Rect();
        valuePaint.getTextBounds(string, 0, string.length(), bounds);
        // Text bounds are relative to the baseline, with top negative. Subtracting their midpoint
        // from the centre y centres the glyphs vertically: top -140 and bottom 0 give offset -70,
        // so the baseline sits 70 pixels below centre.
        int offset = (bounds.top + bounds.bottom) / 2;
        try {
            // The chosen color is converted to HSV, its value component is replaced with 255, and
            // the result is converted back; any error leaves color unchanged.
            float hsv[] = {0f, 0f, 0f};
            Color.colorToHSV(color, hsv);
            hsv[2] = 255f;
            color = Color.HSVToColor(hsv);
        }
        catch(Error | Exception ignored) { }
        vPaint.setColor(color);
        canvas.drawText(string, position.x, position.y - offset, vPaint);

        // The offsets from the view centre give each text's baseline position.
        if (title != null) canvas.drawText(title, position.x + titleOffset.x, position.y + titleOffset.y, titlePaint);
        if (subTitle != null) canvas.drawText(subTitle, position.x + subTitleOffset.x, position.y + subTitleOffset.y, subTitlePaint);

    }

    public void setGaugeSections(ArrayList<GaugeSection> gaugeSections) {
        this.gaugeSections = gaugeSections;
        // postInvalidate schedules a redraw and may be called from any thread.
        postInvalidate();
    }

    public void setGaugeWidth(float gaugeWidth) {
        this.gaugeWidth = gaugeWidth;
        postInvalidate();
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        // Range and angle setters recompute degreesPerUnit so the next onDraw maps values with the
        // new scale.
        recalculateScale();
    }

    public void setMinValue(float minValue) {
        this.minValue = minValue;
        recalculateScale();
    }

    public void setShowBackground(boolean showBackground) {
        postInvalidate();
    }

    public void setStartAngle(float startAngle) {
        this.startAngle = startAngle;
        recalculateScale();
    }

    public void setSweepAngle(float sweepAngle) {
        this.sweepAngle = sweepAngle;
        recalculateScale();
    }

    public void setValue(float value) {
        this.value = value;
        postInvalidate();
    }

    public void setValueFormat(String valueFormat) {
        this.valueFormat = (valueFormat == null || valueFormat.trim().isEmpty()) ? "%.0f" : valueFormat;
    }

}
