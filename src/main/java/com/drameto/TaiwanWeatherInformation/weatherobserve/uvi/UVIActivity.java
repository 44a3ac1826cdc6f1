/*
 * Shows UV index observation stations on a map screen, with a station list sheet and a station
 * detail sheet. onCreate wires the station list, builds the legend from UVIStrategy or a fallback
 * definition, registers observers and a Tracker listener, and can switch the view model's
 * loadingState to TRUE. handleResult rebuilds siteItemMap from each successful result, and
 * onDataLoaded fills the adapter with sites plus the UVIItem map for the current time index.
 * Picking a station stores its name in the view model's errorState and in selectedSiteName.
 * showSiteDetail then finds it in siteItemMap, and bindDetail fills the detail sheet, colours the
 * badge and card, and loads advice HTML into a lazily created WebView that onDestroy detaches and
 * destroys.
 */
package com.drameto.TaiwanWeatherInformation.weatherobserve.uvi;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import BriveVo.AdBannerLoader;
import BriveVo.AdUnitIds;
import BriveVo.ObserveInfoAdapter;
import BriveVo.AirQualityInfo;
import BriveVo.TaggedHelper;
import BriveVo.UviDisplayItem;
import BriveVo.UviAdapter;
import BriveVo.UviDataSource;
import BriveVo.PurchaseManager;
import BriveVo.NearestWeatherTask;
import BriveVo.CommonUtils2;
import BriveVo.FeatureFlags;
import BriveVo.MultiTypeHandler;
import BriveVo.BaseMapActivity;
import BriveVo.DataTypeDefinition;
import BriveVo.AbstractWeatherViewModel;
import BriveVo.BaseSiteMapManager;
import BriveVo.BooleanHolder;
import BriveVo.BitmapLruCache;
import BriveVo.IconBadgeRenderer;
import BriveVo.BottomSheetConfig;
import BriveVo.PreferenceStore;
import BriveVo.BottomSheetController;
import BriveVo.ParsedRequest;
import BriveVo.ShowDataState;
import BriveVo.FullPageConfig;
import BriveVo.DeferredAction2;
import BriveVo.AppWebViewClient;
import BriveVo.LegendView;
import BriveVo.BriveVoResourceIds;
import BriveVo.SheetContainer;
import BriveVo.IdRes;
import BriveVo.WidgetIds;
import BriveVo.WeatherViewIds;
import BriveVo.ResultStatus;
import BriveVo.ForecastResult;
import BriveVo.EventHandle;
import BriveVo.Tracker;
import BriveVo.ObserverCallback;
import BriveVo.LayoutChangeListener2;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;
import com.drameto.TaiwanWeatherInformation.common.model.observe.UVIItem;
import com.drameto.TaiwanWeatherInformation.common.model.observe.strategy.ObserveIndicatorStrategyFactory;
import com.drameto.TaiwanWeatherInformation.common.model.observe.strategy.uvi.UVIStrategy;
import com.drameto.TaiwanWeatherInformation.common.model.style.IconStylePalette;
import com.drameto.TaiwanWeatherInformation.common.model.style.LegendDefinition;
import com.drameto.TaiwanWeatherInformation.common.model.style.MyIconStyle;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.UVIAllData;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.UVIData;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.UVISiteItem;
import com.drameto.TaiwanWeatherInformation.weatherobserve.uvi.widget.UVIScaleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * UVIActivity - 紫外線指數觀測頁面
 *
 * - 負責 UI 初始化和用戶互動
 * - 使用 UVIStrategy 計算圖示顏色、圖形和圖例
 * - 支援列表面板和詳細面板
 */
public class UVIActivity extends BaseMapActivity {
    public static final int DEDFAULT_VALUE_PLACEHOLDER = 0;

    // UI 組件
    @Nullable
    public LegendView legendController;

    /**
     * Looked up in onCreate; when the layout has no legend container this stays null, and
     * legendController is never created.
     */
    @Nullable
    public ViewGroup legendContainer;

    // RecyclerView Adapter
    @Nullable
    public UviAdapter stationAdapter;

    // 當前選中的測站名稱（用於地圖同步）
    @Nullable
    public String selectedSiteName;

    // 縮放級別
    private static final float DEFAULT_ZOOM_LEVEL = 10.0f;
    /**
     * Both zoom levels are 10.0, and onMapReady copies them into the map controller as defaultZoom
     * and detailZoom.
     */
    private static final float DETAIL_ZOOM_LEVEL = 10.0f;

    // 使用 HashMap 進行 O(1) 查找，封裝站點和監測項目信息
    public final HashMap<String, UviDisplayItem> siteItemMap = new HashMap<>();

    // 註冊到 Tracker 的監聽器（onDestroy 時移除同一實例）
    public final DeferredAction2 trackerListener = new DeferredAction2(3, this);

    // ========== 生命週期方法 ==========

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        // The base setup runs before any lookup below, so the views and viewModel read later in
        // this method belong to this activity's own setup.
        super.onCreate(savedInstanceState);

        setupToolbar(IdRes.toolbar);

        // 設置標題
        setTitle(getIntentString("title", "紫外線指數"));

        // 初始化 Adapter
        stationAdapter = new UviAdapter(this);

        // 初始化 RecyclerView
        RecyclerView recyclerView = findViewById(WidgetIds.recycler_view_stations);
        // Without the list view the adapter still exists and still receives data in onDataLoaded,
        // but no listener is installed on it.
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(stationAdapter);
            stationAdapter.listener = new NearestWeatherTask(21, this);
        }

        // 初始化圖例（註冊圖例管理器）
        legendContainer = findViewById(WidgetIds.legend_container);
        // The legend is only built when its container exists, so legendController stays null on
        // layouts without one.
        if (legendContainer != null) {
            legendController = new LegendView(legendContainer);

            // 使用 UVIStrategy 來創建圖例定義
            UVIStrategy strategy = ObserveIndicatorStrategyFactory.getUVIStrategy();
            // When the factory returns no strategy, a minimal vertical legend titled "UVI" with
            // its title shown is used instead of the strategy's definition.
            LegendDefinition legendDefinition =
                    strategy != null
                            ? strategy.createLegendDefinition(this)
                            : LegendDefinition.builder("UVI")
                            .horizontal(false)
                            .showTitle(true)
                            .build();

            // 通過 bind() 設置圖例定義
            legendController.bind(legendDefinition);
        }


        ((BooleanHolder) TaggedHelper.getInstance(this).obj2).observe(
                this,
                new ObserverCallback(14, this)
        );

        // Tracker.listeners is a static shared list; onDestroy removes this exact field instance,
        // which is why the listener is a final field rather than created here.
        Tracker.listeners.add(trackerListener);

        // Same check as in applyTitleFromIntent: loadingState is set to TRUE only when it is
        // currently null or FALSE, so a value that is already TRUE is left untouched.
        if (isSlidingPanelExpandRequested()) {
            if (viewModel != null) {
                BooleanHolder loadingState = ((UviDataSource) viewModel).loadingState;
                Boolean view = (Boolean) loadingState.getValue();
                if (view == null || !view) {
                    loadingState.setValue(Boolean.TRUE);
                }
            }
        }

        new AdBannerLoader(this).loadAd("1c548bb1-87ca-4448-9348-5fbc4b44c334", AdUnitIds.DEFAULT_BANNER);
        {
            EventHandle _e = EventHandle.of("7efed3e7-4359-4360-a5a2-d93d88d5e944");
            _e.enabled = true;
            _e.register(this);
        }
    }

    @Override
    public final void onDestroy() {
        // The listener is removed first so the static Tracker list no longer holds this activity
        // once it is destroyed.
        Tracker.listeners.remove(trackerListener);
        // The field is cleared before destroying so later code sees no WebView. The view is
        // detached from its parent before destroy() is called.
        WebView wv = adviceWebView;
        adviceWebView = null;
        if (wv != null) {
            ViewGroup parent = (ViewGroup) wv.getParent();
            if (parent != null) {
                parent.removeView(wv);
            }
            wv.destroy();
        }
        // Base teardown runs last, after this class has released its own resources.
        super.onDestroy();
    }

    // ========== BaseMapActivity 抽象方法實現 ==========

    @Override
    public final AbstractWeatherViewModel createViewModel() {
        // Rebuilds the provider the same way the platform's default lookup does, with this
        // activity's store, factory and creation extras.
        ViewModelStore store = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        CreationExtras extras = getDefaultViewModelCreationExtras();
        ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
        KClass modelClass = JvmClassMappingKt.getKotlinClass(UviDataSource.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName != null) {
            // The key is the default key prefix plus the qualified class name. This matches what
            // ViewModelProvider.get(Class) uses, so any other default lookup of UviDataSource in
            // this store returns this same instance.
            return (UviDataSource) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName),
                    modelClass);
        }
        // Local and anonymous classes have no qualified name. In that case an
        // IllegalArgumentException is thrown, as ViewModelProvider does.
        MultiTypeHandler.failIllegalArgument("Local and anonymous classes can not be ViewModels");
        return null;
    }

    @Override
    public final void setupBottomSheets(@NonNull SheetContainer container) {
        // 1. 列表面板
        View listSheet = findViewById(WidgetIds.bottom_sheet_1);
        // The list sheet is modal, sits on layer 0, and uses dragView as a header that toggles it.
        // Each config is copied into a new BottomSheetConfig before it is added.
        if (listSheet != null) {
            BottomSheetConfig listConfig = BottomSheetConfig.createDefault();
            listConfig.isModal = true;
            listConfig.layerPriority = 0;
            listConfig.headerViewId = WidgetIds.dragView;
            listConfig.headerToggleEnabled = true;
            container.addSheet("list", listSheet, new BottomSheetConfig(listConfig));
        }

        // 2. 詳細面板
        View detailSheet = findViewById(WidgetIds.bottom_sheet_2);
        // The detail sheet sits on layer 1, above the list sheet. handleResult and
        // refreshDetailForSelection look it up under the "detail" key.
        if (detailSheet != null) {
            BottomSheetConfig detailConfig = BottomSheetConfig.createDefault();
            detailConfig.isModal = true;
            detailConfig.layerPriority = 1;
            container.addSheet("detail", detailSheet, new BottomSheetConfig(detailConfig));

            View panel2 = findViewById(WidgetIds.bottom_sheet_2);
            View header2 = findViewById(WidgetIds.detail_sheet_header);
            View content2 = findViewById(WidgetIds.detail_content);

            // The layout-change listener is attached to the detail content only when the panel,
            // header and content views all exist, and it receives all three.
            if (panel2 != null && header2 != null && content2 != null) {
                content2.addOnLayoutChangeListener(new LayoutChangeListener2(this, panel2, header2, content2, 1));
            }
        }

        // 註冊統一監聽器
        container.stateListener = new PreferenceStore(10, this);
    }

    @Override
    public final int getLayoutId() {
        return WeatherViewIds.activity_uvi;
    }

    @Override
    public final int getMapFragmentId() {
        return WidgetIds.map;
    }

    @NonNull
    @Override
    public final FullPageConfig createConfig() {
        return FullPageConfig.createDefaultConfig();
    }

    @NonNull
    @Override
    public final String getCategory() {
        return "observe";
    }

    @NonNull
    @Override
    public final String getScreenName() {
        return "observe_uvi";
    }

    @NonNull
    @Override
    public final BaseSiteMapManager createMapController() {
        ObserveInfoAdapter controller = new ObserveInfoAdapter(this);
        return controller;
    }

    @Override
    public final void onMapReady() {
        // mapController can be null here; then the zoom levels are simply not applied.
        if (mapController != null) {
            mapController.defaultZoom = DEFAULT_ZOOM_LEVEL;
            mapController.detailZoom = DETAIL_ZOOM_LEVEL;
        }
    }

    @Override
    public final void restoreMapSelection() {
        // Replays the last tapped station by its name. The name was stored in onPanelEvent, which
        // selects on the map by the same name.
        String siteName = selectedSiteName;
        if (siteName != null) {
            BaseSiteMapManager controller = mapController;
            if (controller != null) {
                controller.selectSiteById(siteName);
            }
        }
    }

    // ========== 數據處理 ==========

    /**
     * 處理成功結果
     */
    @Override
    public final void handleResult(@Nullable ForecastResult result) {
        // The base class handles every result, including failures, before this method returns
        // early on anything other than SUCCESS with data.
        super.handleResult(result);
        if (result == null) return;
        if (result.status != ResultStatus.SUCCESS || result.data == null) {
            return;
        }

        ShowDataState resultData = (ShowDataState) result.data;

        // 構建合併數據
        siteItemMap.clear();
        // Items that are not UviDisplayItem are skipped. Each display item is stored twice, under
        // its station name and under its station id, so later lookups work with either key. If one
        // station's name equals another's id, the later put wins.
        for (Object item : resultData.items) {
            if (item instanceof UviDisplayItem) {
                UviDisplayItem displayItem = (UviDisplayItem) item;
                siteItemMap.put(displayItem.getStationName(), displayItem);
                siteItemMap.put(displayItem.getStationId(), displayItem);
            }
        }
        siteItemMap.size();

        // Refresh detail panel if open
        if (bottomSheets != null && viewModel != null) {
            // errorState holds the name of the tapped station, set in onPanelEvent. A null value
            // means nothing is selected, so nothing is refreshed.
            String currentSelectedId = (String) ((UviDataSource) viewModel).errorState.getValue();

            // Only refresh if detail sheet is open
            if (currentSelectedId != null) {
                BottomSheetController detailSheet =
                        bottomSheets.getSheet("detail");

                // The detail is rebound only while the detail sheet is showing. The lookup by name
                // succeeds because of the dual keys above, and it uses the new result's parsed
                // request for the time line.
                if (detailSheet != null && detailSheet.isShowing()) {
                    UviDisplayItem display = siteItemMap.get(currentSelectedId);
                    if (display != null) {
                        bindDetail(display, resultData.parsed);
                    }
                }
            }
        }
    }

    @Override
    public final void applyTitleFromIntent() {
        super.applyTitleFromIntent();
        // A "moveToSiteName" intent extra is pushed into the view model's dataState; without that
        // extra or without a view model nothing is written.
        String sn = getIntentString("moveToSiteName", null);
        if (sn != null && viewModel != null) {
            ((UviDataSource) viewModel).dataState.setValue(sn);
        }
        // Mirrors the check in onCreate, so a new intent can also request the expanded panel
        // without resetting a loadingState that is already TRUE.
        if (isSlidingPanelExpandRequested()) {
            if (viewModel != null) {
                BooleanHolder loadingState = ((UviDataSource) viewModel).loadingState;
                Boolean view = (Boolean) loadingState.getValue();
                if (view == null || !view) {
                    loadingState.setValue(Boolean.TRUE);
                }
            }
        }

    }


    /**
     * 刷新詳細資訊當選擇改變時
     */
    public final void refreshDetailForSelection() {
        // Returns quietly when sheets, the view model or a selection are missing. Otherwise it
        // defers to showSiteDetail, which reads the latest uiState itself.
        if (bottomSheets == null || viewModel == null) return;

        String currentSelectedId = (String) ((UviDataSource) viewModel).errorState.getValue();

        if (currentSelectedId == null) return;

        BottomSheetController detailSheet = bottomSheets.getSheet("detail");

        // The selection is rebound only while the detail sheet is visible; a hidden sheet is
        // filled when the next station is tapped.
        if (detailSheet != null && detailSheet.isShowing()) {
            showSiteDetail(currentSelectedId);
        }
    }

    @Override
    public final void dispatchPanelAction(@NonNull AirQualityInfo airQualityInfo) {
        airQualityInfo.getStationId();
        airQualityInfo.getStationId();
    }

    /**
     * 處理點擊事件
     */
    @Override
    public final void onPanelEvent(@NonNull AirQualityInfo airQualityInfo) {
        airQualityInfo.getStationId();
        // Only UviDisplayItem taps update the view model's selection. selectedSiteName is set
        // below for any AirQualityInfo.
        if (airQualityInfo instanceof UviDisplayItem) {
            UviDisplayItem temp = (UviDisplayItem) airQualityInfo;
            String name = temp.getStationName();
            if (viewModel != null) {
                ((UviDataSource) viewModel).errorState.setValue(name);
            }
        }
        selectedSiteName = airQualityInfo.getStationName();

        if (bottomSheets != null) {
            BottomSheetController detailSheet =
                    bottomSheets.getSheet("detail");
            if (detailSheet != null) {
                // showSiteDetail runs before expand or collapse because bindDetail sets
                // adviceExpanded from the new station's advice level. If the station has no data,
                // showEmptyDetail runs instead and the flag keeps its previous value.
                showSiteDetail(selectedSiteName);
                if (adviceExpanded) {
                    detailSheet.expand();
                } else {
                    detailSheet.collapse();
                }
            }
        }
        // Map selection uses the station name, the same key restoreMapSelection replays later.
        mapController.selectSiteById(airQualityInfo.getStationName());
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final void onDataLoaded(@NonNull ShowDataState resultData) {
        List<?> items = resultData.items;
        // requestId is used as the display time string; an empty string selects the fallback texts
        // further down.
        String updateTime = resultData.parsed.requestId;

        // position indexes allData.data, the list of per-time UVI snapshots.
        int currentTimeIndex = resultData.position;
        items.size();
        // The adapter is filled only when it exists and the result carries a UVIAllData key; the
        // header texts below are updated either way.
        if (stationAdapter != null && resultData.key != null) {
            UVIAllData allData = (UVIAllData) resultData.key;
            HashMap<String, UVISiteItem> sites = allData.site;
            // 構建當前時間點的數據 Map
            HashMap<String, UVIItem> datasetForCallback = new HashMap<>();
            // Out-of-range indexes keep the empty map. For example, position 3 with two snapshots
            // fails the bounds check, so every site is listed with no reading attached.
            if (allData.data != null && !allData.data.isEmpty()
                    && currentTimeIndex >= 0
                    && currentTimeIndex < allData.data.size()) {
                UVIData currentUVIData = allData.data.get(currentTimeIndex);
                if (currentUVIData != null && currentUVIData.data != null) {
                    datasetForCallback = currentUVIData.data;
                }
            } else if (allData.data != null) {
                allData.data.size();
            }
            UviAdapter adapter = stationAdapter;
            ArrayList adapterItems = adapter.items;
            if (sites != null) {
                sites.size();
            }
            datasetForCallback.size();
            // With no site table the list is emptied and the per-site reading map is cleared to
            // null.
            if (sites == null) {
                adapterItems.clear();
                adapter.itemsById = null;
                adapter.notifyDataSetChanged();
            } else {
                adapterItems.clear();
                // Sites are added in HashMap iteration order, so the list order is not sorted by
                // name or id. itemsById maps site ids to the UVIItem of the chosen time.
                adapterItems.addAll(sites.values());
                adapter.itemsById = datasetForCallback;
                adapterItems.size();
                datasetForCallback.size();
                if (adapter.itemsById != null) {
                    int count = adapterItems.size();
                    for (int i = 0; i < count; i++) {
                        UVISiteItem site = (UVISiteItem) adapterItems.get(i);
                        adapter.itemsById.containsKey(site.siteId);
                    }
                }
                adapterItems.size();
                adapter.notifyDataSetChanged();
            }
            stationAdapter.notifyDataSetChanged();
            if (sites != null) {
                sites.size();
            }
            datasetForCallback.size();
        }

        // 更新 Header 日期
        TextView tvDate =
                findViewById(WidgetIds.tv_map_date);
        if (tvDate != null) {
            // An empty time string shows "無時間資訊" in the map date label.
            tvDate.setText(!updateTime.isEmpty() ? updateTime : "無時間資訊");
        }

        TextView headerTitle =
                findViewById(WidgetIds.sliding_header_title);
        // Without the sliding header title the method stops here, after the date label has already
        // been set.
        if (headerTitle == null) return;

        String headerText = "紫外線指數";

        // The header reads "紫外線指數 - " followed by the time string, or "紫外線指數 - 測站資料" when there is
        // no time.
        if (!updateTime.isEmpty()) {
            headerText += " - " + updateTime;
        } else {
            headerText += " - 測站資料";
        }

        headerTitle.setText(headerText);
    }

    // ========== 詳細面板控制 ==========

    /**
     * 顯示測站詳細資訊
     */
    public final void showSiteDetail(@Nullable String siteName) {
        // siteName may be a station name or id because of the dual keys. The detail is bound only
        // when uiState holds a SUCCESS result with data; every other path shows the empty
        // placeholder for the given name.
        UviDisplayItem displayItem = siteItemMap.get(siteName);
        if (displayItem != null) {
            if (viewModel != null && ((UviDataSource) viewModel).uiState.getValue() != null) {
                ForecastResult result = (ForecastResult) ((UviDataSource) viewModel).uiState.getValue();
                if (result.status == ResultStatus.SUCCESS && result.data != null) {
                    displayItem.getStationId();
                    ShowDataState resultData = (ShowDataState) result.data;
                    bindDetail(displayItem, resultData.parsed);
                    return;
                }
                showEmptyDetail(siteName);
                return;
            }
        }
        showEmptyDetail(siteName);
    }

    /**
     * 顯示空詳細資訊
     */
    public final void showEmptyDetail(@Nullable String siteName) {
        // Placeholder view: shows the given name, "--" as the value and "無資料" as the level. Each
        // view is skipped if the layout lacks it.
        TextView tvStationName =
                findViewById(WidgetIds.detail_station_name);
        if (tvStationName != null) {
            tvStationName.setText(siteName);
        }

        TextView tvUvi =
                findViewById(WidgetIds.detail_uvi_value);
        if (tvUvi != null) {
            tvUvi.setText("--");
        }

        TextView tvLevel =
                findViewById(WidgetIds.detail_uvi_level);
        if (tvLevel != null) {
            tvLevel.setText("無資料");
        }
    }

    /**
     * Set by bindDetail from the chosen advice level and read by onPanelEvent to decide whether
     * the detail sheet expands or collapses.
     */
    public boolean adviceExpanded = false;
    /**
     * Created on the first bind that finds the advice container, then reused for later stations.
     * onDestroy detaches and destroys it.
     */
    public WebView adviceWebView;
    /**
     * Once WebView creation has returned null, no later bind tries again and the advice card stays
     * hidden.
     */
    public boolean adviceWebViewFailed;

    /**
     * 綁定詳細資料到 UI（使用統一策略）
     */
    public final void bindDetail(@NonNull UviDisplayItem uviDisplay,
                                 @NonNull ParsedRequest details) {
        UVISiteItem site = uviDisplay.site;
        UVIItem uviItem = uviDisplay.item;

        UVIStrategy strategy = ObserveIndicatorStrategyFactory.getUVIStrategy();

        TextView tvStationName =
                findViewById(WidgetIds.detail_station_name);
        TextView tvLocation =
                findViewById(WidgetIds.detail_station_location);
        TextView tvTime =
                findViewById(WidgetIds.detail_observation_time);

        if (tvStationName != null) {
            tvStationName.setText(site.getSiteName());
        }
        if (tvLocation != null) {
            String location = site.getCity();
            // The location is the city alone, or city, a space and town when a non-empty town is
            // present.
            if (site.getTown() != null && !site.getTown().isEmpty()) {
                location = site.getCity() + " " + site.getTown();
            }
            tvLocation.setText(location);
        }
        if (tvTime != null) {
            String updateTime = details.requestId;
            // An empty time string shows "無時間資訊" instead of the "更新時間：" prefix.
            tvTime.setText(!updateTime.isEmpty() ? "更新時間：" + updateTime : "無時間資訊");
        }

        TextView tvUVI =
                findViewById(WidgetIds.detail_uvi_value);
        TextView tvLevel =
                findViewById(WidgetIds.detail_uvi_level);
        if (tvUVI != null && uviItem != null) {
            // A missing UVI reading shows "--" instead of the item's formatted string.
            tvUVI.setText(uviItem.UVI != null ? uviItem.getString() : "--");
        }
        if (tvLevel != null && uviItem != null) {
            tvLevel.setText(strategy.getLevelDescription(uviItem));
            int backgroundColor = strategy.calculateColor(
                    uviItem.UVI,
                    this
            );
            // Perceived brightness uses the 0.299/0.587/0.114 luma weights. Pure red (255,0,0)
            // gives about 0.30, below 0.5, so the text is white; yellow (255,255,0) gives about
            // 0.89, so the text is black.
            double brightness = (0.299 * android.graphics.Color.red(backgroundColor) +
                    0.587 * android.graphics.Color.green(backgroundColor) +
                    0.114 * android.graphics.Color.blue(backgroundColor)) / 255;
            int textColor = (brightness < 0.5) ? android.graphics.Color.WHITE : android.graphics.Color.BLACK;
            // A tint is used instead of a new background, so the level label keeps its existing
            // background shape.
            tvLevel.setBackgroundTintList(ColorStateList.valueOf(backgroundColor));
            tvLevel.setTextColor(textColor);
        }

        if (uviItem != null) {
            View cardView =
                    findViewById(WidgetIds.detail_uvi_card);
            if (cardView != null && strategy != null) {
                try {
                    // The style chosen by the strategy picks the card colour from IconStylePalette
                    // and a matching readable text colour.
                    MyIconStyle style = strategy.calculateStyle(uviItem);
                    BitmapLruCache iconCache = IconBadgeRenderer.BITMAP_CACHE;
                    int backgroundColor = getColor(IconStylePalette.getStyleColorRes(style));

                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setColor(backgroundColor);
                    // The radius and stroke are given in dp and converted with density. At density
                    // 2.0 that is a 16px radius and a 2px stroke; at 1.5 the stroke (int)1.5
                    // becomes 1px.
                    drawable.setCornerRadius(8 * getResources().getDisplayMetrics().density);
                    int strokeWidth = (int) (1 * getResources().getDisplayMetrics().density);
                    drawable.setStroke(strokeWidth, 0xFFE0E0E0);

                    cardView.setBackground(drawable);

                    // 設置文字顏色以確保可讀性
                    int textColor = IconStylePalette.getTextColor(this, style);
                    if (cardView instanceof ViewGroup) {
                        // Applies the style's text colour to every TextView inside the card,
                        // however deeply nested.
                        setTextColorRecursive((ViewGroup) cardView, textColor);
                    }
                    Objects.toString(style);

                } catch (Exception ignored) {
                    // Any exception while styling falls back to a fixed resource colour with the
                    // same corners and stroke, plus black text throughout the card.
                    GradientDrawable fallback = new GradientDrawable();

                    // 使用默認值
                    int defaultColor = getColor(BriveVoResourceIds.index_color_uvi_bg_01);
                    fallback.setColor(defaultColor);
                    fallback.setCornerRadius(8 * getResources().getDisplayMetrics().density);
                    int strokeWidth = (int) (1 * getResources().getDisplayMetrics().density);
                    fallback.setStroke(strokeWidth, 0xFFE0E0E0);

                    cardView.setBackground(fallback);

                    if (cardView instanceof ViewGroup) {
                        setTextColorRecursive((ViewGroup) cardView,
                                getColor(android.R.color.black));
                    }
                }
            }
        }

        final UVIScaleView scaleView =
                findViewById(WidgetIds.uvi_scale_view);
        if (scaleView != null && uviItem != null && uviItem.UVI != null) {
            // The scale view takes the reading as a float, keeping any fraction.
            scaleView.setUVIValue(uviItem.UVI.floatValue());
        }

        if (uviItem != null && uviItem.UVI != null) {
            // intValue truncates before the advice lookup. A reading of 7.8 becomes 7 and is
            // passed as 7.0 to findLevelByUVI.
            int uviValue = uviItem.UVI.intValue();
            TaggedHelper helper = TaggedHelper.getInstance(this);
            double uviLevelValue = uviValue;
            UVIAdviceConfig adviceConfig = (UVIAdviceConfig) helper.obj1;
            UVIAdviceLevel advice;
            // A missing config, for example one not yet loaded into helper.obj1, or no matching
            // level falls back to a generated level that is not expanded.
            if (adviceConfig != null && (advice = adviceConfig.findLevelByUVI(uviLevelValue)) != null) {
                advice.getLevelName();
                advice.isAd();
                advice.isExpanded();
                // A level marked as ad content is used only while an ad reward is active.
                // Otherwise a generated level replaces it and keeps the original's expanded flag.
                if (advice.isAd() && !PurchaseManager.isAdRewardActive()) {
                    advice = TaggedHelper.createUviLevel(uviLevelValue, advice.isExpanded());
                }
            } else {
                advice = TaggedHelper.createUviLevel(uviLevelValue, false);
            }
            adviceExpanded = advice.isExpanded();
            WebView wv = adviceWebView;
            // Creation is tried only while there is no WebView and no earlier failure. If the
            // container is missing, the next bind tries again.
            if (wv == null && !adviceWebViewFailed) {
                ViewGroup container = findViewById(WidgetIds.detail_uvi_advice_container);
                if (container != null) {
                    wv = FeatureFlags.createWebView(this, "UVIActivity.adviceWebView");
                    if (wv != null) {
                        // The WebView fills the container's width and takes its height from its
                        // content.
                        container.addView(wv, new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
                        adviceWebView = wv;
                    } else {
                        adviceWebViewFailed = true;
                        adviceWebView = null;
                        View card = findViewById(WidgetIds.detail_uvi_advice_card);
                        if (card != null) card.setVisibility(View.GONE);
                    }
                }
            }
            // Settings and the client are reapplied on every bind, including when an existing
            // WebView is reused.
            if (wv != null) {
                CommonUtils2.configureWebView(wv, true);
                WebSettings s = wv.getSettings();
                s.setDefaultTextEncodingName("UTF-8");
                s.setLoadWithOverviewMode(true);
                s.setUseWideViewPort(true);
                // A transparent background lets the card behind the WebView show through.
                wv.setBackgroundColor(0x00000000);
                wv.setWebViewClient(new AppWebViewClient(this, 2));
                String content = advice.getContentHtml();
                final int YES_MODE =
                        android.content.res.Configuration.UI_MODE_NIGHT_YES;

                // Night mode is read from the uiMode mask, and the colours below switch between
                // the dark and light palette for text, headers, the advice background and links.
                boolean isNight = (getResources().getConfiguration().uiMode
                        & android.content.res.Configuration.UI_MODE_NIGHT_MASK) == YES_MODE;
                String textColor = isNight ? "#E6E1E5" : "#333333";
                String headerColor = isNight ? "#CAC4D0" : "#666666";
                String adviceBg = isNight ? "rgba(255,152,0,0.14)" : "#fff4e0";
                String linkColor = isNight ? "#9ECAFF" : "#2196F3";
                String linkActiveColor = isNight ? "#6FA8DC" : "#1976D2";

                // The level's content HTML goes straight into the body. The advice-section
                // negative margins cancel the body's 16px padding, so its background reaches the
                // sides and bottom, with 12px rounded bottom corners.
                String html =
                        "<!DOCTYPE html><html><head>" +
                                "    <meta name='viewport' content='width=device-width, initial-scale=1.0'>" +
                                "    <meta charset='UTF-8'>" +
                                "    <style>" +
                                "        * { margin: 0; padding: 0; box-sizing: border-box; }" +
                                "        body { " +
                                "            font-family: 'Roboto', sans-serif; " +
                                "            font-size: 14px; " +
                                "            line-height: 1.6; " +
                                "            color: " + textColor + "; " +
                                "            padding: 16px; " +
                                "            overflow-x: hidden; " +
                                "        }" +
                                "        h3 { " +
                                "            font-size: 16px; " +
                                "            font-weight: bold; " +
                                "            margin: 0 0 8px 0; " +
                                "        }" +
                                "        p { margin: 0 0 12px 0; }" +
                                "        ul { margin: 0 0 12px 0; padding-left: 20px; }" +
                                "        li { margin: 4px 0; }" +
                                "        a { color: " + linkColor + "; text-decoration: none; }" +
                                "        a:active { color: " + linkActiveColor + "; }" +
                                "        .risk-section > :last-child," +
                                "        .advice-section > :last-child { margin-bottom: 0; }" +
                                "        .risk-section { " +
                                "            background: none; " +
                                "            padding: 0; " +
                                "            border-radius: 0; " +
                                "            margin: 0 0 16px 0; " +
                                "        }" +
                                "        .risk-section:last-child { margin-bottom: 0; }" +
                                "        .risk-section h3 { color: " + headerColor + "; }" +
                                "        .advice-section { " +
                                "            background: " + adviceBg + "; " +
                                "            margin: 0 -16px -16px -16px; " +
                                "            padding: 16px; " +
                                "            border-radius: 0 0 12px 12px; " +
                                "        }" +
                                "        .advice-section h3 { color: #ff9800; }" +
                                "    </style>" +
                                "</head><body>" + content + "</body></html>";

                // The page is loaded from a string with no base URL, using UTF-8 to match the meta
                // charset.
                wv.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
                String message = advice.getLevelName();
            }
        }
    }

    /**
     * Walks the tree depth first. Every TextView, including subclasses, gets the colour, and any
     * other ViewGroup is searched in turn.
     */
    public static void setTextColorRecursive(@NonNull ViewGroup viewGroup, int color) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(color);
            } else if (child instanceof ViewGroup) {
                setTextColorRecursive((ViewGroup) child, color);
            }
        }
    }

    /**
     * Only one data type is offered: UVI, labelled "紫外線指數".
     */
    @NonNull
    @Override
    public final DataTypeDefinition[] getLegendDefinitions() {
        // UVI 時間軸僅有單一資料類型：紫外線指數。
        return new DataTypeDefinition[]{
                new DataTypeDefinition(
                        ShowDataKind.UVI,
                        "紫外線指數",
                        0,
                        true,
                        null
                )
        };
    }

}
