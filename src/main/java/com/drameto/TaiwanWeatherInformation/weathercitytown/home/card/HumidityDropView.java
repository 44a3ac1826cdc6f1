/*
 * Draws a water drop filled to the humidity level above three bands of drifting waves, and
 * animates both frame by frame. setHumidity records the new value and starts an 800 ms ease from
 * the current fill level. updateAnimation starts or stops the frame loop depending on data,
 * attachment and visibility, and the attach, detach and visibility callbacks call it, so frames
 * are posted only while the view is shown. stepAnimation moves the wave phases and the fill level
 * forward and reposts itself. onDraw lays out the wave bands and hands the drop to
 * WaterDropIcon.drawWaterDrop with currentLevel and wavePhase.
 */
package com.drameto.TaiwanWeatherInformation.weathercitytown.home.card;

import BriveVo.WaterDropIcon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class HumidityDropView extends View {
    /**
     * These are speed multipliers for the three wave bands: band 1 drifts slower than band 0, and
     * band 2 drifts faster.
     */
    public static final float[] waveScales = {1f, 0.74f, 1.28f};
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path wavePath = new Path();
    /**
     * -1 means no data: nothing is drawn and the frame loop stays stopped.
     */
    public int humidity = -1;
    public float currentLevel = 0f;
    public float startLevel = 0f;
    /**
     * -1 means no fill animation is running; otherwise it holds the uptime at which the current
     * ease began.
     */
    public long animStartTime = -1L;
    public float wavePhase = 0f;
    public final float[] wavePhases = new float[3];
    public long lastFrameTime = 0L;
    public boolean animating = false;
    /**
     * One Runnable instance is kept so that removeCallbacks can cancel the frame that is already
     * posted.
     */
    public final Runnable frameCallback = this::stepAnimation;

    public HumidityDropView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20f, getResources().getDisplayMetrics()));
        wavePaint.setStyle(Paint.Style.STROKE);
        wavePaint.setStrokeCap(Paint.Cap.ROUND);
        wavePaint.setStrokeWidth(2.5f * getResources().getDisplayMetrics().density);
    }

    public void setHumidity(int humidity) {
        // A repeated value returns early, so it does not restart the ease or redraw.
        if (humidity == this.humidity) {
            return;
        }
        this.humidity = humidity;
        // A negative value clears the level at once, without easing.
        if (humidity < 0) {
            currentLevel = 0f;
            animStartTime = -1L;
        } else {
            // The ease starts from the current level, even in the middle of an animation, so a new
            // value carries on from where the drop is instead of jumping.
            startLevel = currentLevel;
            animStartTime = SystemClock.uptimeMillis();
        }
        updateAnimation();
        invalidate();
    }

    /**
     * One animation frame: the three bands of waves drift at their own speeds (waveScales), the
     * drop's wave moves on, and the fill level eases from startLevel to the humidity over 800 ms.
     * The next frame is posted while the animation runs.
     */
    public final void stepAnimation() {
        if (!animating) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        // Motion is scaled by the real time since the last frame, so drift speed does not depend
        // on the frame rate.
        float seconds = (now - lastFrameTime) / 1000f;
        lastFrameTime = now;
        for (int i = 0; i < wavePhases.length; i++) {
            // Each phase stays in [0,1); at 0.35 cycles per second times the band's scale, band 2
            // advances about 0.448 per second.
            wavePhases[i] = (wavePhases[i] + seconds * 0.35f * waveScales[i]) % 1f;
        }
        wavePhase = (wavePhase + seconds * 0.5f) % 1f;
        if (animStartTime >= 0L) {
            // Example: 400 ms into the ease, t is 0.5 and eased is 0.75, so the level is three
            // quarters of the way from startLevel to humidity.
            float t = Math.min(1f, (now - animStartTime) / 800f);
            // Ease-out: fast at first, slowing as the level reaches the value.
            float eased = 1f - (1f - t) * (1f - t);
            currentLevel = startLevel + (humidity - startLevel) * eased;
            if (t >= 1f) {
                // Once the ease ends, later frames keep the waves moving but leave the level
                // unchanged.
                animStartTime = -1L;
            }
        }
        invalidate();
        // The loop ends only when animating becomes false, which makes the next call return at the
        // top, or when the posted callback is removed.
        postOnAnimation(frameCallback);
    }

    public final void updateAnimation() {
        //无数据、未附加或不可见时停止动画
        if (humidity < 0 || !isAttachedToWindow() || !isShown()) {
            animating = false;
            removeCallbacks(frameCallback);
            return;
        }
        // This guard stops a second chain of frames from being posted when the loop is already
        // running.
        if (!animating) {
            animating = true;
            // The frame clock is reset here, so the first step does not treat the time spent
            // stopped as a huge elapsed interval.
            lastFrameTime = SystemClock.uptimeMillis();
            postOnAnimation(frameCallback);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateAnimation();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The loop stops directly, because isAttachedToWindow may still report true during this
        // callback.
        animating = false;
        removeCallbacks(frameCallback);
    }

    @Override
    public final void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);
        updateAnimation();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (humidity < 0) {
            return;
        }
        float width = getWidth();
        float height = getHeight();
        if (width <= 0f || height <= 0f) {
            return;
        }
        // The bottom 22% of the height holds the wave bands; the drop's base sits 0.55 of that
        // band height above the bottom, so it overlaps the waves.
        float waveAreaHeight = height * 0.22f;
        float inset = 20f * getResources().getDisplayMetrics().density;
        float availableHeight = Math.max(0f, (height - waveAreaHeight * 0.55f) - inset);
        float dropHeight = availableHeight;
        // The drop keeps height equal to 1.4761904 times its width while fitting both the view
        // width and the available height. Example: width 200 and available height 310 give a width
        // of min(200, 210) = 200 and a height of 295.2.
        float dropWidth = Math.min(width, dropHeight / 1.4761904f);
        dropHeight = dropWidth * 1.4761904f;
        if (dropHeight <= 0f || dropWidth <= 0f) {
            return;
        }
        float cx = width / 2f;
        float bottomY = height - waveAreaHeight * 0.55f;
        float dropTop = bottomY - dropHeight;
        //底部波浪
        if (waveAreaHeight > 0f) {
            float bandHeight = waveAreaHeight / 3f;
            float amp = bandHeight * 0.42f;
            float period = width * 0.52f;
            for (int i = 0; i < 3; i++) {
                // baseY is the vertical center of band i inside the wave area.
                float baseY = (i + 0.5f) * bandHeight + (height - waveAreaHeight);
                float wavePhaseOffset = wavePhases[i];
                // The bands get alphas 140, 106 and 72; the floor of 40 is never reached with
                // three bands.
                int alpha = Math.max(40, 140 - i * 34);
                // The alpha is shifted into the top byte and combined with a fixed RGB value.
                wavePaint.setColor((alpha << 24) | 0xba0e2);
                wavePath.reset();
                // The path starts one to two periods left of x=0 and runs past width plus one
                // period. Because startX moves left as the phase grows, the wave drifts left and
                // the screen stays covered at every phase.
                float startX = -period * (wavePhaseOffset + 1f);
                wavePath.moveTo(startX, baseY);
                for (float x = startX; x < width + period; x += period) {
                    // Each period is two quadratic curves: a crest amp above the baseline, then a
                    // trough amp below it.
                    wavePath.quadTo(x + 0.25f * period, baseY - amp, x + 0.5f * period, baseY);
                    wavePath.quadTo(x + 0.75f * period, baseY + amp, x + period, baseY);
                }
                canvas.drawPath(wavePath, wavePaint);
            }
        }
        //画水滴
        WaterDropIcon.drawWaterDrop(canvas, cx, dropTop, dropWidth, currentLevel, wavePhase, textPaint);
    }
}
