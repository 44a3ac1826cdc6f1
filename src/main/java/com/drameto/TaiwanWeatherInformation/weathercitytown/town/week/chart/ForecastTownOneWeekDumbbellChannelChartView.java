/*
 * Shows a town's one-week forecast as a dumbbell chart or as a text layout, with buttons to switch
 * mode and clickable legend items, using the "weekly" chart settings. setWeekData drops periods
 * that have already ended and builds up to three data sets (dew point, apparent temperature,
 * temperature) with one x unit per kept day. It then calls setupXAxisRenderer, which installs a
 * WeekForecastView and works out the card height, and updateVisibleLabelCount, which decides how
 * many day columns fit. displayConfig, displayMode and forecastWeek are shared state: applyPrefs,
 * onSettingsChanged, setDisplayMode and window visibility changes all re-run the held week through
 * loadWeekData. cardHeightPx, set while sizing, is what onMeasure uses, and prefsListener stays
 * registered only while the view is attached.
 */
package com.drameto.TaiwanWeatherInformation.weathercitytown.town.week.chart;

import com.github.mikephil.charting.utils.Utils;
import BriveVo.ForecastChartSettings;
import BriveVo.PositionedLayout;
import BriveVo.ChartActionRunnable;
import BriveVo.LegendClickListener;
import BriveVo.ModeClickListener;
import BriveVo.DisplayMode;
import BriveVo.ChartTouchListener;
import BriveVo.WeekForecastView;
import BriveVo.LabelStyle;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import BriveVo.AdEventMarker;
import BriveVo.DumbbellValueFormatter;
import BriveVo.LayoutChangeListener;
import BriveVo.DataResult;
import com.github.mikephil.charting.components.Legend;
import BriveVo.NewsFilter;
import BriveVo.ContextTask;
import com.github.mikephil.charting.components.Description;
import BriveVo.ChartBinding;
import BriveVo.DisplayConfig;
import BriveVo.EewPreferenceManager;
import BriveVo.DumbbellData;
import BriveVo.DumbbellChartDataSet;
import BriveVo.DumbbellTheme;
import BriveVo.LifecycleCallback;
import BriveVo.AppExecutors;
import BriveVo.WeekDataReloader;
import BriveVo.SurfaceColorAttrs;
import BriveVo.ResourceIds3;
import BriveVo.LayoutIds;
import BriveVo.SettingsStore;
import BriveVo.WeekDataCallback;
import BriveVo.LoadingViewHolder;
import BriveVo.ObserverCallback;
import BriveVo.ChartFormatters;
import BriveVo.AdListListener;
import BriveVo.BarStyle;
import BriveVo.DotStyle;
import BriveVo.Analytics;
import BriveVo.AppUtil;
import BriveVo.BooleanHolder;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drameto.TaiwanWeatherInformation.common.model.forecast.town.Town1Week;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.town.Town1WeekItem;
import com.drameto.TaiwanWeatherInformation.weathercitytown.dumbbellchart.DumbbellChart;
import com.drameto.TaiwanWeatherInformation.weathercitytown.dumbbellchart.data.DumbbellEntry;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 一週預報圖表（支援雙模式：Chart ↔ Text）
 *
 * 三部分結構：
 * 1. 模式切換按鈕（圖表 | 文字）
 * 2. DumbbellChart（雙峰圖）
 * 3. 圖例說明卡片
 *
 * compactMode：true 時預設高度 300dp，false 時 450dp
 */
public class ForecastTownOneWeekDumbbellChannelChartView extends RelativeLayout implements LifecycleCallback, AdListListener {

    public static final int INITIAL_HEIGHT;

    /**
     * Null until the first setWeekData, and replaced on every setupXAxisRenderer call; the colour
     * methods and updateVisibleLabelCount check for null before using it.
     */
    public WeekForecastView xAxisRenderer;
    /**
     * setWeekData assigns this only when at least one period survives filtering, so a non-null
     * value here always has a non-empty data list.
     */
    public Town1Week forecastWeek;      // 篩選後的資料
    public ChartBinding chartBinding;
    public BooleanHolder weekChartHelper;
    /** Observer of weekChartHelper (the town's weekly cache); swapped with the town. */
    public ObserverCallback chartListener;
    public String lastKey;
    /**
     * Read by setupXAxisRenderer (fixed renderer options, no saving of the height), configureChart
     * (paddings) and onMeasure (300dp or 450dp fallback height).
     */
    public boolean compactMode = false;
    // Set once the chart shows a city's week (ForecastOneCityActivity) instead of a town's.
    public boolean cityMode;
    /**
     * Loaded from the saved "weekly" mode in the constructor and in applyPrefs; TEXT forces the
     * renderer into its compact text layout.
     */
    public DisplayMode displayMode = DisplayMode.CHART;
    /**
     * 0 means no height is known yet, so onMeasure falls back to 300dp or 450dp;
     * setupXAxisRenderer replaces it with the measured card height.
     */
    public int cardHeightPx = 0; // 量測後的卡片內容高度
    /**
     * Filled in place by ForecastChartSettings.loadSettings; when not in compactMode,
     * setupXAxisRenderer hands this same object to the renderer.
     */
    public DisplayConfig displayConfig = DisplayConfig.createCompact();
    // 外部指定的文字顏色（null = 未指定，用 theme）
    public Integer textColorOverride = null;
    /**
     * A single final instance, so onDetachedFromWindow removes exactly the object that
     * onAttachedToWindow added to the shared listener list.
     */
    public final PositionedLayout prefsListener = new PositionedLayout(this, 1);
    /**
     * setDataProcessor replaces this only with a non-null processor.
     */
    public AdEventMarker dataProcessor = new EewPreferenceManager(11);

    public final DumbbellChart chart;
    public final LoadingViewHolder loader;

    /**
     * These may be null if the inflated layout has no such views; updateModeButtons and the
     * constructor check before each use.
     */
    public final TextView chartModeButton;
    public final TextView textModeButton;

    /**
     * Any legend view may be null; setupLegendWithSwatch, setupLegendItem and setLegendItemEnabled
     * all return early for a missing view.
     */
    public final View tempLegend;
    public final View apparentLegend;
    public final View dewLegend;
    public final View popLegend;
    public final View rhLegend;
    public final View windLegend;
    public final View descLegend;

    static {
        INITIAL_HEIGHT = 0;
    }

    /**
     * The stored card height, settings and mode are read before updateModeButtons and
     * updateLegendStates run, so the first frame shows the saved state rather than the field
     * defaults.
     */
    public ForecastTownOneWeekDumbbellChannelChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(LayoutIds.view_forecast_town_one_week_dumbbell_channel_chart, this, true);

        chart = findViewById(ResourceIds3.dumbbell_chart);
        // Built with a ChartActionRunnable bound to this view; onResume passes the same kind of
        // runnable when showing it with a delay.
        loader = LoadingViewHolder.create(this, new ChartActionRunnable(this, 5));

        if (chart != null) {
            chart.addOnLayoutChangeListener(new LayoutChangeListener(5, this));
        }

        // 讀取卡片高度、顯示設定與模式
        cardHeightPx = ForecastChartSettings.getCardHeightPx(getContext(), "weekly");
        ForecastChartSettings.loadSettings(getContext(), "weekly", displayConfig);
        displayMode = ForecastChartSettings.isModeText(getContext(), "weekly") ? DisplayMode.TEXT : DisplayMode.CHART;

        // 模式切換按鈕
        chartModeButton = findViewById(ResourceIds3.week_mode_chart);
        textModeButton = findViewById(ResourceIds3.week_mode_text);
        View btnSettings = findViewById(ResourceIds3.week_btn_settings);
        // One listener class serves all three buttons; the index (0, 1, 2) is the only thing
        // telling the chart, text and settings buttons apart.
        if (chartModeButton != null) chartModeButton.setOnClickListener(new ModeClickListener(this, 0));
        if (textModeButton != null) textModeButton.setOnClickListener(new ModeClickListener(this, 1));
        if (btnSettings != null) btnSettings.setOnClickListener(new ModeClickListener(this, 2));
        updateModeButtons();

        tempLegend = findViewById(ResourceIds3.week_legend_temp);
        apparentLegend = findViewById(ResourceIds3.week_legend_apparent);
        dewLegend = findViewById(ResourceIds3.week_legend_dew);
        popLegend = findViewById(ResourceIds3.week_legend_pop);
        rhLegend = findViewById(ResourceIds3.week_legend_rh);
        windLegend = findViewById(ResourceIds3.week_legend_wind);
        descLegend = findViewById(ResourceIds3.week_legend_desc);

        // 圖例色條與點擊
        setupLegendWithSwatch(tempLegend, ResourceIds3.week_legend_temp_swatch, -50384, -16750849, new ChartActionRunnable(this, 11));
        setupLegendWithSwatch(apparentLegend, ResourceIds3.week_legend_apparent_swatch, -36797, -14244198, new ChartActionRunnable(this, 12));
        setupLegendItem(dewLegend, ResourceIds3.week_legend_dew_swatch, -11549705, new ChartActionRunnable(this, 0));
        // A swatch id of 0 makes setupLegendItem skip the swatch and only attach the click
        // handler.
        setupLegendItem(popLegend, 0, 0, new ChartActionRunnable(this, 1));
        setupLegendItem(rhLegend, 0, 0, new ChartActionRunnable(this, 2));
        setupLegendItem(windLegend, 0, 0, new ChartActionRunnable(this, 3));
        setupLegendItem(descLegend, 0, 0, new ChartActionRunnable(this, 4));
        // Runs after displayConfig has been loaded, so each legend item is struck through and
        // dimmed according to the saved flags.
        updateLegendStates();

        // 設定雙峰圖
        chart.setNoDataText("");
        chart.setBackgroundColor(Color.TRANSPARENT);
        chart.setDrawGridBackground(false);
        chart.setDrawBorders(false);
        chart.setDragEnabled(true);
        chart.setDragDecelerationEnabled(true);
        chart.setDragDecelerationFrictionCoef(0.99f);
        chart.setTouchEnabled(true);
        chart.setScaleEnabled(false);
        chart.setPinchZoom(false);
        // configureChart, called below, replaces these offsets, and setupXAxisRenderer replaces
        // them again once data arrives.
        chart.setViewPortOffsets(10f, Utils.convertDpToPixel(160f), 10f, Utils.convertDpToPixel(160f));

        // XAxis（可見）
        XAxis xAxis = chart.getXAxis();
        xAxis.enabled = true;
        xAxis.drawGridLines = false;
        xAxis.drawAxisLine = true;
        // Its renderer (WeekForecastView) draws the labels as the day columns.
        xAxis.drawLabels = true;
        xAxis.centerAxisLabels = true;
        xAxis.textColor = Color.WHITE;
        xAxis.labelCount = 3;
        xAxis.avoidFirstLast = true;

        // YAxisLeft（啟用，不畫格線、軸線與標籤）
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.enabled = true;
        leftAxis.drawGridLines = false;
        leftAxis.drawAxisLine = false;
        leftAxis.drawLabels = false;

        // YAxisRight（隱藏）
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.enabled = false;

        // Legend
        Legend legend = chart.getLegend();
        legend.enabled = true;
        legend.textColor = Color.WHITE;
        legend.formSize = 20f;

        // Description
        Description desc = chart.getDescription();
        desc.text = "";
        desc.enabled = false;
        desc.textColor = Color.LTGRAY;
        // 字級限制在 6～24 之間
        float dropPx = Utils.convertDpToPixel(3.0f);
        if (dropPx > 24f) {
            dropPx = 24f;
        }
        desc.textSize = Utils.convertDpToPixel(dropPx < 6f ? 6f : dropPx);
        desc.xOffset = Utils.convertDpToPixel(-157f);

        // 背景透明
        chart.setBackgroundColor(Color.TRANSPARENT);
        configureChart();

        // The listener is installed with its enabled flag set to false.
        ChartTouchListener heightSyncOnTouch = new ChartTouchListener();
        heightSyncOnTouch.enabled = false;
        chart.setOnTouchListener(heightSyncOnTouch);
    }

    /** 圖例項目啟用/禁用：停用時加刪除線並降低透明度 */
    public static void setLegendItemEnabled(View legendItem, int labelResId, boolean enabled) {
        if (legendItem == null) return;
        TextView label = legendItem.findViewById(labelResId);
        if (label != null) {
            int flags = label.getPaintFlags();
            label.setPaintFlags(enabled ? (flags & ~Paint.STRIKE_THRU_TEXT_FLAG) : (flags | Paint.STRIKE_THRU_TEXT_FLAG));
        }
        legendItem.setAlpha(enabled ? 1f : 0.4f);
    }

    /**
     * Resolves colorOnSurface from the current theme and falls back to opaque white if the
     * attribute is missing; the TypedArray is recycled before returning.
     */
    private int getThemeTextColor() {
        TypedArray ta = getContext().obtainStyledAttributes(new int[]{SurfaceColorAttrs.colorOnSurface});
        int color = ta.getColor(0, 0xFFFFFFFF);
        ta.recycle();
        return color;
    }

    /**
     * Needs chart data to be set first, because the compact branch walks
     * chart.getDumbbellData().getDataSets(); setWeekData calls setData just before this.
     */
    private void setupXAxisRenderer(Town1Week week) {
        // An explicit colour from applyForegroundColor wins; otherwise the theme colour is used.
        int axisColor = textColorOverride != null ? textColorOverride : getThemeTextColor();
        xAxisRenderer = new WeekForecastView(
                getContext(),
                chart.getViewPortHandler(),
                chart.getXAxis(),
                chart.getTransformer(YAxis.AxisDependency.LEFT),
                axisColor,
                week
        );
        // compactMode 使用固定的顯示設定，否則使用 displayConfig
        DisplayConfig configToPass;
        if (compactMode) {
            // A fresh DisplayConfig is built on each compact call, so these fixed values never
            // leak into the shared displayConfig.
            configToPass = new DisplayConfig(0);
            configToPass.showIcon = true;
            configToPass.showWx = true;
            configToPass.showT = true;
            configToPass.showWindDir = false;
            configToPass.showWindSpeed = false;
            configToPass.showRh = false;
            configToPass.showPop = false;
            configToPass.showCi = false;
            configToPass.showApparentTemp = false;
            configToPass.showAirQuality = true;
            configToPass.showUvIndex = true;
            configToPass.showAlerts = false;
            configToPass.showLunar = true;
            configToPass.showHumidityBar = false;
            configToPass.showSunInfo = true;
            configToPass.showMoonPhase = true;
            configToPass.showDewPoint = false;
            configToPass.showDewPointRow = false;
            configToPass.showWindDirText = false;
            configToPass.useRelativeDate = true;
            configToPass.showWeekday = true;
            configToPass.showItemCount = -1;              // 不限制
            configToPass.filterExpiredData = true;
        } else {
            configToPass = displayConfig;
        }
        if (configToPass != null) {
            xAxisRenderer.displayOptions = configToPass;
        }
        // hasTemp reads displayConfig, not configToPass, so in compactMode it still follows the
        // user's saved temperature flags.
        boolean hasTemp = displayConfig.showT || displayConfig.showApparentTemp || displayConfig.showDewPoint;
        // TEXT 模式或沒有任何溫度列時，改用文字排版
        boolean effectiveCompact = displayMode == DisplayMode.TEXT || !hasTemp;
        xAxisRenderer.compactLayout = effectiveCompact;
        // wideLayout is true only in CHART mode; updateVisibleLabelCount uses it to pick the width
        // of the humidity, rain and wind rows.
        xAxisRenderer.wideLayout = displayMode == DisplayMode.CHART;
        chart.setXAxisRenderer(xAxisRenderer);
        if (effectiveCompact) {
            // 隱藏雙峰資料，高度依各列行高計算：header + 溫度列 + 體感列 + 露點列 + 內容
            List<DumbbellChartDataSet> dataSets = chart.getDumbbellData().getDataSets();
            // In the text layout the dumbbell values are not drawn, and the offsets are cleared
            // because the renderer's rows take up the whole card.
            for (Object dataSet : dataSets) ((DumbbellChartDataSet) dataSet).drawValues = false;
            chart.setViewPortOffsets(0f, 0f, 0f, 0f);
            chart.setDrawGridBackground(false);
            float headerHeight = Utils.convertDpToPixel(6f) + xAxisRenderer.computeHeaderHeight();
            WeekForecastView r = xAxisRenderer;
            DisplayConfig opts = r.displayOptions;
            float sp = r.spacing;
            float lineSpacing = r.smallTextSize;
            float tempSection = 0f;
            int tempRows = 0;
            // Each temperature row maps to one end of the temperature dumbbell: showSunInfo keeps
            // the max end and showAirQuality keeps the min end in setWeekData.
            if (opts.showT) {
                if (opts.showSunInfo) tempRows++;
                if (opts.showAirQuality) tempRows++;
            }
            // With a metrics height of 20, spacing 10, two rows, sp 4 and bottomPadding 6: (20 +
            // 10) × 2 − 10 + 4 + 4 + 6 = 64px; the trailing spacing of the last row is taken off
            // once.
            if (tempRows > 0) tempSection = (r.minTempMetrics.getHeight() + lineSpacing) * tempRows - lineSpacing + sp + sp + r.bottomPadding;
            float feelSection = 0f;
            int feelRows = 0;
            // Apparent-temperature rows follow the same rule, with showMoonPhase and showAlerts
            // matching the max and min ends of the apparent set.
            if (opts.showApparentTemp) {
                if (opts.showMoonPhase) feelRows++;
                if (opts.showAlerts) feelRows++;
            }
            if (feelRows > 0) feelSection = (r.minTempMetrics.getHeight() + lineSpacing) * feelRows - lineSpacing + sp + sp + r.bottomPadding;
            float rowSections = tempSection + feelSection;
            // A dew point row adds one more metrics height plus bottomPadding on top of the two
            // sections.
            float contentHeight = headerHeight
                    + (r.displayOptions.showDewPoint ? rowSections + (r.minTempMetrics.getHeight() + r.bottomPadding) : rowSections);
            int measured0 = (int) (r.computeContentHeight() + contentHeight);
            // Comparing with the stored height stops a write to preferences and a layout request
            // when the height has not changed; compact cards are never saved.
            if (measured0 != cardHeightPx) {
                cardHeightPx = measured0;
                if (!compactMode) {
                    SettingsStore.getInstance(getContext(), "forecast_chart_prefs")
                            .putInt(measured0, ForecastChartSettings.buildPrefKey("weekly", "card_height_px"));
                }
                requestLayout();
            }
        } else {
            // 圖表模式：上下保留 header 與內容高度，中間固定 150dp 圖表區
            float headerHeight = xAxisRenderer.computeHeaderHeight() + Utils.convertDpToPixel(14f);
            float dropHeight = Utils.convertDpToPixel(14f);
            dropHeight += xAxisRenderer.computeContentHeight();
            chart.setViewPortOffsets(0f, headerHeight, 0f, dropHeight);
            chart.setDrawGridBackground(false);
            // Shifts the renderer by the same 14dp that was added to headerHeight above.
            xAxisRenderer.verticalOffset = Utils.convertDpToPixel(14f);
            int measured0 = (int) (Utils.convertDpToPixel(150f) + headerHeight + dropHeight);
            if (measured0 != cardHeightPx) {
                cardHeightPx = measured0;
                if (!compactMode) {
                    SettingsStore.getInstance(getContext(), "forecast_chart_prefs")
                            .putInt(measured0, ForecastChartSettings.buildPrefKey("weekly", "card_height_px"));
                }
                requestLayout();
            }
        }
    }

    /** 設定漸層色條 + 點擊 */
    public final void setupLegendWithSwatch(View legendItem, int swatchResId, int color1, int color2, Runnable mods) {
        if (legendItem == null) return;
        View swatch = legendItem.findViewById(swatchResId);
        if (swatch != null) {
            GradientDrawable gd = new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{color1, color2});
            swatch.setBackground(gd);
        }
        legendItem.setOnClickListener(new LegendClickListener(this, mods, 1));
    }

    /** 重新載入資料；失敗時延後以 ".status" 標籤再執行一次 */
    public final boolean loadWeekData(String caller, Town1Week week) {
        // On failure the same view work is run again through AppUtil under the caller name with
        // ".status" added, so "X.applyPrefs" becomes "X.applyPrefs.status".
        boolean loaded = WeekDataReloader.reload(caller, week, forecastWeek, new WeekDataCallback(this, 2), new ChartActionRunnable(this, 9));
        if (!loaded) {
            String statusCaller = caller.concat(".status");
            AppUtil.runSafely(new ChartActionRunnable(this, 10), statusCaller);
        }
        return loaded;
    }

    /**
     * Hides the legend container when there is no data; requestLayout is called in both cases
     * because onMeasure adds the legend's height only while it is not GONE.
     */
    public final void updateLegendVisibility() {
        boolean hasData = hasWeekData();
        View globalLegend = findViewById(ResourceIds3.week_chart_legend);
        if (globalLegend != null) {
            int target = hasData ? View.VISIBLE : View.GONE;
            if (globalLegend.getVisibility() != target) {
                globalLegend.setVisibility(target);
            }
        }
        requestLayout();
    }

    /**
     * Null-safe at each level; onMeasure uses it to choose the compact loading height over the
     * card height.
     */
    public final boolean hasWeekData() {
        return forecastWeek != null && forecastWeek.getData() != null && !forecastWeek.getData().isEmpty();
    }

    /**
     * Grouped items are enabled when any of their flags is on: dew needs either dew flag, wind
     * needs any of three wind flags, and description needs showCi or showWx.
     */
    public final void updateLegendStates() {
        setLegendItemEnabled(tempLegend, ResourceIds3.week_legend_temp_label, displayConfig.showT);
        setLegendItemEnabled(apparentLegend, ResourceIds3.week_legend_apparent_label, displayConfig.showApparentTemp);
        setLegendItemEnabled(dewLegend, ResourceIds3.week_legend_dew_label, displayConfig.showDewPoint || displayConfig.showDewPointRow);
        setLegendItemEnabled(popLegend, ResourceIds3.week_legend_pop_label, displayConfig.showPop);
        setLegendItemEnabled(rhLegend, ResourceIds3.week_legend_rh_label, displayConfig.showRh);
        setLegendItemEnabled(windLegend, ResourceIds3.week_legend_wind_label, displayConfig.showWindDir || displayConfig.showWindSpeed || displayConfig.showWindDirText);
        setLegendItemEnabled(descLegend, ResourceIds3.week_legend_desc_label, displayConfig.showCi || displayConfig.showWx);
    }

    /**
     * The selected button is white and bold; the other gets the dimmer colour and a normal
     * typeface.
     */
    public final void updateModeButtons() {
        boolean isChart = displayMode == DisplayMode.CHART;
        if (chartModeButton != null) {
            chartModeButton.setSelected(isChart);
            chartModeButton.setTextColor(isChart ? Color.WHITE : 0xB3FFFFFF);
            chartModeButton.setTypeface(null, isChart ? Typeface.BOLD : Typeface.NORMAL);
        }
        if (textModeButton != null) {
            textModeButton.setSelected(!isChart);
            textModeButton.setTextColor(!isChart ? Color.WHITE : 0xB3FFFFFF);
            textModeButton.setTypeface(null, !isChart ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    /**
     * Reloads the saved config into the shared displayConfig object and the saved mode, refreshes
     * the buttons and legends, then rebuilds the chart only when a week is already held.
     */
    public final void applyPrefs() {
        ForecastChartSettings.loadSettings(getContext(), "weekly", displayConfig);
        displayMode = ForecastChartSettings.isModeText(getContext(), "weekly") ? DisplayMode.TEXT : DisplayMode.CHART;
        updateModeButtons();
        updateLegendStates();
        if (forecastWeek != null) {
            loadWeekData("ForecastTownOneWeekDumbbellChannelChartView.applyPrefs", forecastWeek);
        }
    }

    /** 可見子 view 的高度；尚未量測時先以不限高度量測 */
    public final int measureVisibleHeight(int viewId, int parentWidth) {
        View v = findViewById(viewId);
        if (v == null || v.getVisibility() == GONE) return 0;
        if (v.getMeasuredHeight() > 0) return v.getMeasuredHeight();
        v.measure(parentWidth, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return v.getMeasuredHeight();
    }

    /**
     * The "panel" scope saves under "chart_settings_weekly"; any other scope saves under the key
     * NewsFilter resolves for "home".
     */
    public final void onSettingsChanged(String scope) {
        boolean isChartScope = "panel".equals(scope);
        String prefsName = isChartScope ? "chart_settings_weekly" : NewsFilter.resolveKey(getContext(), "home");
        ForecastChartSettings.saveSettings(getContext(), "weekly", displayConfig, scope, prefsName);

        updateLegendStates();
        if (forecastWeek != null) {
            loadWeekData("ForecastTownOneWeekDumbbellChannelChartView.onSettingsChanged", forecastWeek);
        }
    }

    public AdEventMarker getDataProcessor() {
        return dataProcessor;
    }

    public DisplayConfig getDisplayConfig() {
        return displayConfig;
    }

    /** 取得 DumbbellChart 實例 */
    public DumbbellChart getDumbbellChart() {
        return chart;
    }

    @Override
    public final void onResume() {
        if (loader != null) loader.showWithDelay(new ChartActionRunnable(this, 5));
    }

    /** 依每天所需的最大寬度決定可見天數 */
    public final void updateVisibleLabelCount() {
        DumbbellChart chart = this.chart;
        if (chart == null || xAxisRenderer == null) return;
        float viewportWidth = chart.getViewPortHandler().contentRect.width();
        // The content rect has no width before the first layout, so the method returns and does
        // nothing until a later call.
        if (viewportWidth <= 0) return;
        float maxW = 0f;
        WeekForecastView r = xAxisRenderer;
        if (r.displayOptions.showIcon) {
            maxW = Math.max(0f, r.iconSize);
        }
        // 圖示 + 3dp + "100%"
        float rowWidth = r.iconPx + Utils.convertDpToPixel(3f) + r.measurePaint.measureText("100%");
        if (r.displayOptions.showPop && !r.wideLayout) {
            maxW = Math.max(maxW, rowWidth);
        }
        if (r.displayOptions.showRh) {
            if (r.wideLayout) {
                rowWidth = Utils.convertDpToPixel(32f);
            }
            maxW = Math.max(maxW, rowWidth);
        }
        // The wide layout reserves a fixed 64dp for wind; the narrow layout measures the wind
        // icon, a sample speed and a sample four-character direction separately.
        if (r.wideLayout) {
            if (r.displayOptions.showWindDir || r.displayOptions.showWindSpeed) {
                maxW = Math.max(maxW, Utils.convertDpToPixel(64f));
            }
        } else {
            if (r.displayOptions.showWindDir)
                maxW = Math.max(maxW, r.windIconSize);
            if (r.displayOptions.showWindSpeed) {
                maxW = Math.max(maxW, r.measurePaint.measureText("00 m/s"));
            }
            if (r.displayOptions.showWindDirText) {
                maxW = Math.max(maxW, r.measurePaint.measureText("西南西風"));
            }
        }
        // 日期：「今天」 或 day label（取最寬）
        Town1Week week = r.weekData;
        // The weekday suffix is added only when weekdays are shown, so the sample "today" label is
        // as wide as the real one.
        String todayLabel = "今天" + (r.displayOptions.showWeekday ? "（六）" : "");
        float dateWidth = Math.max(0, r.textPaint.measureText(todayLabel));
        if (week != null && week.getData() != null) {
            for (Town1WeekItem item : week.getData()) if (item != null)
                dateWidth = Math.max(dateWidth, r.textPaint.measureText(r.dateLabel(item)));
        }
        float wxTextWidth = r.shadowPaint.measureText("凌晨");
        // A weather text column is a sample two-character text plus 9dp padding on each side, but
        // never narrower than the widest date label.
        float wxMaxW = Math.max(dateWidth, Utils.convertDpToPixel(9f) * 2.0f + wxTextWidth);
        float tempBadgeW = r.measurePaint.measureText("88°");
        // The temperature badge is a sample "88°" plus pill padding on both sides; smallGap is
        // added once to the widest of all candidates.
        float itemMinWidth = Math.max(maxW, Math.max(wxMaxW, r.pillPadding * 2.0f + tempBadgeW)) + r.smallGap;
        if (itemMinWidth <= 0) return;
        int visibleCount = (int) (viewportWidth / itemMinWidth);
        // At least one day is always shown, even when a single column is wider than the viewport.
        if (visibleCount < 1) visibleCount = 1;
        // The lowest visible x is read before the range changes and restored after, so the user's
        // scroll position is kept.
        float currentLowestX = chart.getLowestVisibleX();
        // Equal minimum and maximum fix the range at exactly visibleCount x units; since days are
        // at x = 0, 1, 2, ..., that is visibleCount days.
        chart.setVisibleXRange((float) visibleCount, (float) visibleCount);
        chart.moveViewToX(currentLowestX);
    }

    @Override
    public final void applyForegroundColor(int textColor) {
        textColorOverride = textColor;
        WeekForecastView r = xAxisRenderer;
        if (r != null) {
            r.textColor = textColor;
            if (r.textPaint != null) r.textPaint.setColor(textColor);
            if (r.measurePaint != null) r.measurePaint.setColor(textColor);
            if (r.umbrellaSmallIcon != null) r.umbrellaSmallIcon.setColorFilter(textColor, PorterDuff.Mode.SRC_IN);
            if (r.humidityIcon != null) r.humidityIcon.setColorFilter(textColor, PorterDuff.Mode.SRC_IN);
        }
        // A redraw is requested only when there is data to draw.
        if (forecastWeek != null && chart != null) chart.invalidate();
    }

    public final void configureChart() {
        // Compact cards get 150dp on top and 50dp below; full cards get 250dp and 74dp.
        float topPadding = Utils.convertDpToPixel(compactMode ? 150f : 250f);
        float bottomPadding = Utils.convertDpToPixel(compactMode ? 50f : 74f);
        chart.setViewPortOffsets(0f, topPadding, 0f, bottomPadding);

        // Half a unit of space on both sides centres the first and last day in a full column.
        chart.getXAxis().spaceMax = 0.5f;
        chart.getXAxis().spaceMin = 0.5f;
        chart.getLegend().enabled = false;
        chart.setHighlightPerTapEnabled(false);
        chart.setHighlightPerDragEnabled(false);
        chart.setGridBackgroundColor(0x14FFFFFF);

        YAxis leftAxis = chart.getAxisLeft();
        // Twenty percent of the value range is added above and below, so the extreme dots and
        // their labels stay inside the chart.
        leftAxis.spacePercentTop = 20f;
        leftAxis.spacePercentBottom = 20f;

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.spacePercentTop = 20f;
        rightAxis.spacePercentBottom = 20f;

        float inset = Utils.convertDpToPixel(20f);
        chart.setExtraLeftOffset(0f);
        chart.setExtraTopOffset(inset);
        chart.setExtraRightOffset(0f);
        chart.setExtraBottomOffset(inset);
    }

    /** 設定單色色條 + 點擊 */
    public final void setupLegendItem(View legendItem, int swatchResId, int color, Runnable mods) {
        // Used for items without a gradient; a swatch id of 0 skips the swatch so only the click
        // handler is set.
        if (legendItem == null) return;
        if (swatchResId != 0) {
            View swatch = legendItem.findViewById(swatchResId);
            if (swatch != null) swatch.setBackgroundColor(color);
        }
        legendItem.setOnClickListener(new LegendClickListener(this, mods, 0));
    }

    public final void setWeekData(Town1Week act) {
        // Null or empty input returns before any state changes, so the previous week stays on
        // screen.
        if (act == null || act.getData() == null || act.getData().size() == 0) {
            return;
        }
        act.getTownName();
        // 依結束時間過濾已過期的資料
        Town1Week filteredAct = new Town1Week();
        filteredAct.issueTime = act.issueTime;
        filteredAct.cityId = act.cityId;
        filteredAct.cityName = act.cityName;
        filteredAct.townId = act.townId;
        filteredAct.townName = act.townName;
        filteredAct.data = new ArrayList<>();
        String currentHour;
        // Current time as "yyyy-MM-dd HH" in Taipei time; these strings are fixed width and
        // zero-padded, so comparing them as strings orders them by hour.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH", Locale.US);
            sdf.setTimeZone(TimeZone.getTimeZone("Asia/Taipei"));
            currentHour = sdf.format(new Date());
        } catch (Exception e) {
            currentHour = null;
            filteredAct.data.addAll(act.getData());
        }
        if (currentHour != null) {
            for (Town1WeekItem item : act.getData()) {
                if (item == null) continue;
                String endTimeString = item.getEndTimeString();
                // Periods whose end time is missing or shorter than 13 characters are kept rather
                // than dropped.
                if (endTimeString == null || endTimeString.length() < 13) {
                    filteredAct.data.add(item); continue;
                }
                String apiHour = endTimeString.substring(0, 13);
                // A period is kept while its end hour is the current hour or later, so one ending
                // within the current hour survives until the hour changes.
                if (apiHour.compareTo(currentHour) >= 0) filteredAct.data.add(item);
            }
            act.getData().size();
            filteredAct.getData().size();
        }
        // If every period has ended, the method returns without replacing forecastWeek, so the old
        // chart stays.
        if (filteredAct.getData().isEmpty()) return;
        forecastWeek = filteredAct;

        // Each kept period gets a 44dp icon, prepared here while the entries are built.
        int iconPx = (int) Utils.convertDpToPixel(44f);
        Context context = getContext();
        DisplayConfig config = displayConfig;
        DumbbellValueFormatter defaultFormatter = ChartFormatters.defaultFormatter;
        DataResult result;
        if (filteredAct.getData() != null && filteredAct.getData().size() != 0) {
            ArrayList tempEntries = new ArrayList<>();
            ArrayList apparentEntries = new ArrayList<>();
            ArrayList dewEntries = new ArrayList<>();
            Calendar calendar = Calendar.getInstance();
            Date now = new Date();
            float maxValue = -999f;
            float minValue = 999f;
            float x = 0f;
            for (int index = 0; index < filteredAct.getData().size(); index++) {
                Town1WeekItem item = filteredAct.getData().get(index);
                if (item == null) continue;
                // A second filter uses exact Date times; with no config, or with filterExpiredData
                // on, a period ending at or before now is skipped.
                boolean filterExpired = config == null || config.filterExpiredData;
                if (filterExpired) {
                    long nowMs = now.getTime();
                    if (item.getEndTime() != null && item.getEndTime().getTime() <= nowMs) continue;
                }
                Date startTime = item.getStartTime();
                if (startTime == null) continue;
                item.initIconDrawable(context, iconPx, iconPx);
                calendar.setTime(startTime);
                calendar.get(Calendar.HOUR_OF_DAY);
                // x is advanced only after a period yields a temperature entry, so the apparent
                // and dew entries share the same x as that day's temperature entry.
                if (item.getMaxT() == null || item.getMinT() == null) continue;
                float maxT = item.getMaxT().intValue();
                float minT = item.getMinT().intValue();
                if (maxT > maxValue) {
                    maxValue = maxT;
                }
                if (minT < minValue) {
                    minValue = minT;
                }
                tempEntries.add(new DumbbellEntry(x, maxT, minT, item));
                if (item.getMaxAT() != null && item.getMinAT() != null) {
                    apparentEntries.add(new DumbbellEntry(x, item.getMaxAT().intValue(), item.getMinAT().intValue(), item));
                    if (item.getMaxAT().intValue() > maxValue) {
                        maxValue = item.getMaxAT().intValue();
                    }
                    if (item.getMinAT().intValue() < minValue) {
                        minValue = item.getMinAT().intValue();
                    }
                }
                if (item.getTd() != null) {
                    // Dew point has one value per day, so it is stored as both max and min and
                    // drawn in singleValueMode.
                    dewEntries.add(new DumbbellEntry(x, item.getTd().intValue(), item.getTd().intValue(), item));
                    if (item.getTd().intValue() < minValue) {
                        minValue = item.getTd().intValue();
                    }
                }
                x += 1f;
            }
            ArrayList dataSets = new ArrayList<>();
            // Sets are added in the order dew, apparent, temperature; a set is added only if it
            // has at least one entry.
            if (!dewEntries.isEmpty()) {
                DumbbellChartDataSet dewSet = EewPreferenceManager.createDataSet(-11549705, 0, "露點", dewEntries);
                dewSet.minDotRadius = 0f;
                dewSet.minDotStrokeWidth = 0f;
                dewSet.singleValueMode = true;
                // Dew labels need both showDewPoint and showHumidityBar; a null config shows
                // everything.
                dewSet.valueLabelsEnabled = config == null || (config.showDewPoint && config.showHumidityBar);
                dewSet.highlightEnabled = false;
                dewSet.maxLabelColor = -11549705;
                dewSet.maxLabelTextSize = Utils.convertDpToPixel(13f);
                dewSet.maxLabelOffset = Utils.convertDpToPixel(14f);
                dewSet.maxLabelFormatter = defaultFormatter;
                dewSet.minLabelFormatter = new DumbbellValueFormatter(0);
                dewSet.drawValues = config == null || config.showDewPoint;
                dataSets.add(dewSet);
            }
            if (!apparentEntries.isEmpty()) {
                DumbbellChartDataSet apparentSet = EewPreferenceManager.createDataSet(-36797, -14244198, "體感", apparentEntries);
                // Apparent labels need showApparentTemp and showLunar; its min end is hidden
                // unless showAlerts is on and its max end unless showMoonPhase is on, matching
                // feelRows in setupXAxisRenderer.
                apparentSet.valueLabelsEnabled = config == null || (config.showApparentTemp && config.showLunar);
                apparentSet.maxLabelColor = -36797;
                apparentSet.minLabelColor = -14244198;
                apparentSet.maxLabelTextSize = Utils.convertDpToPixel(17f);
                apparentSet.minLabelTextSize = Utils.convertDpToPixel(17f);
                apparentSet.maxLabelFormatter = defaultFormatter;
                apparentSet.minLabelFormatter = defaultFormatter;
                if (config != null && (!config.showApparentTemp || !config.showAlerts)) {
                    // 隱藏最低值端
                    apparentSet.minDotRadius = 0f;
                    apparentSet.minDotStrokeWidth = 0f;
                    apparentSet.barBottomColor = 0;
                    apparentSet.minLabelFormatter = new DumbbellValueFormatter(1);
                }
                apparentSet.maxLabelOffset = -Utils.convertDpToPixel(8f);
                apparentSet.minLabelOffset = Utils.convertDpToPixel(16f);
                if (config != null && (!config.showApparentTemp || !config.showMoonPhase)) {
                    // 隱藏最高值端
                    apparentSet.maxDotRadius = 0f;
                    apparentSet.maxDotStrokeWidth = 0f;
                    apparentSet.barTopColor = 0;
                    apparentSet.maxLabelFormatter = new DumbbellValueFormatter(2);
                }
                apparentSet.drawValues = config == null || config.showApparentTemp;
                apparentSet.highlightEnabled = false;
                dataSets.add(apparentSet);
            }
            if (tempEntries.isEmpty()) {
                result = new DataResult(new DumbbellData(dataSets));
            } else {
                DumbbellChartDataSet tempSet = new DumbbellChartDataSet("溫度", tempEntries);
                DumbbellTheme theme = DumbbellTheme.current;
                // Theme values are applied first; the fixed colours, sizes, offsets, radii and
                // formatters below replace them, so only the theme's stroke colours, bar flags,
                // corner radius and shape remain.
                if (theme != null) {
                    DotStyle maxDot = theme.maxDot;
                    tempSet.maxDotRadius = maxDot.radius;
                    tempSet.maxDotColor = maxDot.color;
                    tempSet.maxDotStrokeWidth = maxDot.strokeWidth;
                    tempSet.maxDotStrokeColor = maxDot.strokeColor;
                    DotStyle minDot = theme.minDot;
                    tempSet.minDotRadius = minDot.radius;
                    tempSet.minDotColor = minDot.color;
                    tempSet.minDotStrokeWidth = minDot.strokeWidth;
                    tempSet.minDotStrokeColor = minDot.strokeColor;
                    LabelStyle maxLabel = theme.maxLabel;
                    tempSet.maxLabelTextSize = maxLabel.textSize;
                    tempSet.maxLabelColor = maxLabel.color;
                    tempSet.maxLabelOffset = maxLabel.offset;
                    DumbbellValueFormatter maxFormatter = maxLabel.formatter;
                    if (maxFormatter != null) {
                        tempSet.maxLabelFormatter = maxFormatter;
                    }
                    tempSet.valueLabelsEnabled = true;
                    LabelStyle minLabel = theme.minLabel;
                    tempSet.minLabelTextSize = minLabel.textSize;
                    tempSet.minLabelColor = minLabel.color;
                    tempSet.minLabelOffset = minLabel.offset;
                    DumbbellValueFormatter minFormatter = minLabel.formatter;
                    if (minFormatter != null) {
                        tempSet.minLabelFormatter = minFormatter;
                    }
                    BarStyle bar = theme.bar;
                    tempSet.barEnabled = bar.enabled;
                    tempSet.barGradientEnabled = bar.gradientEnabled;
                    tempSet.barShadowColor = 0x33000000;
                    tempSet.barWidth = bar.width;
                    tempSet.barShadowEnabled = true;
                    // Alpha is clamped to 0..255, the valid paint alpha range.
                    tempSet.barAlpha = Math.max(0, Math.min(255, bar.alpha));
                    tempSet.barCornerRadius = bar.cornerRadius;
                    tempSet.barTopColor = bar.topColor;
                    tempSet.barBottomColor = bar.bottomColor;
                    tempSet.barShape = theme.barShape;
                }
                tempSet.iconsEnabled = false;
                tempSet.barTopColor = -50384;
                tempSet.barBottomColor = -16750849;
                tempSet.barAlpha = Math.max(0, Math.min(255, 90));
                tempSet.maxDotColor = -50384;
                tempSet.minDotColor = -16750849;
                tempSet.maxLabelColor = -50384;
                tempSet.minLabelColor = -16750849;
                tempSet.maxLabelTextSize = Utils.convertDpToPixel(17f);
                tempSet.minLabelTextSize = Utils.convertDpToPixel(17f);
                tempSet.maxLabelOffset = -Utils.convertDpToPixel(8f);
                tempSet.minLabelOffset = Utils.convertDpToPixel(25f);
                tempSet.barWidth = Utils.convertDpToPixel(2f);
                tempSet.maxDotRadius = Utils.convertDpToPixel(5f);
                tempSet.minDotRadius = Utils.convertDpToPixel(5f);
                tempSet.maxDotStrokeWidth = Utils.convertDpToPixel(2f);
                tempSet.minDotStrokeWidth = Utils.convertDpToPixel(2f);
                Paint dotFillPaint = new Paint();
                dotFillPaint.setColor(Color.WHITE);
                dotFillPaint.setStyle(Paint.Style.FILL);
                tempSet.dotFillPaint = dotFillPaint;
                tempSet.maxLabelFormatter = defaultFormatter;
                tempSet.minLabelFormatter = defaultFormatter;
                tempSet.drawValues = config == null || config.showT;
                // Temperature labels need showT and showUvIndex; a null config enables both values
                // and labels.
                tempSet.valueLabelsEnabled = config == null || (config.showT && config.showUvIndex);
                tempSet.highlightEnabled = false;
                // The min end is kept only when showT and showAirQuality are both on, and the max
                // end only when showSunInfo is on too; hiding either end also turns off the bar
                // gradient.
                if (config != null && (!config.showT || !config.showAirQuality)) {
                    // 隱藏最低值端
                    tempSet.minDotRadius = 0f;
                    tempSet.minDotStrokeWidth = 0f;
                    tempSet.barBottomColor = 0;
                    tempSet.barGradientEnabled = false;
                    tempSet.minLabelFormatter = new DumbbellValueFormatter(3);
                }
                if (config != null && (!config.showT || !config.showSunInfo)) {
                    // 隱藏最高值端
                    tempSet.maxDotRadius = 0f;
                    tempSet.maxDotStrokeWidth = 0f;
                    tempSet.barTopColor = 0;
                    tempSet.barGradientEnabled = false;
                    tempSet.maxLabelFormatter = new DumbbellValueFormatter(4);
                }
                dataSets.add(tempSet);
                result = new DataResult(new DumbbellData(dataSets));
            }
        } else {
            result = new DataResult(new DumbbellData(new ArrayList<>()));
        }
        DumbbellData data = (DumbbellData) result.value;
        DumbbellChart chart = this.chart;
        // Order matters: setupXAxisRenderer reads these data sets, updateVisibleLabelCount needs
        // the new renderer, and updateLegendVisibility relies on forecastWeek having been set.
        chart.setData(data);
        setupXAxisRenderer(filteredAct);
        updateVisibleLabelCount();
        chart.getLegend().enabled = false;
        chart.postInvalidate();
        updateLegendVisibility();
    }

    @Override
    public final void resetForegroundColor() {
        textColorOverride = null;
        int themeTextColor = getThemeTextColor();
        WeekForecastView r = xAxisRenderer;
        if (r != null) {
            r.textColor = themeTextColor;
            if (r.textPaint != null) r.textPaint.setColor(themeTextColor);
            if (r.measurePaint != null) r.measurePaint.setColor(themeTextColor);
            if (r.umbrellaSmallIcon != null) r.umbrellaSmallIcon.setColorFilter(themeTextColor, PorterDuff.Mode.SRC_IN);
            if (r.humidityIcon != null) r.humidityIcon.setColorFilter(themeTextColor, PorterDuff.Mode.SRC_IN);
        }
        if (forecastWeek != null && chart != null) chart.invalidate();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The contains check stops a second registration when the view is attached again.
        if (!ForecastChartSettings.listeners.contains(prefsListener)) {
            ForecastChartSettings.listeners.add(prefsListener);
        }
        final String caller = "ForecastTownOneWeekDumbbellChannelChartView.onAttachedToWindow";
        AppUtil.runSafely(new ChartActionRunnable(this, 8), caller);
    }

    @Override
    public final void onDetachedFromWindow() {
        // Removing the listener on detach stops the static list from keeping this view once it has
        // left the window.
        PositionedLayout listener = prefsListener;
        ForecastChartSettings.listeners.remove(listener);
        super.onDetachedFromWindow();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no stored height, a full card at density 2 falls back to 450dp = 900px, to which
        // the header and legend heights are added below.
        int contentH = (cardHeightPx > 0) ? cardHeightPx
                : (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, compactMode ? 300f : 450f, getResources().getDisplayMetrics());
        // 無資料時只顯示載入訊息，高度取 88dp 與訊息高度的較大者
        if (!hasWeekData()) {
            contentH = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 88f, getResources().getDisplayMetrics());
            View loadingMsg = findViewById(ResourceIds3.layout_loading_message);
            if (loadingMsg != null && loadingMsg.getVisibility() != GONE) {
                loadingMsg.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                contentH = Math.max(contentH, loadingMsg.getMeasuredHeight());
            }
        }
        int h = contentH
              + measureVisibleHeight(ResourceIds3.week_chart_header, widthMeasureSpec)
              + measureVisibleHeight(ResourceIds3.week_chart_legend, widthMeasureSpec);
        int specMode = MeasureSpec.getMode(heightMeasureSpec);
        // The computed height is forced only for UNSPECIFIED or AT_MOST; an EXACTLY spec from the
        // parent is passed on unchanged, even if it is smaller than the content.
        if (specMode == MeasureSpec.UNSPECIFIED || specMode == MeasureSpec.AT_MOST) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Becoming visible again rebuilds from the held week, so periods that ended while hidden
        // are filtered out.
        if (visibility == VISIBLE && forecastWeek != null) {
            loadWeekData("ForecastTownOneWeekDumbbellChannelChartView.onWindowVisibilityChanged", forecastWeek);
        }
    }

    public void setDataProcessor(AdEventMarker processor) {
        // A null processor is ignored and the current one kept.
        if (processor != null) {
            dataProcessor = processor;
        }
    }

    /**
     * Only the reference is swapped; legends and chart show the new config at the next
     * updateLegendStates or setWeekData.
     */
    public void setDisplayConfig(DisplayConfig config) {
        if (config == null) return;
        displayConfig = config;
    }

    public void setDisplayMode(DisplayMode mode) {
        // Null or an unchanged mode returns early, so nothing is saved, logged or rebuilt.
        if (mode == null || mode == displayMode) return;
        displayMode = mode;
        updateModeButtons();
        Context context = getContext();
        boolean isText = (mode == DisplayMode.TEXT);
        // The mode is saved as a boolean under the "weekly" "mode_text" key, the same setting the
        // constructor and applyPrefs read back through isModeText.
        SettingsStore.getInstance(context, "forecast_chart_prefs").putBoolean(ForecastChartSettings.buildPrefKey("weekly", "mode_text"), isText);
        // The shared settings are told that "weekly" changed, and a ContextTask is then queued
        // with the application context so the task holds no reference to this view's context.
        ForecastChartSettings.notifyViews("weekly");
        Context applicationContext = context.getApplicationContext();
        AppExecutors.execute(new ContextTask(applicationContext, 13));
        String feature = "chart_mode_weekly";
        // The chosen mode is logged as "text" or "chart", together with the key NewsFilter
        // resolves for "home".
        Analytics.logButtonPressState(feature, NewsFilter.resolveKey(getContext(), "home"), mode == DisplayMode.TEXT ? "text" : "chart");
        if (forecastWeek != null) {
            loadWeekData("ForecastTownOneWeekDumbbellChannelChartView.setDisplayMode", forecastWeek);
        }
    }
}
