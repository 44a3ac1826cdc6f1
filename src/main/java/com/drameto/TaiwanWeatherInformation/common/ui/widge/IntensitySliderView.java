/*
 * Provides a discrete earthquake-intensity picker: a colour-gradient track with one tick and a
 * two-line label per IntensityLevel, a grey fill up to the chosen tick and a round thumb. The only
 * selection state is selectedIndex. setValue snaps a float to a matching level, and touch input
 * turns taps and horizontal drags into an index through updateIndexFromX. The changed listener
 * fires on every index change, and endDrag fires the committed listener when a gesture ends on a
 * different index than it began with. onSizeChanged builds the gradient shader that onDraw paints
 * with, and onMeasure and onDraw use the same vertical stacking of labels, gap and track.
 */
package com.drameto.TaiwanWeatherInformation.common.ui.widge;

import BriveVo.BriveVoResourceIds;
import BriveVo.IntensityChangedListener;
import BriveVo.IntensityCommittedListener;
import BriveVo.WidgetAttributeIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.drameto.TaiwanWeatherInformation.common.model.earthquake.IntensityLevel;

/**
 * 震度選擇器，點擊 Tick 只會選擇指定的等級，不會做連續值
 **/
public class IntensitySliderView extends FrameLayout {

    // 每個等級各一格
    public static final IntensityLevel[] levels = IntensityLevel.values();
    /**
     * Tick i sits at i / (levelCount - 1) of the track width, so the first and last levels land
     * exactly on the track ends.
     */
    public static final int levelCount = levels.length;
    public static final int tickCount  = levelCount;

    // 選中的等級索引
    public int selectedIndex = 0;

    // 拖曳狀態
    public float dragX       = -1;
    /**
     * True only after a move has passed the slop test; while it is set, the thumb follows the
     * finger instead of snapping to a tick.
     */
    public boolean dragging  = false;
    /**
     * Holds selectedIndex as it was at ACTION_DOWN, or -1 between gestures, so endDrag can tell
     * whether the gesture changed anything.
     */
    public int pressedIndex  = -1;
    public float touchStartX;
    public float touchStartY;
    /**
     * Movements up to this many pixels on an axis still count as a tap rather than a drag.
     */
    public final int touchSlop;

    // 尺寸（px）
    public final int trackHeight;
    /**
     * Also the inset of both track ends from the padding, so the thumb stays inside the view at
     * the first and last ticks.
     */
    public final int thumbRadius;
    public final int labelTextSize;
    /**
     * Extra vertical space between the second label line and the track, which the tick lines
     * cross.
     */
    public final int labelAreaHeight;

    // 畫筆
    public final Paint trackPaint;
    public final Paint thumbFillPaint;
    public final Paint thumbStrokePaint;
    public final Paint labelPaint;
    public final Paint tickPaint;
    public final Paint selectedTrackPaint;
    /**
     * Reused on every draw so the gradient track needs no new rectangle each frame.
     */
    public final RectF trackRect;

    // 初始化完成旗標
    public boolean initialized = false;

    // Listeners
    public IntensityChangedListener    intensityChangedListener;
    /**
     * The changed listener gets each intermediate index during a drag; the committed listener gets
     * only the final value.
     */
    public IntensityCommittedListener  intensityCommittedListener;

    // ─────────────────────────────────────────────────────────────
    //  Constructor
    // ─────────────────────────────────────────────────────────────

    public IntensitySliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FrameLayout is a ViewGroup, which skips onDraw by default; without this call nothing in
        // onDraw would appear.
        setWillNotDraw(false);

        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        // Sizes are given in dp and scaled to pixels; at density 2 the track is 32px high, the
        // thumb radius 24px and the label area 60px, and label text matches the track height.
        float density  = context.getResources().getDisplayMetrics().density;
        trackHeight    = (int) (16 * density);
        thumbRadius    = (int) (12 * density);
        labelTextSize  = trackHeight;
        labelAreaHeight = (int) (30 * density);

        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setStyle(Paint.Style.FILL);

        thumbFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thumbFillPaint.setStyle(Paint.Style.FILL);
        thumbFillPaint.setColor(Color.WHITE);

        thumbStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thumbStrokePaint.setStyle(Paint.Style.STROKE);
        thumbStrokePaint.setStrokeWidth(3 * density);
        thumbStrokePaint.setColor(Color.parseColor("#1976D2"));

        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setTextSize(labelTextSize);
        labelPaint.setTextAlign(Paint.Align.CENTER);

        // Labels and tick lines follow the theme's primary text colour, falling back to black when
        // the theme has none.
        TypedArray ta = context.obtainStyledAttributes(new int[]{ android.R.attr.textColorPrimary });
        int textColor = ta.getColor(0, Color.BLACK);
        ta.recycle();
        labelPaint.setColor(textColor);
        int tickColor = textColor;

        tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeWidth(1 * density);
        tickPaint.setColor(tickColor);
        // Tick lines use the label colour at reduced alpha so they stay lighter than the text.
        tickPaint.setAlpha(100);

        selectedTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedTrackPaint.setStyle(Paint.Style.FILL);
        selectedTrackPaint.setColor(Color.parseColor("#505050"));
        selectedTrackPaint.setAlpha(220);

        trackRect = new RectF();

        // An initialValue XML attribute is applied here, before initialized is set, so setValue
        // changes the index without invalidating a view still being built.
        if (attrs != null) {
            TypedArray widgetAttr = context.obtainStyledAttributes(attrs, WidgetAttributeIds.IntensitySliderView);
            String initValue = widgetAttr.getString(WidgetAttributeIds.IntensitySliderView_initialValue);
            if (initValue != null) {
                setValue(initValue);
            }
            widgetAttr.recycle();
        }

        initialized = true;
    }

    // ─────────────────────────────────────────────────────────────
    //  Value
    // ─────────────────────────────────────────────────────────────

    public void setValue(String value) {
        // Text that does not parse as a float falls back to the 4.0 level.
        try {
            setValue(Float.parseFloat(value));
        } catch (NumberFormatException e) {
            setValue(4.0f);
        }
    }

    /**
     * A level is chosen when its value is within 0.01 of the request, which absorbs float rounding
     * such as 4.9999; any other value is retried as 4.0.
     */
    public void setValue(float value) {
        for (int i = 0; i < levels.length; i++) {
            if (Math.abs(levels[i].getValue() - value) < 0.01f) {
                selectedIndex = i;
                // Redraws only once construction has finished.
                if (initialized) invalidate();
                return;
            }
        }
        setValue(4.0f);
    }

    public void setOnIntensityChangedListener(IntensityChangedListener listener) {
        this.intensityChangedListener = listener;
    }

    public void setOnIntensityCommittedListener(IntensityCommittedListener listener) {
        this.intensityCommittedListener = listener;
    }

    // ─────────────────────────────────────────────────────────────
    //  Measure — 保持 wrap_content 可縮放
    // ─────────────────────────────────────────────────────────────

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Extra height for the part of the thumb that extends beyond the track; at density 2 that
        // is 24 - 16 = 8px, making the desired height 60 + 64 + 4 + 32 + 8 = 168px plus padding.
        int thumbOverflow  = Math.max(0, thumbRadius - trackHeight / 2);
        int desiredHeight  = labelAreaHeight + labelTextSize * 2 + 4
                + trackHeight
                + thumbOverflow
                + getPaddingTop() + getPaddingBottom();

        // Width is always the size offered by the parent, whatever its mode, so the track
        // stretches to the available width.
        int widthSize  = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int resolvedHeight;
        // EXACTLY uses the parent's height, AT_MOST caps the desired height at the limit, and
        // UNSPECIFIED takes the desired height.
        switch (heightMode) {
            case MeasureSpec.EXACTLY:
                resolvedHeight = heightSize;
                break;
            case MeasureSpec.AT_MOST:
                resolvedHeight = Math.min(desiredHeight, heightSize);
                break;
            default: // UNSPECIFIED
                resolvedHeight = desiredHeight;
                break;
        }

        setMeasuredDimension(widthSize, resolvedHeight);
    }

    // ─────────────────────────────────────────────────────────────
    //  Size Changed
    // ─────────────────────────────────────────────────────────────

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient is built from pixel positions, so it must be rebuilt whenever the width
        // changes; onDraw depends on this shader being set.
        setupGradient(w);
    }

    /**
     * Loads ten intensity colours in scale order, from the 00 colour to the 07 colour, and spreads
     * them over the tick span.
     */
    private void setupGradient(int w) {
        int[]   colors    = new int[10];

        colors[ 0] = getContext().getResources().getColor(BriveVoResourceIds.earthquake_intensity_scale_00, null);
        colors[ 1] = getContext().getResources().getColor(BriveVoResourceIds.earthquake_intensity_scale_01, null);
        colors[ 2] = getContext().getResources().getColor(BriveVoResourceIds.earthquake_intensity_scale_02, null);
        colors[ 3] = getContext().getResources().getColor(BriveVoResourceIds.earthquake_intensity_scale_03, null);
        colors[ 4] = getContext().getResources().getColor(BriveVoResourceIds.earthquake_intensity_scale_04, null);
        colors[ 5] = getContext().getResources().getColor(BriveVoResourceIds.earthquake_intensity_scale_05_lower, null);
        colors[ 6] = getContext().getResources().getColor(BriveVoResourceIds.earthquake_intensity_scale_05_upper, null);
        colors[ 7] = getContext().getResources().getColor(BriveVoResourceIds.earthquake_intensity_scale_06_lower, null);
        colors[ 8] = getContext().getResources().getColor(BriveVoResourceIds.earthquake_intensity_scale_06_upper, null);
        colors[ 9] = getContext().getResources().getColor(BriveVoResourceIds.earthquake_intensity_scale_07, null);

        // Stops sit at ninths of the span; CLAMP repeats the end colours for any pixels beyond
        // startX or endX.
        float[] positions = {0.0f, 0.111f, 0.222f, 0.333f, 0.444f, 0.555f, 0.666f, 0.777f, 0.888f, 1.0f};

        // 漸層範圍（對應首尾 tick 的中心點）
        int startX = getPaddingLeft() + thumbRadius;
        int endX   = w - getPaddingRight() - thumbRadius;

        LinearGradient gradient = new LinearGradient(
                startX, 0, endX, 0,
                colors, positions,
                Shader.TileMode.CLAMP);
        trackPaint.setShader(gradient);
    }

    // ─────────────────────────────────────────────────────────────
    //  Draw
    // ─────────────────────────────────────────────────────────────

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int w      = getWidth();
        int h      = getHeight();
        int startX = getPaddingLeft() + thumbRadius;
        int endX   = w - getPaddingRight() - thumbRadius;

        // The track centre lies below two label lines, the 4px gap and the label area, matching
        // onMeasure; at density 2 with no top padding it is 64 + 4 + 60 + 16 = 144px.
        int trackY     = getPaddingTop() + labelTextSize * 2 + 4 + labelAreaHeight + trackHeight / 2;
        int trackLeft  = startX;
        int trackWidth = endX - startX;

        // 左側填色色塊
        {
            // The track starts at startX, so the strip from the left padding to startX is filled
            // with the first scale colour to make the bar reach the edge.
            int index0Color = getContext().getResources().getColor(BriveVoResourceIds.earthquake_intensity_scale_00, null);
            Paint leftPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            leftPaint.setStyle(Paint.Style.FILL);
            leftPaint.setColor(index0Color);

            RectF leftRect = new RectF(
                    getPaddingLeft(),
                    trackY - trackHeight / 2,
                    trackLeft,
                    trackY + trackHeight / 2);
            canvas.drawRect(leftRect, leftPaint);
        }

        // 漸層軌道
        trackRect.set(trackLeft, trackY - trackHeight / 2, endX, trackY + trackHeight / 2);
        canvas.drawRect(trackRect, trackPaint);

        // 右側填色色塊
        {
            // The same is done on the right, from endX to the right padding, with the last scale
            // colour.
            int index7Color = getContext().getResources().getColor(BriveVoResourceIds.earthquake_intensity_scale_07, null);
            Paint rightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            rightPaint.setStyle(Paint.Style.FILL);
            rightPaint.setColor(index7Color);

            RectF rightRect = new RectF(
                    endX,
                    trackY - trackHeight / 2,
                    w - getPaddingRight(),
                    trackY + trackHeight / 2);
            canvas.drawRect(rightRect, rightPaint);
        }

        // 選取範圍左側填色（selectedIndex 為 0 時不畫）
        if (selectedIndex > 0) {
            RectF selectedRect = new RectF(
                    getPaddingLeft(),
                    trackY - trackHeight / 2,
                    trackLeft + (float) selectedIndex / (levelCount - 1) * trackWidth,
                    trackY + trackHeight / 2);
            canvas.drawRect(selectedRect, selectedTrackPaint);
        }

        // 最後一格的外框
        {
            int index7LineColor = getContext().getResources().getColor(BriveVoResourceIds.earthquake_intensity_scale_07_outline, null);
            Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            ringPaint.setStyle(Paint.Style.STROKE);
            float strokeWidth = Math.max(2.0f, (float) getResources().getDisplayMetrics().density * 2.0f);
            ringPaint.setStrokeWidth(strokeWidth);
            ringPaint.setColor(index7LineColor);

            // 外框從最後一格的半格處開始，內縮半個線寬
            float blockWidth = (float) trackWidth / (tickCount - 1);
            // Insetting by half the stroke keeps the whole outline inside the track band; the
            // stroke is 2dp but never under 2px.
            float ringPadding = strokeWidth / 2.0f;

            float lastIndexX = endX;

            float ringLeft = lastIndexX - (blockWidth / 2.0f) + ringPadding;
            float ringRight = getWidth() - getPaddingRight() - ringPadding;
            float ringTop = trackY - trackHeight / 2.0f + ringPadding;
            float ringBottom = trackY + trackHeight / 2.0f - ringPadding;

            canvas.drawRect(ringLeft, ringTop, ringRight, ringBottom, ringPaint);
        }

        // Tick + Label + 刻度線（線從第二行文字下方畫到軌道上緣）
        for (int i = 0; i < tickCount; i++) {
            // Uses the same fraction as the selected fill and the thumb, so each tick lines up
            // with where that level's thumb is drawn.
            float tickX = trackLeft + (float) i / (tickCount - 1) * trackWidth;

            // The first label baseline sits one text size below the top padding, and the second
            // one text size plus 2px lower.
            float labelY = getPaddingTop() + labelTextSize;
            float line2Y = labelY + labelTextSize + 2;

            // Text rendering
            {
                IntensityLevel level = levels[i];
                String label = level.getShortLabel();
                String t1, t2;
                // Both branches put the first character on the upper line and the rest of the
                // short label on the lower line.
                if (label.length() == 2) {
                    t1 = label.substring(0, 1);
                    t2 = label.substring(1);
                } else {
                    t1 = label.substring(0, 1);
                    t2 = label.substring(1);
                }
                canvas.drawText(t1, tickX, labelY, labelPaint);
                canvas.drawText(t2, tickX, line2Y, labelPaint);
            }

            // Each tick line runs from just under the second label line down to the top edge of
            // the track.
            float animBottom = trackY - trackHeight / 2;
            float lineYFrom  = line2Y + 4;
            float lineYTo    = animBottom;
            canvas.drawLine(tickX, lineYFrom, tickX, lineYTo, tickPaint);
        }

        // Thumb
        float thumbX;
        // While dragging, the thumb follows the finger, clamped to the track ends, while the grey
        // fill already snaps to the nearest tick; otherwise the thumb sits on the selected tick.
        if (dragging && dragX >= 0) {
            thumbX = Math.max(startX, Math.min(endX, dragX));
        } else {
            thumbX = startX + (float)selectedIndex / (levelCount - 1) * trackWidth;
        }
        canvas.drawCircle(thumbX, trackY, thumbRadius, thumbFillPaint);
        canvas.drawCircle(thumbX, trackY, thumbRadius, thumbStrokePaint);
    }

    // ─────────────────────────────────────────────────────────────
    //  Helpers
    // ─────────────────────────────────────────────────────────────

    public final void endDrag(boolean fireCommit) {
        // Hands touch interception back to the parent, clears the drag state and redraws the thumb
        // at its snapped tick.
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(false);
        dragging = false;
        dragX    = -1;
        invalidate();
        // Commit fires only when asked, with a listener set, inside a gesture, and when the index
        // differs from the one at ACTION_DOWN.
        if (fireCommit &&
                intensityCommittedListener != null &&
                pressedIndex >= 0 &&
                selectedIndex != pressedIndex) {
            intensityCommittedListener.onIntensityCommitted(getValue());
        }
        // Clearing pressedIndex afterwards means a repeated call for the same gesture commits
        // nothing.
        pressedIndex = -1;
    }

    public final void updateIndexFromX(float x) {
        int startX = getPaddingLeft() + thumbRadius;
        int endX   = getWidth() - getPaddingRight() - thumbRadius;
        // The x position becomes a 0 to 1 fraction of the tick span, clamped so touches past
        // either end pick the end levels.
        float fraction  = Math.max(0f, Math.min(1f, (x - startX) / (endX - startX)));
        // Rounding picks the nearest tick; with ten levels and a span from 24 to 1056, x = 400
        // gives 376 / 1032 ≈ 0.364, and 0.364 × 9 ≈ 3.28 rounds to index 3.
        int newIndex = Math.round(fraction * (levelCount - 1));

        // The changed listener is called only when the index actually moves, not on every move
        // event.
        if (newIndex != selectedIndex) {
            selectedIndex = newIndex;
            if (intensityChangedListener != null) {
                intensityChangedListener.onIntensityChanged(getDisplayText(), getValue());
            }
        }
    }

    // ─────────────────────────────────────────────────────────────
    //  Touch
    // ─────────────────────────────────────────────────────────────

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true from DOWN is what makes the later MOVE and UP events arrive here.
                pressedIndex = selectedIndex;
                touchStartX  = event.getX();
                touchStartY  = event.getY();
                dragging     = false;
                return true;

            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    float dx = Math.abs(event.getX() - touchStartX);
                    float dy = Math.abs(event.getY() - touchStartY);
                    // A drag starts only when horizontal movement passes the slop and exceeds
                    // vertical movement, so vertical scrolling stays with the parent.
                    if (dx > touchSlop && dx > dy) {
                        dragging = true;
                        // From here on the parent is asked not to intercept, so a scrolling
                        // container cannot take over the drag.
                        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }

                if (dragging) {
                    dragX = event.getX();
                    updateIndexFromX(dragX);
                    invalidate();
                }
                return true;

            case MotionEvent.ACTION_UP: {
                // Without a drag, a release within the slop on both axes is a tap that jumps to
                // the nearest tick; larger non-horizontal movement selects nothing.
                if (!dragging) {
                    float dx = Math.abs(event.getX() - touchStartX);
                    float dy = Math.abs(event.getY() - touchStartY);
                    if (dx <= touchSlop && dy <= touchSlop) {
                        updateIndexFromX(event.getX());
                    }
                }
                // Commits if the tap or drag changed the level, then reports a click for
                // accessibility.
                endDrag(true);
                performClick();
                return true;
            }

            case MotionEvent.ACTION_CANCEL:
                // A cancelled drag still commits its current level; a cancelled tap has not
                // changed the index, so nothing is committed.
                endDrag(dragging);
                return true;

            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public final boolean performClick() {
        // Runs the base click handling, such as click listeners and accessibility events, then
        // always reports the click as handled.
        super.performClick();
        return true;
    }

    // ─────────────────────────────────────────────────────────────
    //  Display helpers
    // ─────────────────────────────────────────────────────────────

    public String getDisplayText() {
        // The last level shows its bare short label; the first adds a note that all intensities
        // are included; every other level adds " 以上".
        IntensityLevel level = levels[selectedIndex];
        if (selectedIndex == levels.length - 1) {
            return level.getShortLabel();
        }
        if (selectedIndex == 0) {
            return level.getShortLabel() + " 以上（所有震度）";
        }
        return level.getShortLabel() + " 以上";
    }

    public float getValue() {
        // Returns the numeric value of the selected level, the same value that setValue(float)
        // matches against.
        return levels[selectedIndex].getValue();
    }
}
