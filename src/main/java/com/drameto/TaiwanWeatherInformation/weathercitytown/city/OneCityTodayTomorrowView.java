/*
 * Shows a one-city today-and-tomorrow forecast as a wrapping flexbox grid. initViews inflates the
 * layout, configures a compact TodayTomorrowAdapter, and fills it with three placeholders until
 * data arrives. It then fetches the host activity's CityForecastViewModel under the same default
 * key the activity uses, so it observes the same todayTomorrowState. The activity reads isAttached
 * and viewModel, and writes cityId and loadPending to defer a load until the view can issue it.
 */
package com.drameto.TaiwanWeatherInformation.weathercitytown.city;
import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import BriveVo.GlobalLayoutCallback;
import BriveVo.MultiTypeHandler;
import BriveVo.BaseForecastView;
import BriveVo.BooleanHolder;
import BriveVo.AdListListener;
import BriveVo.ResourceIds3;
import BriveVo.LayoutIds;
import BriveVo.TodayTomorrowAdapter;
import BriveVo.CityForecastViewModel;
import BriveVo.ObserverCallback;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.city.ForecastCity36HourItem;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.city.ForecastCity36HourItemShowTitleType;

import java.util.ArrayList;

/**
 * 單城（ForecastOneCityActivity）專用「今日＋明日」預報格狀卡片。
 */
public class OneCityTodayTomorrowView extends BaseForecastView implements AdListListener {

    public static final int DEFAULT_VALUE = 0;

    public RecyclerView recyclerView;
    public TodayTomorrowAdapter adapter;
    public CityForecastViewModel viewModel;
    /**
     * Written by the activity's loadWeeklyForecast on every call with a non-null city id.
     */
    public String cityId;
    /**
     * Set to true by the activity whenever it could not load directly, because the view was not
     * attached or had no ViewModel.
     */
    public boolean loadPending = false;
    /**
     * While this is false, the activity only records the city and marks the load as pending.
     */
    public boolean isAttached = false;

    public OneCityTodayTomorrowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void initViews() {
        setOrientation(VERTICAL);
        setBackgroundColor(0);
        // With attachToRoot true, the inflated layout is added directly under this view.
        LayoutInflater.from(getContext()).inflate(LayoutIds.view_one_city_today_tomorrow_grid, this, true);

        recyclerView = (RecyclerView) findViewById(ResourceIds3.city_recyclerview_today_tomorrow);
        Context context = getContext();
        TodayTomorrowAdapter gridAdapter = new TodayTomorrowAdapter();
        gridAdapter.items = new ArrayList<>();
        gridAdapter.titleType = ForecastCity36HourItemShowTitleType.TIME_SLICE_TEXT;
        gridAdapter.context = context;
        adapter = gridAdapter;
        // Compact mode and the time-slice title type are set before the first refresh, so the
        // first drawn items already use them.
        gridAdapter.compactMode = true;
        gridAdapter.refreshAll();
        final int lim = 5;
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        // Row direction with wrapping, items spaced evenly (justify 5) and stretched (align 4).
        layoutManager.setFlexDirection(0);
        layoutManager.setFlexWrap(1);
        // The guard skips a relayout when justify-content already matches.
        if (layoutManager.getJustifyContent() != lim) {
            layoutManager.setJustifyContent(lim);
            layoutManager.requestLayout();
        }
        layoutManager.setAlignItems(4);
        recyclerView.setLayoutManager(layoutManager);
        // Item changes do not resize the RecyclerView itself; only its contents are redrawn.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        // 資料載入前先以三個預留項目佔位
        ArrayList<ForecastCity36HourItem> warmup = new ArrayList<>();
        // The same placeholder instance fills all three slots.
        ForecastCity36HourItem placeholder = ForecastCity36HourItem.placeholder();
        warmup.add(placeholder);
        warmup.add(placeholder);
        warmup.add(placeholder);
        adapter.setItems(warmup);

        getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutCallback(this, 6));

        // 與所在 Activity 共用同一個 ViewModel
        Context hostContext = getContext();
        // Hosts that are not a ComponentActivity leave viewModel null, so every load request from
        // the activity stays pending.
        if (hostContext instanceof ComponentActivity) {
            ComponentActivity host = (ComponentActivity) hostContext;
            ViewModelStore store = host.getViewModelStore();
            ViewModelProvider.Factory factory = host.getDefaultViewModelProviderFactory();
            CreationExtras extras = host.getDefaultViewModelCreationExtras();
            ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
            Class<CityForecastViewModel> modelClass = CityForecastViewModel.class;
            String qualifiedName = modelClass.getCanonicalName();
            if (qualifiedName != null) {
                // Shares the key with the activity's own lookup, so this returns the activity's
                // instance rather than creating a second loader.
                CityForecastViewModel model = viewModel = provider.get(
                        "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), modelClass);
                // A ComponentActivity is always a LifecycleOwner, so the observer is registered
                // whenever this point is reached, tied to the host's lifecycle.
                if (hostContext instanceof LifecycleOwner) {
                    LifecycleOwner owner = (LifecycleOwner) hostContext;
                    ((BooleanHolder) model.loader.todayTomorrowState).observe(owner, new ObserverCallback(10, this));
                }
            } else {
                MultiTypeHandler.failIllegalArgument("Local and anonymous classes can not be ViewModels");
            }
        }
    }

    @Override
    public final void applyForegroundColor(int newColor) {
        // Both color hooks only redraw every item when an adapter exists; the color value is not
        // passed to the adapter.
        if (adapter != null) {
            String.format("#%08X", Integer.valueOf(newColor));
            adapter.refreshAll();
        }
    }

    @Override
    public final void resetForegroundColor() {
        if (adapter != null) {
            adapter.refreshAll();
        }
    }
}
