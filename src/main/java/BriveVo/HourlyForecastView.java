/*
 * Draws the x-axis area of an MPAndroidChart chart as one vertical column of forecast rows under
 * each 3-hour item: date, time, weather icon, optional temperatures, then precipitation, humidity,
 * dew point, wind and text rows. drawLabels maps each item index to a pixel x through the chart
 * transformer and skips columns outside the chart plus half a step. It stacks the rows downward,
 * and each helper returns the y where the next row starts. The flags in displayOptions,
 * showDetails and isCompact choose the rows, and measureRowHeight and measureContentHeight add up
 * the same heights in the same order. In compact mode the per-item pass only records popBaselineY,
 * and precipitation for all items is drawn in one pass after the loop.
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
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.drameto.TaiwanWeatherInformation.common.model.forecast.town.Town2Day;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.town.Town3HourItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public final class HourlyForecastView extends XAxisRenderer {
    /**
     * Both formatters use this zone, so "today" and the current hour follow Taipei time rather
     * than the device's zone.
     */
    public static final TimeZone TAIPEI_TIME_ZONE = TimeZone.getTimeZone("Asia/Taipei");
    public final float iconSize = Utils.convertDpToPixel(18f);
    public final float windIconSize = Utils.convertDpToPixel(22f);
    public final Town2Day dayData;
    public DisplayConfig displayOptions = new DisplayConfig();
    public final float itemSpacing = Utils.convertDpToPixel(16f);
    public final float smallSpacing = Utils.convertDpToPixel(3f);
    public final float mediumSpacing = Utils.convertDpToPixel(16f);
    public final float tinySpacing = Utils.convertDpToPixel(2f);
    public final float weatherIconSize = Utils.convertDpToPixel(44f);
    public final float textPadding = Utils.convertDpToPixel(6f);
    /**
     * Pixel height of one CJK glyph at 16dp, measured once in the constructor and passed to the
     * precipitation chart.
     */
    public final float textHeight;
    public final TextLabel measureLabel;
    public final TextLabel timeLabel;
    public final TextLabel degreeLabel;
    public final TextLabel windSpeedLabel;
    public final BitmapDrawable umbrellaIcon;
    public final BitmapDrawable popIcon;
    public final BitmapDrawable humidityIcon;
    public final Paint textPaint;
    public final Paint temperaturePaint;
    public final Paint highTempPaint;
    public final Paint lowTempPaint;
    public final Paint backgroundPaint;
    public final Paint highlightPaint;
    public int textColor;
    public final float popIconSize = Utils.convertDpToPixel(20f);
    /**
     * Lazily built extent shared by every column's weather icon, so icon rows line up; it stays
     * null until getWeatherIconGroup first runs.
     */
    public FloatRange weatherIconCache;
    /**
     * Same lazy shared extent as weatherIconCache, built from the wind-direction drawables.
     */
    public FloatRange windDirIconCache;
    public final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    public final SimpleDateFormat hourFormat = new SimpleDateFormat("yyyy-MM-dd HH", Locale.US);
    /**
     * Current "yyyy-MM-dd HH" in Taipei, compared with the first 13 characters of an item's start
     * time to highlight the current hour; updateCurrentTime refreshes it on every drawLabels.
     */
    public String currentHourKey = "";
    /**
     * Epoch millis of midnight today in Taipei, the base for relative day offsets in
     * formatDateLabel.
     */
    public long todayStartMillis = 0L;
    /**
     * When true, temperature rows follow the icon and the details follow them; when false, the
     * details start at the rowHeight passed into drawLabels.
     */
    public boolean showDetails = false;
    /**
     * Y where the compact precipitation chart starts; -1 until drawItemDetails sets it, and any
     * negative value suppresses the chart.
     */
    public float popBaselineY = -1.0f;
    /**
     * Compact mode draws a precipitation chart, a water drop and a wind compass; otherwise these
     * are icon-plus-text rows.
     */
    public boolean isCompact = true;

    public HourlyForecastView(Context context, ViewPortHandler chartBounds, XAxis chartHost,
                              Transformer airQualityController, int textColor,
                              Town2Day town2Day) {
        super(chartBounds, chartHost, airQualityController);
        this.dayFormat.setTimeZone(TAIPEI_TIME_ZONE);
        this.hourFormat.setTimeZone(TAIPEI_TIME_ZONE);
        this.dayData = town2Day;
        this.textColor = textColor;
        // popIcon loads the same umbrella resource as umbrellaIcon, but at 20dp with a fixed blue
        // tint, while umbrellaIcon takes the text colour.
        int umbrellaIconId = MapDrawableIds.ic_umbrella_24dp_vector;
        this.umbrellaIcon = DeviceUtils.createScaledDrawable(context, umbrellaIconId, (int) iconSize);
        int popIconId = MapDrawableIds.ic_umbrella_24dp_vector;
        this.popIcon = DeviceUtils.createScaledDrawable(context, popIconId, (int) popIconSize);
        if (this.popIcon != null) {
            this.popIcon.setColorFilter(0xFF42A5F5, PorterDuff.Mode.SRC_IN);
        }
        int humidityIconId = MapDrawableIds.ic_humidity_24dp_vector;
        this.humidityIcon = DeviceUtils.createScaledDrawable(context, humidityIconId, (int) iconSize);
        if (this.umbrellaIcon != null) {
            this.umbrellaIcon.setColorFilter(this.textColor, PorterDuff.Mode.SRC_IN);
        }
        if (this.humidityIcon != null) {
            this.humidityIcon.setColorFilter(this.textColor, PorterDuff.Mode.SRC_IN);
        }
        this.textPaint = new Paint();
        this.textPaint.setAntiAlias(true);
        this.textPaint.setColor(this.textColor);
        this.textPaint.setTextSize(Utils.convertDpToPixel(16f));
        Rect bounds = new Rect();
        // A single CJK glyph is measured so that textHeight covers the full height of the Chinese
        // labels.
        this.textPaint.getTextBounds("測", 0, 1, bounds);
        this.textHeight = bounds.height();
        // The derived paints copy textPaint, so they keep its anti-aliasing and 16dp size and only
        // the colour differs.
        this.temperaturePaint = new Paint(this.textPaint);
        this.temperaturePaint.setColor(0xFFFFFFFF);
        this.highTempPaint = new Paint(this.textPaint);
        this.highTempPaint.setColor(0xFFFF7043);
        this.lowTempPaint = new Paint(this.textPaint);
        this.lowTempPaint.setColor(0xFF4FC3F7);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG; this fill goes behind the highlighted current-hour
        // time.
        this.backgroundPaint = new Paint(1);
        this.backgroundPaint.setStyle(Paint.Style.FILL);
        this.backgroundPaint.setColor(0xFF2F6FED);
        this.highlightPaint = new Paint(this.textPaint);
        this.highlightPaint.setColor(0xFFFFFFFF);
        // Each TextLabel is built from a sample string, and its offsetY and height set where
        // drawLabel places a row and how far it advances.
        this.measureLabel = new TextLabel(this.textPaint, "測");
        this.timeLabel = new TextLabel(this.textPaint, "00:00");
        this.degreeLabel = new TextLabel(this.textPaint, "-00°");
        this.windSpeedLabel = new TextLabel(this.textPaint, "00 m/s");
    }

    /**
     * Draws text at y plus label.offsetY and returns y plus the label height plus nextY, so rows
     * chain. The advance ignores the text, so a missing value still takes its row; e.g. y 10,
     * height 20, nextY 16 returns 46.
     */
    public static float drawLabel(Canvas canvas, String text, float centerX, float y, Paint paint, TextLabel label, float nextY) {
        float drawY = y + label.offsetY;
        TextDrawer.draw(canvas, text, centerX, drawY, paint);
        return y + label.getHeight() + nextY;
    }

    @Override
    public final void drawLabels(Canvas canvas, float rowHeight, MPPointF transform) {
        ViewPortHandler chartBounds = mViewPortHandler;
        if (this.dayData == null || this.dayData.getData() == null) { return; }
        int itemCount = this.dayData.getData().size();
        if (itemCount <= 0) { return; }
        updateCurrentTime();
        // Map item indices to screen x positions
        float[] xPositions = new float[itemCount * 2];
        for (int i = 0; i < itemCount; i++) {
            // Each pair is (index, 0); only the x of each pair is read after the transform.
            xPositions[i * 2] = i; xPositions[i * 2 + 1] = 0;
        }
        mTrans.pointValuesToPixel(xPositions);
        float stepWidth = getStepWidth();
        // A half-step margin on each side lets partly visible edge columns still draw.
        float margin = stepWidth * 0.5f;
        float minX = -margin, maxX = chartBounds.getChartWidth() + margin;
        for (int i = 0; i < itemCount; i++) {
            float cx = xPositions[i * 2];
            if (cx < minX) continue;
            // Items left of the range are skipped, and the loop stops at the first item past the
            // right edge, which relies on x increasing with index.
            if (cx > maxX) break;
            if (i < 0 || i >= this.dayData.getData().size()) continue;
            Town3HourItem item = this.dayData.getData().get(i);
            if (item == null) continue;
            float iconY;
            String dateStr = formatDateLabel(item);
            float yPos = drawLabel(canvas, dateStr, cx, this.textPadding,
                    this.textPaint, this.measureLabel, this.itemSpacing);
            String timeStr = item.getTimeString();
            if (timeStr != null && !timeStr.isEmpty()) {
                String startTimeStr = item.getStartTimeString();
                boolean isCurrentHour = false;
                // Start strings shorter than 13 characters can never match currentHourKey, so they
                // are never highlighted.
                if (startTimeStr != null && startTimeStr.length() >= 13) {
                    isCurrentHour = startTimeStr.substring(0, 13).equals(this.currentHourKey);
                }
                float timeY = yPos + this.timeLabel.offsetY;
                if (isCurrentHour) {
                    // The background is painted first so the time text drawn next sits on top of
                    // it.
                    HighlightTextDrawer.draw(canvas, timeStr, cx, timeY, highlightPaint, backgroundPaint);
                }
                TextDrawer.draw(canvas, timeStr, cx, timeY, isCurrentHour ? this.highlightPaint : this.textPaint);
                iconY = yPos + this.timeLabel.getHeight();
            } else {
                // Both branches advance by the time label height, so the icon row lines up whether
                // or not the time text exists.
                iconY = yPos + this.timeLabel.getHeight();
            }
            iconY += this.itemSpacing;
            if (this.displayOptions.showIcon) {
                final Drawable weatherDrawable = item.iconWeatherDrawable;
                FloatRange weatherGroup = getWeatherIconGroup();
                // The advance uses the extent shared by all weather icons, not this item's icon,
                // keeping every column aligned.
                iconY = drawIcon(canvas, weatherDrawable, cx, iconY,
                        this.weatherIconSize, weatherGroup, false, this.itemSpacing);
            }
            if (this.showDetails) {
                if (this.displayOptions.showT) {
                    // A null T gives null text, yet drawLabel still advances by the row height.
                    String temperature = item.getT() == null ? null : String.format("%d°", item.getT());
                    iconY = drawLabel(canvas, temperature, cx, iconY, this.temperaturePaint, this.degreeLabel, this.itemSpacing);
                }

                if (this.displayOptions.showApparentTemp) {
                    String apparentT = item.getAT() == null ? null : String.format("%d°", item.getAT());
                    iconY = drawLabel(canvas, apparentT, cx, iconY, this.highTempPaint, this.degreeLabel, this.itemSpacing);
                }

                if (this.displayOptions.showDewPoint) {
                    String dewPoint = item.getTd() == null ? null : String.format("%d°", item.getTd());
                    iconY = drawLabel(canvas, dewPoint, cx, iconY, this.lowTempPaint, this.degreeLabel, this.itemSpacing);
                }
                drawItemDetails(canvas, item, cx, iconY);
            } else {
                // Without details the rows begin at rowHeight plus a gap, below the header area
                // that measureRowHeight sizes.
                drawItemDetails(canvas, item, cx, rowHeight + this.itemSpacing);
            }
        }
        // The chart is drawn once for all items, starting at popBaselineY, which holds the last
        // value set by drawItemDetails, possibly from an earlier draw.
        if (this.displayOptions.showPop && this.isCompact && !(this.popBaselineY < 0) && itemCount > 0) {
            float[] popXArray = new float[itemCount];
            int[] popValues = new int[itemCount];
            for (int i = 0; i < itemCount; i++) {
                popXArray[i] = xPositions[i * 2];
                Town3HourItem item = this.dayData.getData().get(i);
                // Every item is passed, including off-screen ones, and a missing PoP becomes -1.
                popValues[i] = (item != null && item.getPoP() != null) ? item.getPoP() : -1;
            }
            float stepW = getStepWidth();
            // A zero step, when the transform has no horizontal scale, falls back to the full
            // chart width.
            if (stepW <= 0) { stepW = chartBounds.getChartWidth(); }
            PopChartRenderer.drawPops(canvas, popXArray, popValues,
                    stepW, popBaselineY, textHeight, textPaint, chartBounds.getChartWidth(), popIcon, popIconSize);
        }
    }

    /**
     * Start times shorter than 10 characters fall back to the item's month-day string. Otherwise
     * the offset is round((itemDay - todayStartMillis) / 86400000), and offsets -1, 0, 1 and 2
     * give yesterday, today, tomorrow and day after tomorrow in Chinese. Any other offset, or
     * relative dates turned off, gives month/day.
     */
    public final String formatDateLabel(Town3HourItem item) {
        String dateRaw = item.getStartTimeString();
        if (dateRaw == null || dateRaw.length() < 10) {
            return item.getMonthDayString();
        }
        String datePart = dateRaw.substring(0, 10);
        String label = null;
        if (this.displayOptions.useRelativeDate) {
            int dayOffset = -1;
            try {
                long itemDay = this.dayFormat.parse(datePart).getTime();
                dayOffset = (int) Math.round((itemDay - this.todayStartMillis) / 86400000.0);
            } catch (Exception e) {
                dayOffset = -1;
            }
            if (dayOffset == -1) {
                label = "昨天";
            } else if (dayOffset == 0) {
                label = "今天";
            } else if (dayOffset == 1) {
                label = "明天";
            } else if (dayOffset == 2) {
                label = "後天";
            }
        }
        if (label == null) {
            int month;
            // Fixed positions 5-7 and 8-10 assume the yyyy-MM-dd layout, and parseInt drops
            // leading zeros, so month "03" and day "05" give "3/5"; an unparsable part becomes 0.
            String monthStr = datePart.substring(5, 7);
            try {
                month = Integer.parseInt(monthStr);
            } catch (Exception e) {
                month = 0;
            }
            String dayStr = datePart.substring(8, 10);
            int day;
            try {
                day = Integer.parseInt(dayStr);
            } catch (Exception e) {
                day = 0;
            }
            label = month + "/" + day;
        }
        if (this.displayOptions.showWeekday) {
            String weekday = item.getWeekString();
            if (weekday != null && !weekday.isEmpty()) {
                // The label, full-width brackets and weekday string go to MessageFormatter to form
                // the final label.
                label = MessageFormatter.format(label, "（", weekday, "）");
            }
        }
        return label;
    }

    /**
     * Fits text into one column, whose width is the step minus 6dp. The text size first shrinks by
     * maxWidth/textWidth, but never below 75%; if it is still too wide, the longest prefix plus an
     * ellipsis that fits is used. E.g. max 54px and text 90px give ratio 0.6, clamped to 0.75, so
     * about 67.5px remains and the text is truncated. If no prefix fits, the shrunk full text is
     * drawn. The advance is always the measureLabel height plus nextY.
     */
    public final float drawFittedText(Canvas canvas, String text, float centerX, float y, float nextY) {
        float itemWidth = getStepWidth();
        if (text == null || text.isEmpty() || itemWidth <= 0) {
            return drawLabel(canvas, text, centerX, y, this.textPaint, this.measureLabel, nextY);
        }
        float maxWidth = itemWidth - Utils.convertDpToPixel(6f);
        Paint fittedPaint = new Paint(this.textPaint);
        float textWidth = fittedPaint.measureText(text);
        if (textWidth > maxWidth) {
            float ratio = maxWidth / textWidth;
            fittedPaint.setTextSize(fittedPaint.getTextSize() * Math.max(0.75f, ratio));
        }
        String drawText = text;
        if (fittedPaint.measureText(drawText) > maxWidth) {
            for (int length = drawText.length() - 1; length > 0; length--) {
                String candidate = drawText.substring(0, length) + "…";
                if (fittedPaint.measureText(candidate) <= maxWidth) {
                    drawText = candidate;
                    break;
                }
            }
        }
        TextDrawer.drawCentered(canvas, drawText, centerX, y + this.measureLabel.getHeight() * 0.5f, fittedPaint);
        return y + this.measureLabel.getHeight() + nextY;
    }

    /**
     * range.start and range.getLength() are fractions of size. The icon is shifted up by
     * start*size so its visible part begins at y, and the return advances by length*size plus
     * nextY even when icon is null. E.g. start 0.1, length 0.8 and size 44 draw from y-4.4 and
     * advance 35.2 plus nextY. applyTint changes the drawable's own colour filter.
     */
    public final float drawIcon(Canvas canvas, Drawable icon, float centerX, float y, float size, FloatRange range, boolean applyTint, float nextY) {
        if (icon != null) {
            if (applyTint) {
                icon.setColorFilter(this.textColor, PorterDuff.Mode.SRC_IN);
            }
            float drawY = y - range.start * size;
            Utils.drawImage(canvas, icon, (int) centerX, (int) (drawY + size * 0.5f),
                    (int) size, (int) size);
        }
        return y + range.getLength() * size + nextY;
    }

    /**
     * Centres an icon and its label together as one group. Width is reserved for "100%" whatever
     * the value, so the icons line up across columns. A null icon draws nothing, not even the
     * label, but still advances y by the same amount.
     */
    public final float drawIconAndLabel(Canvas canvas, BitmapDrawable icon, String label, float centerX, float y) {
        FloatRange range = FloatRanges.forDrawable(icon);
        float iconSize = this.iconSize;
        if (icon == null) {
            return y + range.getLength() * iconSize + this.itemSpacing;
        }
        float gap = Utils.convertDpToPixel(3f);
        float textWidth = this.textPaint.measureText("100%");
        float totalWidth = iconSize + gap + textWidth;
        float startX = centerX - totalWidth * 0.5f;
        float drawY = y - range.start * iconSize;
        Utils.drawImage(canvas, icon, (int) (startX + iconSize * 0.5f), (int) (drawY + iconSize * 0.5f),
                (int) iconSize, (int) iconSize);
        float labelX = startX + iconSize + gap + textWidth * 0.5f;
        TextDrawer.drawCentered(canvas, label, labelX, y + range.getLength() * iconSize * 0.5f, this.textPaint);
        return y + range.getLength() * iconSize + this.itemSpacing;
    }

    /**
     * Draws the detail rows from y downward in a fixed order; measureContentHeight adds the same
     * rows in the same order, so changes must be mirrored there.
     */
    public final void drawItemDetails(Canvas canvas, Town3HourItem item, float centerX, float y) {
        if (this.displayOptions.showPop) {
            if (this.isCompact) {
                // Reserve space for the precipitation chart drawn after all items
                this.popBaselineY = y;
                // 96dp is reserved for the chart that drawLabels draws after the loop, and
                // measureContentHeight reserves the same 96dp.
                y += this.itemSpacing + Utils.convertDpToPixel(96f);
            } else {
                String popText = item.getPoP() == null ? "-" : String.format("%d%%", item.getPoP());
                y = drawIconAndLabel(canvas, this.umbrellaIcon, popText, centerX, y);
            }
        }

        if (this.displayOptions.showRh) {
            if (this.isCompact) {
                // A missing humidity is passed to the drop as -1.
                int rh = item.getRh() != null ? item.getRh() : -1;
                float[] dropTable = WaterDropIcon.cdfTable;
                float dropSize = Utils.convertDpToPixel(32f);
                WaterDropIcon.drawWaterDrop(canvas, centerX, y, dropSize, rh, 0.0f, this.textPaint);
                // The drop's height factor is the same constant measureContentHeight uses;
                // changing one without the other misaligns the rows.
                y += dropSize * 1.4761904f + this.itemSpacing;
            } else {
                String humidityText = item.getRh() != null ? String.format("%d%%", item.getRh()) : "-";
                y = drawIconAndLabel(canvas, this.humidityIcon, humidityText, centerX, y);
            }
        }

        if (this.displayOptions.showDewPointRow) {
            // The prefix means "dew point"; a missing value shows a dash.
            String dewPointRowText = item.getTd() == null ? "露點 -" : String.format("露點 %d°", item.getTd());
            y = drawLabel(canvas, dewPointRowText, centerX, y, this.textPaint, this.measureLabel, this.itemSpacing);
        }

        // Wind Logic
        boolean hasWindSpeed = item.getWindSpeed_ms() != null;

        if (this.isCompact) {
            if (this.displayOptions.showWindDir || this.displayOptions.showWindSpeed) {
                int dir = item.getWindDirValue();
                int speed = hasWindSpeed ? item.getWindSpeed_ms() : -1;
                WindCompassDrawer.drawWindCompass(centerX, y, dir, speed, this.textColor, canvas, this.textPaint);
                // The compass takes a fixed 64dp plus mediumSpacing, whichever of direction or
                // speed is enabled.
                y += this.mediumSpacing + Utils.convertDpToPixel(64f);
            }
        } else {
            if (this.displayOptions.showWindDir) {
                final Drawable windDir = hasWindSpeed ? item.iconWindDirDrawable : null;
                FloatRange windDirGroup = getWindDirIconGroup();
                y = drawIcon(canvas, windDir, centerX, y,
                        this.windIconSize, windDirGroup, true, this.smallSpacing);
            }

            if (this.displayOptions.showWindSpeed) {
                String windSpeedText = hasWindSpeed ? String.format("%d m/s", item.getWindSpeed_ms()) : null;
                // The gap is smaller when the direction text follows directly below.
                float verticalSpacing = this.displayOptions.showWindDirText ? this.smallSpacing : this.mediumSpacing;
                y = drawLabel(canvas, windSpeedText, centerX, y, this.textPaint, this.windSpeedLabel, verticalSpacing);
            }
        }

        if (!this.isCompact && this.displayOptions.showWindDirText) {
            String windDirText = hasWindSpeed ? item.getWindDirCh() : null;
            y = drawLabel(canvas, windDirText, centerX, y, this.textPaint, this.measureLabel, this.mediumSpacing);
        }

        if (this.displayOptions.showCi) {
            y = drawFittedText(canvas, item.getCI(), centerX, y,
                    this.displayOptions.showWx ? this.smallSpacing : this.itemSpacing);
        }
        if (this.displayOptions.showWx) {
            // The returned y is dropped because Wx is the last row.
            drawFittedText(canvas, item.getWx(), centerX, y, this.itemSpacing);
        }
    }

    /**
     * Transforms x=0 and x=1 and returns the pixel distance, i.e. the width of one item column at
     * the current zoom and scroll, recomputed on each call.
     */
    public final float getStepWidth() {
        float[] pts = new float[]{0, 0, 1, 0};
        mTrans.pointValuesToPixel(pts);
        return Math.abs(pts[2] - pts[0]);
    }

    /**
     * Adds up the detail-row heights in drawItemDetails order, plus one leading itemSpacing that
     * matches the rowHeight + itemSpacing start in drawLabels. With precipitation on, that leading
     * gap is added along with the row's own gap; with it off, only the leading gap remains.
     */
    public final float measureContentHeight() {
        FloatRange umbrellaGroup = FloatRanges.forDrawable(this.umbrellaIcon);
        float umbrellaHeight = umbrellaGroup.getLength() * this.iconSize;
        FloatRange humidityGroup = FloatRanges.forDrawable(this.humidityIcon);
        float humidityHeight = humidityGroup.getLength() * this.iconSize;

        float height;

        if (this.displayOptions.showPop) {
            float popContentHeight = this.isCompact ? Utils.convertDpToPixel(96f) : umbrellaHeight;
            height = popContentHeight + this.itemSpacing + this.itemSpacing;
        } else {
            height = this.itemSpacing;
        }

        if (this.displayOptions.showRh) {
            if (this.isCompact) {
                float[] dropTable = WaterDropIcon.cdfTable;
                float dropHeight = Utils.convertDpToPixel(32f) * 1.4761904f;
                height += dropHeight + this.itemSpacing;
            } else {
                height += humidityHeight + this.itemSpacing;
            }
        }

        if (this.displayOptions.showDewPointRow) {
            height += this.measureLabel.getHeight() + this.itemSpacing;
        }

        if (this.isCompact) {
            if (this.displayOptions.showWindDir || this.displayOptions.showWindSpeed) {
                height += Utils.convertDpToPixel(64f) + this.mediumSpacing;
            }
        } else {
            if (this.displayOptions.showWindDir) {
                FloatRange windGroup = getWindDirIconGroup();
                height += windGroup.getLength() * this.windIconSize + this.smallSpacing;
            }
            if (this.displayOptions.showWindSpeed) {
                height += this.windSpeedLabel.getHeight() + (this.displayOptions.showWindDirText ? this.smallSpacing : this.mediumSpacing);
            }
        }

        if (!this.isCompact && this.displayOptions.showWindDirText) {
            height += this.measureLabel.getHeight() + this.mediumSpacing;
        }

        if (this.displayOptions.showCi) {
            height += this.measureLabel.getHeight() + (this.displayOptions.showWx ? this.smallSpacing : this.itemSpacing);
        }
        if (this.displayOptions.showWx) {
            height += this.measureLabel.getHeight() + this.itemSpacing;
        }
        return height;
    }

    public final float measureRowHeight() {
        // Same as drawLabels: textPadding, the date row and a gap, then the time row and a gap,
        // then the shared icon extent and a gap when icons are shown.
        float dateHeight = this.measureLabel.getHeight() + this.itemSpacing + this.textPadding;
        float timeHeight = this.timeLabel.getHeight() + this.itemSpacing + dateHeight;
        if (this.displayOptions.showIcon) {
            FloatRange iconGroup = getWeatherIconGroup();
            return iconGroup.getLength() * this.weatherIconSize + this.itemSpacing + timeHeight;
        }
        return timeHeight;
    }

    /**
     * Formats now as a day string and parses it back in Taipei time, which gives midnight today;
     * if parsing fails, the current instant is used instead.
     */
    public final void updateCurrentTime() {
        long now = System.currentTimeMillis();
        Date date = new Date(now);
        this.currentHourKey = this.hourFormat.format(date);
        try {
            String dayStr = this.dayFormat.format(new Date(now));
            this.todayStartMillis = this.dayFormat.parse(dayStr).getTime();
        } catch (Exception e) {
            this.todayStartMillis = now;
        }
    }

    /**
     * Built once from all non-null items' weather drawables through FloatRanges.create and then
     * reused, so later changes to the item list are not picked up.
     */
    public final FloatRange getWeatherIconGroup() {
        if (this.weatherIconCache == null) {
            ArrayList<Drawable> list = new ArrayList<>();
            if (this.dayData != null && this.dayData.getData() != null) {
                List<Town3HourItem> data = this.dayData.getData();
                for (Town3HourItem item : data) {
                    if (item != null) list.add(item.iconWeatherDrawable);
                }
            }
            this.weatherIconCache = FloatRanges.create(list);
        }
        return this.weatherIconCache;
    }

    /**
     * Same caching as getWeatherIconGroup, built from the wind-direction drawables.
     */
    public final FloatRange getWindDirIconGroup() {
        if (this.windDirIconCache == null) {
            ArrayList<Drawable> list = new ArrayList<>();
            if (this.dayData != null && this.dayData.getData() != null) {
                List<Town3HourItem> data = this.dayData.getData();
                for (Town3HourItem item : data) {
                    if (item != null) list.add(item.iconWindDirDrawable);
                }
            }
            this.windDirIconCache = FloatRanges.create(list);
        }
        return this.windDirIconCache;
    }
}
