/*
 * Renders a week of town forecast items as columns beneath an MPAndroidChart chart by replacing
 * its X-axis renderer. renderAxisLabels first shades each night slice with a horizontal fade
 * gradient, then calls drawLabels, which maps item indices to pixel x positions and, for each
 * visible column, stacks a header (date, period, weather icon) and detail rows chosen by the flags
 * in displayOptions. Each row helper takes a top y and returns the next top y, so rows chain
 * downward. computeHeaderHeight and computeContentHeight repeat that arithmetic to size the area,
 * so they must change together with the drawing code. Icon ranges, column width and the night
 * gradient are kept in mutable fields across draws.
 */
package BriveVo;

import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.drameto.TaiwanWeatherInformation.common.model.forecast.ForecastTimeSlice;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.town.Town1Week;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.town.Town1WeekItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * View for displaying the weekly forecast column chart.
 */
public final class WeekForecastView extends XAxisRenderer {

    // ==================== INSTANCE FIELDS ====================
    
    // Data
    public final Town1Week weekData;
    
    // Layout (instance - depend on dp and density)
    public final float iconSize = Utils.convertDpToPixel(44);
    public final float windIconSize = Utils.convertDpToPixel(22);
    public final float smallGap = Utils.convertDpToPixel(2);
    public final float spacing = Utils.convertDpToPixel(3);
    public final float bottomPadding = Utils.convertDpToPixel(10);
    
    // State fields
    public float verticalOffset = 0;
    /**
     * Flags read on every draw and every height computation; changing them after a height was
     * measured leaves the measured height stale until it is recomputed.
     */
    public DisplayConfig displayOptions = new DisplayConfig();
    /**
     * When true, drawLabels draws header, temperature pills and details as one chained column;
     * when false, details start at the vertical position passed to drawLabels, independent of the
     * header.
     */
    public boolean compactLayout = false;
    
    // Rain row position tracking
    public float rainRowY = -1;
    /**
     * Selects the tall graphic rows (rain chart area, water drop, wind compass) over the compact
     * icon-plus-text rows; drawRowDetails and computeContentHeight both branch on it.
     */
    public boolean wideLayout = true;
    
    // Common spacing
    public final float gap = Utils.convertDpToPixel(2);
    public final float gapLarge = Utils.convertDpToPixel(3);
    
    // Cached icon ranges, computed lazily on first use
    public FloatRange rainIcons;
    /**
     * Both ranges are built once from every item's weather or wind drawable and then reused, so
     * all columns share one vertical extent and stay aligned even when a single icon is missing.
     */
    public FloatRange windIcons;
    
    // Column width (computed in drawColumns, used in drawTextFit)
    public float columnWidth = 0;

    // Theme text color
    public int textColor;

    // Row spacing
    public final float rowPadding;
    /**
     * Same value as rowPadding; wind rows use this name and the other rows use rowPadding, so the
     * two can be tuned apart.
     */
    public final float rowSpacing;
    
    // Reusable paints (instance - depend on textColor)
    public final Paint textPaint;
    public final Paint measurePaint;
    /**
     * Height of one measured CJK glyph, passed to the rain chart as its text height.
     */
    public final float textHeight;
    public final Paint strokePaint;  // Fill behind the highlighted period label
    public final Paint shadowPaint;  // White text paint for the highlighted period label
    
    // Pre-measured text metrics
    public final TextLabel maxTempMetrics;
    public final TextLabel minTempMetrics;
    /**
     * Measured on a two-digit sample so every wind-speed row reserves the same height whatever the
     * actual value.
     */
    public final TextLabel windSpeedMetrics;
    
    // Scaled drawables (instance - depend on dp and textColor)
    public final BitmapDrawable umbrellaSmallIcon;
    /**
     * Tinted with its own fixed color rather than the theme color, unlike the small umbrella and
     * humidity icons; it is passed to the rain chart.
     */
    public final BitmapDrawable umbrellaIcon;
    public final BitmapDrawable humidityIcon;
    /**
     * Truncated to int once so the small icons are created and laid out at the same whole-pixel
     * size.
     */
    public final int iconPx;
    public final float umbrellaSize;
    
    // Reusable shader components (instance)
    public final Matrix gradientMatrix;
    /**
     * One paint reused for every night slice; its shader is set before each rectangle and cleared
     * after it.
     */
    public final Paint gradientPaint;
    
    // Night gradient
    public LinearGradient nightGradient;
    /**
     * Cache key for nightGradient: the gradient is rebuilt only when the slice width or color
     * differs from these values.
     */
    public float lastGradientWidth = -1;
    public int lastGradientColor = 0;
    
    // ==================== DISPLAY CONSTANTS ====================
    
    public static final TimeZone taipeiZone = TimeZone.getTimeZone("Asia/Taipei");
    public final int nightColor = 0x5A000000;

    // Text sizes
    public final float labelSize = Utils.convertDpToPixel(12);

    /**
     * Horizontal padding on each side of the temperature pill.
     */
    public final float pillPadding = Utils.convertDpToPixel(9);
    /**
     * Vertical gap between labels stacked inside one pill.
     */
    public final float smallTextSize = Utils.convertDpToPixel(8);
    
    // Gradient sizing
    public final float gradientMaxWidth = Utils.convertDpToPixel(14);

    // ==================== STATIC HELPER METHODS ====================
    
    public static String formatTime(String pattern, long millis) {
        // Locale.US keeps digits ASCII, which the string comparisons and Integer.parseInt calls
        // elsewhere rely on; the Taipei zone makes every "now" value agree with the forecast's
        // local time.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.US);
        sdf.setTimeZone(taipeiZone);
        return sdf.format(new Date(millis));
    }

    /**
     * Advances by minTempMetrics height whether or not a label is drawn, so a missing temperature
     * still takes its slot inside the pill; betweenGap is the space below the row.
     */
    public final float drawTempLabel(Canvas canvas, String label, float centerX, float topY, int color, float betweenGap) {
        TextLabel metrics = minTempMetrics;
        if (label != null && !label.isEmpty()) {
            // A copy keeps the shared measurePaint's color unchanged for later text.
            Paint paint = new Paint(measurePaint);
            paint.setColor(color);
            TextDrawer.draw(canvas, label, centerX, topY + metrics.offsetY, paint);
        }
        return metrics.getHeight() + topY + betweenGap;
    }

    // ==================== CONSTRUCTOR ====================
    
    public WeekForecastView(Context context, ViewPortHandler bounds, XAxis host, Transformer controller, int textColor, Town1Week weekData) {
        // Everything below derives from the text color and display density at construction;
        // changing textColor later tints only the wind icons, which drawIcon re-tints on each
        // draw.
        super(bounds, host, controller);
        this.weekData = weekData;
        this.textColor = textColor;
        
        // Create icons
        iconPx = (int) Utils.convertDpToPixel(18);
        // The scaled icons may be null, so every use below is guarded or tolerates null.
        umbrellaSmallIcon = DeviceUtils.createScaledDrawable(context, MapDrawableIds.ic_umbrella_24dp_vector, iconPx);
        umbrellaSize = Utils.convertDpToPixel(20);
        umbrellaIcon = DeviceUtils.createScaledDrawable(context, MapDrawableIds.ic_umbrella_24dp_vector, (int)umbrellaSize);
        if (umbrellaIcon != null) umbrellaIcon.setColorFilter(0xFF42A5F5, PorterDuff.Mode.SRC_IN);
        humidityIcon = DeviceUtils.createScaledDrawable(context, MapDrawableIds.ic_humidity_24dp_vector, iconPx);
        
        // Apply theme color
        int tc = this.textColor;
        if (umbrellaSmallIcon != null) umbrellaSmallIcon.setColorFilter(tc, PorterDuff.Mode.SRC_IN);
        if (humidityIcon != null) humidityIcon.setColorFilter(tc, PorterDuff.Mode.SRC_IN);

        float textSize = Utils.convertDpToPixel(16);
        rowPadding = Utils.convertDpToPixel(16);
        rowSpacing = rowPadding;
        
        // Initialize paints
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(this.textColor);
        textPaint.setTextSize(textSize);
        
        measurePaint = new Paint();
        measurePaint.setAntiAlias(true);
        measurePaint.setColor(this.textColor);
        measurePaint.setTextSize(textSize);
        
        // Measure text height
        Rect bounds2 = new Rect();
        // Height of one CJK glyph at the row text size, used as a fixed text height.
        measurePaint.getTextBounds("測", 0, 1, bounds2);
        textHeight = bounds2.height();
        
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setColor(0xFF2F6FED);
        
        shadowPaint = new Paint(textPaint);
        shadowPaint.setColor(0xFFFFFFFF);
        
        // Text metrics for TextLabel caching
        maxTempMetrics = new TextLabel(measurePaint, "測");
        minTempMetrics = new TextLabel(measurePaint, "-00°");
        windSpeedMetrics = new TextLabel(measurePaint, "00 m/s");
        
        new SimpleDateFormat("M/d(E)", Locale.getDefault());
        
        // Shader components
        gradientMatrix = new Matrix();
        gradientPaint = new Paint();
        gradientPaint.setStyle(Paint.Style.FILL);
        gradientPaint.setAntiAlias(true);
    }

    // ==================== TIME/DATE HELPERS ====================

    public static boolean isCurrentHour(Town1WeekItem item) {
        // True when the current Taipei hour lies in [start, end): both ends are cut to "yyyy-MM-dd
        // HH" and compared as strings, which orders correctly because the fields are fixed-width
        // and zero-padded. For a slice from hour 06 to hour 18 of one day, hour 12 gives true,
        // while hour 18 gives false because the end is exclusive.
        String startStr = item.getStartTimeString();
        String endStr = item.getEndTimeString();
        // Null or short timestamps count as not current instead of throwing on substring.
        if (startStr == null || endStr == null || startStr.length() < "yyyy-MM-dd HH".length() || endStr.length() < "yyyy-MM-dd HH".length()) return false;
        String cur = formatTime("yyyy-MM-dd HH", System.currentTimeMillis());
        String s = startStr.substring(0, "yyyy-MM-dd HH".length());
        String e = endStr.substring(0, "yyyy-MM-dd HH".length());
        return s.compareTo(cur) <= 0 && e.compareTo(cur) > 0;
    }

    public static boolean isToday(Town1WeekItem item) {
        // Only an item covering the current hour can pass; the result then depends on comparing
        // the item's start date with today's Taipei date.
        if (!isCurrentHour(item)) return false;
        String startStr = item.getStartTimeString();
        if (startStr == null || startStr.length() < "yyyy-MM-dd".length()) return false;
        String itemDate = startStr.substring(0, "yyyy-MM-dd".length());
        String todayDate = formatTime("yyyy-MM-dd", System.currentTimeMillis());
        return !itemDate.equals(todayDate);
    }

    /**
     * Builds the column's date text: a "today" label, a relative-day label, or a numeric
     * month/day, optionally followed by the weekday.
     */
    public final String dateLabel(Town1WeekItem item) {
        String startStr = item.getStartTimeString();
        // Falls back to the item's own month-day string when the start time is missing or too
        // short to hold a date.
        if (startStr == null || startStr.length() < "yyyy-MM-dd".length()) return item.getMonthDayString();
        String itemDate = startStr.substring(0, "yyyy-MM-dd".length());
        
        String todayDate = formatTime("yyyy-MM-dd", System.currentTimeMillis());
        String relativeDate = "今天";
        boolean showRelative = isToday(item);
        
        DisplayConfig opts = this.displayOptions;
        if (showRelative) {
            if (opts.showWeekday) {
                String[] days = {"日","一","二","三","四","五","六"};
                // Calendar.DAY_OF_WEEK runs 1 (Sunday) to 7, so subtracting one indexes the
                // seven-entry array that starts with Sunday; this uses the current Taipei day, not
                // the item's.
                Calendar c = Calendar.getInstance(taipeiZone);
                return "今天（" + days[c.get(Calendar.DAY_OF_WEEK) - 1] + "）";
            }
            return "今天";
        }
        if (opts.useRelativeDate) {
            int diffDays = -1;
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                sdf.setTimeZone(taipeiZone);
                long todayMs = sdf.parse(todayDate).getTime();
                long itemMs = sdf.parse(itemDate).getTime();
                // Both dates parse as midnight Taipei, so the millisecond difference divided by
                // one day (86 400 000 ms) and rounded gives whole days; for example, tomorrow
                // gives 1.
                diffDays = (int) Math.round((itemMs - todayMs) / 86400000.0);
            } catch (Exception ignored) {}
            switch (diffDays) {
                case -1: relativeDate = "昨天"; break;
                case 0: break;
                case 1: relativeDate = "明天"; break;
                case 2: relativeDate = "後天"; break;
                // Differences outside -1..2 leave no relative label, so the numeric month/day is
                // used instead.
                default: relativeDate = null; break;
            }
        } else {
            relativeDate = null;
        }
        
        String prefix = relativeDate;
        if (prefix == null) {
            int month = 0;
            // Month and day parse as ints, so leading zeros drop ("03" becomes 3); a parse failure
            // leaves 0 for that field.
            try { month = Integer.parseInt(itemDate.substring(5, 7)); } catch (Exception ignored) {}
            int day = 0;
            try { day = Integer.parseInt(itemDate.substring(8, 10)); } catch (Exception ignored) {}
            prefix = month + "/" + day;
        }
        
        if (opts.showWeekday) {
            String week = item.getWeekString();
            if (week != null && !week.isEmpty()) {
                // The weekday comes from the item itself, unlike the today branch, which uses the
                // current calendar day.
                prefix = MessageFormatter.format(prefix, "（", week, "）");
            }
        }
        
        return prefix;
    }

    public static String formatTemp(Integer temp) { return temp == null ? null : temp + "°"; }

    // ==================== DATA ACCESS HELPERS ====================
    
    public final ArrayList<Drawable> iconList(boolean weather) {
        // Holds one entry per non-null item, and an entry may itself be null when the item has no
        // drawable; the list only feeds FloatRanges.create.
        ArrayList<Drawable> list = new ArrayList<>();
        if (weekData == null || weekData.getData() == null) return list;
        for (Town1WeekItem item : weekData.getData()) {
            if (item != null) list.add(weather ? item.iconWeatherDrawable : item.iconWindDirDrawable);
        }
        return list;
    }

    // ==================== DRAWING HELPERS ====================

    public final float drawDateAndPeriod(Canvas canvas, float centerX, float topY, Town1WeekItem item) {
        // Draws two fixed-height rows (date, then period), each advancing by maxTempMetrics height
        // plus rowPadding; computeHeaderHeight adds the same two amounts plus the starting gap.
        String dateStr = dateLabel(item);
        TextLabel metrics = maxTempMetrics;
        TextDrawer.draw(canvas, dateStr, centerX, topY + metrics.offsetY, measurePaint);
        topY = metrics.getHeight() + topY + rowPadding;
        
        String period;
        if (isToday(item)) {
            // Time-based period for today
            String h = formatTime("HH", System.currentTimeMillis());
            int t = 0;
            try { t = Integer.parseInt(h); } catch (Exception ignored) {}
            // Buckets the current Taipei hour into four six-hour periods; for example, hour 14
            // fails the <6 and <12 tests and lands in the third.
            if (t < 6) period = "凌晨";
            else if (t < 12) period = "早上";
            else if (t < 18) period = "下午";
            else period = "晚上";
        } else {
            // Forecast period for future days
            period = ForecastTimeSlice.timeOfDayLabel(item.getStartTime(), item.getEndTime());
            // Collapses the slice label to a day or night wording when it contains one of those
            // keywords; other labels pass through unchanged.
            if (period.contains("日間")) period = "白天";
            else if (period.contains("夜間")) period = "晚上";
        }
        
        if (!period.isEmpty()) {
            boolean isCurrent = isCurrentHour(item);
            float periodY = topY + metrics.offsetY;
            // For the slice covering the current hour, a filled background is drawn first and the
            // white text goes over it; other periods draw in the theme color.
            if (isCurrent) HighlightTextDrawer.draw(canvas, period, centerX, periodY, shadowPaint, strokePaint);
            TextDrawer.draw(canvas, period, centerX, periodY, isCurrent ? shadowPaint : textPaint);
            topY = metrics.getHeight() + topY + rowPadding;
        } else {
            // The row height is reserved even when there is no period text, so all column headers
            // stay the same height.
            topY = metrics.getHeight() + topY + rowPadding;
        }
        
        return topY;
    }

    public final float drawIcon(Canvas canvas, Drawable drawable, float centerX, float topY, float rowHeight, FloatRange iconRange, boolean scaled, float bottomSpacing) {
        if (drawable != null) {
            if (scaled) drawable.setColorFilter(textColor, PorterDuff.Mode.SRC_IN);
            // Draws the icon centered horizontally at centerX and vertically at topY -
            // start*rowHeight + rowHeight/2, so the shared range's start trims empty space above.
            // With start 0.1, length 0.8 and rowHeight 44, the center is at topY + 17.6 and the
            // return value is topY + 35.2 + bottomSpacing.
            Utils.drawImage(canvas, drawable, (int) centerX, (int) (topY - iconRange.start * rowHeight + 0.5f * rowHeight), (int) rowHeight, (int) rowHeight);
        }
        // Advances even for a null drawable, so a column without an icon keeps the same row layout
        // as its neighbours.
        return topY + iconRange.getLength() * rowHeight + bottomSpacing;
    }

    public final float drawIconWithText(Canvas canvas, BitmapDrawable icon, String value, float centerX, float topY) {
        float size = iconPx;
        FloatRange range = FloatRanges.forDrawable(icon);
        if (icon != null) {
            float gap = Utils.convertDpToPixel(3);
            // Reserves the width of the widest expected value, so the icon's position does not
            // shift with the digits shown.
            float textWidth = measurePaint.measureText("100%");
            // Centers the group [icon, gap, reserved text slot] on centerX; the text is then
            // centered in its slot and vertically at the icon's mid-height.
            float startX = centerX - (size + gap + textWidth) * 0.5f;
            Utils.drawImage(canvas, icon, (int) (startX + 0.5f * size), (int) (topY - range.start * size + 0.5f * size), (int) size, (int) size);
            TextDrawer.drawCentered(canvas, value, startX + size + gap + textWidth*0.5f, topY + range.getLength() * size * 0.5f, measurePaint);
        }
        // Advances even when the icon is null and nothing is drawn, keeping columns aligned.
        return topY + range.getLength() * size + rowPadding;
    }

    public final float drawRainBar(Canvas canvas, float centerX, float startY, int count, int startColor, int endColor) {
        // Draws only the pill background and outline; the caller then draws count labels inside it
        // starting at the returned y.
        if (count <= 0) return startY;

        float mapSpacing = labelSize;
        
        TextLabel m = minTempMetrics;
        float elementHeights = m.getHeight() + smallTextSize;
        float fontHeight = measurePaint.measureText("88°") + pillPadding * 2f;
        // The pill's total height is labelSize + barH, which is top padding + count label heights
        // + (count-1) inner gaps + bottom padding. With count 2, label height H and gap s, that is
        // 2*labelSize + 2H + s.
        float barH = elementHeights * count - smallTextSize + mapSpacing;
        
        RectF rect = new RectF(centerX - fontHeight * 0.5f, startY, centerX + fontHeight * 0.5f, startY + mapSpacing + barH);
        Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(0xA6000000);
        Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(Utils.convertDpToPixel(1.2f));
        // Outline colors keep their RGB but have their alpha replaced by one fixed value, fading
        // vertically from startColor to endColor.
        strokePaint.setShader(new LinearGradient(0, rect.top, 0, rect.bottom, (startColor & 0x00FFFFFF) | (0xB0 << 24), (endColor & 0x00FFFFFF) | (0xB0 << 24), Shader.TileMode.CLAMP));
        
        // A corner radius of half the width rounds the short ends fully.
        canvas.drawRoundRect(rect, fontHeight * 0.5f, fontHeight * 0.5f, fillPaint);
        canvas.drawRoundRect(rect, fontHeight * 0.5f, fontHeight * 0.5f, strokePaint);

        // Returns the y just below the top padding, where the first label inside the pill starts.
        return startY + mapSpacing;
    }

    // ==================== ROW DRAWING HELPERS ====================
    
    public final void drawRowDetails(Canvas canvas, float centerX, float topY, Town1WeekItem item) {
        // The row order here must match computeContentHeight, which adds the same heights in the
        // same order.
        if (displayOptions.showPop) {
            if (wideLayout) {  // Column chart - taller bars with spacing
                // In wide layout this row only records its y and reserves space; drawLabels draws
                // the rain chart for all columns at rainRowY after its loop.
                rainRowY = topY;
                topY = topY + rowPadding + Utils.convertDpToPixel(96);
            } else {
                Integer value = item.getPoP();
                String valueText = value != null ? String.format("%d%%", value) : "-";
                topY = drawIconWithText(canvas, umbrellaSmallIcon, valueText, centerX, topY);
            }
        }
        
        if (displayOptions.showRh) {
            Integer value = item.getRh();
            if (wideLayout) {  // Humidity drop icon with spacing
                float w = Utils.convertDpToPixel(32);
                float h = w * 1.4761904f;
                // A missing humidity is passed as -1; the drop's height is its width scaled by a
                // fixed ratio.
                WaterDropIcon.drawWaterDrop(canvas, centerX, topY, w, value != null ? value : -1, 0, measurePaint);
                topY = topY + rowPadding + h;
            } else {
                String valueText = value != null ? String.format("%d%%", value) : "-";
                topY = drawIconWithText(canvas, humidityIcon, valueText, centerX, topY);
            }
        }
        
        boolean hasWind = item.getWindSpeed_ms() != null;
        if (wideLayout) {
            if (displayOptions.showWindDir || displayOptions.showWindSpeed) {
                int degree = item.getWindDirValue();
                // A missing wind speed is passed as -1, while the direction value is read even
                // when speed is absent.
                int speed = hasWind ? item.getWindSpeed_ms() : -1;
                WindCompassDrawer.drawWindCompass(centerX, topY, degree, speed, textColor, canvas, measurePaint);
                topY = topY + rowSpacing + Utils.convertDpToPixel(64);
            }
        } else {
            if (displayOptions.showWindDir) {
                // Without wind speed no direction icon is drawn, but drawIcon still advances, so
                // the row stays aligned.
                Drawable icon = hasWind ? item.iconWindDirDrawable : null;
                FloatRange iconRange = windIcons;
                if (iconRange == null) {
                    iconRange = FloatRanges.create(iconList(false));
                    windIcons = iconRange;
                }
                topY = drawIcon(canvas, icon, centerX, topY, windIconSize, iconRange, true, spacing);
            }
            if (displayOptions.showWindSpeed) {
                String value = hasWind ? String.format("%d m/s", item.getWindSpeed_ms()) : null;
                // The gap below the speed is small when the direction text follows it, and a full
                // row gap otherwise.
                float windSpeedSpacing = displayOptions.showWindDirText ? spacing : rowSpacing;
                TextLabel metrics = windSpeedMetrics;
                TextDrawer.draw(canvas, value, centerX, topY + metrics.offsetY, measurePaint);
                topY = metrics.getHeight() + topY + windSpeedSpacing;
            }
        }
        
        if (!wideLayout && displayOptions.showWindDirText) {
            String value = hasWind ? item.getWindDirCh() : null;
            TextLabel metrics = maxTempMetrics;
            TextDrawer.draw(canvas, value, centerX, topY + metrics.offsetY, measurePaint);
            topY = metrics.getHeight() + topY + rowSpacing;
        }
        
        if (displayOptions.showCi) {
            String value = item.getCI();
            // The same tight-versus-full spacing rule as the wind speed, applied when the weather
            // text follows.
            float gapValue = displayOptions.showWx ? spacing : rowPadding;
            topY = drawTextFit(canvas, value, centerX, topY, gapValue);
        }
        
        // The last row; its returned y is not needed because nothing is drawn below it.
        if (displayOptions.showWx) drawTextFit(canvas, item.getWx(), centerX, topY, rowPadding);
    }

    // ==================== ABSTRACT METHOD IMPLEMENTATIONS ====================
    
    @Override
    public final void drawLabels(Canvas canvas, float chartLeft, MPPointF transform) {
        // The second argument is the vertical start of the detail rows in the non-compact layout;
        // renderAxisLabels passes the content bottom plus verticalOffset.
        if (weekData == null || weekData.getData() == null || weekData.getData().size() <= 0) return;
        
        int count = weekData.getData().size();
        float[] xs = new float[count * 2];
        for (int i = 0; i < count; i++) xs[i * 2] = i;
        // pointValuesToPixel takes (x, y) pairs, so the array holds count pairs with y left at 0
        // and only the even slots read back.
        mTrans.pointValuesToPixel(xs);
        
        // Calculate column width from spacing between points
        columnWidth = (count > 1) ? Math.abs(xs[2] - xs[0]) : 0;
        
        for (int i = 0; i < weekData.getData().size(); i++) {
            Town1WeekItem item = weekData.getData().get(i);
            if (item == null) continue;
            float x = xs[i * 2];
            // Off-screen columns are skipped, but the rain chart below still receives every x
            // position.
            if (!isVisible(x)) continue;
            if (compactLayout) {
                float y = drawDateAndPeriod(canvas, x, gap, item);
                if (displayOptions.showIcon) {
                    Drawable icon = item.iconWeatherDrawable;
                    FloatRange iconRange = rainIcons;
                    if (iconRange == null) {
                        iconRange = FloatRanges.create(iconList(true));
                        rainIcons = iconRange;
                    }
                    y = drawIcon(canvas, icon, x, y, iconSize, iconRange, false, rowPadding);
                }
                boolean hasTemp = displayOptions.showT && displayOptions.showSunInfo;
                boolean hasWide = displayOptions.showT && displayOptions.showAirQuality;
                if (hasTemp || hasWide) {
                    // The pill's label count is the number of temperatures shown; the colors are
                    // fixed red-to-blue, matching the max and min labels.
                    y = drawRainBar(canvas, x, y, (hasTemp ? 1 : 0) + (hasWide ? 1 : 0), 0xFFFF3B30, 0xFF0066FF);
                    if (hasTemp) y = drawTempLabel(canvas, formatTemp(item.getMaxT()), x, y, 0xFFFF3B30, smallTextSize);
                    if (hasWide) y = drawTempLabel(canvas, formatTemp(item.getMinT()), x, y, 0xFF0066FF, smallTextSize);
                    // The last label already added smallTextSize, so this swaps it for labelSize
                    // bottom padding and adds rowPadding. With start y0, the result is y0 +
                    // 2*labelSize + n*(H + s) - s + rowPadding, which is exactly the pill's bottom
                    // plus rowPadding.
                    y = y + (labelSize - smallTextSize + rowPadding);
                }
                hasTemp = displayOptions.showApparentTemp && displayOptions.showMoonPhase;
                hasWide = displayOptions.showApparentTemp && displayOptions.showAlerts;
                if (hasTemp || hasWide) {
                    y = drawRainBar(canvas, x, y, (hasTemp ? 1 : 0) + (hasWide ? 1 : 0), 0xFFFF7043, 0xFF26A69A);
                    if (hasTemp) y = drawTempLabel(canvas, formatTemp(item.getMaxAT()), x, y, 0xFFFF7043, smallTextSize);
                    if (hasWide) y = drawTempLabel(canvas, formatTemp(item.getMinAT()), x, y, 0xFF26A69A, smallTextSize);
                    y = y + (labelSize - smallTextSize + rowPadding);
                }
                if (displayOptions.showDewPoint) {
                    // Dew point has no pill; a rowPadding gap follows it directly.
                    y = drawTempLabel(canvas, formatTemp(item.getTd()), x, y, 0xFF4FC3F7, rowPadding);
                }
                drawRowDetails(canvas, x, y, item);
            } else {
                float y = drawDateAndPeriod(canvas, x, gap, item);
                if (displayOptions.showIcon) {
                    Drawable icon = item.iconWeatherDrawable;
                    FloatRange iconRange = rainIcons;
                    if (iconRange == null) {
                        iconRange = FloatRanges.create(iconList(true));
                        rainIcons = iconRange;
                    }
                    float bottomSpacing = compactLayout ? rowPadding : gapLarge;
                    // The icon's returned y is unused, because in this layout the details start at
                    // a fixed position rather than below the header.
                    drawIcon(canvas, icon, x, y, iconSize, iconRange, false, bottomSpacing);
                }
                drawRowDetails(canvas, x, chartLeft + rowPadding, item);
            }
        }
        
        // Draw rain probability chart on the rain row
        if (displayOptions.showPop && wideLayout && rainRowY >= 0) {
            int plotCount = weekData.getData().size();
            if (plotCount > 0) {
                float[] plotXs = new float[plotCount];
                int[] plotYs = new int[plotCount];
                for (int k = 0; k < plotCount; k++) {
                    plotXs[k] = xs[k * 2];
                    Town1WeekItem d = weekData.getData().get(k);
                    // A missing item or missing PoP is passed as -1.
                    plotYs[k] = (d != null && d.getPoP() != null) ? d.getPoP() : -1;
                }
                // With one column, the whole chart width serves as the column spacing.
                float spacingVal = (plotCount > 1) ? Math.abs(xs[2] - xs[0]) : mViewPortHandler.getChartWidth();
                PopChartRenderer.drawPops(canvas, plotXs, plotYs, spacingVal, rainRowY, textHeight, measurePaint, mViewPortHandler.getChartWidth(), umbrellaIcon, umbrellaSize);
            }
        }
    }

    /**
     * Draws one line of text centered on x, shrinking it to no less than 75% of the base size and
     * then truncating it with an ellipsis to fit the column width minus 6dp. For example, a target
     * of 100 px and a text width of 150 px gives scale max(0.75, 0.667) = 0.75, so 112.5 px still
     * overflows and the loop drops characters until a prefix plus "…" fits.
     */
    public final float drawTextFit(Canvas canvas, String text, float x, float topY, float gap) {
        float maxWidth = columnWidth;
        TextLabel metrics = maxTempMetrics;
        Paint paint = measurePaint;
        float height;
        
        if (text != null && !text.isEmpty()) {
            if (maxWidth <= 0) {
                TextDrawer.draw(canvas, text, x, topY + metrics.offsetY, paint);
                height = metrics.getHeight();
            } else {
                float targetW = maxWidth - Utils.convertDpToPixel(6);
                Paint p = new Paint(paint);
                
                if (p.measureText(text) > targetW && targetW > 0) {
                    // Measures twice because the first measurement decides whether to shrink and
                    // the second sets the ratio; the 0.75 floor keeps the text readable.
                    float scale = Math.max(0.75f, targetW / p.measureText(text));
                    p.setTextSize(p.getTextSize() * scale);
                }
                
                if (!(p.measureText(text) <= targetW)) {
                    // If not even one character plus the ellipsis fits, the loop ends without a
                    // match and the full scaled text is drawn anyway.
                    for (int i = text.length() - 1; i > 0; i--) {
                        String sub = text.substring(0, i) + "…";
                        if (p.measureText(sub) <= targetW) {
                            text = sub;
                            break;
                        }
                    }
                }
                TextDrawer.drawCentered(canvas, text, x, topY + 0.5f * metrics.getHeight(), p);
                // The row height is the fixed metric regardless of the scaled size, so every
                // column advances by the same amount.
                height = metrics.getHeight();
            }
        } else {
            // Null or empty text is still passed to the drawer, and the row height is still
            // reserved.
            TextDrawer.draw(canvas, text, x, topY + metrics.offsetY, paint);
            height = metrics.getHeight();
        }
        return height + topY + gap;
    }

    @Override
    public final void renderAxisLabels(Canvas canvas) {
        // Nothing is drawn at all, including the night shading and labels, when the axis or its
        // labels are disabled.
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) return;
        Paint labelPaint = this.mAxisLabelPaint;
        labelPaint.setTypeface(null);
        labelPaint.setTextSize(mXAxis.getTextSize());
        labelPaint.setColor(mXAxis.getTextColor());
        float r = 0.5f;
        float b = 0.0f;
        MPPointF transform = MPPointF.getInstance(0, 0);
        
        if (weekData != null && weekData.getData() != null && weekData.getData().size() > 0) {
            int count = weekData.getData().size();
            float[] xs = new float[count * 2];
            for (int i = 0; i < count; i++) xs[i * 2] = i;
            mTrans.pointValuesToPixel(xs);
            
            for (int i = 0; i < weekData.getData().size(); i++) {
                Town1WeekItem item = weekData.getData().get(i);
                if (item == null) continue;
                
                float leftX = xs[i * 2];
                // The right neighbour bounds each slice; the last item repeats the previous step,
                // and a single item falls back to 100 px.
                float rightX = (i < weekData.getData().size() - 1) ? xs[(i + 1) * 2] : leftX + (i > 0 ? leftX - xs[(i - 1) * 2] : 100);
                
                String period = ForecastTimeSlice.timeOfDayLabel(item.getStartTime(), item.getEndTime());
                switch (period) {
                    case "凌晨":
                    case "晚上":
                        period = "夜間";
                        break;
                    case "上午":
                    case "下午":
                        period = "日間";
                        break;
                }
                // Labels mapped to night, or already reading night, are shaded; every other slice
                // is skipped.
                if (!"夜間".equals(period)) continue;
                
                int color = nightColor;
                if (!isVisible(leftX) || color == 0) continue;
                
                float sw = rightX - leftX;
                float hl = sw * 0.5f;
                // The shaded slice spans half a step on each side of the item's x, so adjacent
                // night slices meet edge to edge.
                float startX = leftX - hl;
                float endX = leftX + hl;
                float canvasH = canvas.getHeight();
                float sliceW = endX - startX;
                
                LinearGradient grad = nightGradient;
                if (grad == null || sliceW != lastGradientWidth || color != lastGradientColor) {
                    // The fade at each edge is 14dp wide but never more than 40% of the slice. For
                    // example, with a 120 px slice and 42 px for 14dp, min(42, 48) = 42, so fR =
                    // 0.35 and the gradient runs clear, solid at 0.35, solid to 0.65, clear at 1.
                    float maxW = Math.min(gradientMaxWidth, sliceW * 0.4f);
                    float fR = sliceW > 0 ? maxW / sliceW : 0f;
                    grad = new LinearGradient(0, 0, sliceW, 0,
                            new int[]{0, color, color, 0},
                            new float[]{b, fR, 1f - fR, 1f}, Shader.TileMode.CLAMP);
                    nightGradient = grad;
                    lastGradientWidth = sliceW;
                    lastGradientColor = color;
                }
                
                Matrix gm = gradientMatrix;
                // The gradient is built in slice-local coordinates from 0 to sliceW, so
                // translating it to startX lines it up with the rectangle drawn next.
                gm.setTranslate(startX, b);
                grad.setLocalMatrix(gm);
                Paint p = gradientPaint;
                p.setShader(grad);
                canvas.drawRect(startX, b, endX, canvasH, p);
                // Clearing the shader releases the cached gradient from the paint until the next
                // slice sets it again.
                p.setShader(null);
            }
        }
        
        transform.x = r;
        transform.y = b;
        // The x and y fields set here are not read by drawLabels; only the vertical start position
        // drives the layout.
        drawLabels(canvas, mViewPortHandler.contentBottom() + verticalOffset, transform);
        MPPointF.recycleInstance(transform);
    }

    public final float computeHeaderHeight() {
        // Mirrors drawDateAndPeriod started at gap: two fixed text rows, each followed by
        // rowPadding.
        float h = maxTempMetrics.getHeight() + gap + rowPadding + maxTempMetrics.getHeight() + rowPadding;
        if (displayOptions.showIcon) {
            FloatRange iconRange = rainIcons;
            if (iconRange == null) {
                iconRange = FloatRanges.create(iconList(true));
                rainIcons = iconRange;
            }
            // Mirrors the icon row's advance in drawIcon; compactLayout picks the bottom spacing
            // the compact branch uses.
            h += iconRange.getLength() * iconSize + (compactLayout ? rowPadding : gapLarge);
        }
        return h;
    }

    /**
     * Sums the heights that drawRowDetails advances through, in the same order and with the same
     * spacing choices, plus bottomPadding. The wind-direction term includes its spacing gap, and
     * the final weather row is counted in full.
     */
    public final float computeContentHeight() {
        // The small umbrella and humidity rows are measured from their own drawables' ranges at
        // iconPx, matching drawIconWithText.
        float iconH = FloatRanges.forDrawable(umbrellaSmallIcon).getLength() * iconPx;
        float humidityIconH = FloatRanges.forDrawable(humidityIcon).getLength() * iconPx;
        DisplayConfig o = displayOptions;
        float h = 0;
        if (o.showPop) h += (wideLayout ? Utils.convertDpToPixel(96) : iconH) + rowPadding;
        if (o.showRh) h += (wideLayout ? (Utils.convertDpToPixel(32) * 1.4761904f + rowPadding) : (humidityIconH + rowPadding));
        if (wideLayout) {
            if (o.showWindDir || o.showWindSpeed) h += rowSpacing + Utils.convertDpToPixel(64);
        } else {
            if (o.showWindDir) {
                FloatRange iconRange = windIcons;
                if (iconRange == null) {
                    iconRange = FloatRanges.create(iconList(false));
                    windIcons = iconRange;
                }
                h += spacing + iconRange.getLength() * windIconSize;
            }
            if (o.showWindSpeed) h += windSpeedMetrics.getHeight() + (o.showWindDirText ? spacing : rowSpacing);
        }
        if (!wideLayout && o.showWindDirText) h += maxTempMetrics.getHeight() + rowSpacing;
        if (o.showCi) h += maxTempMetrics.getHeight() + (o.showWx ? spacing : rowPadding);
        if (o.showWx) h += maxTempMetrics.getHeight() + rowPadding;
        return h + bottomPadding;
    }

    public final boolean isVisible(float localX) {
        // Maps x values 0 and 1 to pixels to find one column step, then uses half a step as the
        // margin. With a 120 px step, columns centered from -60 to chartWidth + 60 count as
        // visible, so partly shown edge columns are still drawn.
        float[] mapped = new float[4];
        mapped[0] = 0;
        mapped[1] = 0;
        mapped[2] = 1;
        mapped[3] = 0;
        mTrans.pointValuesToPixel(mapped);
        float rawStep = Math.abs(mapped[2] - mapped[0]) * 0.5f;
        return localX >= -rawStep && localX <= mViewPortHandler.getChartWidth() + rawStep;
    }

}
