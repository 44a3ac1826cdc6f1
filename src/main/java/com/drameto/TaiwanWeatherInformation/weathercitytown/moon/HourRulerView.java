/*
 * Draws a scrollable hour ruler: the selected time sits under a fixed triangle at the centre,
 * hourly ticks scroll past it, midnight ticks are drawn stronger, and each local noon carries a
 * two-row lunar month/day label. Position is held in hourOffset, a float count of hours from
 * originMillis, which setDate sets to a whole hour. onSizeChanged fixes the scale at 144 hours per
 * content width and allocates the tick buffers onDraw needs. Drags change hourOffset directly,
 * while flings and snaps run on an OverScroller in pixels that computeScroll converts back.
 * setOffsetHours clamps to about ±50 years and reports each new whole hour to the moon screen.
 */
package com.drameto.TaiwanWeatherInformation.weathercitytown.moon;

import BriveVo.NearestWeatherTask;
import BriveVo.OnTimeChangedListener;
import BriveVo.LunarCalendar;
import BriveVo.ResourceAttrs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.LongSparseArray;
import android.util.TypedValue;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * 水平滑動的小時刻度尺:中央固定指標、每小時一條刻線(午夜刻線較明顯),每天正午位置標示農曆「月/日」。
 * 可拖曳或甩動調整選取時間(相對原點約 ±50 年),放開後對齊到整點。
 */
public class HourRulerView extends View {

    public final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path indicatorPath = new Path();

    /**
     * Fling and snap animations run in pixels (hours × pixelsPerHour), not in hours.
     */
    public final OverScroller scroller;
    public final int touchSlop;
    public final int minFlingVelocity;
    public final int maxFlingVelocity;

    public final int tickColor;
    public final int midnightTickColor;
    public final int primaryTextColor;
    public final int secondaryTextColor;

    public final float indicatorWidth;
    public final float indicatorHeight;
    public final float topGap;
    public final float bottomGap;
    public final float lunarGap;
    public final float tickLength;

    public TimeZone timeZone = TimeZone.getDefault();

    // 相對原點的小時偏移;可為負(過去)或正(未來)。
    public float hourOffset = 0f;
    // 上次發出時間回調對應的整點,用來減少震動與回調次數。
    public long snappedHour = Long.MIN_VALUE;

    /**
     * Epoch millis of the origin hour. Every offset and label is measured from it.
     */
    public long originMillis;
    public long originDay; // 原點所在的「日」序號(起算已加回 TimeZone offset),供標籤著色用

    // 每日標籤字串的快取(key = 當地日序號),避免重複做農曆換算。
    public final LongSparseArray<String[]> labelCache = new LongSparseArray<>();

    /**
     * Stays 1 until the first onSizeChanged, so the divisions by it never hit zero.
     */
    public float pixelsPerHour = 1f;
    /**
     * The hourOffset captured when a drag starts. Each move applies the finger's travel since then
     * to it.
     */
    public float scrollStartHours;

    /**
     * Reused endpoint buffers for Canvas.drawLines, four floats per tick. They are split by colour
     * so each pass needs only two draw calls.
     */
    public float[] normalTickLines;
    public float[] midnightTickLines;

    public HourRulerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();

        indicatorWidth = dp(11);
        indicatorHeight = dp(7);
        topGap = dp(4);
        bottomGap = dp(8);
        lunarGap = dp(1);
        tickLength = dp(18);

        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeCap(Paint.Cap.BUTT);

        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        int primaryColor = resolveAppCardTextPrimary();
        int tertiaryColor = resolveAppCardTextTertiary(primaryColor);

        // 0.32 × 255 = 81.6 rounds to alpha 82, laid over the theme colour's RGB. Midnight ticks
        // get 0.95 × 255 ≈ 242.
        int alphaTick = Math.round(255 * 0.32f);
        tickColor = alphaTick<<24 | (primaryColor & 0xFFFFFF);

        int alphaMidTick = Math.round(255 * 0.95f);
        midnightTickColor = alphaMidTick<<24 | (primaryColor & 0xFFFFFF);

        primaryTextColor = primaryColor;
        secondaryTextColor = tertiaryColor;

        indicatorPaint.setColor(0xFF3D8FE0);
        indicatorPaint.setStyle(Paint.Style.FILL);

        // Starts centred on the current hour in the device's zone.
        setDate(new Date(), timeZone);
    }

    public Date getSelectedTime() {
        // Rounding means a partly scrolled offset of 2.4 reports origin + 2 hours.
        long millis = originMillis + Math.round(hourOffset) * 3600000L;
        return new Date(millis);
    }

    public final void setDate(Date date, TimeZone timeZone) {
        this.timeZone = timeZone;
        // 原點取該時間所在的整點(分、秒、毫秒歸零)
        Calendar calendar = Calendar.getInstance(timeZone);
        calendar.setTime(date);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        originMillis = calendar.getTimeInMillis();
        // Adding the zone offset before dividing gives the local day number, the same numbering
        // onDraw uses to pick the primary label colour.
        originDay = Math.floorDiv(originMillis + this.timeZone.getOffset(originMillis), 86400000L);

        hourOffset = 0f;
        // With snappedHour already 0, returning to offset 0 fires no callback or haptic tick until
        // another hour is crossed.
        snappedHour = 0;

        // Cached labels depend on the zone, so a new date or zone discards them.
        labelCache.clear();
        invalidate();
    }

    public void setIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    public void setOnTimeChangedListener(OnTimeChangedListener onTimeChangedListener) {
        this.onTimeChangedListener = onTimeChangedListener;
    }

    public void setSelectedTime(Date time) {
        // Cancelling a running fling or snap first keeps computeScroll from overwriting the new
        // position.
        scroller.forceFinished(true);
        snapPending = false;
        // Rounds to the nearest whole hour from the origin. For example, 90 minutes after it gives
        // 1.5, which becomes offset 2.
        setOffsetHours(Math.round((time.getTime() - originMillis) / 3600000.0));
        invalidate();
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        float width = w - getPaddingLeft() - getPaddingRight();
        // The content width shows 144 hours, or six days; a width of 720px gives 5px per hour.
        pixelsPerHour = width > 0 ? width / 144f : 1f;

        // 刻線寬度約為每小時間距的 0.34 倍,限制在 1px~1dp 之間
        float baseStrokeWidth = dp(1);
        float target = pixelsPerHour * 0.34f;
        tickPaint.setStrokeWidth(Math.max(1f, Math.min(baseStrokeWidth, target)));

        // 608 floats hold 152 ticks, more than the hourly ticks that can fall inside the width.
        // Any ticks past capacity are skipped by the bounds check in onDraw.
        normalTickLines = new float[608];
        midnightTickLines = new float[608];
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textheight = textPaint.getFontMetrics().bottom - textPaint.getFontMetrics().top;
        // Room for two text rows: lunar month above, lunar day below.
        textheight *= 2;

        // The height stacks top padding, indicator, gap, tick, gap, the two label rows with
        // lunarGap between them, and bottom padding.
        int height = (int) Math.ceil(textheight + (getPaddingTop() + indicatorHeight + topGap + tickLength + bottomGap) + lunarGap + getPaddingBottom());
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        int availableStart = getPaddingLeft(), availableEnd = getWidth() - getPaddingRight();
        // normalTickLines is null until onSizeChanged, so nothing is drawn before the first
        // layout.
        if (availableEnd <= availableStart || normalTickLines == null) return;

        float center = (availableStart + availableEnd) / 2f;
        float tickTop = getPaddingTop() + indicatorHeight + topGap;
        float tickBottom = tickTop + tickLength;

        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // fontMetrics.top is negative, so subtracting it places the first row's ascent just below
        // tickBottom + bottomGap.
        float yDate1 = tickBottom + bottomGap - fontMetrics.top;
        float yDate2 = fontMetrics.bottom - fontMetrics.top + yDate1 + lunarGap;

        // 取目前選取時間的時區偏移,迴圈內直接以毫秒換算各刻度的當地小時,不必逐一使用 Calendar。
        int zoneOffset = timeZone.getOffset((long) hourOffset * 3600000L + originMillis);

        // These are the visible hours, widened by one on each side. With hourOffset 2.5, center
        // 200, start 0 and 2.5px per hour, leftHour is floor(2.5 − 80) − 1 = −79.
        int leftHour = (int) Math.floor(hourOffset - (center - availableStart) / pixelsPerHour) - 1;
        int rightHour = (int) Math.ceil(hourOffset + (availableEnd - center) / pixelsPerHour) + 1;

        int normalCount = 0;
        int midnightCount = 0;
        for (int hour = leftHour; hour <= rightHour; hour++) {
            float x = center + (hour - hourOffset) * pixelsPerHour;
            if (x < availableStart - 1 || x > availableEnd + 1) continue;

            long hourMillis = hour * 3600000L + originMillis;
            // Local hours since the epoch. floorDiv and floorMod keep hourOfDay within 0–23 for
            // instants before 1970 as well.
            long totalHours = Math.floorDiv(hourMillis + zoneOffset, 3600000L);
            int hourOfDay = (int) Math.floorMod(totalHours, 24L);
            boolean isMidnight = hourOfDay == 0;

            float[] lines = isMidnight ? midnightTickLines : normalTickLines;
            int i = (isMidnight ? midnightCount : normalCount) * 4;
            // Ticks beyond buffer capacity are dropped instead of overflowing the array.
            if (i + 3 < lines.length) {
                lines[i + 0] = x;
                lines[i + 1] = tickTop;
                lines[i + 2] = x;
                lines[i + 3] = tickBottom;
                if (isMidnight) midnightCount++; else normalCount++;
            }

            if (hourOfDay == 12) {
                // The local day number, comparable with originDay.
                long day = Math.floorDiv(totalHours, 24L);
                boolean sameDate = day == originDay;
                textPaint.setColor(sameDate ? primaryTextColor : secondaryTextColor);

                String[] labels = labelCache.get(day);
                // 86400000 × day − zoneOffset is UTC midnight of that local day. Adding 43,200,000
                // moves that to local noon.
                if (labels == null) {
                    // 以當地正午的時間點換算農曆日期
                    LunarCalendar moonDay = new LunarCalendar(86400000L * day
                            + 43_200_000L - zoneOffset);
                    labels = new String[] {
                            moonDay.getMonthText().concat("月"),
                            moonDay.getDayText()
                    };
                    // 超過 512 筆就整個清空
                    if (labelCache.size() > 512) labelCache.clear();
                    labelCache.put(day, labels);
                }

                // The labels are centred on the noon tick because textPaint aligns text to the
                // centre.
                canvas.drawText(labels[0], x, yDate1, textPaint);
                canvas.drawText(labels[1], x, yDate2, textPaint);
            }
        }

        tickPaint.setColor(tickColor);
        // One drawLines call per colour, reading only the entries filled during this pass.
        canvas.drawLines(normalTickLines, 0, normalCount * 4, tickPaint);
        tickPaint.setColor(midnightTickColor);
        canvas.drawLines(midnightTickLines, 0, midnightCount * 4, tickPaint);

        indicatorPath.reset();
        // A downward triangle whose tip ends indicatorHeight below the top padding, topGap above
        // the ticks.
        indicatorPath.moveTo(center - indicatorWidth / 2f, getPaddingTop());
        indicatorPath.lineTo(center + indicatorWidth / 2f, getPaddingTop());
        indicatorPath.lineTo(center, getPaddingTop() + indicatorHeight);
        indicatorPath.close();
        canvas.drawPath(indicatorPath, indicatorPaint);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Obtained lazily because the end of each gesture recycles it and sets it to null.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getX();
                touchDownY = event.getY();
                dragging = false;
                verticalScroll = false;
                scroller.forceFinished(true);
                snapPending = false;

                // Claims the gesture from scrolling parents until its direction is known.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;

            case MotionEvent.ACTION_MOVE:
                if (verticalScroll) return false;
                float dx = Math.abs(event.getX() - touchDownX);
                float dy = Math.abs(event.getY() - touchDownY);
                if (!dragging) {
                    // A mostly vertical move past the slop hands the gesture back to the parent,
                    // and the rest of it is ignored.
                    if (dy > dx && dy > touchSlop) {
                        verticalScroll = true;
                        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(false);
                        if (velocityTracker != null) {
                            velocityTracker.recycle();
                            velocityTracker = null;
                        }
                        return false;
                    }
                    if (dx > touchSlop) {
                        dragging = true;
                        // Resetting the anchor here keeps the ruler from jumping by the slop
                        // distance when dragging starts.
                        touchDownX = event.getX();
                        scrollStartHours = hourOffset;
                    }
                }
                if (dragging) {
                    // Moving the finger right lowers the offset, so earlier hours slide in from
                    // the left.
                    setOffsetHours(scrollStartHours - (event.getX() - touchDownX) / pixelsPerHour);
                    invalidate();
                }
                break;

            case MotionEvent.ACTION_UP:
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(false);
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    float velocityX = velocityTracker.getXVelocity();
                    if (Math.abs(velocityX) > minFlingVelocity) {
                        snapPending = true;
                        // Fling bounds in pixels, matching the ±438000-hour clamp in
                        // setOffsetHours.
                        float minScroll = -50f * 365 * 24 * pixelsPerHour;
                        float maxScroll = 50f * 365 * 24 * pixelsPerHour;
                        // Velocity is negated because the scroll position grows opposite to finger
                        // motion. snapPending makes computeScroll snap once the fling stops.
                        scroller.fling((int) (hourOffset * pixelsPerHour), 0, (int) -velocityX, 0,
                                (int) minScroll, (int) maxScroll, 0, 0);
                        postInvalidateOnAnimation();
                    } else {
                        // A slow release snaps straight away.
                        snapToHour();
                    }
                }
                dragging = false;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(false);
                // A cancelled drag still settles on a whole hour.
                if (dragging) snapToHour();
                dragging = false;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;

            default:
                return super.onTouchEvent(event);
        }
        return true;
    }

    @Override
    public final void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // While an animation runs, the scroller's pixel position is converted back to hours.
            setOffsetHours(scroller.getCurrX() / pixelsPerHour);
            postInvalidateOnAnimation();
        } else if (snapPending) {
            // Cleared before snapping, so the snap animation that follows ends without starting
            // another snap.
            snapPending = false;
            snapToHour();
        }
    }

    public final void setOffsetHours(float value) {
        // Clamps to ±50 × 365 × 24 = ±438000 hours.
        hourOffset = Math.max(-50f * 365 * 24, Math.min(50f * 365 * 24, value));
        long rounded = Math.round(hourOffset);
        // Callbacks and haptics fire only when the nearest hour changes. Moving from 3.4 to 3.6
        // crosses from 3 to 4 and fires once.
        if (rounded == snappedHour) return;
        snappedHour = rounded;
        if (dragging) {
            performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK, HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING);
        }
        if (onTimeChangedListener != null) {
            Date selected = new Date(originMillis + snappedHour * 3600000L);
            // 監聽器是包著 MoonDetailActivity 的回呼物件,直接交由 Activity 處理
            MoonDetailActivity activity = (MoonDetailActivity) ((NearestWeatherTask) onTimeChangedListener).target;
            activity.updateMoonInfo(selected);
        }
    }

    public final void snapToHour() {
        float target = Math.round(hourOffset);
        // Within 0.01 hour the offset is set directly, with no animation.
        if (Math.abs(target - hourOffset) < 0.01f) {
            setOffsetHours(target);
            invalidate();
            return;
        }
        int startX = (int) (hourOffset * pixelsPerHour);
        // For example, at 10px per hour and offset 3.3, startX is 33 and the target pixel is 30,
        // giving a 180ms scroll of −3px.
        int deltaX = Math.round(target * pixelsPerHour) - startX;
        scroller.startScroll(startX, 0, deltaX, 0, 180);
        postInvalidateOnAnimation();
    }

    public final float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** 從主題解析 appCardTextPrimary,解析不到時用白色。 */
    private int resolveAppCardTextPrimary() {
        TypedValue value = new TypedValue();
        if (getContext().getTheme().resolveAttribute(ResourceAttrs.appCardTextPrimary, value, true))
            return value.data;
        return Color.WHITE;
    }

    /** 從主題解析 appCardTextTertiary,解析不到時用 fallback。 */
    private int resolveAppCardTextTertiary(int fallback) {
        TypedValue value = new TypedValue();
        if (getContext().getTheme().resolveAttribute(ResourceAttrs.appCardTextTertiary, value, true))
            return value.data;
        return fallback;
    }

    /**
     * When null, setOffsetHours sends no time updates.
     */
    public OnTimeChangedListener onTimeChangedListener;

    // 拖曳與 fling 狀態
    public float touchDownX, touchDownY;
    public boolean dragging;
    public boolean verticalScroll;
    /**
     * Set when a fling starts, so computeScroll snaps once the fling has finished.
     */
    public boolean snapPending;

    // 速度追蹤器,觸控時才取得,手勢結束後回收
    public VelocityTracker velocityTracker;
}
