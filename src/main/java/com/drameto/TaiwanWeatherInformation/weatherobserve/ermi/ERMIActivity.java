/*
 * Drives an environmental-radiation (ERMI) map screen: a list of monitoring sites in one bottom
 * sheet, a map, and a detail sheet for the chosen site. Loaded data arrives in onDataLoaded, which
 * fills the station adapter from one time snapshot chosen by index, and in handleResult, which
 * refreshes an open detail panel. A tap on a site goes through onPanelEvent: it stores the name in
 * the view model's pendingData, highlights the site on the map and fills the detail views through
 * showDetail. The selected name is also kept in selectedStation, so onPanelOpened can re-highlight
 * it until the detail sheet's state listener clears it.
 */
package com.drameto.TaiwanWeatherInformation.weatherobserve.ermi;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import BriveVo.AdBannerLoader;
import BriveVo.AdUnitIds;
import BriveVo.AbstractWeatherViewModel;
import BriveVo.AirQualityInfo;
import BriveVo.BaseMapActivity;
import BriveVo.BaseSiteMapManager;
import BriveVo.BottomSheetConfig;
import BriveVo.BottomSheetController;
import BriveVo.ColorIds;
import BriveVo.DataTypeDefinition;
import BriveVo.ErmiDataViewModel;
import BriveVo.ErmiDisplayItem;
import BriveVo.EventHandle;
import BriveVo.ForecastResult;
import BriveVo.FullPageConfig;
import BriveVo.LayoutChangeHandler;
import BriveVo.LayoutIds;
import BriveVo.LegendView;
import BriveVo.MultiTypeHandler;
import BriveVo.BooleanHolder;
import BriveVo.ObserveInfoAdapter;
import BriveVo.ParsedRequest;
import BriveVo.ResultStatus;
import BriveVo.SduiBlockAdapter;
import BriveVo.SheetContainer;
import BriveVo.ShowDataState;
import BriveVo.TaskDispatcher;
import BriveVo.WeatherViewIds;
import BriveVo.WidgetIds;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drameto.TaiwanWeatherInformation.common.model.observe.ERMIItem;
import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;
import com.drameto.TaiwanWeatherInformation.common.model.observe.strategy.ObserveIndicatorStrategyFactory;
import com.drameto.TaiwanWeatherInformation.common.model.observe.strategy.ermi.ERMIStrategy;
import com.drameto.TaiwanWeatherInformation.common.model.style.LegendDefinition;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.ERMIAllData;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.ERMIData;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.ERMISiteItem;
import com.drameto.TaiwanWeatherInformation.weatherobserve.ermi.widget.ERMIScaleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * ERMI 環境輻射監測頁面
 * 基於 BaseMapActivity 共享基礎設施
 */
public class ERMIActivity extends BaseMapActivity {

    /**
     * Built in onCreate; onDataLoaded writes its data map and menu items, and onDestroy drops its
     * click callback.
     */
    public SduiBlockAdapter adapter;
    /**
     * Set in onPanelEvent only when a "detail" sheet exists, read by onPanelOpened, and reset to
     * null by the container's state listener when the "detail" sheet changes state.
     */
    public String selectedStation;
    public ViewGroup legendContainer;
    public LegendView legendView;

    // Detail panel views
    public TextView stationNameText;
    /**
     * Each detail view is looked up once in onCreate and may be null if the layout lacks it, so
     * every write to it is null-guarded.
     */
    public TextView locationText;
    public TextView timeText;
    public TextView ermiText;
    public TextView levelText;
    public TextView riskText;
    public View ermiCard;
    public ERMIScaleView ermiScale;
    public TextView indoorText;
    public TextView windowText;
    public TextView monitorText;
    public TextView rainwaterText;

    /**
     * Legend index passed to the single DataTypeDefinition in getLegendDefinitions.
     */
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final int getLayoutId() {
        return LayoutIds.activity_ermi;
    }

    @Override
    public final FullPageConfig createConfig() {
        return FullPageConfig.createDefaultConfig();
    }

    @Override
    public final AbstractWeatherViewModel createViewModel() {
        // Builds the provider by hand with the activity's own store, factory and extras, so the
        // instance is scoped to this activity.
        ViewModelStore store = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        CreationExtras extras = getDefaultViewModelCreationExtras();
        ViewModelProvider loader = new ViewModelProvider(store, factory, extras);
        KClass modelClass = JvmClassMappingKt.getKotlinClass(ErmiDataViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName != null) {
            // The key has the same "DefaultKey:" plus qualified-name form as ViewModelProvider's
            // default lookup, so any other default lookup of ErmiDataViewModel in this activity
            // gets the same instance.
            return (ErmiDataViewModel) loader.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName),
                    modelClass);
        }
        // A null qualified name means a local or anonymous class; null is returned only if this
        // helper returns instead of throwing.
        MultiTypeHandler.failIllegalArgument("Local and anonymous classes can not be ViewModels");
        return null;
    }

    @Override
    public final void handleResult(ForecastResult result) {
        // The base handling runs first; the refresh below runs only for a SUCCESS result whose
        // data is non-null.
        super.handleResult(result);
        if (result != null && result.status == ResultStatus.SUCCESS) {
            Object resultData = result.data;
            if (resultData != null) {
                ShowDataState state = (ShowDataState) resultData;
                if (bottomSheets != null && viewModel != null) {
                    // pendingData holds the station name that onPanelEvent last selected.
                    String stationName = (String) ((ErmiDataViewModel) viewModel).pendingData.getValue();
                    if (stationName != null) {
                        // 詳細面板顯示中時，以最新資料刷新所選測站
                        BottomSheetController detailSheet = bottomSheets.getSheet("detail");
                        if (detailSheet != null && detailSheet.isShowing()) {
                            ErmiDisplayItem itemToShow = findSiteItem(state, stationName);
                            if (itemToShow != null) {
                                // If the selected station is absent from the new items, the panel
                                // keeps its previous values.
                                showDetail(itemToShow, state.parsed);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onDataLoaded(ShowDataState data) {
        // 更新標題顯示數據時間
        ParsedRequest parsed = data != null ? data.parsed : null;
        // Runs before the null checks, so a null state still resets the title to its placeholder.
        updateTitle(parsed);

        // data is ShowDataState with key=ERMIAllData, position=index
        if (adapter == null || data == null) return;
        Object dataKey = data.key;
        int index = data.position;

        if (dataKey == null) return;

        ERMIAllData allData = (ERMIAllData) dataKey;
        HashMap<String, ERMISiteItem> siteMap = allData.site;
        HashMap<String, ERMIItem> currentData = new HashMap<>();

        List<ERMIData> dataList = allData.data;
        // Position selects one time snapshot; for example, with 3 snapshots a position of 3 or -1
        // leaves currentData as the empty map, so the list still shows every site but with no
        // readings.
        if (dataList != null && !dataList.isEmpty() && index >= 0 && index < allData.data.size()) {
            ERMIData ermiData = allData.data.get(index);
            if (ermiData != null && ermiData.data != null) {
                currentData = ermiData.data;
            }
        } else if (allData.data != null) {
            allData.data.size();
        }

        adapter.data = currentData;
        ArrayList items = adapter.menuItems;
        if (siteMap != null) {
            // The menu items are always cleared first, so sites from an earlier load never linger;
            // a missing site map leaves the list empty.
            items.clear();
            items.addAll(siteMap.values());
        } else {
            items.clear();
        }
        adapter.refresh();
    }

    /**
     * Returns the peek height of the "station_list" sheet, or 0 if the controller or that sheet is
     * not available yet.
     */
    public final int getStationCount() {
        if (this.bottomSheets == null) return 0;
        BottomSheetController stationSheet = this.bottomSheets.getSheet("station_list");
        return stationSheet != null ? stationSheet.behavior.getPeekHeight() : 0;
    }

    /**
     * 更新標題顯示資料時間
     * 格式：環境輻射監測 - {時間}
     */
    public final void updateTitle(ParsedRequest parsed) {
        TextView titleView = findViewById(WidgetIds.sliding_header_title);
        if (titleView == null) return;

        String title;
        // When parsed is non-null, requestId is dereferenced, so it must be non-null; for example,
        // a requestId of "12:00" gives "環境輻射監測 - 12:00".
        if (parsed != null && !parsed.requestId.isEmpty()) {
            title = "環境輻射監測 - ".concat(parsed.requestId);
        } else {
            title = "環境輻射監測 - 測站資料";
        }

        titleView.setText(title);
    }

    @Override
    public final void onPanelEvent(AirQualityInfo item) {
        // Only ERMI items update pendingData, and it is written only when the name differs from
        // the stored one.
        if (item instanceof ErmiDisplayItem) {
            ErmiDisplayItem displayItem = (ErmiDisplayItem) item;
            if (viewModel != null) {
                ErmiDataViewModel ermiViewModel = (ErmiDataViewModel) viewModel;
                String siteName = displayItem.getStationName();
                BooleanHolder selected = ermiViewModel.pendingData;
                String current = (String) selected.getValue();
                if (current == null || !current.equals(siteName)) {
                    selected.setValue(siteName);
                }
            }
        }

        // mapController is used without a null check here, unlike in onPanelOpened.
        mapController.selectSiteById(item.getStationName());

        String stationName = item.getStationName();
        // With no sheet container or no "detail" sheet, the method stops after the map selection,
        // and selectedStation keeps its old value.
        if (this.bottomSheets == null) return;
        BottomSheetController detailSheet = this.bottomSheets.getSheet("detail");
        if (detailSheet == null) return;
        selectedStation = stationName;
        // Each branch ends with detailSheet.collapse(). Real values come only from a SUCCESS
        // result that contains the station; in every other case the panel shows the name with "--"
        // and "無資料".
        if (viewModel != null && ((ErmiDataViewModel) viewModel).uiState.getValue() != null) {
            ForecastResult result = (ForecastResult) ((ErmiDataViewModel) viewModel).uiState.getValue();
            if (result.status == ResultStatus.SUCCESS && result.data != null) {
                ErmiDisplayItem itemToShow = findSiteItem((ShowDataState) result.data, stationName);
                if (itemToShow != null) {
                    showDetail(itemToShow, ((ShowDataState) result.data).parsed);
                    detailSheet.collapse();
                } else {
                    // Only these three fields are reset; the other detail views keep whatever the
                    // previous station showed.
                    if (stationNameText != null) stationNameText.setText(stationName);
                    if (ermiText != null) ermiText.setText("--");
                    if (levelText != null) levelText.setText("無資料");
                    detailSheet.collapse();
                }
            } else {
                if (stationNameText != null) stationNameText.setText(stationName);
                if (ermiText != null) ermiText.setText("--");
                if (levelText != null) levelText.setText("無資料");
                detailSheet.collapse();
            }
        } else {
            if (stationNameText != null) stationNameText.setText(stationName);
            if (ermiText != null) ermiText.setText("--");
            if (levelText != null) levelText.setText("無資料");
            detailSheet.collapse();
        }
    }

    @Override
    public final void onMapReady() {
        // 不需要額外處理
    }

    @Override
    public final void onPanelOpened() {
        // Re-highlights the site remembered by onPanelEvent each time a panel opens, until the
        // state listener clears it.
        if (selectedStation != null && mapController != null) {
            mapController.selectSiteById(selectedStation);
        }
    }

    @Override
    public final String getCategory() {
        return "observe";
    }

    @Override
    public final String getScreenName() {
        return "observe_radiation";
    }

    @Override
    public final void dispatchPanelAction(AirQualityInfo item) {
        // The returned id is not used; this override has no other effect.
        item.getStationId();
    }

    @Override
    public final BaseSiteMapManager createMapController() {
        return new ObserveInfoAdapter(this);
    }

    @Override
    public final int getMapFragmentId() {
        return WidgetIds.map;
    }

    @Override
    public final DataTypeDefinition[] getLegendDefinitions() {
        // A single ERMI layer, enabled, at index DEFAULT_INDEX.
        return new DataTypeDefinition[]{
            new DataTypeDefinition(ShowDataKind.ERMI, "環境輻射監測", DEFAULT_INDEX, true, null)
        };
    }

    @Override
    public final void setupBottomSheets(SheetContainer container) {
        // The station list is layer 0 and the detail sheet is layer 1. Each config is copied into
        // a new BottomSheetConfig before it is registered.
        View bottomSheet1 = findViewById(WidgetIds.bottom_sheet_1);
        if (bottomSheet1 != null) {
            BottomSheetConfig stationConfig = BottomSheetConfig.createDefault();
            stationConfig.isModal = true;
            stationConfig.layerPriority = 0;
            stationConfig.headerViewId = WidgetIds.dragView;
            stationConfig.headerToggleEnabled = Boolean.TRUE;
            container.addSheet("station_list", bottomSheet1, new BottomSheetConfig(stationConfig));
        }
        View bottomSheet2 = findViewById(WidgetIds.bottom_sheet_2);
        if (bottomSheet2 != null) {
            BottomSheetConfig detailConfig = BottomSheetConfig.createDefault();
            detailConfig.isModal = true;
            Boolean enabledFlag = Boolean.TRUE;
            detailConfig.isDraggable = enabledFlag;
            detailConfig.isEnabled = enabledFlag;
            // The detail sheet starts hidden and not expanded, but it can be dragged and hidden.
            detailConfig.isExpanded = detailConfig.isVisible = Boolean.FALSE;
            detailConfig.isHideable = enabledFlag;
            detailConfig.layerPriority = 1;
            container.addSheet("detail", bottomSheet2, new BottomSheetConfig(detailConfig));
            // Looks up bottom_sheet_2 again; it is the same view as bottomSheet1's sibling already
            // found above.
            View sheet = findViewById(WidgetIds.bottom_sheet_2);
            View detailContent = findViewById(WidgetIds.detail_content);
            View summaryCard = findViewById(WidgetIds.detail_summary_card);
            if (sheet != null && detailContent != null && summaryCard != null) {
                // getStationCount reads this.bottomSheets, not the container argument, so extra
                // padding is added only if that field already holds a "station_list" sheet at this
                // point.
                int count = getStationCount();
                if (count > 0) {
                    // For example, density 2.0 gives 16 px, and with a peek height of 120 the
                    // bottom padding grows by 136 px.
                    int extra = Math.round(8f * getResources().getDisplayMetrics().density);
                    int origLeft = detailContent.getPaddingLeft();
                    int origTop = detailContent.getPaddingTop();
                    int origRight = detailContent.getPaddingRight();
                    int origBottom = detailContent.getPaddingBottom();
                    detailContent.setPadding(origLeft, origTop, origRight, origBottom + count + extra);
                }
                // Whenever the summary card's layout changes, the handler receives the detail
                // sheet and the card.
                summaryCard.addOnLayoutChangeListener(new LayoutChangeHandler(this, sheet, summaryCard, 0));
            }
        }
        // Closing the detail sheet ends the station selection, so onPanelOpened no longer
        // re-selects it (as the other observation screens do for their "detail" sheet).
        container.stateListener = name -> {
            if ("detail".equals(name)) selectedStation = null;
        };
    }

    // Detail panel
    public final void showDetail(ErmiDisplayItem info, ParsedRequest parsed) {
        // info.site must be non-null; measurement may be null, and a null measurement leads to the
        // no-data output below.
        ERMISiteItem site = info.site;
        ERMIItem measurement = info.measurement;

        if (stationNameText != null) stationNameText.setText(site.getSiteName());
        if (locationText != null) locationText.setText(site.getSiteName());

        // 格式化觀測時間
        if (timeText != null) {
            // parsed and its requestId must be non-null whenever timeText exists.
            String requestIdStr = parsed.requestId;
            String formattedTime = requestIdStr.isEmpty() ? "無時間資訊" : "更新時間：" + requestIdStr;
            timeText.setText(formattedTime);
        }

        ERMIStrategy strategy = ObserveIndicatorStrategyFactory.getERMIStrategy();
        // Without a strategy, only the name and time are updated; every other view keeps its old
        // content.
        if (strategy == null) return;

        // 從 measurement 提取 ERMI 數值
        Double ermi = null;
        if (measurement != null) {
            // Stays null when there is no measurement. Every strategy call below receives that
            // null, and the strategy chooses the no-data text, level and color.
            ermi = strategy.extractNumericValue(measurement);
        }

        // 使用策略物件計算並顯示 ERMI 資訊
        if (ermiText != null) {
            String displayValue = strategy.formatDisplayValue(ermi);
            ermiText.setText(displayValue);

            // 設置顏色
            int levelIndex = strategy.calculateLevelIndex(ermi);
            int colorRes = ColorIds.ermi_no_data_text;
            // Level 0 means no data and 1 to 3 are ascending levels; any other index keeps the
            // no-data color.
            switch (levelIndex) {
                case 0: colorRes = ColorIds.ermi_no_data_text; break;
                case 1: colorRes = ColorIds.ermi_level_0_text; break;
                case 2: colorRes = ColorIds.ermi_level_1_text; break;
                case 3: colorRes = ColorIds.ermi_level_2_text; break;
            }
            ermiText.setTextColor(getColor(colorRes));
        }

        if (levelText != null) {
            String levelDesc = strategy.getLevelDescription(ermi);
            levelText.setText(levelDesc);

            // 計算背景顏色
            int backgroundColor = strategy.calculateColor(ermi, this);

            // 根據背景亮度決定文字顏色
            // 使用亮度公式: (R * 299 + G * 587 + B * 114) / 1000
            int red = Color.red(backgroundColor);
            int green = Color.green(backgroundColor);
            int blue = Color.blue(backgroundColor);
            // Worked values: white (255,255,255) gives 1.0 and black text; pure red (255,0,0)
            // gives 0.299 and white text.
            double brightness = (red * 0.299 + green * 0.587 + blue * 0.114) / 255;

            // 亮度低於0.5用白色，否則用黑色
            int textColor = brightness < 0.5 ? getColor(android.R.color.white) : getColor(android.R.color.black);

            levelText.setBackgroundTintList(ColorStateList.valueOf(backgroundColor));
            levelText.setTextColor(textColor);
        }

        // 顯示風險等級描述
        if (riskText != null) {
            String riskDesc = strategy.getRiskDescription(ermi);
            riskText.setText(riskDesc);
        }

        // 設置卡片背景顏色
        if (ermiCard != null) {
            int backgroundColor = strategy.calculateColor(ermi, this);
            // 獲取現有的背景並設置顏色
            Drawable bg = ermiCard.getBackground();
            if (bg != null) {
                // mutate() gives this view its own drawable state, so the tint does not spread to
                // other views that share the same background resource.
                bg.mutate().setTint(backgroundColor);
            }
        }

        // 設置 ERMI 刻度尺
        if (ermiScale != null) {
            // A missing reading is drawn at 0 on the scale.
            ermiScale.setERMIValue(ermi != null ? ermi.floatValue() : 0f);
        }

        // 依等級顯示防護建議
        int levelIndex = strategy.calculateLevelIndex(ermi);
        // The same level index as the text color above. An index outside 0 to 3 matches no case,
        // so the four advice texts keep their previous values.
        switch (levelIndex) {
            case 0:
                // 沒有資料
                if (indoorText != null) indoorText.setText("無建議");
                if (windowText != null) windowText.setText("無建議");
                if (monitorText != null) monitorText.setText("無建議");
                if (rainwaterText != null) rainwaterText.setText("無建議");
                break;
            case 1:
                if (indoorText != null) indoorText.setText("可正常活動");
                if (windowText != null) windowText.setText("正常通風");
                if (monitorText != null) monitorText.setText("定期關注");
                if (rainwaterText != null) rainwaterText.setText("可正常使用");
                break;
            case 2:
                if (indoorText != null) indoorText.setText("減少戶外活動");
                if (windowText != null) windowText.setText("適度通風");
                if (monitorText != null) monitorText.setText("持續監測");
                if (rainwaterText != null) rainwaterText.setText("避免直接使用");
                break;
            case 3:
                if (indoorText != null) indoorText.setText("室內停留優先");
                if (windowText != null) windowText.setText("關閉門窗通風");
                if (monitorText != null) monitorText.setText("密切關注");
                if (rainwaterText != null) rainwaterText.setText("禁止使用雨水");
                break;
        }
    }

    @Override
    public final void onDestroy() {
        // Both callbacks refer to this activity; clearing them before the base teardown drops
        // those references.
        if (this.adapter != null) this.adapter.onItemClick = null;
        if (this.bottomSheets != null) this.bottomSheets.stateListener = null;
        super.onDestroy();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The base onCreate must run first, because the code below uses the views and the
        // viewModel field.
        super.onCreate(savedInstanceState);

        // Set up custom toolbar
        setupToolbar(WeatherViewIds.toolbar);
        // The intent's "title" extra, or a default, names the activity, while updateTitle(null)
        // sets the sliding header to its placeholder until data arrives.
        setTitle(getIntentString("title", "環境輻射監測"));

        // 初始化標題
        updateTitle(null);

        adapter = new SduiBlockAdapter(this);
        RecyclerView recyclerView = findViewById(WidgetIds.recycler_view_stations);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(adapter);
            // Station taps go to this dispatcher; onDestroy clears the reference.
            adapter.onItemClick = new TaskDispatcher(23, this);
        }

        // Initialize legend
        legendContainer = findViewById(WidgetIds.legend_container);
        if (legendContainer != null) {
            legendView = new LegendView(legendContainer);
            // Get legend definition from strategy via factory
            ERMIStrategy strategy = ObserveIndicatorStrategyFactory.getERMIStrategy();
            // Without a strategy, a plain vertical legend titled "ERMI" with a title row is bound
            // instead.
            LegendDefinition definition = strategy != null
                    ? strategy.createLegendDefinition(this)
                    : LegendDefinition.builder("ERMI").horizontal(false).showTitle(true).build();
            legendView.bind(definition);
        }

        // Initialize detail panel views
        stationNameText = findViewById(WidgetIds.detail_station_name);
        locationText = findViewById(WidgetIds.detail_station_location);
        timeText = findViewById(WidgetIds.detail_observation_time);
        ermiText = findViewById(WidgetIds.detail_ermi_value);
        levelText = findViewById(WidgetIds.detail_ermi_level);
        riskText = findViewById(WidgetIds.detail_ermi_risk);
        ermiCard = findViewById(WidgetIds.detail_ermi_card);
        ermiScale = findViewById(WidgetIds.ermi_scale_view);
        indoorText = findViewById(WidgetIds.detail_protection_indoor);
        windowText = findViewById(WidgetIds.detail_protection_window);
        monitorText = findViewById(WidgetIds.detail_protection_monitor);
        rainwaterText = findViewById(WidgetIds.detail_protection_rainwater);

        // Only when location services are on and a view model exists is isLoading raised, and only
        // if it is not already true.
        if (androidx.core.location.LocationManagerCompat.isLocationEnabled((android.location.LocationManager) getSystemService(LOCATION_SERVICE)) && viewModel != null) {
            BooleanHolder loading = ((ErmiDataViewModel) viewModel).isLoading;
            Boolean loadingValue = (Boolean) loading.getValue();
            if (loadingValue == null || !loadingValue) {
                loading.setValue(Boolean.TRUE);
            }
        }

        // Loads the banner and registers the event handle for this activity; both identifiers are
        // fixed strings.
        new AdBannerLoader(this).loadAd("5dbf4e6a-2776-449c-9b9b-f9397c15d9bd", AdUnitIds.DEFAULT_BANNER);
        EventHandle event = EventHandle.of("7efed3e7-4359-4360-a5a2-d93d88d5e944");
        event.enabled = true;
        event.register(this);
    }

    /**
     * Linear scan of result.items, which must be non-null. It skips entries that are not
     * ErmiDisplayItem and returns the first name match, or null when none match.
     */
    public static ErmiDisplayItem findSiteItem(ShowDataState result, String stationName) {
        for (Object obj : result.items) {
            if (!(obj instanceof ErmiDisplayItem)) continue;
            ErmiDisplayItem item = (ErmiDisplayItem) obj;
            if (AirQualityInfo.matchesName(item, stationName)) {
                return item;
            }
        }
        return null;
    }

}
