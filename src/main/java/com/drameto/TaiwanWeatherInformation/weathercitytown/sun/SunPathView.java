/*
 * Draws a sky card: a vertical gradient background, a horizon line and a sine-shaped sun track.
 * The track is split into an above-horizon and a below-horizon stroke, and a glowing sun sits on
 * it. Sunrise and sunset labels go in opposite corners. Sunrise and sunset come either from a
 * lookup by latitude and longitude or from "HH:mm" strings, and either source is turned into
 * sunProgress, where 0 means sunrise and 1 means sunset. onSizeChanged fixes the horizon and the
 * path edges and builds the track, and onDraw reads all of this state. The attach and visibility
 * callbacks start and stop a one-minute delayed post on the main-thread Handler.
 */
package com.drameto.TaiwanWeatherInformation.weathercitytown.sun;

import BriveVo.Refreshable;
import BriveVo.CardAttributeIds;
import BriveVo.MessageUtils;
import BriveVo.TaskDispatcher4;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Every field is public and many setters skip the recomputation a direct field write would need.
 * Size-dependent fields are only valid after onSizeChanged, and onDraw draws nothing while width
 * or height is zero.
 */
public class SunPathView extends View {

    // 顏色
    public int backgroundTopColor;
    public int backgroundBottomColor;
    public int pathAboveHorizonColor;
    public int pathBelowHorizonColor;
    public int horizonLineColor;
    public int[] sunGlowColors;

    // 字體大小
    public float sunriseLabelFontSize;
    public float sunriseTimeFontSize;
    public float sunsetLabelFontSize;
    public float sunsetTimeFontSize;

    // 其他設定
    public float sunRadius;
    public float sunGlowRadius;
    public float pathStrokeWidth;
    public float hoursBeforeSunrise; // 日出前顯示的時數
    public float hoursAfterSunset;   // 日落後顯示的時數
    /**
     * Fraction of the view height used as the wave's peak height above the horizon. The setter
     * clamps it to 0.05–0.8.
     */
    public float sunPathAmplitude;

    // 標籤
    public String sunriseLabel = "日出";
    public String sunsetLabel = "日落";

    // 動態資料
    public float sunProgress = -99.0f; // 0.0 到 1.0 (0=日出, 0.5=中午, 1.0=日落), 小於等於 -10 時不繪製太陽
    /**
     * The placeholder "--:--" and the empty string both mean "no time". updateProgress and onDraw
     * then hide the sun, and an empty string also hides that label.
     */
    public String sunriseTime = "--:--";
    public String sunsetTime = "--:--";
    /**
     * A latitude and longitude pair of exactly 0,0 counts as "no location". scheduleUpdates,
     * setDate and updateTimesFromLocation all stop on it.
     */
    public double latitude = 0.0;
    public double longitude = 0.0;
    public boolean locationEnabled;
    public boolean autoUpdateEnabled;
    public boolean labelsVisible;
    /**
     * Set only by updateTimesFromLocation. The Date fields are used by computeProgressFromTime
     * only when locationEnabled is true and both dates are non-null.
     */
    public Date sunriseDate;
    public Date sunsetDate;
    /**
     * Mirrors the window attachment state so scheduleUpdates never posts for a detached view.
     */
    public boolean attached;

    // 繪製用物件
    public final Paint backgroundPaint;
    public final Paint pathAbovePaint;
    public final Paint pathBelowPaint;
    public final Paint horizonPaint;
    public final Paint sunPaint;
    public final Paint sunGlowPaint;
    public final Paint sunriseLabelPaint;
    public final Paint sunriseTimePaint;
    public final Paint sunsetLabelPaint;
    public final Paint sunsetTimePaint;
    /**
     * Continuous track built in updatePathGeometry. The two paths below hold the same points split
     * at the horizon so that each half can take its own paint.
     */
    public final Path fullPath;
    public final Path abovePath;
    public final Path belowPath;

    // 測量值
    public int viewWidth;
    public int viewHeight;
    /**
     * Horizon height in pixels, fixed at 60% of the view height. A point counts as above the
     * horizon only when its y is strictly smaller.
     */
    public float horizonY;
    /**
     * Despite its name this holds an x coordinate: the left inset (24 px) set in onSizeChanged.
     * graphRight holds the matching right inset.
     */
    public float graphTop;
    public float graphRight;

    // 定時更新
    public Handler handler;
    /**
     * Both stay null in edit mode, which is why cancelUpdates checks for null and scheduleUpdates
     * returns early under isInEditMode.
     */
    public TaskDispatcher4 updateTask;

    /**
     * Sets hard-coded defaults first and lets XML attributes override them. The Paint objects are
     * created only afterwards, so they pick up the final colours, widths and sizes. The timer
     * objects are created last.
     */
    public SunPathView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 1. 設定預設值
        new Date();

        locationEnabled = false;
        labelsVisible = true;
        autoUpdateEnabled = true;
        attached = false;

        // 預設顏色
        backgroundTopColor = Color.parseColor("#099ffc");
        backgroundBottomColor = Color.parseColor("#000000");
        pathAboveHorizonColor = Color.parseColor("#FFFFFF");
        pathBelowHorizonColor = Color.parseColor("#40000000");
        horizonLineColor = Color.parseColor("#808080");
        sunGlowColors = new int[]{Color.parseColor("#FFFF8C"), Color.parseColor("#40FFD700")};

        // 預設字體大小
        sunriseLabelFontSize = 64f;
        sunriseTimeFontSize = 96f;
        sunsetLabelFontSize = 64f;
        sunsetTimeFontSize = 96f;
        sunRadius = 32f;
        sunGlowRadius = 50f;
        pathStrokeWidth = 16f;

        // With 3 hours each side the track reaches 3 / 12 * 90 = 22.5 degrees beyond the sunrise
        // and sunset points, plus a fixed 45-degree margin.
        hoursBeforeSunrise = 3f;
        hoursAfterSunset = 3f;
        sunPathAmplitude = 0.3f;

        // 2. 從 XML 屬性讀取
        if (attrs != null) {
            // The TypedArray must be recycled, which the finally block guarantees even if a getter
            // throws.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, CardAttributeIds.SunPathView, 0, 0);

            try {
                backgroundTopColor = typedArray.getColor(CardAttributeIds.SunPathView_backgroundTopColor, backgroundTopColor);
                backgroundBottomColor = typedArray.getColor(CardAttributeIds.SunPathView_backgroundBottomColor, backgroundBottomColor);
                pathAboveHorizonColor = typedArray.getColor(CardAttributeIds.SunPathView_pathAboveHorizonColor, pathAboveHorizonColor);
                pathBelowHorizonColor = typedArray.getColor(CardAttributeIds.SunPathView_pathBelowHorizonColor, pathBelowHorizonColor);
                horizonLineColor = typedArray.getColor(CardAttributeIds.SunPathView_horizonLineColor, horizonLineColor);
                typedArray.getColor(CardAttributeIds.SunPathView_sunColor, -1);
                int glowColor1 = typedArray.getColor(CardAttributeIds.SunPathView_sunGlowColor1, sunGlowColors[0]);
                int glowColor2 = typedArray.getColor(CardAttributeIds.SunPathView_sunGlowColor2, sunGlowColors[1]);
                sunGlowColors = new int[]{glowColor1, glowColor2};

                sunRadius = typedArray.getDimension(CardAttributeIds.SunPathView_sunRadius, sunRadius);
                pathStrokeWidth = typedArray.getDimension(CardAttributeIds.SunPathView_pathStrokeWidth, pathStrokeWidth);

                // The shared time and label sizes are applied first. The per-label attributes read
                // just below default to those values, so a specific attribute wins over a shared
                // one when both are set.
                if (typedArray.hasValue(CardAttributeIds.SunPathView_timeFontSize)) {
                    float uniformTimeFontSize = typedArray.getDimension(CardAttributeIds.SunPathView_timeFontSize, sunriseTimeFontSize);
                    sunriseTimeFontSize = uniformTimeFontSize;
                    sunsetTimeFontSize = uniformTimeFontSize;
                }
                if (typedArray.hasValue(CardAttributeIds.SunPathView_labelFontSize)) {
                    float uniformLabelFontSize = typedArray.getDimension(CardAttributeIds.SunPathView_labelFontSize, sunriseLabelFontSize);
                    sunriseLabelFontSize = uniformLabelFontSize;
                    sunsetLabelFontSize = uniformLabelFontSize;
                }

                sunriseTimeFontSize = typedArray.getDimension(CardAttributeIds.SunPathView_sunriseTimeFontSize, sunriseTimeFontSize);
                sunriseLabelFontSize = typedArray.getDimension(CardAttributeIds.SunPathView_sunriseContentFontSize, sunriseLabelFontSize);
                sunsetTimeFontSize = typedArray.getDimension(CardAttributeIds.SunPathView_sunsetTimeFontSize, sunsetTimeFontSize);
                sunsetLabelFontSize = typedArray.getDimension(CardAttributeIds.SunPathView_sunsetContentFontSize, sunsetLabelFontSize);

                hoursBeforeSunrise = typedArray.getFloat(CardAttributeIds.SunPathView_hoursBeforeSunrise, hoursBeforeSunrise);
                hoursAfterSunset = typedArray.getFloat(CardAttributeIds.SunPathView_hoursAfterSunset, hoursAfterSunset);
                sunPathAmplitude = typedArray.getFloat(CardAttributeIds.SunPathView_sunPathAmplitude, sunPathAmplitude);

                String attrSunriseLabel = typedArray.getString(CardAttributeIds.SunPathView_sunriseLabel);
                if (attrSunriseLabel != null) {
                    sunriseLabel = attrSunriseLabel;
                }
                String attrSunsetLabel = typedArray.getString(CardAttributeIds.SunPathView_sunsetLabel);
                if (attrSunsetLabel != null) {
                    sunsetLabel = attrSunsetLabel;
                }

                String previewSunriseTime = typedArray.getString(CardAttributeIds.SunPathView_previewSunriseTime);
                String previewSunsetTime = typedArray.getString(CardAttributeIds.SunPathView_previewSunsetTime);

                // Only the layout preview gets sample times and a midday sun, because at runtime
                // no lookup or timer runs in the constructor.
                if (isInEditMode()) {
                    if (previewSunriseTime != null) {
                        sunriseTime = previewSunriseTime;
                    }
                    if (previewSunsetTime != null) {
                        sunsetTime = previewSunsetTime;
                    }
                    float initialPreviewProgress = 0.5f; // 預覽時設為中午
                    if (sunriseTime.equals("--:--")) {
                        sunriseTime = "05:42";
                    }
                    if (sunsetTime.equals("--:--")) {
                        sunsetTime = "17:42";
                    }

                    sunProgress = initialPreviewProgress;
                }

                autoUpdateEnabled = typedArray.getBoolean(CardAttributeIds.SunPathView_autoUpdateEnabled, autoUpdateEnabled);

            } finally {
                typedArray.recycle();
            }
        }

        // Each text and stroke paint is built from the size and colour fields as they stand now.
        // Later field writes only take effect through the matching setter, which also updates the
        // paint.
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStyle(Paint.Style.FILL);

        pathAbovePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pathAbovePaint.setStyle(Paint.Style.STROKE);
        pathAbovePaint.setStrokeWidth(pathStrokeWidth);
        pathAbovePaint.setColor(pathAboveHorizonColor);
        pathAbovePaint.setStrokeCap(Paint.Cap.ROUND);

        pathBelowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pathBelowPaint.setStyle(Paint.Style.STROKE);
        pathBelowPaint.setStrokeWidth(pathStrokeWidth);
        pathBelowPaint.setColor(pathBelowHorizonColor);
        pathBelowPaint.setStrokeCap(Paint.Cap.ROUND);

        horizonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        horizonPaint.setStyle(Paint.Style.STROKE);
        horizonPaint.setStrokeWidth(2f);
        horizonPaint.setColor(horizonLineColor);

        sunPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        sunPaint.setStyle(Paint.Style.FILL);
        sunPaint.setColor(Color.WHITE);

        sunGlowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        sunGlowPaint.setStyle(Paint.Style.FILL);

        sunriseLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        sunriseLabelPaint.setTextSize(sunriseLabelFontSize);
        sunriseLabelPaint.setColor(Color.parseColor("#E0FFFFFF"));
        sunriseLabelPaint.setTextAlign(Paint.Align.LEFT);

        sunriseTimePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        sunriseTimePaint.setTextSize(sunriseTimeFontSize);
        sunriseTimePaint.setColor(Color.WHITE);
        sunriseTimePaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        sunriseTimePaint.setTextAlign(Paint.Align.LEFT);

        sunsetLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        sunsetLabelPaint.setTextSize(sunsetLabelFontSize);
        sunsetLabelPaint.setColor(Color.parseColor("#E0FFFFFF"));
        sunsetLabelPaint.setTextAlign(Paint.Align.RIGHT);

        sunsetTimePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        sunsetTimePaint.setTextSize(sunsetTimeFontSize);
        sunsetTimePaint.setColor(Color.WHITE);
        sunsetTimePaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        sunsetTimePaint.setTextAlign(Paint.Align.RIGHT);

        fullPath = new Path();
        abovePath = new Path();
        belowPath = new Path();

        // The Handler is bound to the main Looper, so the posted update task runs on the UI thread
        // where invalidate calls are allowed.
        if (!isInEditMode()) {
            handler = new Handler(Looper.getMainLooper());
            updateTask = new TaskDispatcher4(4, this);
        }
    }

    /**
     * Rebuilds the three paths from viewWidth, viewHeight, horizonY, graphTop, graphRight and the
     * hour and amplitude settings. It must run after any of these change and before the next
     * onDraw, because onDraw only replays the stored paths.
     */
    public final void updatePathGeometry() {
        fullPath.reset();
        abovePath.reset();
        belowPath.reset();

        // The track runs 100 px past each inset. With graphTop at 24 it starts at x = -76, off the
        // left edge, so its ends are clipped instead of stopping inside the card.
        float pathPadding = 100f;
        float pathStartX = graphTop - pathPadding; // 水平軸的起始
        float pathEndX = graphRight + pathPadding;   // 水平軸的結束

        float amplitude = viewHeight * sunPathAmplitude;

        // Hours are turned into degrees at 90 degrees per 12 hours, so 1 hour is 7.5 degrees. This
        // matches onDraw, where progress 1.0 is 180 degrees and 12 hours of day span 180 degrees.
        float angleBeforeSunriseDegrees = hoursBeforeSunrise / 12.0f * 90.0f;
        float angleAfterSunsetDegrees = hoursAfterSunset / 12.0f * 90.0f;
        // Worked with the defaults of 3 and 3 hours: the start is -22.5 - 45 = -67.5 degrees, and
        // the total is 22.5 + 225 + 67.5 = 315 degrees. The sweep therefore ends at 247.5 degrees.
        float startSinAngleDegrees = -angleBeforeSunriseDegrees - 45.0f; // 起始角度
        float totalAngleDegrees = angleAfterSunsetDegrees + 180.0f + 45.0f - startSinAngleDegrees; // 總角度範圍

        // Samples 201 points (i from 0 to 200 inclusive), joined by straight segments.
        int numSteps = 200; // 繪製步數
        for (int i = 0; i <= numSteps; i++) {
            float step = i;
            // 計算當前點在 sine 波形上的角度
            float sineAngleRadians = (float) Math.toRadians(step * totalAngleDegrees / numSteps + startSinAngleDegrees);

            // 計算 x 座標
            float pathX = MessageUtils.mapRange(pathEndX, pathStartX, step / numSteps, pathStartX);
            // 計算 y 座標
            float pathY = horizonY - (float) Math.sin(sineAngleRadians) * amplitude;

            // The first sample starts a new contour. Every later sample extends it.
            if (i == 0) {
                fullPath.moveTo(pathX, pathY);
            } else {
                fullPath.lineTo(pathX, pathY);
            }
        }

        // Second pass over the same 201 samples, this time sorting each segment into abovePath or
        // belowPath.
        abovePath.reset();
        belowPath.reset();

        float prevX = 0f;
        float prevY = 0f;
        // wasAbove and prevX/prevY hold the previous sample, so each iteration can detect a
        // horizon crossing between two neighbours.
        boolean wasAbove = false;
        boolean first = true;

        // Each path can hold several contours, because every crossing issues a moveTo on the path
        // being entered.
        for (int i = 0; i <= numSteps; i++) {
            float step = i;
            // 計算當前點在 sine 波形上的角度
            float sineAngleRadians = (float) Math.toRadians(step * totalAngleDegrees / numSteps + startSinAngleDegrees);

            // 計算 x 座標
            float pathX = MessageUtils.mapRange(pathEndX, pathStartX, step / numSteps, pathStartX);
            // 計算 y 座標
            float pathY = horizonY - (float) Math.sin(sineAngleRadians) * amplitude;

            // 判斷當前點是否在地平線上方
            boolean isAbove = pathY < horizonY;

            // The first sample only opens the path for its own side. The other path gets its first
            // moveTo at the first crossing.
            if (first) {
                if (isAbove) {
                    abovePath.moveTo(pathX, pathY);
                } else {
                    belowPath.moveTo(pathX, pathY);
                }
                first = false;
            } else {
                // 如果地平線穿越 (從上到下 或 從下到上)
                if (wasAbove != isAbove) {
                    // 計算地平線穿越點的 X 座標
                    float crossingX = (horizonY - prevY) * (pathX - prevX) / (pathY - prevY) + prevX;

                    // crossingX is linear interpolation along the segment. For example, prev at
                    // (10, 90) and current at (20, 110) with the horizon at 100 give 10 + 10 * 10
                    // / 20 = 15. pathY - prevY is never zero here because the two points lie on
                    // different sides.
                    if (wasAbove) {
                        // 路徑段從上方到下方
                        abovePath.lineTo(crossingX, horizonY); // 在地平線畫端點
                        belowPath.moveTo(crossingX, horizonY); // 開始 belowPath 並在地平線移動到交點
                        belowPath.lineTo(pathX, pathY);        // 從交點連到當前點
                    } else {
                        // 路徑段從下方到上方
                        belowPath.lineTo(crossingX, horizonY); // 在地平線畫端點
                        abovePath.moveTo(crossingX, horizonY); // 開始 abovePath 並在地平線移動到交點
                        abovePath.lineTo(pathX, pathY);        // 從交點連到當前點
                    }
                } else {
                    // 沒有穿越，直接連到當前點
                    if (isAbove) {
                        // Runs of samples on one side simply extend that side's current contour.
                        abovePath.lineTo(pathX, pathY);
                    } else {
                        belowPath.lineTo(pathX, pathY);
                    }
                }
            }
            // Saved after every sample, including the first, so the next iteration can
            // interpolate.
            prevX = pathX;
            prevY = pathY;
            wasAbove = isAbove;
        }
    }

    /**
     * Maps the current clock onto the progress scale with sunriseDate and sunsetDate: 0 to 1
     * across daylight, negative before sunrise and above 1 after sunset. Both dates must be
     * non-null, which updateProgress checks before calling.
     */
    public final void computeProgressFromTime() {
        Date currentTime = new Date();
        long dayDuration = sunsetDate.getTime() - sunriseDate.getTime();

        // A sunset at or before sunrise gives -99, which is at or below onDraw's -10 cutoff and
        // hides the sun.
        if (dayDuration <= 0) {
            sunProgress = -99.0f; // 表示無效
            return;
        }

        // Converts the fractional hour settings to milliseconds. For example, 3 hours becomes
        // 10,800,000 ms.
        long hoursBeforeInMillis = (long) (hoursBeforeSunrise * 60 * 60 * 1000);
        long hoursAfterInMillis = (long) (hoursAfterSunset * 60 * 60 * 1000);

        long beforeSunriseStart = sunriseDate.getTime() - hoursBeforeInMillis;
        long afterSunsetEnd = sunsetDate.getTime() + hoursAfterInMillis;

        // The branches split on sunrise and sunset only. Before sunrise the value keeps falling
        // below the window start, and after sunset it keeps rising past the window end.
        if (currentTime.getTime() < sunriseDate.getTime()) {
            // 在日出之前
            long durationToSunrise = sunriseDate.getTime() - beforeSunriseStart;
            long timePassedSinceBeforeSunrise = currentTime.getTime() - beforeSunriseStart;

            // 2.16E7 ms is 6 hours. For example, 3 hours before sunrise gives -(1.08E7 / 2.16E7) *
            // 0.5 = -0.25, matching 12 hours per 1.0 of progress.
            if (durationToSunrise <= 0) {
                // 日出前時數為零時，以每 6 小時 0.5 的比例換算
                long duration = (sunriseDate.getTime() - currentTime.getTime());
                sunProgress = -(duration / 2.16E7f) * 0.5f;
            } else {
                // With 3 hours before sunrise, percentOfDay is 0.25. The window start gives -0.25
                // and one hour before sunrise gives -0.25 + (2 / 3) * 0.25 ≈ -0.083.
                float phaseProgress = (float) timePassedSinceBeforeSunrise / durationToSunrise;
                float percentOfDay = hoursBeforeSunrise / 12.0f;
                sunProgress = -percentOfDay + phaseProgress * percentOfDay;
            }
        } else if (currentTime.getTime() <= sunsetDate.getTime()) {
            // 在日出與日落之間
            long timePassedSinceSunrise = currentTime.getTime() - sunriseDate.getTime();
            // For a 06:00–18:00 day, 12:00 gives 6 / 12 = 0.5, which onDraw places at 90 degrees,
            // the top of the wave.
            sunProgress = (float) timePassedSinceSunrise / dayDuration;
        } else {
            // 在日落之後
            long durationAfterSunset = afterSunsetEnd - sunsetDate.getTime();
            long timePassedSinceSunset = currentTime.getTime() - sunsetDate.getTime();

            // Same 6-hours-per-0.5 rule as before sunrise. For example, 3 hours after sunset gives
            // 1.25.
            if (durationAfterSunset <= 0) {
                // 日落後時數為零時，以每 6 小時 0.5 的比例換算
                sunProgress = timePassedSinceSunset / 2.16E7f * 0.5f + 1.0f;
            } else {
                // With 3 hours after sunset, the window end gives 1 + 0.25 = 1.25, which is 225
                // degrees in onDraw.
                float phaseProgress = (float) timePassedSinceSunset / durationAfterSunset;
                float percentOfDay = hoursAfterSunset / 12.0f;
                sunProgress = 1f + phaseProgress * percentOfDay;
            }
        }

        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        String currentTimeStr = sdf.format(currentTime);
        String sunriseStr = sdf.format(sunriseDate);
        String sunsetStr = sdf.format(sunsetDate);
        String progressStr = String.format("%.3f", sunProgress);
        String angleStr = String.format("%.1f°", sunProgress * 180f);

        if (sunProgress >= 0 && sunProgress <= 1) {
            // 日出與日落之間
            String logicalProgressStr = String.format("%.3f", sunProgress);
        } else if (sunProgress < 0) {
            // 日出前
            String beforeProgressStr = String.format("%.3f", sunProgress);
        } else {
            // 日落後
            String afterProgressStr = String.format("%.3f", sunProgress);
        }
    }

    /**
     * Fallback used when location dates are unavailable. It parses sunriseTime and sunsetTime as
     * "HH:mm", moves both onto today's date in the default calendar, and measures the current time
     * against them.
     */
    public final void computeProgressFromTimeStrings() {
        try {
            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
            Date now = new Date();
            Calendar nowCal = Calendar.getInstance();
            nowCal.setTime(now);

            // SimpleDateFormat.parse throws on text such as "abc", and that is caught at the end.
            Date sunriseAsDate = timeFormat.parse(sunriseTime);
            Date sunsetAsDate = timeFormat.parse(sunsetTime);
            Calendar sunriseCal = Calendar.getInstance();
            sunriseCal.setTime(sunriseAsDate);
            // Copies today's year, month and day so the subtraction below compares times of day on
            // the same date.
            sunriseCal.set(Calendar.YEAR, nowCal.get(Calendar.YEAR));
            sunriseCal.set(Calendar.MONTH, nowCal.get(Calendar.MONTH));
            sunriseCal.set(Calendar.DAY_OF_MONTH, nowCal.get(Calendar.DAY_OF_MONTH));

            Calendar sunsetCal = Calendar.getInstance();
            sunsetCal.setTime(sunsetAsDate);
            sunsetCal.set(Calendar.YEAR, nowCal.get(Calendar.YEAR));
            sunsetCal.set(Calendar.MONTH, nowCal.get(Calendar.MONTH));
            sunsetCal.set(Calendar.DAY_OF_MONTH, nowCal.get(Calendar.DAY_OF_MONTH));

            long nowMillis = nowCal.getTimeInMillis();
            long sunriseMillis = sunriseCal.getTimeInMillis();
            long sunsetMillis = sunsetCal.getTimeInMillis();
            long totalDaylight = sunsetMillis - sunriseMillis;
            // A sunset time equal to or earlier than the sunrise time has no daylight span, so the
            // sun is parked at 0.5.
            if (totalDaylight <= 0) {
                sunProgress = 0.5f;
                return;
            }
            // With 05:42 and 17:42 (12 hours), 11:42 gives 0.5, 05:00 gives about -0.058, and
            // 18:42 gives about 1.083.
            long elapsedSinceSunrise = nowMillis - sunriseMillis;
            sunProgress = (float) elapsedSinceSunrise / totalDaylight;
        } catch (Exception e) {
            // A parse failure ends here and leaves sunProgress at its previous value.
            String errMsg = e.getMessage();
        }
    }

    /**
     * Posts updateTask only for a real, attached view with auto update on, location enabled and
     * non-zero coordinates. Otherwise it returns without touching any pending post.
     */
    public final void scheduleUpdates() {
        if (isInEditMode() || !autoUpdateEnabled || !attached || !locationEnabled || (latitude == 0 && longitude == 0)) {
            return;
        }

        // Removing any pending post first keeps at most one copy of updateTask queued, however
        // often the attach and visibility callbacks fire.
        cancelUpdates();

        // Posts a single run 60 seconds from now. Any repeat depends on updateTask.
        handler.postDelayed(updateTask, 60 * 1000); // 每 1 分鐘
    }

    public float getHoursAfterSunset() {
        return hoursAfterSunset;
    }

    public float getHoursBeforeSunrise() {
        return hoursBeforeSunrise;
    }

    public float getPathStrokeWidth() {
        return pathStrokeWidth;
    }

    public float getSunPathAmplitude() {
        return sunPathAmplitude;
    }

    public float getSunRadius() {
        return sunRadius;
    }

    public Date getSunriseDate() {
        return sunriseDate;
    }

    public String getSunriseTimeString() {
        return sunriseTime;
    }

    public Date getSunsetDate() {
        return sunsetDate;
    }

    public String getSunsetTimeString() {
        return sunsetTime;
    }

    /**
     * In edit mode this only fills placeholder times with sample values. At runtime it looks up
     * today's sunrise and sunset for the stored coordinates and then updates the formatted strings
     * and sunProgress.
     */
    public final void updateTimesFromLocation() {
        if (isInEditMode()) {
            String resetSunrise = "05:42";
            if (sunriseTime.equals("--:--")) {
                sunriseTime = resetSunrise;
            }
            String resetSunset = "17:42";
            if (sunsetTime.equals("--:--")) {
                sunsetTime = resetSunset;
            }
            return;
        }

        try {
            // Coordinates of exactly 0,0 mean no location, so the previous times are kept.
            if (latitude == 0 && longitude == 0) {
                return;
            }
            // The result's view and loader fields are taken as the sunrise and sunset Date
            // objects. A wrong type there fails the cast and ends in the catch block.
            Refreshable times = Refreshable.createDateRange(latitude, longitude, new Date(), TimeZone.getDefault());
            sunriseDate = (Date) times.view;
            sunsetDate = (Date) times.loader;

            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            // A null date is shown as the "--:--" placeholder, which later hides the sun.
            sunriseTime = sunriseDate != null ? sdf.format(sunriseDate) : "--:--";
            sunsetTime = sunsetDate != null ? sdf.format(sunsetDate) : "--:--";

            // With both dates present and locationEnabled set, this goes through
            // computeProgressFromTime.
            updateProgress();

        } catch (Exception e) {
            // Any failure clears both strings and both dates, so updateProgress and onDraw treat
            // the sun as unknown.
            String errMsg = e.getMessage();
            sunriseTime = "--:--";
            sunsetTime = "--:--";
            sunriseDate = null;
            sunsetDate = null;
        }
    }

    /**
     * A no-op in edit mode or before the Handler exists, so it is harmless to call from any
     * lifecycle callback.
     */
    public final void cancelUpdates() {
        if (!isInEditMode() && handler != null && updateTask != null) {
            handler.removeCallbacks(updateTask);
        }
    }

    /**
     * Picks the progress source: placeholders or empty strings give -1, location dates give
     * computeProgressFromTime, and anything else gives the "HH:mm" string parser. It does not
     * redraw; callers invalidate themselves.
     */
    public final void updateProgress() {
        String sunriseDateStr = sunriseDate != null ? sunriseDate.toString() : "null";
        String sunsetDateStr = sunsetDate != null ? sunsetDate.toString() : "null";

        try {
            // -1 is above onDraw's -10 cutoff, but onDraw also rejects empty or "--:--" times, so
            // the sun still stays hidden.
            if (sunriseTime.isEmpty() || sunsetTime.isEmpty() || sunriseTime.equals("--:--") || sunsetTime.equals("--:--")) {
                sunProgress = -1f; // 無太陽位置
                return;
            }

            // Location dates take priority because they carry full date and time. The string path
            // assumes both times fall on today's date.
            if (locationEnabled && sunriseDate != null && sunsetDate != null) {
                computeProgressFromTime();
            } else {
                computeProgressFromTimeStrings();
            }
        } catch (Exception e) {
            String errorMsg = e.getMessage();
            sunProgress = -1f; // 無太陽位置
        }
    }

    /**
     * Marks the view attached before scheduling, because scheduleUpdates refuses to post while
     * attached is false.
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        if (!isInEditMode()) {
            scheduleUpdates();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // Clears the flag and the pending post, so no update runs for a detached view.
        super.onDetachedFromWindow();
        attached = false;
        if (!isInEditMode()) {
            cancelUpdates();
        }
    }

    /**
     * Paints in a fixed order, each layer covering the earlier ones: gradient background, horizon
     * line, below-horizon track, above-horizon track, sun glow and core, then the labels.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Before onSizeChanged has run, horizonY and the paths are not set up, so nothing is
        // drawn.
        if (viewWidth <= 0 || viewHeight <= 0) {
            return;
        }

        // backgroundPaint carries the vertical LinearGradient built in onSizeChanged.
        canvas.drawRect(0, 0, viewWidth, viewHeight, backgroundPaint);

        canvas.drawLine(0, horizonY, viewWidth, horizonY, horizonPaint);

        // The below stroke is drawn first, so at crossing points the rounded cap of the above
        // stroke lies on top.
        canvas.drawPath(belowPath, pathBelowPaint);
        canvas.drawPath(abovePath, pathAbovePaint);

        String sunriseDateStr = sunriseDate != null ? sunriseDate.toString() : "null";
        String sunsetDateStr = sunsetDate != null ? sunsetDate.toString() : "null";

        // Progress values of -10 or lower, such as the -99 marker, hide the sun. Values just
        // outside 0–1 still draw it on the pre-dawn or post-dusk part of the track.
        boolean drawSun = !sunriseTime.isEmpty() && !sunriseTime.equals("--:--") &&
                !sunsetTime.isEmpty() && !sunsetTime.equals("--:--") &&
                sunProgress > -10f && !Float.isNaN(sunProgress) && !Float.isInfinite(sunProgress);

        if (drawSun) {
            float[] pos;
            float progress = sunProgress;

            if (!Float.isNaN(progress) && !Float.isInfinite(progress)) {
                // 計算太陽在路徑上的位置
                float amplitude = viewHeight * sunPathAmplitude;
                // The sun's y uses sin(progress * 180 degrees): progress 0 and 1 sit on the
                // horizon, 0.5 is the peak, and values outside 0–1 dip below the horizon.
                float angleDegrees = progress * 180f;
                float angleRadians = (float) Math.toRadians(angleDegrees);
                // These repeat updatePathGeometry's angle range, so the sun's x is spread over the
                // same start and end angles as the track.
                float angleBeforeSunriseDegrees = hoursBeforeSunrise / 12.0f * 90.0f;
                float angleAfterSunsetDegrees = hoursAfterSunset / 12.0f * 90.0f;
                float startSinAngleDegrees = -angleBeforeSunriseDegrees - 45.0f;
                float pathStartX = graphTop - 100f;
                // x is the sun angle's fraction of the sweep times the span from pathStartX to
                // graphRight + 100. With default hours, progress 0.5 gives (90 + 67.5) / 315 =
                // 0.5, the horizontal midpoint.
                float sunPathX = (graphRight + 100f - pathStartX)
                        * ((angleDegrees - startSinAngleDegrees) / (angleAfterSunsetDegrees + 180f + 45f - startSinAngleDegrees))
                        + pathStartX;
                double sunAngle = angleRadians;
                // Same y formula as the track: horizonY minus the sine times the amplitude, where
                // a smaller y is higher on screen.
                float sunPathY = horizonY - (float) Math.sin(sunAngle) * amplitude;

                // 安全網：如果算出無效位置 (無窮/NaN)，則回退到地平線中央
                if (!Float.isNaN(sunPathX) && !Float.isNaN(sunPathY) && !Float.isInfinite(sunPathX) && !Float.isInfinite(sunPathY)) {
                    if (Math.abs(progress) <= 2f) {
                        String.format("getSunPositionOnPath: progress=%.3f, angle=%.1f°, sin=%.3f, pos=(%.1f, %.1f)",
                                progress, angleDegrees, Math.sin(sunAngle), sunPathX, sunPathY);
                    }
                    pos = new float[]{sunPathX, sunPathY};
                } else {
                    // Fallback position at the horizontal centre, on the horizon.
                    pos = new float[]{viewWidth / 2f, horizonY};
                }
            } else {
                // 進度無效仍作為安全網
                pos = new float[]{viewWidth / 2f, horizonY};
            }

            float sunX = pos[0];
            float sunY = pos[1];

            if (!Float.isNaN(sunX) && !Float.isNaN(sunY) && !Float.isInfinite(sunX) && !Float.isInfinite(sunY)) {
                try {
                    // sunGlowRadius defaults to 50 and setSunRadius sets it to twice the core
                    // radius. RadialGradient needs a positive radius, hence the 1 px floor.
                    float safeKeySunRadiusValue = Math.max(1f, sunGlowRadius); // 至少 1px，確保半徑為正數
                    // The gradient runs from the first glow colour at the centre to the second at
                    // the rim, and CLAMP holds the rim colour beyond it. It is rebuilt each frame
                    // because its centre follows the sun.
                    Shader glowShader = new RadialGradient(sunX, sunY, safeKeySunRadiusValue, sunGlowColors, new float[]{0f, 1f}, Shader.TileMode.CLAMP);
                    sunGlowPaint.setShader(glowShader);

                    // 繪製發光
                    canvas.drawCircle(sunX, sunY, safeKeySunRadiusValue, sunGlowPaint);
                    // 繪製太陽核心
                    canvas.drawCircle(sunX, sunY, sunRadius, sunPaint);

                } catch (Exception e) {
                    String errorMsg = e.getMessage();
                }

            }
        }

        // The sunrise label and time are stacked at the top-left. The sunset label and time are
        // anchored at the bottom-right through right-aligned paints.
        if (labelsVisible) {
            float horizontalPadding = 24;
            float verticalPadding = 24;
            float extraVerticalSpacing = 20;
            float timeToLabelSpacing = 8; // 日出標籤與其下方時間之間的垂直間距
            float labelToTimeSpacing = 10; // 日落標籤與其下方時間之間的垂直間距

            if (!sunriseTime.isEmpty()) {
                float contentX = horizontalPadding;
                // Baselines come from font sizes plus padding. With defaults, the label baseline
                // is 64 + 24 = 88 and the time baseline is 88 + 96 + 8 = 192.
                float sunriseLabelBaseline = sunriseLabelFontSize + verticalPadding;
                canvas.drawText(sunriseLabel, contentX, sunriseLabelBaseline, sunriseLabelPaint);
                float sunriseTimeBaseline = sunriseLabelBaseline + sunriseTimeFontSize + timeToLabelSpacing;
                canvas.drawText(sunriseTime, contentX, sunriseTimeBaseline, sunriseTimePaint);
            }

            if (!sunsetTime.isEmpty()) {
                float contentX = viewWidth - horizontalPadding;
                // The sunset block is measured up from the bottom. With defaults and a height of
                // 400, the label baseline is 400 - 24 - 96 - 20 = 260 and the time baseline is 260
                // + 96 + 10 = 366.
                float sunsetLabelBaseline = viewHeight - verticalPadding - sunsetTimeFontSize - extraVerticalSpacing;
                float sunsetTimeBaseline = sunsetLabelBaseline + sunsetTimeFontSize + labelToTimeSpacing;
                canvas.drawText(sunsetLabel, contentX, sunsetLabelBaseline, sunsetLabelPaint);
                canvas.drawText(sunsetTime, contentX, sunsetTimeBaseline, sunsetTimePaint);
            }
        }
    }

    /**
     * Prefers 300 x 160 px. EXACTLY takes the given size, AT_MOST caps the preferred size at the
     * limit (for example a limit of 200 gives a width of 200), and UNSPECIFIED takes the preferred
     * size.
     */
    @Override
    public final void onMeasure(int width, int height) {
        int widthSpecMode = MeasureSpec.getMode(width);
        int widthSpecSize = MeasureSpec.getSize(width);
        int heightSpecMode = MeasureSpec.getMode(height);
        int heightSpecSize = MeasureSpec.getSize(height);

        int desiredWidth = 300;
        int desiredHeight = 160;

        int finalWidth;
        if (widthSpecMode == MeasureSpec.EXACTLY) {
            finalWidth = widthSpecSize;
        } else if (widthSpecMode == MeasureSpec.AT_MOST) {
            finalWidth = Math.min(desiredWidth, widthSpecSize);
        } else {
            finalWidth = desiredWidth;
        }

        int finalHeight;
        if (heightSpecMode == MeasureSpec.EXACTLY) {
            finalHeight = heightSpecSize;
        } else if (heightSpecMode == MeasureSpec.AT_MOST) {
            finalHeight = Math.min(desiredHeight, heightSpecSize);
        } else {
            finalHeight = desiredHeight;
        }

        setMeasuredDimension(finalWidth, finalHeight);
    }

    /**
     * Stores the new size and derives everything that depends on it: the horizon, the horizontal
     * insets and the background gradient. It then rebuilds the track, so geometry is always
     * rebuilt on a size change.
     */
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;

        float horizonRatio = 0.60f;
        // For example, a height of 400 puts the horizon at y = 240. With the default amplitude of
        // 0.3 the peak sits 120 px higher, at y = 120.
        horizonY = viewHeight * horizonRatio;

        float horizontalPadding = 24;
        // 24 px insets on both sides. updatePathGeometry and onDraw extend these by a further 100
        // px.
        graphTop = horizontalPadding;
        graphRight = viewWidth - horizontalPadding;

        // Top-to-bottom gradient sized to the new height, so it must be rebuilt whenever the
        // height changes.
        LinearGradient gradient = new LinearGradient(0, 0, 0, viewHeight, new int[]{backgroundTopColor, backgroundBottomColor}, null, Shader.TileMode.CLAMP);
        backgroundPaint.setShader(gradient);

        updatePathGeometry();
    }

    /**
     * Reacts only when this view itself changes visibility. A change on an ancestor is ignored
     * here.
     */
    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (changedView == this) {
            if (visibility == VISIBLE) {
                scheduleUpdates();
            } else {
                cancelUpdates();
            }
        }
    }

    /**
     * Ties the one-minute post to the window being visible, and scheduleUpdates still checks its
     * other conditions.
     */
    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE) {
            scheduleUpdates();
        } else {
            cancelUpdates();
        }
    }

    /**
     * Turning auto update on still posts only if scheduleUpdates' other conditions hold.
     */
    public void setAutoUpdateEnabled(boolean enabled) {
        this.autoUpdateEnabled = enabled;
        if (enabled) {
            scheduleUpdates();
        } else {
            cancelUpdates();
        }
    }

    /**
     * The argument only gates the call. The lookup itself uses the current clock through
     * updateTimesFromLocation, and nothing happens unless location is enabled with non-zero
     * coordinates.
     */
    public void setDate(Date date) {
        if (date != null && locationEnabled && (latitude != 0 || longitude != 0)) {
            updateTimesFromLocation();
            invalidate();
        }
    }

    public void setHorizonLineColor(int color) {
        this.horizonLineColor = color;
        horizonPaint.setColor(horizonLineColor);
        invalidate();
    }

    /**
     * Clamped to 0–24. Geometry and progress are rebuilt only once the view has a size, and
     * otherwise onSizeChanged rebuilds the geometry later.
     */
    public void setHoursAfterSunset(float hours) {
        hoursAfterSunset = Math.max(0f, Math.min(24f, hours));
        if (viewWidth > 0 && viewHeight > 0) {
            updatePathGeometry();
            updateProgress();
            invalidate();
        }
    }

    /**
     * Same clamp and rebuild rule as setHoursAfterSunset. The value changes both the track's start
     * angle and the pre-sunrise progress scale.
     */
    public void setHoursBeforeSunrise(float hours) {
        hoursBeforeSunrise = Math.max(0f, Math.min(24f, hours));
        if (viewWidth > 0 && viewHeight > 0) {
            updatePathGeometry();
            updateProgress();
            invalidate();
        }
    }

    /**
     * Sets both label sizes at once, overriding any per-label size.
     */
    public void setLabelFontSize(float fontSizeSp) {
        this.sunriseLabelFontSize = fontSizeSp;
        this.sunsetLabelFontSize = fontSizeSp;
        sunriseLabelPaint.setTextSize(this.sunriseLabelFontSize);
        sunsetLabelPaint.setTextSize(this.sunsetLabelFontSize);
        invalidate();
    }

    public void setLabelsVisible(boolean visible) {
        this.labelsVisible = visible;
        invalidate();
    }

    public void setPathAboveHorizonColor(int color) {
        this.pathAboveHorizonColor = color;
        pathAbovePaint.setColor(pathAboveHorizonColor);
        invalidate();
    }

    public void setPathBelowHorizonColor(int color) {
        this.pathBelowHorizonColor = color;
        pathBelowPaint.setColor(pathBelowHorizonColor);
        invalidate();
    }

    public void setPathStrokeWidth(float width) {
        // Width is floored at 1 px and applied to both track paints.
        this.pathStrokeWidth = Math.max(1f, width);
        pathAbovePaint.setStrokeWidth(pathStrokeWidth);
        pathBelowPaint.setStrokeWidth(pathStrokeWidth);
        invalidate();
    }

    /**
     * Arrays with fewer than two colours are ignored. A copy is stored, so later edits to the
     * caller's array do not change the glow.
     */
    public void setSunGlowColors(int[] colors) {
        if (colors != null && colors.length >= 2) {
            sunGlowColors = colors.clone();
            invalidate();
        }
    }

    public void setSunPathAmplitude(float amplitude) {
        // Clamped to 0.05–0.8 of the view height. Progress does not depend on amplitude, so only
        // the geometry is rebuilt.
        sunPathAmplitude = Math.max(0.05f, Math.min(0.8f, amplitude));
        if (viewWidth > 0 && viewHeight > 0) {
            updatePathGeometry();
            invalidate();
        }
    }

    /**
     * Clamps to 0–1, so this setter can only place the sun between sunrise and sunset. A later
     * updateProgress call overwrites the value.
     */
    public void setSunProgress(float progress) {
        sunProgress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    public void setSunRadius(float radius) {
        // The radius is floored at 8 px and the glow radius is tied to it at twice the size. For
        // example, a radius of 20 gives a glow of 40.
        sunRadius = Math.max(8f, radius);
        sunGlowRadius = sunRadius * 2f;
        invalidate();
    }

    public void setSunriseLabel(String label) {
        // Null restores the default label text.
        sunriseLabel = (label == null) ? "日出" : label;
        invalidate();
    }

    public void setSunriseLabelFontSize(float fontSizeSp) {
        this.sunriseLabelFontSize = fontSizeSp;
        sunriseLabelPaint.setTextSize(this.sunriseLabelFontSize);
        invalidate();
    }

    /**
     * Null becomes the empty string, which hides both the sun and the sunrise label. Progress is
     * recomputed from the new string at once.
     */
    public void setSunriseTime(String time) {
        this.sunriseTime = (time == null) ? "" : time;
        updateProgress();
        invalidate();
    }

    public void setSunriseTimeFontSize(float fontSizeSp) {
        this.sunriseTimeFontSize = fontSizeSp;
        sunriseTimePaint.setTextSize(this.sunriseTimeFontSize);
        invalidate();
    }

    public void setSunsetLabel(String label) {
        sunsetLabel = (label == null) ? "日落" : label;
        invalidate();
    }

    public void setSunsetLabelFontSize(float fontSizeSp) {
        this.sunsetLabelFontSize = fontSizeSp;
        sunsetLabelPaint.setTextSize(this.sunsetLabelFontSize);
        invalidate();
    }

    /**
     * Mirrors setSunriseTime: null becomes empty, progress is recomputed, and the view is redrawn.
     */
    public void setSunsetTime(String time) {
        this.sunsetTime = (time == null) ? "" : time;
        updateProgress();
        invalidate();
    }

    public void setSunsetTimeFontSize(float fontSizeSp) {
        this.sunsetTimeFontSize = fontSizeSp;
        sunsetTimePaint.setTextSize(this.sunsetTimeFontSize);
        invalidate();
    }

    /**
     * Sets both time sizes at once, overriding any per-label time size.
     */
    public void setTimeFontSize(float fontSizeSp) {
        this.sunriseTimeFontSize = fontSizeSp;
        this.sunsetTimeFontSize = fontSizeSp;
        sunriseTimePaint.setTextSize(this.sunriseTimeFontSize);
        sunsetTimePaint.setTextSize(this.sunsetTimeFontSize);
        invalidate();
    }

}
