/*
 * Shows a town's 3-hour forecast as a horizontally scrolling temperature line chart. onCreateView
 * sets up the chart's look, margins and touch handling, with axis text made transparent. loadData
 * fetches a Town2Day, and its callback stores the result in forecast and hands it to setChartData.
 * setChartData turns each item into one point at x = 0, 1, 2… with the temperature as y, the
 * item's icon and the item itself as entry data. It installs the custom renderers, but only when
 * the chart has no data yet. The forecast field is saved in onSaveInstanceState and re-plotted in
 * onActivityCreated.
 */
package com.drameto.weathercitytown.town;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnDrawLineChartTouchListener;
import com.github.mikephil.charting.utils.Utils;
import com.drameto.common.Config;
import com.drameto.common.app.BaseFragment;
import com.drameto.weatherapiclient.CacheTime;
import com.drameto.weatherapiclient.Listener.LoadTown2DayListener;
import com.drameto.weatherapiclient.WeatherApiClient;
import com.drameto.weatherapiclient.model.forecast.town.Town2Day;
import com.drameto.weatherapiclient.model.forecast.town.Town3HourItem;
import com.drameto.weathercitytown.R;
import com.drameto.weathercitytown.town.ChartRenderer.ForecastTownPre3HourChartRenderer;
import com.drameto.weathercitytown.town.ChartRenderer.ForecastTownPre3HourXAxisRenderer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 鄉鎮 2天內 每3小時 折線圖
 */
public class ForecastTownPre3HourChartFragment extends BaseFragment {
    private static final String TAG = ForecastTownPre3HourChartFragment.class.getSimpleName();

    private View rootView;
    private LineChart chart;
    private Town2Day forecast;

    /**
     * Colors are ARGB ints: opaque cyan for the line and circles, opaque white for value text and
     * the highlight colour passed to the x-axis renderer.
     */
    private int lineColor = 0xff00ffff;
    private int circleColor = 0xff00ffff;
    private int valueTextColor = 0xffffffff;
    private int highlightColor = 0xffffffff;
    /**
     * lineWidth and circleRadius together set the circle hole radius in createDataSet: 7 - 4 = 3.
     */
    private float lineWidth = 4;
    private float circleRadius = 7;

    /**
     * These flags and showItemCount are only stored and returned by the accessors at the end of
     * the class; nothing else in this class reads them.
     */
    private boolean showIcon = true;
    private boolean showWx = true;
    private boolean showT = true;
    private boolean showWindDir = true;
    private boolean showWindSpeed = true;
    private boolean showRh = true;
    private boolean showPop = true;
    private boolean showCi = true;
    private int showItemCount = -1; //default -1

    public static ForecastTownPre3HourChartFragment newInstance() {
        ForecastTownPre3HourChartFragment fragment = new ForecastTownPre3HourChartFragment();
        return fragment;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_forecast_town_pre_3hour_chart, null);

        chart = (LineChart) rootView.findViewById(R.id.line_chart);
        // This placeholder stays on screen until setChartData calls setData, including when
        // loading fails or returns no items.
        chart.setNoDataText("資料載入中");
        chart.setBackgroundColor(getResources().getColor(R.color.colorTranslucent_77));

        //取消右下角描述
        chart.getDescription().setEnabled(false);
        // background color
        chart.setDrawGridBackground(false);
        //取消顯示邊框
        chart.setDrawBorders(false);
        //設定放大縮小/拖曳
        chart.setDragEnabled(true);
        chart.setDragDecelerationEnabled(true);
        // A coefficient this close to 1 makes a fling slow down gradually, so the chart keeps
        // coasting after a swipe.
        chart.setDragDecelerationFrictionCoef(0.99F);
        chart.setTouchEnabled(true);
        // Scaling and pinch zoom are off, so horizontal dragging over the fixed 4-point window is
        // the only way to move through the items.
        chart.setScaleEnabled(false);
        chart.setPinchZoom(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setEnabled(true); //顯示波長線
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawLabels(true); //顯示波長文字

        xAxis.setDrawGridLines(false); //橫向格線
        xAxis.setGridColor(Color.GRAY);

        xAxis.setAvoidFirstLastClipping(true);
        // Built-in x labels are drawn transparent, so only what ForecastTownPre3HourXAxisRenderer
        // draws shows up as the x-axis text.
        xAxis.setTextColor(Color.TRANSPARENT); // for custom xaxis renderer
        xAxis.setCenterAxisLabels(false); //主軸格線靠左
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//將X噗露設置在下方
        xAxis.setGranularityEnabled(true);

        YAxis leftAxis = chart.getAxisLeft();
        YAxis rightAxis = chart.getAxisRight();

        leftAxis.setEnabled(true); //是否顯示這個軸線
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(false); //縱向格線
        leftAxis.setDrawLabels(true); //顯示數值範圍

        // The left axis stays enabled, so the chart still uses it for the temperature range and
        // for the fill position in createDataSet, but its labels are invisible.
        leftAxis.setTextColor(Color.TRANSPARENT);

        rightAxis.setEnabled(false);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawLabels(true);
        rightAxis.setTextColor(Color.TRANSPARENT);

        //圖例說明
        Legend legend = chart.getLegend();
        legend.setEnabled(false);

        // 圖表右下角的說明(顯示名字)
        Description desc = chart.getDescription();
        // This turns the description back on after it was disabled above; the later call wins, so
        // the legend text for the umbrella and droplet icons is shown.
        desc.setEnabled(true);
        desc.setText("雨傘:降雨機率%      水滴：相對濕度RH%");
        desc.setTextColor(Color.LTGRAY);
        desc.setTextSize(Utils.convertDpToPixel(3));
        // The offset is -127, written as -120 - 7.
        desc.setYOffset(-120-7);

        //畫布上左右的空隙
        chart.setViewPortOffsets(Utils.convertDpToPixel(35), Utils.convertDpToPixel(115), Utils.convertDpToPixel(35), Utils.convertDpToPixel(115 + 15));

        // Replaces the chart's touch listener with PagerTouchListener, whose onTouch returns
        // without calling the parent listener.
        chart.setOnTouchListener(new PagerTouchListener());

        // Every callback of GestureListener is empty, so gestures cause no extra action.
        chart.setOnChartGestureListener(new GestureListener());

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // On first creation savedInstanceState is null, so getSerializable throws and the empty
        // catch skips plotting, leaving forecast as it was.
        try {
            forecast = (Town2Day) savedInstanceState.getSerializable("data");
            if (forecast != null) {
                setChartData(forecast);
            }
        } catch (Exception e) {
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // forecast may still be null here if no load has finished; onActivityCreated checks for
        // that.
        outState.putSerializable("data", forecast);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 讀取鄉鎮每3小時天氣預報
     * @param townCode 鄉鎮code
     */
    public boolean loadData(final String townCode) {
        // A null code returns false without building a client or starting a request.
        if (townCode == null) {
            return false;
        }

        String api = "2019122914";

        // The fixed string api is passed as the client's fourth argument, together with the town
        // two-day cache expiry and false.
        WeatherApiClient api2 = new WeatherApiClient(getContext(), Config.API_HOST, "Sample App Android release_sdk_platform_21", api, CacheTime.EXPIRE_TOWN_2_DAY, false);
        // 正在載入中，略過
        if (api2.isLoading()) {
            // false means no request was started; true only means loadTown2Day was called, not
            // that data has arrived.
            return false;
        }
        api2.loadTown2Day(townCode, new LoadTown2DayListener() {
            @Override
            public void onData(Town2Day data) {
                // Storing the data first lets onSaveInstanceState keep it even if setChartData
                // returns early.
                forecast = data;
                setChartData(data);
            }

            @Override
            public void onFailed() {
            }
        });
        return true;
    }

    private void setChartData(final Town2Day forecast) {

        // A null forecast, a null item list or an empty item list is ignored, leaving the chart
        // unchanged.
        if (forecast == null || (forecast != null && (forecast.getData() == null || forecast.getData().size() == 0))) {
            return;
        }

        String townName = forecast.getTownName();
        Calendar currentCal = Calendar.getInstance();
        // idx is the x value of the next point. Null rows are skipped without advancing it, so x
        // stays contiguous: items [a, null, b] become x = 0 and x = 1.
        int idx = 0;

        List<Entry> dataTempUpper = new ArrayList<>();

        int increase = 1;
        int iconSize = (int)Utils.convertDpToPixel(36);

        for (Town3HourItem row : forecast.getData()) {
            if (row == null) {
                continue;
            }

            // The icon is sized to a 36dp square and passed as the entry icon. The data set turns
            // built-in icon drawing off, so the default renderer does not draw it.
            row.initIconDrawable(getContext(), iconSize, iconSize);

            //折線圖
            float v = row.getT();
            // The whole row rides along as the entry's data object, next to its temperature as y.
            Entry entry = new Entry(idx, v, row.iconWeatherDrawable, row);
            dataTempUpper.add(entry);
            //設定下一個起始值
            idx += increase;
        }

        YAxis leftAxis = chart.getAxisLeft();

        //圖表已有資料時不重新設定
        boolean haveDataSets = chart.getData() != null && ((LineData) chart.getData()).getDataSetCount() > 0;
        if (haveDataSets) {
            return;
        }

        LineDataSet dataSetTop = createDataSet(dataTempUpper, "溫度");
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSetTop);

        LineData lineData = new LineData(dataSets);

        // Both custom renderers are set before setData so the first draw already uses them. The
        // x-axis renderer also gets the forecast and the highlight colour.
        chart.setRenderer(new ForecastTownPre3HourChartRenderer(getContext(), chart, chart.getAnimator(), chart.getViewPortHandler()));
        chart.setXAxisRenderer(new ForecastTownPre3HourXAxisRenderer(getContext(), chart.getViewPortHandler(), chart.getXAxis(), chart.getTransformer(YAxis.AxisDependency.LEFT), highlightColor, forecast));
        chart.setData(lineData);

        // The window spans at most 4 x units, so with 16 items the user drags to see the rest.
        chart.setVisibleXRangeMaximum(4.0F);//手機螢幕最多顯示4個ItemValue

        // postInvalidate queues a redraw, so this also works when the load callback runs off the
        // main thread.
        chart.postInvalidate();//重繪圖表
    }

    private LineDataSet createDataSet(List<Entry> data, String dataSetName) {
        LineDataSet dataSet = new LineDataSet(data, dataSetName);
        dataSet.setDrawIcons(false);
        dataSet.setColor(lineColor); // 折線(顏色)
        dataSet.setLineWidth(lineWidth); // 折線(寬度)
        dataSet.setDrawCircles(true); //圓形
        dataSet.setCircleColor(circleColor); //圓形顏色
        dataSet.setCircleRadius(circleRadius); //園型半徑
        dataSet.setDrawCircleHole(true);
        dataSet.setCircleHoleColor(0xff000000);
        // The hole radius is circleRadius - lineWidth = 3, leaving a 4-unit cyan ring around a
        // black centre.
        dataSet.setCircleHoleRadius(circleRadius - lineWidth);

        dataSet.setValueTextColor(valueTextColor); //值顏色
        dataSet.setValueTextSize(20);

        dataSet.setDrawFilled(false);
        dataSet.setFormLineWidth(1.0f);
        dataSet.setFormLineDashEffect(new DashPathEffect(new float[]{10.0f, 5.0f}, 0.0f));
        dataSet.setFormSize(15.0f);

        // Both highlight cross lines are off, so a selected point draws no indicator lines.
        dataSet.setDrawHorizontalHighlightIndicator(false);
        dataSet.setDrawVerticalHighlightIndicator(false);

        // The fill would reach down to the left axis minimum, but it only matters if setDrawFilled
        // is turned on; it is false above.
        dataSet.setFillFormatter(new IFillFormatter() {//填滿位置為左軸最小值
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                return chart.getAxisLeft().getAxisMinimum();
            }
        });
        dataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The cast truncates toward zero: 23.7 becomes "23°C" and -0.5 becomes "0°C".
                return String.format("%d°C", (int)value);
            }
        });
        // Cubic Bézier mode draws a smooth curve through the points instead of straight segments.
        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);

        return dataSet;
    }

    class PagerTouchListener extends OnDrawLineChartTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Handle touch events here...
            ViewPager vp = (ViewPager)getActivity().findViewById(R.id.viewPager);
            if (vp == null) {
                // Without a ViewPager in the activity the event is left unconsumed and nothing
                // else happens.
                return false;
            }
            // This stops the pager from intercepting the current gesture, so horizontal drags on
            // the chart are not taken as page swipes. The false return still leaves the event
            // unconsumed.
            vp.requestDisallowInterceptTouchEvent(true);

            return false;
        }
    }

    class GestureListener implements OnChartGestureListener {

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
    }

    public boolean isShowIcon() {
        return showIcon;
    }

    public void setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
    }

    public boolean isShowWx() {
        return showWx;
    }

    public void setShowWx(boolean showWx) {
        this.showWx = showWx;
    }

    public boolean isShowT() {
        return showT;
    }

    public void setShowT(boolean showT) {
        this.showT = showT;
    }

    public boolean isShowWindDir() {
        return showWindDir;
    }

    public void setShowWindDir(boolean showWindDir) {
        this.showWindDir = showWindDir;
    }

    public boolean isShowWindSpeed() {
        return showWindSpeed;
    }

    public void setShowWindSpeed(boolean showWindSpeed) {
        this.showWindSpeed = showWindSpeed;
    }

    public boolean isShowRh() {
        return showRh;
    }

    public void setShowRh(boolean showRh) {
        this.showRh = showRh;
    }

    public boolean isShowPop() {
        return showPop;
    }

    public void setShowPop(boolean showPop) {
        this.showPop = showPop;
    }

    public boolean isShowCi() {
        return showCi;
    }

    public void setShowCi(boolean showCi) {
        this.showCi = showCi;
    }

    public int getShowItemCount() {
        return showItemCount;
    }

    public void setShowItemCount(final int showItemCount) {
        // Every negative value becomes -1, for example -5 gives -1; 0 and positive values are kept
        // as they are.
        this.showItemCount = showItemCount < 0 ? -1 : showItemCount;
    }
}
