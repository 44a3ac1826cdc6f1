/*
 * Shows a town's hourly forecast as a card with three parts: a header with chart/text mode buttons
 * and a settings button, an MPAndroidChart LineChart whose x-axis renderer draws the time, icon
 * and value rows, and a row of legend items that mirror which rows and lines the settings turn on.
 * Settings under the "hourly" key are loaded from ForecastChartSettings at construction and in
 * reloadDisplayPrefs, and saved by applySettingChange and setDisplayMode; each of these then
 * redraws the held town through refreshChart. setHourlyData builds the line data and a new
 * renderer, then updateLabelCount fits the visible x range to the widest column, and
 * updateLegendVisibility asks for a new measure. onMeasure sizes the card by whether town holds
 * items, and while attached the view keeps dataObserver in the shared settings listener list.
 */
package com.drameto.TaiwanWeatherInformation.weathercitytown.town.hourly.chart;

import com.github.mikephil.charting.utils.Utils;
import BriveVo.ForecastChartSettings;
import BriveVo.ChartFormatters;
import BriveVo.TextStyle;
import BriveVo.HourlyChartRunnable;
import BriveVo.PositionedLayout;
import BriveVo.ToolbarClickListener;
import BriveVo.DisplayMode;
import BriveVo.ChartTouchListener;
import BriveVo.HourlyForecastView;
import BriveVo.LayoutChangeListener;
import BriveVo.RowClickListener;
import BriveVo.NewsFilter;
import BriveVo.ContextTask;
import BriveVo.BooleanHolder;
import BriveVo.DisplayConfig;
import BriveVo.AdListListener;
import BriveVo.AppExecutors;
import BriveVo.SurfaceColorAttrs;
import BriveVo.ResourceIds3;
import BriveVo.LayoutIds;
import BriveVo.SettingsStore;
import BriveVo.ChartCallback;
import BriveVo.LoadingViewHolder;
import BriveVo.LifecycleCallback;
import BriveVo.Analytics;
import BriveVo.AppUtil;
import BriveVo.ObserverCallback;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.town.Town2Day;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.town.Town3HourItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 整合式逐時圖表 + 文字切換面板。
 *
 * <p>結構：
 * <pre>
 * ┌──────────────────────────────┐
 * │ Header 控制列                │  ← 圖表/文字切換 + 設定按鈕
 * ├──────────────────────────────┤
 * │                              │
 * │  LineChart 主體              │  ← HourlyForecastView 繪製文字行
 * │                              │
 * ├──────────────────────────────┤
 * │ 圖示 Legend 列               │  ← 點擊可切換該行顯示
 * └──────────────────────────────┘
 * </pre>
 */
public class ForecastTownHourlyChartView extends RelativeLayout implements AdListListener, LifecycleCallback {

    /**
     * Assigned only in the static initializer at the end of the class, to 0.
     */
    public static final int DEFAULT_FLAG;
    /**
     * Renderer built by the latest setHourlyData; null until then, so updateLabelCount and both
     * colour methods check it before use.
     */
    public HourlyForecastView chartRenderer;
    public BooleanHolder chartDataProvider;
    /**
     * Set by setHourlyData, and set to town when refreshChart's reload returns false; getTown2Day
     * returns it and the colour methods redraw it.
     */
    public Town2Day displayedTown;
    // ── 資料觀察者 ──
    public final PositionedLayout dataObserver = new PositionedLayout(this, 0);
    // ── Chart ──
    public final LineChart lineChart;

    /**
     * Card content height in pixels from the hourly settings; 0 or less makes onMeasure fall back
     * to 400dp.
     */
    public int preferredHeight = 0;
    // ── Display Config & Mode ──
    public DisplayConfig displayConfig = new DisplayConfig();
    /**
     * Starts as CHART, but the constructor replaces it with the saved mode.
     */
    public DisplayMode displayMode = DisplayMode.CHART;
    // ── Header ──
    public final TextView chartModeButton;
    public final TextView textModeButton;
    public final ImageView settingsButton;
    public String lastLogTag;
    /**
     * -1 here and in currentTextColor and lastTextColor marks a text colour not yet set;
     * setHourlyData uses currentTextColor once it differs from -1 or textColorApplied is true,
     * else the theme colour.
     */
    public final int initialTextColor = -1;
    public final int initialSecondaryTextColor = -1;
    public int currentTextColor = -1;
    public int lastTextColor = -1;
    /**
     * False until the first applyForegroundColor call, so that first call always applies its
     * colour, even one equal to the stored value.
     */
    private boolean textColorApplied = false;
    /**
     * Both values are in dp: LineDataSet.setLineWidth and setCircleRadius convert them to pixels
     * themselves.
     */
    public final float lineWidthDp = 2.5F;
    public final float circleRadiusDp = 5.0F;
    /**
     * The town the card measures itself for in hasForecastData and redraws on settings, mode and
     * visibility changes.
     */
    public Town2Day town;
    public ObserverCallback chartListener;
    // ── Legend ──
    public final View tempLegend;
    public final View apparentLegend;
    public final View dewLegend;
    public final View popLegend;
    public final View rhLegend;
    public final View windLegend;
    public final View descLegend;

    // ── Settings click listener 由外部注入 ──
    public Runnable settingsClickListener;
    /**
     * Created once in the constructor; onResume asks it to show again with a delay.
     */
    public final LoadingViewHolder lifecycleHelper;
    /**
     * The two background colours are only held here, read and written through their getters and
     * setters.
     */
    public int nightBackgroundColor = 0x4D000000;
    public int dayBackgroundColor = 0x00000000;

    public ForecastTownHourlyChartView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflates the card layout straight into this RelativeLayout, so every findViewById below
        // searches the inflated children.
        LayoutInflater.from(context).inflate(
                LayoutIds.view_forecast_town_hourly_chart, this, true);

        // lineChart is dereferenced without a check further down, so the layout must contain this
        // id.
        lineChart = this.findViewById(ResourceIds3.line_chart);
        lifecycleHelper = LoadingViewHolder.create(this, new HourlyChartRunnable(this, 12));

        // 圖表高度由 preferredHeight 控制（onMeasure 裡覆寫）

        if (lineChart != null) {
            lineChart.addOnLayoutChangeListener(new LayoutChangeListener(4, this));
        }

        // Height, settings and mode are all read under the "hourly" key, the same key the save,
        // preference and notify calls in this class use.
        preferredHeight = ForecastChartSettings.getCardHeightPx(getContext(), "hourly");
        ForecastChartSettings.loadSettings(getContext(), "hourly", displayConfig);
        // Only a saved text choice gives TEXT; anything else gives CHART.
        displayMode = ForecastChartSettings.isModeText(getContext(), "hourly") ? DisplayMode.TEXT : DisplayMode.CHART;

        // Header
        chartModeButton = this.findViewById(ResourceIds3.mode_chart);
        textModeButton = this.findViewById(ResourceIds3.mode_text);
        settingsButton = this.findViewById(ResourceIds3.btn_chart_settings);

        // All three header buttons get the same listener type, told apart by the index 0, 1 or 2;
        // a button missing from the layout is skipped.
        if (chartModeButton != null) chartModeButton.setOnClickListener(new ToolbarClickListener(this, 0));
        if (textModeButton != null) textModeButton.setOnClickListener(new ToolbarClickListener(this, 1));
        if (settingsButton != null) settingsButton.setOnClickListener(new ToolbarClickListener(this, 2));
        // Runs after the buttons are found, so the loaded mode is shown at once.
        updateModeButtons();

        // Legend items
        tempLegend = this.findViewById(ResourceIds3.legend_temp);
        apparentLegend = this.findViewById(ResourceIds3.legend_apparent);
        dewLegend = this.findViewById(ResourceIds3.legend_dew);
        popLegend = this.findViewById(ResourceIds3.legend_pop);
        rhLegend = this.findViewById(ResourceIds3.legend_rh);
        windLegend = this.findViewById(ResourceIds3.legend_wind);
        descLegend = this.findViewById(ResourceIds3.legend_desc);

        // The swatch colours for the three line series match the colours setHourlyData passes to
        // buildLine; the other legend items have no swatch and pass 0 to skip colouring.
        setupLegendItem(tempLegend, ResourceIds3.legend_temp_swatch, 0xFFFFFFFF, new HourlyChartRunnable(this, 1));
        setupLegendItem(apparentLegend, ResourceIds3.legend_apparent_swatch, 0xFFFF7043, new HourlyChartRunnable(this, 2));
        setupLegendItem(dewLegend, ResourceIds3.legend_dew_swatch, 0xFF4FC3F7, new HourlyChartRunnable(this, 3));
        setupLegendItem(popLegend, 0, 0, new HourlyChartRunnable(this, 4));
        setupLegendItem(rhLegend, 0, 0, new HourlyChartRunnable(this, 5));
        setupLegendItem(windLegend, 0, 0, new HourlyChartRunnable(this, 6));
        setupLegendItem(descLegend, 0, 0, new HourlyChartRunnable(this, 7));

        // Strikes through and dims the legend items whose settings are off, before any data
        // arrives.
        updateLegendStates();

        // Chart 基本設定
        lineChart.setNoDataText("");
        lineChart.getDescription().enabled = false;
        lineChart.setGridBackgroundColor(0x14FFFFFF);
        lineChart.setDrawGridBackground(false);
        lineChart.setDrawBorders(false);

        // Pan / Fling / Zoom
        lineChart.setDragEnabled(true);
        lineChart.setDragDecelerationEnabled(true);
        lineChart.setDragDecelerationFrictionCoef(0.99f);
        lineChart.setTouchEnabled(true);
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(false);

        // X 軸
        XAxis xAxis = lineChart.getXAxis();
        xAxis.enabled = true;
        xAxis.drawGridLines = false;
        xAxis.drawAxisLine = true;
        // The axis draws labels: its renderer (HourlyForecastView) draws them as the rows of time,
        // icon and values.
        xAxis.drawLabels = true;
        xAxis.avoidFirstLast = true;
        xAxis.setPosition(XAxis.XAxisPosition.TOP);
        xAxis.labelCount = 2;
        xAxis.granularityEnabled = true;
        // Half a slot of padding at each end keeps the first and last points, at x 0 and n-1, off
        // the content edges.
        xAxis.spaceMin = 0.5f;
        xAxis.spaceMax = 0.5f;

        // Y 軸
        YAxis axisLeft = lineChart.getAxisLeft();
        axisLeft.enabled = true;
        axisLeft.drawGridLines = false;
        axisLeft.drawAxisLine = false;
        axisLeft.drawLabels = true;

        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);

        YAxis axisRight = lineChart.getAxisRight();
        // The right axis is disabled; its other flags only matter if it is turned on.
        axisRight.enabled = false;
        axisRight.drawGridLines = false;
        axisRight.drawAxisLine = false;
        axisRight.drawLabels = true;
        axisRight.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);

        // Legend（MPA 內建）隱藏，使用自訂圖示
        lineChart.getLegend().enabled = false;

        // Description
        Description desc = lineChart.getDescription();
        desc.enabled = false;
        desc.text = "";
        desc.textColor = 0xFFCCCCCC;

        // The value is clamped to 6..24 and then converted to pixels again: at density 1, 3dp
        // gives 3, which is clamped to 6, so textSize is 6px; at density 3 it gives 9 and textSize
        // 27px.
        float descTextSizeSp = Utils.convertDpToPixel(3f);
        if (descTextSizeSp > 24f) descTextSizeSp = 24f;
        if (descTextSizeSp < 6f) descTextSizeSp = 6f;
        desc.textSize = Utils.convertDpToPixel(descTextSizeSp);
        desc.xOffset = Utils.convertDpToPixel(-145f);

        // Offsets
        lineChart.setViewPortOffsets(
                0,
                Utils.convertDpToPixel(115f),
                0,
                Utils.convertDpToPixel(148));

        ChartTouchListener touchListener = new ChartTouchListener();
        touchListener.enabled = false;
        lineChart.setOnTouchListener(touchListener);
    }

    /**
     * Places one label at a fractional x between two bucket times. It scans neighbouring pairs,
     * skips a pair with a Long.MIN_VALUE end or without strictly increasing times, and uses the
     * first pair that brackets epoch, ends included. With buckets {100, 200, 300} and epoch 250,
     * the pair at i 1 matches, frac is 0.5 and the label lands at x 1.5. An epoch outside every
     * pair adds nothing, and fewer than two buckets skips the loop.
     */
    public static void addInterpolatedPoint(final ArrayList<TextStyle> labels, final long[] uniqueBuckets, final long epoch, final SimpleDateFormat fmt, final boolean useUtc) {
        for (int i = 0; i < uniqueBuckets.length - 1; i++) {
            final long tA = uniqueBuckets[i];
            final long tB = uniqueBuckets[i + 1];
            if (tA == Long.MIN_VALUE || tB == Long.MIN_VALUE) continue;
            if (tB <= tA) continue;
            if (epoch < tA || epoch > tB) continue;

            // tB > tA was checked above, so the divisor is never zero.
            final float frac = (float) (epoch - tA) / (float) (tB - tA);
            final float interpX = i + frac;
            labels.add(new TextStyle(interpX, fmt.format(new Date(epoch)), useUtc));
            // Only the first bracketing pair is used, so an epoch on a shared boundary goes to the
            // earlier pair at frac 1: epoch 200 with {100, 200, 300} lands at x 1.
            return;
        }
    }

    /**
     * Disabled items get strike-through text and 40% opacity; enabling clears only the
     * strike-through bit and leaves the other paint flags as they were. A null item is ignored,
     * and an item with no label view still gets the alpha.
     */
    public static void setLegendItemEnabled(final View item, final int labelViewId, final boolean enabled) {
        if (item == null) return;
        final TextView labelView = item.findViewById(labelViewId);
        if (labelView != null) {
            final int paintFlags = labelView.getPaintFlags();
            labelView.setPaintFlags(enabled
                    ? (paintFlags & ~Paint.STRIKE_THRU_TEXT_FLAG)
                    : (paintFlags | Paint.STRIKE_THRU_TEXT_FLAG));
        }
        item.setAlpha(enabled ? 1.0f : 0.4f);
    }

    /**
     * Persists displayConfig with the reason and a source: reason "panel" passes
     * "chart_settings_hourly", any other reason the home source name from NewsFilter. It then
     * refreshes the legend and, if a town is held, the chart.
     */
    public final void applySettingChange(final String reason) {
        ForecastChartSettings.saveSettings(getContext(), "hourly", displayConfig, reason,
                "panel".equals(reason) ? "chart_settings_hourly" : NewsFilter.getSourceName(getContext(), "home"));
        updateLegendStates();
        if (this.town != null) {
            refreshChart("ForecastTownHourlyChartView.onSettingsChanged", this.town);
        }
    }

    public int getDayBackgroundColor() {
        return dayBackgroundColor;
    }

    public DisplayConfig getDisplayConfig() {
        return this.displayConfig;
    }

    /**
     * 取得目前的顯示模式。
     */
    public DisplayMode getDisplayMode() {
        return displayMode;
    }

    public int getNightBackgroundColor() {
        return nightBackgroundColor;
    }

    public Town2Day getTown2Day() {
        return displayedTown;
    }

    @Override
    public final void onResume() {
        if (lifecycleHelper != null) {
            // Each resume hands the helper a fresh runnable of the same kind the constructor used.
            lifecycleHelper.showWithDelay(new HourlyChartRunnable(this, 12));
        }
    }

    /**
     * Re-reads the hourly settings and mode, updates buttons and legend, and redraws the held town
     * so a mode change takes effect.
     */
    public final void reloadDisplayPrefs() {
        ForecastChartSettings.loadSettings(getContext(), "hourly", displayConfig);
        final DisplayMode nextMode = ForecastChartSettings.isModeText(getContext(), "hourly") ? DisplayMode.TEXT : DisplayMode.CHART;
        final boolean modeChanged = nextMode != displayMode;
        displayMode = nextMode;
        updateModeButtons();
        updateLegendStates();
        if (this.town != null) {
            refreshChart("ForecastTownHourlyChartView.applyPrefs", this.town);
        }

        if (modeChanged) {
            displayMode.toString();
        }
    }

    @Override
    public final void applyForegroundColor(final int color) {
        // Runs on the first call and on any colour change after it: currentTextColor and
        // lastTextColor are always written together, so after the first call both comparisons
        // agree, and a repeat of the same colour does nothing.
        if (!textColorApplied || color != currentTextColor || color != lastTextColor) {
            textColorApplied = true;
            currentTextColor = color;
            lastTextColor = color;
            // The colour goes onto the live renderer's text paint and tints both icons with
            // SRC_IN, which keeps each icon's shape and fills it with the text colour.
            HourlyForecastView renderer = this.chartRenderer;
            if (renderer != null) {
                renderer.textColor = color;
                if (renderer.textPaint != null) {
                    renderer.textPaint.setColor(renderer.textColor);
                }
                if (renderer.umbrellaIcon != null) {
                    renderer.umbrellaIcon.setColorFilter(renderer.textColor, PorterDuff.Mode.SRC_IN);
                }
                if (renderer.humidityIcon != null) {
                    renderer.humidityIcon.setColorFilter(renderer.textColor, PorterDuff.Mode.SRC_IN);
                }
            }
            // The redraw goes through refreshChart with displayedTown, under a reason naming this
            // path.
            if (this.displayedTown != null && this.lineChart != null) {
                refreshChart("ForecastTownHourlyChartView.applyDynamicTextColor", this.displayedTown);
            }
        }
    }

    /**
     * Hands the reason, the requested town and the held town to ChartCallback.reload with two
     * callbacks. When reload reports false, displayedTown falls back to town, and a follow-up
     * runnable is queued on the secondary executor under the reason plus ".status". The boolean is
     * returned as reload gave it.
     */
    public final boolean refreshChart(final String reason, final Town2Day requestedTown) {
        final boolean loaded = ChartCallback.reload(reason, requestedTown, town,
                new ChartCallback(this, 1),
                new HourlyChartRunnable(this, 10));
        if (!loaded) {
            this.displayedTown = this.town;
            AppUtil.runOnSecondaryExecutor(new HourlyChartRunnable(this, 11), reason + ".status");
        }
        return loaded;
    }

    /**
     * Draws a town's 3-hour forecast: the renderer lays out the rows (time, icon, values) and, in
     * chart mode, the temperature, apparent temperature and dew point lines the settings turn on
     * are drawn in their legend colours. A forecast without items leaves the chart as it is.
     */
    public final void setHourlyData(final Town2Day day) {
        // A null forecast, a null or empty item list or a missing chart returns before any field
        // changes, so the previous chart and town stay.
        if (day == null || day.getData() == null || day.getData().isEmpty() || lineChart == null) {
            return;
        }
        this.displayedTown = day;
        // The drawn forecast is the town the card sizes itself for and redraws on settings changes.
        this.town = day;
        final ArrayList<Entry> tEntries = new ArrayList<>();
        final ArrayList<Entry> atEntries = new ArrayList<>();
        final ArrayList<Entry> tdEntries = new ArrayList<>();
        // x counts the items, so the three lines and the renderer's columns share one x per slot.
        float x = 0f;
        // The renderer draws each item's weather and wind icons at the 44dp the week chart uses.
        final int iconPx = (int) Utils.convertDpToPixel(44f);
        for (final Town3HourItem item : day.getData()) {
            // A null item is skipped before x advances, so it takes no slot: items A, null, B get
            // x 0 and 1.
            if (item == null) continue;
            item.initIconDrawable(getContext(), iconPx, iconPx);
            // A missing value drops only that line's point while x still advances: if item 1 has
            // no apparent temperature, the other lines keep their points at x 1 and that line
            // skips it.
            if (item.getT() != null) tEntries.add(new Entry(x, item.getT(), item));
            if (item.getAT() != null) atEntries.add(new Entry(x, item.getAT(), item));
            if (item.getTd() != null) tdEntries.add(new Entry(x, item.getTd(), item));
            x += 1f;
        }
        final boolean chartMode = displayMode == DisplayMode.CHART;
        // Every line stays in the data so the x range covers all slots (the text layout is drawn
        // over it too); a line is only shown in chart mode with its setting on.
        final ArrayList<ILineDataSet> sets = new ArrayList<>();
        // A line with no points at all is left out of the data; each kept line uses its legend
        // colour.
        if (!tEntries.isEmpty()) sets.add(buildLine(tEntries, "溫度", 0xFFFFFFFF, chartMode && displayConfig.showT));
        if (!atEntries.isEmpty()) sets.add(buildLine(atEntries, "體感", 0xFFFF7043, chartMode && displayConfig.showApparentTemp));
        if (!tdEntries.isEmpty()) sets.add(buildLine(tdEntries, "露點", 0xFF4FC3F7, chartMode && displayConfig.showDewPoint));

        // The theme's colorOnSurface is used only while no foreground colour has been applied and
        // the stored one is still the -1 marker.
        int textColor = currentTextColor;
        if (textColor == -1 && !textColorApplied) {
            final TypedValue tv = new TypedValue();
            getContext().getTheme().resolveAttribute(SurfaceColorAttrs.colorOnSurface, tv, true);
            textColor = tv.data;
        }
        // A new renderer is built on every call from the chart's viewport, x axis and left-axis
        // transformer, and it replaces the previous one.
        final HourlyForecastView renderer = new HourlyForecastView(getContext(), lineChart.getViewPortHandler(),
                lineChart.getXAxis(), lineChart.getTransformer(YAxis.AxisDependency.LEFT), textColor, day);
        renderer.displayOptions = displayConfig;
        // Chart mode lays the rows out compactly around the lines, which carry the temperatures;
        // text mode gives the rows the room and draws the temperatures as rows of their own.
        renderer.isCompact = chartMode;
        renderer.showDetails = !chartMode;
        // Stored so that updateLabelCount and the colour methods reach the renderer now drawing.
        this.chartRenderer = renderer;
        lineChart.setXAxisRenderer(renderer);
        // Data is set before updateLabelCount, which reads the chart's lowest visible x and sets
        // its visible range.
        lineChart.setData(new LineData(sets));
        updateLabelCount();
        // town was set above, so hasForecastData is true, the legend shows and the card measures
        // to full height.
        updateLegendVisibility();
        lineChart.invalidate();
    }

    /** One line of the chart: its colour for line, dots and value labels (whole degrees). */
    public final LineDataSet buildLine(final ArrayList<Entry> entries, final String label, final int color, final boolean visible) {
        final LineDataSet set = new LineDataSet(entries, label);
        // An invisible set still counts toward the x range, as setHourlyData relies on.
        set.setVisible(visible);
        set.setColor(color);
        set.setCircleColor(color);
        set.setLineWidth(lineWidthDp);
        set.setCircleRadius(circleRadiusDp);
        // Point values use the shared default formatter at size 16 in the set's colour;
        // highlighting is off, so tapping a point draws no highlight.
        set.setDrawValues(true);
        set.setValueTextColor(color);
        set.setValueTextSize(16f);
        set.setValueFormatter(ChartFormatters.defaultFormatter);
        set.setHighlightEnabled(false);
        return set;
    }

    /**
     * 根據面板寬度和最寬文字項目計算可見的欄數。
     */
    public final void updateLabelCount() {
        // Needs both a chart and a renderer, so it does nothing before the first setHourlyData.
        if (lineChart == null || chartRenderer == null) return;

        final float viewPortWidth = lineChart.getViewPortHandler().contentRect.width();
        // Before layout the content rect has no width, and the call is skipped.
        if (viewPortWidth <= 0) return;

        final HourlyForecastView renderer = chartRenderer;
        final Town2Day town2Day = renderer.dayData;
        renderer.updateCurrentTime();

        float maxTextWidth;
        // The column must fit the wider of a fixed sample header text, with a suffix in compact
        // mode, and each item's label from formatDateLabel.
        final String compactSuffix = renderer.isCompact ? "\uFF08\u516D\uFF09" : "";
        maxTextWidth = Math.max(0f, renderer.textPaint.measureText("\u5F8C\u5929" + compactSuffix));
        if (town2Day != null && town2Day.getData() != null) {
            for (final Town3HourItem item : town2Day.getData()) {
                if (item == null) continue;
                maxTextWidth = Math.max(maxTextWidth, renderer.textPaint.measureText(renderer.formatDateLabel(item)));
            }
        }

        final float centerDateLabelWidth = renderer.highlightPaint.measureText("00:00");
        // A column is at least two 9dp margins plus the width of "00:00" in the highlight paint.
        maxTextWidth = Math.max(maxTextWidth, Utils.convertDpToPixel(9f) * 2f + centerDateLabelWidth);
        // Each enabled row widens the column to its own widest sample: the icon size, or a fixed
        // sample measured in the paint each temperature setting uses.
        if (renderer.displayOptions.showIcon) {
            maxTextWidth = Math.max(maxTextWidth, renderer.iconSize);
        }
        if (renderer.displayOptions.showT) {
            maxTextWidth = Math.max(maxTextWidth, renderer.temperaturePaint.measureText("-10\u00B0"));
        }
        if (renderer.displayOptions.showApparentTemp) {
            maxTextWidth = Math.max(maxTextWidth, renderer.highTempPaint.measureText("-10\u00B0"));
        }
        if (renderer.displayOptions.showDewPoint) {
            maxTextWidth = Math.max(maxTextWidth, renderer.lowTempPaint.measureText("-10\u00B0"));
        }
        final float cellSpacing = renderer.textPadding + Utils.convertDpToPixel(3f);
        final float rainVisualWidth = cellSpacing + renderer.textPaint.measureText("100%");
        // The rain row counts only in text mode, at cell spacing plus the width of "100%";
        // humidity uses that same width in text mode and a fixed 32dp in compact mode.
        if (renderer.displayOptions.showPop) {
            if (!renderer.isCompact) {
                maxTextWidth = Math.max(maxTextWidth, rainVisualWidth);
            }
        }
        if (renderer.displayOptions.showRh) {
            maxTextWidth = Math.max(maxTextWidth, renderer.isCompact
                    ? Utils.convertDpToPixel(32f)
                    : rainVisualWidth);
        }
        // The dew-point text row measures its own fixed sample label in the text paint.
        if (renderer.displayOptions.showDewPointRow) {
            maxTextWidth = Math.max(maxTextWidth, renderer.textPaint.measureText("\u9732\u9ede -10\u00B0"));
        }
        // Compact mode reserves a fixed 64dp for wind when direction or speed is on; text mode
        // measures each enabled wind part on its own.
        if (renderer.isCompact) {
            if (renderer.displayOptions.showWindDir || renderer.displayOptions.showWindSpeed) {
                maxTextWidth = Math.max(maxTextWidth, Utils.convertDpToPixel(64f));
            }
        } else {
            if (renderer.displayOptions.showWindDir) {
                maxTextWidth = Math.max(maxTextWidth, renderer.windIconSize);
            }
            if (renderer.displayOptions.showWindSpeed) {
                maxTextWidth = Math.max(maxTextWidth, renderer.textPaint.measureText("00 m/s"));
            }
            if (renderer.displayOptions.showWindDirText) {
                maxTextWidth = Math.max(maxTextWidth, renderer.textPaint.measureText("\u897F\u5357\u897F\u98A8"));
            }
        }

        // tinySpacing separates neighbouring columns; a total of zero or less returns before the
        // division.
        final float columnWidth = maxTextWidth + renderer.tinySpacing;
        if (columnWidth <= 0) return;

        // Example: a 1080px viewport and a 100px widest item plus 8px tinySpacing give 1080 / 108
        // = 10 visible slots; a column wider than the viewport still yields 1.
        final int optimalLabelCount = Math.max(1, (int) (viewPortWidth / columnWidth));
        // The left edge is read before the range changes and restored after it, so the scroll
        // position survives a recount.
        final float currentLowest = lineChart.getLowestVisibleX();
        // 以計算出的欄數設定可見範圍，並維持目前的可見起點
        lineChart.setVisibleXRange(optimalLabelCount, optimalLabelCount);
        lineChart.moveViewToX(currentLowest);
    }

    public final void updateLegendStates() {
        // Each legend item follows displayConfig: wind is on if any of its three settings is, and
        // the description item is on if either of its two is.
        setLegendItemEnabled(tempLegend, ResourceIds3.legend_temp_label, displayConfig.showT);
        setLegendItemEnabled(apparentLegend, ResourceIds3.legend_apparent_label, displayConfig.showApparentTemp);
        setLegendItemEnabled(dewLegend, ResourceIds3.legend_dew_label, displayConfig.showDewPoint);
        setLegendItemEnabled(popLegend, ResourceIds3.legend_pop_label, displayConfig.showPop);
        setLegendItemEnabled(rhLegend, ResourceIds3.legend_rh_label, displayConfig.showRh);
        setLegendItemEnabled(windLegend, ResourceIds3.legend_wind_label,
                displayConfig.showWindDir
                        || displayConfig.showWindSpeed
                        || displayConfig.showWindDirText);
        setLegendItemEnabled(descLegend, ResourceIds3.legend_desc_label,
                displayConfig.showCi
                        || displayConfig.showWx);
    }

    public final void updateLegendVisibility() {
        // Visibility depends on town, not displayedTown; with no items the legend is GONE and
        // measureLegendHeight counts it as 0.
        final boolean hasData = hasForecastData();
        final View legend = findViewById(ResourceIds3.chart_legend);
        if (legend != null) {
            final int visibility = hasData ? VISIBLE : GONE;
            if (legend.getVisibility() != visibility) {
                legend.setVisibility(visibility);
            }
        }
        // Requested every time, since the height onMeasure picks also depends on hasForecastData.
        requestLayout();
    }

    // ──────────────────────────────────────────────
    //  UI Helpers
    // ──────────────────────────────────────────────

    public final void updateModeButtons() {
        // The active button is selected, bold and fully opaque; the other is plain and
        // translucent.
        final boolean isChart = (displayMode == DisplayMode.CHART);
        if (chartModeButton != null) {
            chartModeButton.setSelected(isChart);
            chartModeButton.setTextColor(isChart ? 0xFFFFFFFF : 0xB3FFFFFF);
            chartModeButton.setTypeface(null, isChart ? Typeface.BOLD : Typeface.NORMAL);
        }
        if (textModeButton != null) {
            textModeButton.setSelected(!isChart);
            textModeButton.setTextColor(isChart ? 0xB3FFFFFF : 0xFFFFFFFF);
            textModeButton.setTypeface(null, isChart ? Typeface.NORMAL : Typeface.BOLD);
        }
    }

    public final boolean hasForecastData() {
        // True only when town holds at least one item; onMeasure and updateLegendVisibility rely
        // on it.
        return town != null
                && town.getData() != null
                && !town.getData().isEmpty();
    }

    /**
     * 量測子 View 的高度；找不到或為 GONE 時回傳 0。
     */
    public final int measureLegendHeight(final int legendId, final int widthMeasureSpec) {
        // Used for the header as well as the legend.
        final View legend = findViewById(legendId);
        if (legend == null || legend.getVisibility() == View.GONE) {
            return 0;
        }
        // A height already measured is reused; otherwise the view is measured with the parent's
        // width spec and an unbounded height.
        if (legend.getMeasuredHeight() > 0) {
            return legend.getMeasuredHeight();
        }
        legend.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return legend.getMeasuredHeight();
    }

    /**
     * 設定 legend item：圖示顏色 + 點擊切換顯示/隱藏。
     */
    public final void setupLegendItem(View item, int swatchId, int color, Runnable onToggle) {
        if (item == null) return;

        // A swatchId of 0 means no swatch; the rows without a line series pass 0.
        if (swatchId != 0) {
            View swatch = item.findViewById(swatchId);
            if (swatch != null) {
                swatch.setBackgroundColor(color);
            }
        }

        item.setOnClickListener(new RowClickListener(this, 7, onToggle));
    }

    public void setDayBackgroundColor(int color) {
        this.dayBackgroundColor = color;
    }

    public void setDisplayConfig(final DisplayConfig config) {
        // A null config keeps the current one; nothing is saved, and the legend and chart keep
        // their state until updateLegendStates or refreshChart runs.
        if (config != null) {
            this.displayConfig = config;
        }
    }

    /**
     * 設定顯示模式（供外部呼叫）。
     */
    public void setDisplayMode(DisplayMode mode) {
        // Only a real change does anything: the mode is stored as the hourly "mode_text"
        // preference, other views on the hourly key are notified, a background task gets the
        // application context, the press is logged as text or chart, and the held town is redrawn.
        if (mode != null && mode != displayMode) {
            displayMode = mode;
            updateModeButtons();
            final Context context = getContext();
            final boolean textMode = mode == DisplayMode.TEXT;
            SettingsStore.getInstance(context, "forecast_chart_prefs")
                    .putBoolean(ForecastChartSettings.buildPrefKey("hourly", "mode_text"), textMode);
            ForecastChartSettings.notifyViews("hourly");
            final Context applicationContext = context.getApplicationContext();
            AppExecutors.execute(new ContextTask(applicationContext, 13));
            Analytics.logButtonPressState("chart_mode_hourly",
                    NewsFilter.getSourceName(getContext(), "home"),
                    textMode ? "text" : "chart");
            if (this.town != null) {
                refreshChart("ForecastTownHourlyChartView.setDisplayMode", this.town);
            }
        }
    }

    /**
     * 設定夜間背景色。
     */
    public void setNightBackgroundColor(int color) {
        this.nightBackgroundColor = color;
    }

    /**
     * 設定設定按鈕的點擊 listener。
     */
    public void setOnSettingsClickListener(Runnable listener) {
        this.settingsClickListener = listener;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The contains check keeps a reattached view from adding its observer twice to the shared
        // static list.
        if (!ForecastChartSettings.listeners.contains(dataObserver)) {
            ForecastChartSettings.listeners.add(dataObserver);
        }
        AppUtil.runOnSecondaryExecutor(new HourlyChartRunnable(this, 0), "ForecastTownHourlyChartView.onAttachedToWindow");
    }

    @Override
    public final void onDetachedFromWindow() {
        // Removing on detach stops the shared list from holding this view after it leaves the
        // window.
        ForecastChartSettings.listeners.remove(dataObserver);
        super.onDetachedFromWindow();
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Content height is preferredHeight, or 400dp when it is 0 or less.
        int desiredHeight = preferredHeight > 0 ? preferredHeight : (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 400, getResources().getDisplayMetrics());
        // Without items the content shrinks to 88dp, or to the loading message's height when that
        // message is not GONE and is taller.
        if (!hasForecastData()) {
            desiredHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 88, getResources().getDisplayMetrics());
            final View loadingMessage = findViewById(ResourceIds3.layout_loading_message);
            if (loadingMessage != null && loadingMessage.getVisibility() != View.GONE) {
                loadingMessage.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                desiredHeight = Math.max(desiredHeight, loadingMessage.getMeasuredHeight());
            }
        }

        // 總高度 = 內容高度 + header + legend
        desiredHeight += measureLegendHeight(ResourceIds3.chart_header, widthMeasureSpec);
        desiredHeight += measureLegendHeight(ResourceIds3.chart_legend, widthMeasureSpec);

        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int resolvedHeightSpec;
        // An exact parent size is kept, while AT_MOST and UNSPECIFIED both become an exact desired
        // height: preferredHeight 0 at density 2 gives 800px, plus a 96px header and a 120px
        // legend, so 1016px.
        if (heightMode == MeasureSpec.EXACTLY) {
            resolvedHeightSpec = heightMeasureSpec;
        } else if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            resolvedHeightSpec = MeasureSpec.makeMeasureSpec(desiredHeight, MeasureSpec.EXACTLY);
        } else {
            resolvedHeightSpec = heightMeasureSpec;
        }
        super.onMeasure(widthMeasureSpec, resolvedHeightSpec);
    }

    @Override
    public final void onWindowVisibilityChanged(final int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Each return to visible redraws the held town; nothing happens while hidden or before any
        // data.
        if (visibility == View.VISIBLE && this.town != null) {
            refreshChart("ForecastTownHourlyChartView.onWindowVisibilityChanged", this.town);
        }
    }

    @Override
    public final void resetForegroundColor() {
        // Applies the theme's colorOnSurface only if it differs from the stored colour; unlike
        // applyForegroundColor, it leaves textColorApplied as it is.
        final TypedValue tv = new TypedValue();
        getContext().getTheme().resolveAttribute(SurfaceColorAttrs.colorOnSurface, tv, true);
        final int currentColor = tv.data;
        if (currentColor != currentTextColor || currentColor != lastTextColor) {
            currentTextColor = currentColor;
            lastTextColor = currentColor;
            HourlyForecastView renderer = this.chartRenderer;
            if (renderer != null) {
                renderer.textColor = currentTextColor;
                if (renderer.textPaint != null) {
                    renderer.textPaint.setColor(renderer.textColor);
                }
                if (renderer.umbrellaIcon != null) {
                    renderer.umbrellaIcon.setColorFilter(renderer.textColor, PorterDuff.Mode.SRC_IN);
                }
                if (renderer.humidityIcon != null) {
                    renderer.humidityIcon.setColorFilter(renderer.textColor, PorterDuff.Mode.SRC_IN);
                }
            }
            // Same redraw path as applyForegroundColor, under its own reason.
            if (this.displayedTown != null && this.lineChart != null) {
                refreshChart("ForecastTownHourlyChartView.resetDynamicTextColor", this.displayedTown);
            }
        }
    }

    static {
        DEFAULT_FLAG = 0;
    }

}
