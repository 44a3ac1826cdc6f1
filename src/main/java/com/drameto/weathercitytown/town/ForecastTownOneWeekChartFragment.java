/*
 * Shows a town's one-week forecast as a horizontally scrolling dumbbell chart, where each column
 * pairs a daytime and a night high/low temperature bar. onCreateView builds and styles the chart
 * and installs the custom dumbbell renderer. loadData must run after that, because its
 * asynchronous callback writes into the chart field. The callback sorts forecast items by start
 * hour into day and night entries, builds two offset datasets, sets the data, and then swaps in an
 * X axis renderer that receives the whole forecast. Display toggles and an item count are kept as
 * fragment state behind getters and setters.
 */
package com.drameto.weathercitytown.town;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.utils.Utils;
import com.drameto.common.Config;
import com.drameto.common.app.BaseFragment;
import com.drameto.knylibrary.charting.charts.DumbbellChart;
import com.drameto.knylibrary.charting.data.DumbbellData;
import com.drameto.knylibrary.charting.data.DumbbellDataSet;
import com.drameto.knylibrary.charting.data.DumbbellEntry;
import com.drameto.knylibrary.charting.interfaces.datasets.IDumbbellDataSet;
import com.drameto.weatherapiclient.CacheTime;
import com.drameto.weatherapiclient.Listener.LoadTown1WeekListener;
import com.drameto.weatherapiclient.WeatherApiClient;
import com.drameto.weatherapiclient.model.forecast.town.Town1Week;
import com.drameto.weatherapiclient.model.forecast.town.Town1WeekItem;
import com.drameto.weathercitytown.R;
import com.drameto.weathercitytown.town.ChartRenderer.ForecastTownOneWeekDumbbellChartRenderer;
import com.drameto.weathercitytown.town.ChartRenderer.ForecastTownOneWeekXAxisRenderer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ForecastTownOneWeekChartFragment extends BaseFragment {

    private final static String TAG = ForecastTownOneWeekChartFragment.class.getSimpleName();

    /**
     * rootView is the inflated layout returned from onCreateView. chart is the dumbbell view found
     * inside it, which loadData's callback reuses, so chart stays null until onCreateView has run.
     */
    private View rootView;
    private DumbbellChart chart;

    /**
     * Display toggles, each true by default and exposed through the matching isShow/setShow pair
     * further down.
     */
    private boolean showIcon = true;

    private boolean showWx = true;

    private boolean showT = true;

    private boolean showWindDir = true;

    private boolean showWindSpeed = true;

    private boolean showRh = true;

    private boolean showPop = true;

    /**
     * Starts at -1, and setShowItemCount collapses every negative input to this same value.
     */
    private int showItemCount = -1;


    /**
     * 產生 ForecastTownOneWeekChartFragment 的一個實體
     *
     * @return ForecastTownOneWeekChartFragment的物件
     */
    public static ForecastTownOneWeekChartFragment newInstance() {
        // Created with no arguments Bundle; configuration arrives later through the setters and
        // loadData.
        ForecastTownOneWeekChartFragment fragment = new ForecastTownOneWeekChartFragment();

        return fragment;
    }

    //==============================================================================================
    // Override functions
    //==============================================================================================

    /*
     * Fragment Lifecycle functions
     * --------------------------------------------------------------------------------------------
     */
    //
    // #onCreate
    //==============================================================================================
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    // #onCreateView
    //==============================================================================================
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_forecast_town_one_week_chart, null);
        // The layout is inflated with a null parent, so its root layout params are not resolved
        // against the container. The layout must contain a DumbbellChart with the dumbbell_chart
        // id, or the cast and every chart call after it fail.
        chart = (DumbbellChart) rootView.findViewById(R.id.dumbbell_chart);

        // This text stays visible until the load callback sets data, and remains if the load fails
        // or returns no items.
        chart.setNoDataText("資料載入中");
        chart.setBackgroundColor(getResources().getColor(R.color.colorTranslucent_77));

        chart.setDrawGridBackground(false);
        chart.setDrawBorders(false);

        chart.setDragEnabled(true);
        chart.setDragDecelerationEnabled(true);
        // A coefficient close to 1 keeps a fling gliding for a long time, which helps when
        // scrolling across a week wider than the visible range.
        chart.setDragDecelerationFrictionCoef(0.99f);

        chart.setTouchEnabled(true);
        // With scaling and pinch zoom off, the visible range set in loadData fixes how many
        // columns fit on screen, and dragging is the only way to reach the rest.
        chart.setScaleEnabled(false);
        chart.setPinchZoom(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setEnabled(true);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawLabels(true);
        xAxis.setDrawGridLines(false);
        xAxis.setGridColor(Color.GRAY);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setTextColor(Color.WHITE);
        // BOTH_SIDED draws the x labels both above and below the plot area.
        xAxis.setPosition(XAxis.XAxisPosition.BOTH_SIDED);
        xAxis.setCenterAxisLabels(false);
        xAxis.setGranularityEnabled(true);

        YAxis leftAxis = chart.getAxisLeft();
        // The left axis stays enabled but draws nothing. It still defines the y scale, and its
        // transformer is what loadData hands to the custom X axis renderer.
        leftAxis.setEnabled(true);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawLabels(false);
        leftAxis.setTextColor(Color.WHITE);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawLabels(false);
        rightAxis.setTextColor(Color.TRANSPARENT);

        Legend l = chart.getLegend();
        l.setEnabled(true);
        l.setTextColor(Color.WHITE);
        l.setYEntrySpace(20);

        Description desc = chart.getDescription();
        desc.setEnabled(true);
        // The description explains the symbols: day/night high and low temperature in °C, an
        // umbrella for chance of rain in %, and a droplet for relative humidity in %.
        desc.setText("日/夜 高低溫°C     雨傘:降雨機率%     "
                + "水滴：相對濕度RH%");
        desc.setTextColor(Color.LTGRAY);
        desc.setTextSize(Utils.convertDpToPixel(3));
        // A raw pixel value, not converted from dp, unlike the viewport offsets below.
        desc.setYOffset(-157f);

        // Fixed offsets of 10px at the sides and 160dp top and bottom reserve bands outside the
        // plot area. Setting them manually also stops the chart from computing its own offsets.
        chart.setViewPortOffsets(10, Utils.convertDpToPixel(160), 10, Utils.convertDpToPixel(160));

        // Replaces the default data renderer. It shares the chart's animator and viewport handler,
        // so it draws in the same coordinate space.
        ForecastTownOneWeekDumbbellChartRenderer dumbbellChartRenderer
                = new ForecastTownOneWeekDumbbellChartRenderer(chart
                , chart.getAnimator()
                , chart.getViewPortHandler()
        );
        chart.setRenderer(dumbbellChartRenderer);

        // 觸控圖表時不讓 ViewPager 攔截觸控事件
        chart.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // The pager is looked up through the host activity on every touch event. Without a
                // ViewPager in the activity, the event passes through untouched.
                ViewPager viewPager = (ViewPager) ForecastTownOneWeekChartFragment.this.getActivity().findViewById(R.id.viewPager);
                if (viewPager == null) return false;

                // The disallow request lasts only for the current gesture, so it is repeated on
                // each event. It lets horizontal drags scroll the chart instead of switching
                // pages. Returning false leaves the event to the chart's own touch handling.
                viewPager.requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        // Every callback is empty, so no chart gesture triggers any extra behaviour here.
        chart.setOnChartGestureListener(new OnChartGestureListener() {
            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

            }

            @Override
            public void onChartLongPressed(MotionEvent me) {

            }

            @Override
            public void onChartDoubleTapped(MotionEvent me) {

            }

            @Override
            public void onChartSingleTapped(MotionEvent me) {

            }

            @Override
            public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

            }

            @Override
            public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

            }

            @Override
            public void onChartTranslate(MotionEvent me, float dX, float dY) {

            }
        });

        return rootView;
    }

    // #onStart
    //==============================================================================================
    @Override
    public void onStart() {
        super.onStart();
    }

    // #onStop
    //==============================================================================================
    @Override
    public void onStop() {
        super.onStop();
    }

    // #onPause
    //==============================================================================================
    @Override
    public void onPause() {
        super.onPause();
    }

    // #onResume
    //==============================================================================================
    @Override
    public void onResume() {
        super.onResume();
    }

    //==============================================================================================
    // Class functions
    //==============================================================================================

    /**
     * 讀取資料
     *
     * @param townId 要讀取的鄉鎮
     * @return 是否開始讀取
     */
    public boolean loadData(String townId) {
        // Returns false without a request for a null id. A true result only means a request was
        // issued; the chart fills in later, inside the callback.
        if (townId == null) return false;

        // A new client is created on each call with fixed identification arguments.
        WeatherApiClient client = new WeatherApiClient(getContext(), Config.API_HOST, "Acme Forecast Android release_sdk_platform_21"
                , "2019122914", CacheTime.EXPIRE_TOWN_1_WEEK
                , false);

        // When the client reports it is already loading, no request is made and false is returned.
        if(client.isLoading()) return false;

        // Both listener methods run later and use the chart field, so the fragment's view must
        // exist by then.
        client.loadTown1Week(townId, new LoadTown1WeekListener() {
            @Override
            public void onData(final Town1Week data) {

                // Null or empty data returns early, leaving the chart's current data, or the
                // no-data text, as it was.
                if (data == null || data.getData() == null || data.getData().size() == 0) return;

                data.getTownName();

                final ArrayList<DumbbellEntry> valuesDaythime = new ArrayList<>();
                final ArrayList<DumbbellEntry> valuesNight = new ArrayList<>();

                // One Calendar in the default time zone is reused to read each item's start hour.
                Calendar calendar = Calendar.getInstance();     // 取得系統當前時間

                // A square icon size of 36dp, converted to pixels for the item drawables.
                int itemIconSize = (int) Utils.convertDpToPixel(36);

                int itemcount = data.getData().size();

                // x is the shared column index. It starts at 0 and advances only after a night
                // item, so a day item and the night item after it share one column.
                float x = 0;

                // A black paint used for the circle holes of both datasets.
                Paint paint = new Paint();
                paint.setColor(Color.BLACK);

                float strokeWidth = Utils.convertDpToPixel(4);
                // The day set is shifted left by this inset and the night set right by it, so the
                // two bars in one column sit side by side instead of overlapping.
                float dumbbellInsetX = Utils.convertDpToPixel(10);
                float circleRadius = Utils.convertDpToPixel(6);
                float holeRadius = Utils.convertDpToPixel(4);

                // Label offsets. The day set uses the negative x insets and the night set the
                // positive ones, mirroring the bar shift. Both sets share the same y offsets for
                // high and low labels.
                float highValueInsetX = Utils.convertDpToPixel(16);
                float highValueInsetY = Utils.convertDpToPixel(12);
                float lowValueInsetX = Utils.convertDpToPixel(16);
                float lowValueInsetY = Utils.convertDpToPixel(24);

                // 6、12 時為白天，18、0 時為夜晚；每組夜晚資料後 x 往後一格
                for (int i = 0; i < itemcount; i++) {

                    Town1WeekItem item = data.getData().get(i);

                    // Null items are skipped without moving x.
                    if (item == null) continue;

                    // Builds the item's weather icon at the pixel size above, before
                    // iconWeatherDrawable is read for the entry.
                    item.initIconDrawable(getContext(), itemIconSize, itemIconSize);

                    calendar.setTime(item.getStartTime());
                    // HOUR_OF_DAY runs 0–23, so midnight reads as 0 and matches the night branch.
                    int hour = calendar.get(Calendar.HOUR_OF_DAY);

                    if (hour == 6 || hour == 12) {

                        float highVaule = item.getMaxT();
                        float lowVaule = item.getMinT();

                        valuesDaythime.add(new DumbbellEntry(x, highVaule, lowVaule
                                , item.iconWeatherDrawable, item));
                    } else if (hour == 18 || hour == 0) {

                        float highVaule = item.getMaxT();
                        float lowVaule = item.getMinT();

                        valuesNight.add(new DumbbellEntry(x, highVaule, lowVaule
                                , item.iconWeatherDrawable, item));

                        // Columns advance only here. A forecast ending on a day item leaves that
                        // last day with no night partner in its column.
                        x++;
                    }
                }

                // Yellow day set with the negative x offsets; the night set below mirrors it in
                // cyan with positive offsets.
                DumbbellDataSet dumbbellDayDataSet = new DumbbellDataSet(valuesDaythime, "白天");
                dumbbellDayDataSet.setColor(Color.YELLOW);
                dumbbellDayDataSet.setValueTextColor(Color.YELLOW);
                dumbbellDayDataSet.setValueTextSize(16);
                dumbbellDayDataSet.setDrawValues(true);
                dumbbellDayDataSet.setStrokeWidth(strokeWidth);
                dumbbellDayDataSet.setPaintStyle(Paint.Style.STROKE);
                dumbbellDayDataSet.setxOffset(-dumbbellInsetX);
                dumbbellDayDataSet.setCircleRadius(circleRadius);
                dumbbellDayDataSet.setHoleRadius(holeRadius);
                dumbbellDayDataSet.setHolePaint(paint);
                dumbbellDayDataSet.setHighValueXOffset(-highValueInsetX);
                dumbbellDayDataSet.setHighValueYOffset(-highValueInsetY);
                dumbbellDayDataSet.setLowValueXOffset(-lowValueInsetX);
                dumbbellDayDataSet.setLowValueYOffset(lowValueInsetY);
                dumbbellDayDataSet.setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        // The (int) cast truncates toward zero, so 23.7 prints as "23°" and -1.5
                        // prints as "-1°".
                        return String.format("%d°", (int) value);
                    }
                });
                dumbbellDayDataSet.setDrawIcons(false);
                // The day icon position is TOP and the night icon position is BOTTOM, though both
                // sets have icon drawing turned off above.
                dumbbellDayDataSet.setIconPosition(DumbbellDataSet.ICON_POSITION.TOP);
                dumbbellDayDataSet.setDrawHorizontalHighlightIndicator(false);
                dumbbellDayDataSet.setDrawVerticalHighlightIndicator(false);


                DumbbellDataSet dumbbellNightDataSet = new DumbbellDataSet(valuesNight, "夜晚");
                dumbbellNightDataSet.setColor(Color.CYAN);
                dumbbellNightDataSet.setValueTextColor(Color.CYAN);
                dumbbellNightDataSet.setValueTextSize(16);
                dumbbellNightDataSet.setDrawValues(true);
                dumbbellNightDataSet.setStrokeWidth(strokeWidth);
                dumbbellNightDataSet.setPaintStyle(Paint.Style.STROKE);
                dumbbellNightDataSet.setxOffset(dumbbellInsetX);
                dumbbellNightDataSet.setCircleRadius(circleRadius);
                dumbbellNightDataSet.setHoleRadius(holeRadius);
                dumbbellNightDataSet.setHolePaint(paint);
                dumbbellNightDataSet.setHighValueXOffset(highValueInsetX);
                dumbbellNightDataSet.setHighValueYOffset(-highValueInsetY);
                dumbbellNightDataSet.setLowValueXOffset(lowValueInsetX);
                dumbbellNightDataSet.setLowValueYOffset(lowValueInsetY);
                dumbbellNightDataSet.setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        return String.format("%d°", (int) value);
                    }
                });
                dumbbellNightDataSet.setDrawIcons(false);
                dumbbellNightDataSet.setIconPosition(DumbbellDataSet.ICON_POSITION.BOTTOM);
                dumbbellNightDataSet.setDrawHorizontalHighlightIndicator(false);
                dumbbellNightDataSet.setDrawVerticalHighlightIndicator(false);

                List<IDumbbellDataSet>  dataSets = new ArrayList<IDumbbellDataSet>();

                // List order gives the day set index 0 and the night set index 1.
                dataSets.add(dumbbellDayDataSet);
                dataSets.add(dumbbellNightDataSet);

                DumbbellData dumbbellData = new DumbbellData(dataSets);

                // set data
                chart.setData(dumbbellData);
                chart.getAxisLeft();

                // Each successful load builds a new X axis renderer with this forecast and the
                // left axis transformer, replacing the one from the previous load.
                chart.setXAxisRenderer(new ForecastTownOneWeekXAxisRenderer(getContext()
                        , chart.getViewPortHandler()
                        , chart.getXAxis(), chart.getTransformer(YAxis.AxisDependency.LEFT)
                        , Color.WHITE
                        , data
                ));

                // Caps the visible x span at 4 units. Because scaling is off, columns beyond that
                // are reached by dragging. The range depends on the data's x extent, so this call
                // comes after setData.
                chart.setVisibleXRange(0f, 4f);

                // postInvalidate may be called from any thread, so the redraw is requested
                // whichever thread delivers onData.
                chart.postInvalidate();
            }


            // An empty handler: on failure the chart keeps whatever it showed before, including
            // the no-data text on a first load.
            @Override
            public void onFailed() {

            }
        });

        return true;
    }

    /**
     * 是否顯示天氣圖示
     *
     * @return 是否顯示天氣圖示
     */
    public boolean isShowIcon() {
        return showIcon;
    }

    /**
     * 設定是否顯示天氣圖示
     *
     * @param showIcon 是否顯示天氣圖示
     */
    public void setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
    }

    /**
     * 是否顯示天氣(日夜)
     *
     * @return 是否顯示天氣(日夜)
     */
    public boolean isShowWx() {
        return showWx;
    }

    /**
     * 設定是否顯示天氣(日夜)
     *
     * @param showWx 是否顯示天氣(日夜)
     */
    public void setShowWx(boolean showWx) {
        this.showWx = showWx;
    }

    /**
     * 是否顯示氣溫(日夜)
     *
     * @return 是否顯示氣溫(日夜)
     */
    public boolean isShowT() {
        return showT;
    }

    /**
     * 設定是否顯示氣溫(日夜)
     *
     * @param showT 是否顯示氣溫(日夜)
     */
    public void setShowT(boolean showT) {
        this.showT = showT;
    }

    /**
     * 是否顯示風向
     *
     * @return 是否顯示風向
     */
    public boolean isShowWindDir() {
        return showWindDir;
    }

    /**
     * 設定是否顯示風向
     *
     * @param showWindDir 是否顯示風向
     */
    public void setShowWindDir(boolean showWindDir) {
        this.showWindDir = showWindDir;
    }

    /**
     * 是否顯示風速
     *
     * @return 是否顯示風速
     */
    public boolean isShowWindSpeed() {
        return showWindSpeed;
    }

    /**
     * 設定是否顯示風速
     *
     * @param showWindSpeed 是否顯示風速
     */
    public void setShowWindSpeed(boolean showWindSpeed) {
        this.showWindSpeed = showWindSpeed;
    }

    /**
     * 是否顯示相對濕度(日夜)
     *
     * @return 是否顯示相對濕度(日夜)
     */
    public boolean isShowRh() {
        return showRh;
    }

    /**
     * 設定是否顯示相對濕度
     *
     * @param showRh 是否顯示相對濕度
     */
    public void setShowRh(boolean showRh) {
        this.showRh = showRh;
    }

    /**
     * 是否顯示降雨機率(日夜)
     *
     * @return 是否顯示降雨機率(日夜)
     */
    public boolean isShowPop() {
        return showPop;
    }

    /**
     * 設定是否顯示降雨機率
     *
     * @param showPop 是否顯示降雨機率
     */
    public void setShowPop(boolean showPop) {
        this.showPop = showPop;
    }

    /**
     * 取得顯示的資料筆數
     *
     * @return 顯示的資料筆數
     */
    public int getShowItemCount() {
        return showItemCount;
    }

    /**
     * 設定顯示的資料筆數
     *
     * @param showItemCount 顯示的資料筆數
     */
    public void setShowItemCount(int showItemCount) {
        // Any negative value collapses to -1: -5 becomes -1, 0 stays 0, and 3 stays 3.
        this.showItemCount = (showItemCount < 0) ? -1 : showItemCount;
    }
}
