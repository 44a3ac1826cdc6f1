/*
 * Draws a small day curve: a horizontal horizon line, a sine hump above it from sunrise to sunset,
 * a shallower dip below it for the night, and an optional dot at the current time. onDraw splits
 * the 24-hour span into three ranges and hands each to drawSegment. drawSegment samples heightAt
 * every 2dp of width. heightAt reads riseTime and setTime, so both must hold seconds of the day
 * with rise before set before anything is drawn.
 */
package com.drameto.TaiwanWeatherInformation.weathercitytown.home.card;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 微型日弧:畫出一天的太陽軌跡(地平線、日間弧、夜間弧與目前時間指示點)。
 * 時間以當日秒數(0~86400)表示;日出/日落未設定(為負)時不繪製。
 */
public class SunArcMiniView extends View {
    private static final int SECONDS_PER_DAY = 24 * 3600;

    public final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint guidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint dotRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path arcPath = new Path();

    /**
     * Seconds since local midnight, 0 to 86400. The value -1 means unset: for riseTime or setTime
     * it makes onDraw skip the whole curve, and for currentTime only the dot.
     */
    public int riseTime = -1;
    public int setTime = -1;
    public int currentTime = -1;

    public SunArcMiniView(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(dp(2));
        arcPaint.setColor(0xCCFFFFFF);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        guidePaint.setStyle(Paint.Style.STROKE);
        guidePaint.setStrokeWidth(dp(1));
        guidePaint.setColor(0x66FFFFFF);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(0xFFFFFFFF);
        dotRingPaint.setStyle(Paint.Style.STROKE);
        dotRingPaint.setStrokeWidth(dp(1));
        dotRingPaint.setColor(0x66000000);
    }

    // 以折線畫出 [start, end] 秒數區間的弧線,顏色由呼叫端指定
    public final void drawSegment(Canvas canvas, float width, float baseline, float sunAmp, float nightAmp, int start, int end, int color) {
        if (end <= start) return;
        arcPath.reset();
        // Samples are 2dp apart but never closer than 1px, so the polyline stays smooth at any
        // density and the loop runs about width/2dp times.
        float stepPx = Math.max(1f, dp(2));
        float startX = (start * width) / SECONDS_PER_DAY;
        float endX = (end * width) / SECONDS_PER_DAY;
        boolean first = true;
        // Each x is mapped back to seconds before its height is computed. The last sample may fall
        // up to one step short of endX.
        for (float x = startX; x <= endX; x += stepPx) {
            int t = (int) ((x / width) * SECONDS_PER_DAY);
            float y = heightAt(baseline, sunAmp, nightAmp, t);
            if (first) { arcPath.moveTo(x, y); first = false; }
            else arcPath.lineTo(x, y);
        }
        arcPaint.setColor(color);
        canvas.drawPath(arcPath, arcPaint);
    }

    // 白天(日出~日落):地平線上方的正弦弧,振幅 sunAmp
    // 夜晚(日落~隔日日出):地平線下方的正弦弧,振幅 nightAmp
    public final float heightAt(float baseline, float sunAmp, float nightAmp, int t) {
        // Example with rise 21600 (06:00) and set 64800 (18:00): t=43200 gives dayFraction 0.5 and
        // sine 1, the peak at baseline-sunAmp. For t=0, afterSet becomes 86400, and nightFraction
        // is (86400-64800)/43200 = 0.5, so midnight sits lowest at baseline+nightAmp.
        if (t >= riseTime && t <= setTime) {
            int dayDuration = setTime - riseTime;
            double dayFraction = (double) (t - riseTime) / dayDuration;
            float sine = (float) Math.sin(dayFraction * Math.PI);
            return baseline - sine * sunAmp;
        } else {
            int nightDuration = SECONDS_PER_DAY - setTime + riseTime;
            // Times before sunrise are shifted forward a day so the night runs continuously from
            // sunset to the next sunrise.
            int afterSet = t <= setTime ? t + SECONDS_PER_DAY : t;
            double nightFraction = (double) (afterSet - setTime) / nightDuration;
            float sine = (float) Math.sin(nightFraction * Math.PI);
            return baseline + sine * nightAmp;
        }
    }

    public final float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        // Requiring setTime > riseTime also keeps dayDuration in heightAt above zero.
        if (w <= 0 || h <= 0 || riseTime < 0 || setTime < 0 || setTime <= riseTime) return;

        float pad = dp(4);
        // With h=60 and density 1, pad is 4, baseline 39.6, sunAmp 35.6 and nightAmp 16.4, so the
        // day peak stops 4px below the top and the night trough 4px above the bottom.
        float baseline = h * 0.66f;
        float sunAmp = baseline - pad;
        float nightAmp = h - baseline - pad;

        // baseline(地平線)
        canvas.drawLine(0, baseline, w, baseline, guidePaint);

        // 日弧:[0,日出]=夜、[日出,日落]=日、[日落,24:00]=夜
        drawSegment(canvas, w, baseline, sunAmp, nightAmp, 0, riseTime, 0x73FFFFFF);
        drawSegment(canvas, w, baseline, sunAmp, nightAmp, riseTime, setTime, 0xCCFFFFFF);
        drawSegment(canvas, w, baseline, sunAmp, nightAmp, setTime, SECONDS_PER_DAY, 0x73FFFFFF);

        // 目前時間點(有設定時才畫)
        if (currentTime >= 0) {
            float cx = (currentTime * w) / SECONDS_PER_DAY;
            float cy = heightAt(baseline, sunAmp, nightAmp, currentTime);
            float r = dp(5);
            canvas.drawCircle(cx, cy, r, dotPaint);
            canvas.drawCircle(cx, cy, r, dotRingPaint);
        }
    }
}
