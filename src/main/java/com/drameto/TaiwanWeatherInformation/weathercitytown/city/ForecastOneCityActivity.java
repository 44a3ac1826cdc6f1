/*
 * Runs a single-city forecast screen. onCreate reads the city id from the "cityId" intent extra
 * and resolves its name from the town-code map, finishing the activity if either lookup yields
 * null. It then wires the toolbar, pull-to-refresh, header padding and the optional
 * background-image helper, and obtains the CityForecastViewModel whose loader states it observes.
 * onResume calls loadWeeklyForecast(false), which drives the shared loader (today/tomorrow,
 * weekly, details) and then the child views: the today/tomorrow grid, the weather assistant and
 * the town grid. OneCityTodayTomorrowView asks for the ViewModel under the same key, so both share
 * one loader within this activity's ViewModelStore.
 */
package com.drameto.TaiwanWeatherInformation.weathercitytown.city;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import BriveVo.ForecastCityCallbacks;
import BriveVo.ForecastObserver;
import BriveVo.ParallaxScrollListener;
import BriveVo.WeatherDataMapper;
import BriveVo.TaskDispatcher;
import BriveVo.BaseStats;
import BriveVo.TownInfoRepository;
import BriveVo.AdBannerLoader;
import BriveVo.AdUnitIds;
import BriveVo.CityForecastLoader;
import BriveVo.EewHistoryRepository;
import BriveVo.ForecastResult;
import BriveVo.ListLoadCallback;
import BriveVo.ApiClient;
import BriveVo.WeatherApi;
import BriveVo.EewDataManager;
import BriveVo.MessageUtils;
import BriveVo.LayoutChangeListener;
import BriveVo.MultiTypeHandler;
import BriveVo.AdBackgroundHelper;
import BriveVo.BaseActivity2;
import BriveVo.IntentParser;
import BriveVo.BooleanHolder;
import BriveVo.AdListListener;
import BriveVo.Place;
import BriveVo.SurfaceColorAttrs;
import BriveVo.StatusViewIds;
import BriveVo.ResourceIds3;
import BriveVo.LayoutIds;
import BriveVo.EventHandle;
import BriveVo.ForecastListener;
import BriveVo.CityForecastViewModel;
import BriveVo.ObserverCallback;
import BriveVo.CachedFetcher;

import android.app.Application;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.Forecast;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.city.ForecastCityOneWeekItem;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.town.TownNowItem;
import com.drameto.TaiwanWeatherInformation.common.store.WeatherDataCache;
import com.drameto.TaiwanWeatherInformation.common.ui.view.MotionParallaxBackgroundView;
import com.drameto.ads.AdNativeFrame;

import java.util.ArrayList;

public class ForecastOneCityActivity extends BaseActivity2 implements AdListListener {
    public static final int DEFAULT_FLAGS = 0;

    /**
     * Read by reflection from the Application's public backgroundImageManager field in onCreate.
     * It stays null when that field is absent or of another type, which skips the parallax wiring
     * and makes loadBackgroundAd return early.
     */
    public AdBackgroundHelper backgroundImageManager;
    /**
     * Set once from the intent extra. It is the key for every forecast request and for the Place
     * handed to the background binder.
     */
    public String cityId;
    public String cityName;
    /**
     * Null until onCreate reaches the ViewModel step; loadWeeklyForecast returns early while it is
     * null.
     */
    public CityForecastViewModel viewModel;
    public Toolbar toolbar;
    public MotionParallaxBackgroundView parallaxBackground;
    public NestedScrollView scrollView;
    public SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public final void applyForegroundColor(int color) {
        Integer.toHexString(color);
        try {
            // Both calls share one try, so if applying the text color throws, the icon tint is
            // skipped as well.
            AdListListener.applyTextColor(findViewById(ResourceIds3.content_linear_layout), color);
            AdListListener.applyIconTint(findViewById(ResourceIds3.content_linear_layout), color);
        } catch (Exception | Error ignored) {
        }
    }

    @Override
    public final void resetForegroundColor() {
        try {
            AdListListener.resetTextColor(findViewById(ResourceIds3.content_linear_layout));
            AdListListener.resetIconTint(findViewById(ResourceIds3.content_linear_layout));
        } catch (Exception | Error ignored) {
        }
    }

    @Override
    public final int getAppBarLayoutId() {
        return StatusViewIds.appbar_layout;
    }

    @Override
    public final int getTabIndex() {
        return 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_forecast_one_city);

        Toolbar toolbar = (Toolbar) findViewById(StatusViewIds.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Stored separately so onPostCreate can tint the title and navigation icon after the theme
        // is fully applied.
        this.toolbar = findViewById(StatusViewIds.toolbar);
        this.parallaxBackground = findViewById(ResourceIds3.imageview_parallax);
        this.scrollView = findViewById(ResourceIds3.notify_scroll_view);
        this.swipeRefreshLayout = findViewById(ResourceIds3.swipe_refresh_layout);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setColorSchemeResources(
                    android.R.color.holo_blue_bright,
                    android.R.color.holo_green_light,
                    android.R.color.holo_orange_light,
                    android.R.color.holo_red_light);
            // Offsets are in pixels: the spinner starts 120 from the top and settles at 260,
            // unscaled because the first argument is false.
            swipeRefreshLayout.setProgressViewOffset(false, 120, 260);
            // Two separate ForecastCityCallbacks instances act as the scroll-up check and the
            // refresh listener.
            swipeRefreshLayout.setOnChildScrollUpCallback(new ForecastCityCallbacks(this));
            swipeRefreshLayout.setOnRefreshListener(new ForecastCityCallbacks(this));
        }
        // header_padding 的高度跟隨 AppBar 的實際高度
        View header = findViewById(StatusViewIds.appbar_layout);
        View headerPadding = findViewById(ResourceIds3.header_padding);
        if (header != null && headerPadding != null) {
            // Before the first layout the AppBar height is 0, so this call does nothing; the
            // layout-change listener below applies the real height once it is known.
            adjustHeaderPadding(headerPadding, header.getHeight());
            header.addOnLayoutChangeListener(new LayoutChangeListener(7, headerPadding));
        }

        cityId = getExtraString("cityId", null);
        // With no extra there is nothing to load, so the screen closes.
        if (cityId == null) {
            finish();
        } else {
            TownInfoRepository townInfoRepository = TownInfoRepository.getInstance(this);
            // A city id that is missing from the town-code map also closes the screen.
            cityName = (String) townInfoRepository.getTownCodes().get(cityId);
            if (cityName == null) {
                finish();
            } else {
                setTitle(cityName);
                AllTownGridInCityView landmarks = findViewById(ResourceIds3.all_town_grid_view);
                landmarks.setOnItemClickListener(new IntentParser(6, this));
                // 初始化背景圖片管理器：以反射從 Application 取得
                try {
                    Application appObj = getApplication();
                    // getField finds only public fields, inherited ones included. A missing field,
                    // an access failure or a failed cast all land in the catch and leave the
                    // helper null.
                    java.lang.reflect.Field f = appObj.getClass().getField("backgroundImageManager");
                    backgroundImageManager = (AdBackgroundHelper) f.get(appObj);
                } catch (Exception | Error ignored) {
                    backgroundImageManager = null;
                }
                try {
                    if (backgroundImageManager != null) {
                        // Parallax scrolling is wired only when both the scroll view and the
                        // parallax image exist.
                        if (scrollView != null && parallaxBackground != null) {
                            ((View) scrollView).setOnScrollChangeListener(new ParallaxScrollListener(this, 1));
                        }
                        loadBackgroundAd();
                    }
                } catch (Exception | Error ignored) {
                }
            }
        }

        ViewModelStore store = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        CreationExtras extras = getDefaultViewModelCreationExtras();
        // The key built below matches the one ViewModelProvider.get(Class) uses, so this instance
        // is scoped to the activity, survives configuration changes and is the one the child grid
        // view retrieves.
        ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
        Class<CityForecastViewModel> modelClass = CityForecastViewModel.class;
        String qualifiedName = modelClass.getCanonicalName();
        if (qualifiedName != null) {
            viewModel = provider.get(
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), modelClass);
            ((BooleanHolder) viewModel.loader.todayTomorrowState).observe(this, new ForecastObserver(0));
            ((BooleanHolder) viewModel.loader.weeklyState).observe(this, new ObserverCallback(5, this));
            ((BooleanHolder) viewModel.loader.detailState).observe(this, new ForecastObserver(1));
            // A banner request is issued once per onCreate, with no extra targeting.
            String adUnitId = AdUnitIds.DEFAULT_BANNER;
            new AdBannerLoader(this).loadAd(null, adUnitId);
            EventHandle eventHandle = EventHandle.of("d6bc9592-b379-4c0b-8333-b09b88917e92");
            eventHandle.enabled = true;
            eventHandle.register(this);
            return;
        }
        MultiTypeHandler.failIllegalArgument("Local and anonymous classes can not be ViewModels");
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each return to the screen reloads every section through the non-forced endpoint and
        // rebinds the background ad.
        loadWeeklyForecast(false);
        loadBackgroundAd();
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // 強制 Toolbar 標題顏色跟隨 Theme 的 colorOnSurface
        if (toolbar != null) {
            try {
                // Resolves colorOnSurface from the current theme, falling back to black when it is
                // unset; the TypedArray is recycled immediately after the read.
                TypedArray a = getTheme().obtainStyledAttributes(new int[]{SurfaceColorAttrs.colorOnSurface});
                int fontColor = a.getColor(0, Color.BLACK);
                a.recycle();
                toolbar.setTitleTextColor(fontColor);
                // 同步返回鍵箭頭
                Drawable navIcon = toolbar.getNavigationIcon();
                if (navIcon != null) {
                    // The up arrow gets the same color as the title so both stay readable on the
                    // theme's surface.
                    navIcon.setTint(fontColor);
                }
                Integer.toHexString(fontColor);
            } catch (Exception ignored) {
                // Toolbar 顏色同步失敗，使用預設顏色
            }
        }
    }

    @Override
    public final boolean showsHomeAsUp() {
        return true;
    }

    @Override
    public final String getScreenGroup() {
        return "city_town";
    }

    @Override
    public final String getScreenName() {
        return "forecast_city";
    }

    /**
     * Each call kicks off all section loads in a fixed order: today/tomorrow, the weekly request
     * with its cache, city details, and then the three child views. forceRefresh is passed
     * unchanged to every loader; true selects the forced endpoint for the weekly call.
     */
    public final void loadWeeklyForecast(boolean forceRefresh) {
        String cityId = this.cityId;
        CityForecastViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            return;
        }
        CityForecastLoader loader = viewModel.loader;
        loader.loadTodayTomorrow(cityId, forceRefresh);
        Context context = (Context) loader.context;
        // The cache key is the "city_weekly:" prefix joined with the city id, typed as a list of
        // ForecastCityOneWeekItem and bound to weeklyState. Each city therefore caches its weekly
        // list separately.
        CachedFetcher fetcher = BaseStats.createFetcher(context, MessageUtils.concat("city_weekly:", cityId),
                WeatherDataCache.listType(ForecastCityOneWeekItem.class), (BooleanHolder) loader.weeklyState,
                new TaskDispatcher(9, loader));
        // The loading state is pushed before the request starts, so observers show progress even
        // when the response comes from cache quickly.
        loader.weeklyState.update(ForecastResult.loading("\u6b63\u5728\u8f09\u5165\u57ce\u5e02\u4e00\u9031\u9810\u5831..."));
        ForecastListener listener = new ForecastListener(loader, 0, fetcher);
        WeatherApi service = ApiClient.getInstance(context).api;
        Single<Forecast> call;
        // Both branches request the "weekly" range; only the endpoint differs.
        if (forceRefresh) {
            call = service.getCountyForecastForced(cityId, "weekly");
        } else {
            call = service.getCountyForecast(cityId, "weekly");
        }
        WeatherDataMapper mapper = new WeatherDataMapper(20);
        // Network and mapping run on the io scheduler, and results are delivered on the main
        // thread, so the callbacks can update LiveData and views directly.
        Single mappedCall = call.map(mapper).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        ListLoadCallback onSuccess = new ListLoadCallback(listener, 0);
        // Success and error go to the same listener, told apart by the second argument.
        ListLoadCallback onError = new ListLoadCallback(listener, 1);
        mappedCall.subscribe(onSuccess, onError);
        loader.loadCityDetails(cityId, forceRefresh);

        // 今明兩日格狀卡片：尚未就緒時先記下待載入
        OneCityTodayTomorrowView todayTomorrowView = findViewById(ResourceIds3.view_one_city_today_tomorrow_grid);
        String todayTomorrowCityId = this.cityId;
        // If the grid is attached and already holds its ViewModel, it loads now and clears
        // loadPending. Otherwise loadPending is set to true so the view can load once ready. For
        // example, a call made before attachment only records the city id and sets loadPending.
        boolean attached = todayTomorrowView.isAttached;
        if (todayTomorrowCityId != null) {
            todayTomorrowView.cityId = todayTomorrowCityId;
            if (attached) {
                CityForecastViewModel viewViewModel = todayTomorrowView.viewModel;
                if (viewViewModel != null) {
                    todayTomorrowView.loadPending = false;
                    viewViewModel.loader.loadTodayTomorrow(todayTomorrowCityId, forceRefresh);
                } else {
                    todayTomorrowView.loadPending = true;
                }
            } else {
                todayTomorrowView.loadPending = true;
            }
        }
        com.drameto.TaiwanWeatherInformation.weathercitytown.city.ForecastCityWeatherAssistantView weatherAssistantView =
                findViewById(ResourceIds3.view_city_weather_assistant);
        weatherAssistantView.applyCompactStyle();
        // The assistant is switched to its compact style on every call, before it loads this
        // city's forecast.
        weatherAssistantView.loadForecast(this.cityId, forceRefresh);
        AllTownGridInCityView allTownGridView = findViewById(ResourceIds3.all_town_grid_view);
        // 先填入城市內所有鄉鎮項，再載入各鄉鎮的天氣
        String gridCityId = this.cityId;
        if (gridCityId != null) {
            EewDataManager townStore = new EewDataManager(allTownGridView.getContext(), 3);
            ArrayList towns = townStore.getTownInfoByCity(gridCityId);
            townStore.secondary = null;
            ArrayList<TownNowItem> townItems = new ArrayList<>();
            if (towns != null) {
                int size = towns.size();
                // Null entries in the town list are skipped. Each remaining town becomes a
                // TownNowItem carrying city and town ids and names, with no weather yet.
                for (int index = 0; index < size; index++) {
                    TownInfo info = (TownInfo) towns.get(index);
                    if (info == null) {
                        continue;
                    }
                    townItems.add(new TownNowItem(info.cityId, info.cityName, info.townId, info.townName));
                }
            }
            allTownGridView.townItems = townItems;
            allTownGridView.refreshAdapter();
        }
        // Runs even when cityId is null, in which case the grid keeps its previous items.
        allTownGridView.loadTowns(this.cityId, forceRefresh);
    }

    /** 根據 AppBar 實際高度調整 header_padding 的高度。 */
    private void adjustHeaderPadding(View headerPadding, int height) {
        // A height of 0 or less means the AppBar has not been laid out yet, so the padding is left
        // alone.
        if (height <= 0) {
            return;
        }
        ViewGroup.LayoutParams lp = headerPadding.getLayoutParams();
        // Skipping an unchanged height avoids the relayout that setLayoutParams requests. For
        // example, an AppBar that stays at 168 px triggers no work after the first match.
        if (lp == null || lp.height == height) {
            return;
        }
        lp.height = height;
        headerPadding.setLayoutParams(lp);
    }

    /**
     * Binds the city background image and ad into background_ad_frame when the helper exists, the
     * city is known and the frame is an AdNativeFrame. The Place carries only the city id, and the
     * user's show-background preference is passed through. Any exception or error is swallowed, so
     * onCreate and onResume continue regardless.
     */
    public final void loadBackgroundAd() {
        try {
            View adContainer = findViewById(ResourceIds3.background_ad_frame);
            AdBackgroundHelper manager = backgroundImageManager;
            if (manager == null) {
                return;
            }
            String currentCityId = cityId;
            if (currentCityId != null && adContainer instanceof AdNativeFrame) {
                AdBackgroundHelper.bindFrame(
                        (AdNativeFrame) adContainer,
                        this,
                        new Place(currentCityId, null, null, null, null, null, false),
                        EewHistoryRepository.getInstance().isShowBackgroundImageByUser(),
                        new ForecastCityCallbacks(this));
                // 背景圖標題同時作為廣告的點擊目標
                ((AdNativeFrame) adContainer).setClickTarget(findViewById(ResourceIds3.backgroundImageTitle));
            }
        } catch (Exception | Error ignored) {
        }
    }
}
