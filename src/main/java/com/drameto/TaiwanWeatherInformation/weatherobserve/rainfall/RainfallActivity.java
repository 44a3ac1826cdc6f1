/*
 * Shows rainfall observations on a map, with a station list and a station detail panel in two
 * bottom sheets, and lets the user switch among seven rainfall periods. RainfallViewModel loads
 * the data. onDataLoaded receives it as a RainfallAllData in ShowDataState.key, hands it to the
 * list adapter and to the RainfallLayer map controller, redraws the heatmap, and re-sorts the list
 * through updateStationList. Option buttons map to a ShowDataKind through optionMap:
 * onOptionSelected changes the view model's kind, and onShowDataKindChanged maps the kind back to
 * a button through selectOption. The sheet keys "station_list" and "detail" are shared by several
 * methods, and defaultOptionApplied links onCreate's default selection to onResume.
 */
package com.drameto.TaiwanWeatherInformation.weatherobserve.rainfall;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import BriveVo.AdBannerLoader;
import BriveVo.TaskRunner;
import BriveVo.WeatherListAdapter;
import BriveVo.AirQualityInfo;
import BriveVo.AdUnitIds;
import BriveVo.OptionKindMap;
import BriveVo.ValueKind;
import BriveVo.Helpers;
import BriveVo.ErrorLogger;
import BriveVo.MultiTypeHandler;
import BriveVo.BaseMapActivity;
import BriveVo.DataTypeDefinition;
import BriveVo.AbstractWeatherViewModel;
import BriveVo.BaseSiteMapManager;
import BriveVo.BottomSheetConfig;
import BriveVo.BottomSheetController;
import BriveVo.ParsedRequest;
import BriveVo.ShowDataState;
import BriveVo.ButtonShowKindIndex;
import BriveVo.FullPageConfig;
import BriveVo.SheetContainer;
import BriveVo.WidgetIds;
import BriveVo.IdRes;
import BriveVo.WeatherViewIds;
import BriveVo.RainfallMarkerStyleProvider;
import BriveVo.RainfallDisplayItem;
import BriveVo.RainfallLayer;
import BriveVo.SiteClusterRenderer;
import BriveVo.RainfallAllLoader;
import BriveVo.DataKindComparator;
import BriveVo.RainfallViewModel;
import BriveVo.ResultStatus;
import BriveVo.ForecastResult;
import BriveVo.AnalyticsEvents;
import BriveVo.EventHandle;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.RainfallAllData;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.RainfallItem;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.RainfallSiteItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * 雨量資訊頁面
 *
 * 功能特性：
 * - 10分鐘到24小時雨量統計
 * - 累積雨量值顯示
 * - 雨量站列表瀏覽
 * - 多時間範圍選擇
 * - 站點詳細資訊
 */

public class RainfallActivity extends BaseMapActivity {

    // ===== 選項按鈕與 ShowDataKind 的對應 =====
    public static final OptionKindMap optionMap;

    static {
        new LatLng(23.5, 121.0);
        // Each option button id maps to a pair of the period it selects and the same id again, so
        // selectOption can check the button from the value alone. Entries option1 to option7 run
        // from 10 minutes through 24 hours and then today's total, matching getLegendDefinitions.
        OptionKindMap map = new OptionKindMap();
        map.put(WidgetIds.option1, new ButtonShowKindIndex(ShowDataKind.RAINFALL_MINUTE_10, WidgetIds.option1));
        map.put(WidgetIds.option2, new ButtonShowKindIndex(ShowDataKind.RAINFALL_HOUR_1, WidgetIds.option2));
        map.put(WidgetIds.option3, new ButtonShowKindIndex(ShowDataKind.RAINFALL_HOUR_3, WidgetIds.option3));
        map.put(WidgetIds.option4, new ButtonShowKindIndex(ShowDataKind.RAINFALL_HOUR_6, WidgetIds.option4));
        map.put(WidgetIds.option5, new ButtonShowKindIndex(ShowDataKind.RAINFALL_HOUR_12, WidgetIds.option5));
        map.put(WidgetIds.option6, new ButtonShowKindIndex(ShowDataKind.RAINFALL_HOUR_24, WidgetIds.option6));
        map.put(WidgetIds.option7, new ButtonShowKindIndex(ShowDataKind.RAINFALL_TODAY, WidgetIds.option7));
        optionMap = map;
    }

    // ===== UI 元件 =====
    public WeatherListAdapter stationAdapter;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public TextView loadingMessage;
    public TextView slidingHeaderTitle;
    /**
     * Set to true when onCreate matches a button to the tab text, or on the first onResume. This
     * keeps onResume from overriding a tab-derived choice with option1, and limits that forced
     * choice to once per activity instance.
     */
    private boolean defaultOptionApplied;

     /* ===== 初始化方法 ===== */

    @Override
    public final BaseSiteMapManager createMapController() {
        // onDataLoaded pushes data and the selected kind into the map only when this controller is
        // a RainfallLayer, so a different type here would leave the map unchanged.
        return new RainfallLayer(this);
    }

    @Override
    public final int getLayoutId() {
        return WeatherViewIds.activity_rainfall;
    }

    @Override
    public final String getCategory() { return "observe"; }

    @Override
    public final int getMapFragmentId() {
        return WidgetIds.map;
    }

    @Override
    public final AbstractWeatherViewModel createViewModel() {
        // 以預設鍵向 ViewModel 提供者取得 RainfallViewModel
        ViewModelStore store = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        CreationExtras extras = getDefaultViewModelCreationExtras();
        ViewModelProvider lookup = new ViewModelProvider(store, factory, extras);
        KClass modelClass = JvmClassMappingKt.getKotlinClass(RainfallViewModel.class);
        String name = modelClass.getQualifiedName();
        if (name != null) {
            return (RainfallViewModel) lookup.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name),
                    modelClass);
        }
        // The qualified name is null only for local or anonymous classes; in that case the error
        // is reported and null is returned instead of a view model.
        ErrorLogger.reportIllegalArgument("Local and anonymous classes can not be ViewModels");
        return null;
    }

    /**
     * 配置底部佈局
     */
    @Override
    public final void setupBottomSheets(SheetContainer container) {

        // === 底部面板 1: 站點列表 ===
        View sheet1 = findViewById(WidgetIds.bottom_sheet_1);
        if (sheet1 != null) {
            // The station list keeps a 50 dp peek and cannot be hidden, so its header strip stays
            // on screen; priority 0 places it under the detail sheet.
            BottomSheetConfig config1 = BottomSheetConfig.createDefault();
            config1.peekHeightDp = 50;
            config1.isDraggable = Boolean.TRUE;
            config1.isEnabled = Boolean.TRUE;
            config1.isVisible = Boolean.TRUE;
            config1.isHideable = Boolean.FALSE;
            config1.isExpanded = Boolean.FALSE;
            config1.layerPriority = 0; // 較低層級
            // The key "station_list" is looked up again by the drag handle, onPanelEvent and
            // setStationListExpanded, so all of them must use the same string.
            container.addSheet("station_list", sheet1, new BottomSheetConfig(config1));

            View dragView = sheet1.findViewById(WidgetIds.dragView);
            if (dragView != null) {
                // Tapping the drag handle toggles the sheet: from collapsed it expands, and from
                // any other state it collapses.
                dragView.setOnClickListener(v -> {
                    BottomSheetController c = container.getSheet("station_list");
                    if (c.isCollapsed())
                        c.expand();
                    else
                        c.collapse();
                });
            }
        }

        // === 底部面板 2: 詳情 ===
        View sheet2 = findViewById(WidgetIds.bottom_sheet_2);
        if (sheet2 != null) {
            // The detail sheet starts invisible, with a zero peek and a modal, hideable setup
            // above the list (priority 1); only onPanelEvent brings it up.
            BottomSheetConfig config2 = BottomSheetConfig.createDefault();
            config2.peekHeightDp = 0;
            config2.isModal = true;
            config2.isDraggable = Boolean.TRUE;
            config2.isEnabled = Boolean.TRUE;
            config2.isExpanded = Boolean.FALSE;
            config2.isVisible = Boolean.FALSE; // 預設不可見
            config2.isHideable = Boolean.TRUE;
            config2.layerPriority = 1; // 較高層級
            container.addSheet("detail", sheet2, new BottomSheetConfig(config2));
        }

        // Sheet state changes from the container are routed to onDetail on a ValueKind built
        // around this activity.
        container.stateListener = new ValueKind(this)::onDetail;
    }

    @Override
    public final FullPageConfig createConfig() {
        // Turns on the group of option buttons and turns off the seek bar and the base bottom
        // sheet; this page's two sheets come from setupBottomSheets.
        FullPageConfig config = FullPageConfig.createBaseConfig();
        config.enableGroupButton=true;
        config.enableSeekBar=false;
        config.enableBottomSheet=false;
        return new FullPageConfig(config);
    }

    /**
     * Each entry pairs a period with the same button id that optionMap uses, so a label, its
     * button and its kind stay aligned.
     */
    @Override
    public final DataTypeDefinition[] getLegendDefinitions() {
        // 對應 ShowDataKind 枚舉
        return new DataTypeDefinition[] {
                new DataTypeDefinition(ShowDataKind.RAINFALL_MINUTE_10, "10分鐘", WidgetIds.option1),
                new DataTypeDefinition(ShowDataKind.RAINFALL_HOUR_1, "1小時", WidgetIds.option2),
                new DataTypeDefinition(ShowDataKind.RAINFALL_HOUR_3, "3小時", WidgetIds.option3),
                new DataTypeDefinition(ShowDataKind.RAINFALL_HOUR_6, "6小時", WidgetIds.option4),
                new DataTypeDefinition(ShowDataKind.RAINFALL_HOUR_12, "12小時", WidgetIds.option5),
                new DataTypeDefinition(ShowDataKind.RAINFALL_HOUR_24, "24小時", WidgetIds.option6),
                new DataTypeDefinition(ShowDataKind.RAINFALL_TODAY, "今日累積", WidgetIds.option7)
        };
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first, because the steps below read viewModel and bottomSheets,
        // which this class never assigns.
        super.onCreate(savedInstanceState);

        // 設置工具列
        Toolbar toolbar = findViewById(IdRes.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }

        // 設置頁面標題
        setTitle(getExtraString("title","累積雨量值"));
        // A non-empty "moveToSiteName" extra is stored in the view model's stateHolder; an absent
        // or empty value leaves it unchanged.
        String siteName = getIntentString("moveToSiteName",null);
        if(null!=siteName&&!siteName.isEmpty()){
            ((RainfallViewModel)viewModel).stateHolder.setValue(siteName);
        }
        // 初始化UI元件
        progressBar = findViewById(WidgetIds.progressBar);
        loadingMessage = findViewById(WidgetIds.loading_message);
        slidingHeaderTitle = findViewById(WidgetIds.sliding_header_title);

        // 初始化站點列表
        recyclerView = findViewById(WidgetIds.recycler_view_stations);
        // A vertical linear layout; rows and their order come from stationAdapter.sites, which
        // updateStationList rewrites.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        stationAdapter = new WeatherListAdapter(this);
        // A tapped row reaches onStationSelected through its holder's click listener
        // (StationViewHolder, ButtonClickListener kind 28).
        recyclerView.setAdapter(stationAdapter);

        // 設定滑動面板行為
        setStationListExpanded(isSlidingPanelExpandRequested());

        // ===== 預設選擇 =====
        try {
            // Picks the first option button, in key-set order, whose label starts with the tab
            // text. Any Error or Exception, such as a null tab making startsWith throw, is
            // swallowed. In that case defaultOptionApplied stays false and onResume falls back to
            // option1.
            String tab=this.tab;
            for (Integer key : (Set<Integer>) optionMap.keySet()) {
                MaterialButton b = findViewById(key);
                if(null!=b&&String.valueOf(b.getText()).startsWith(tab)){
                    onOptionSelected(key);
                    defaultOptionApplied = true;
                    break;
                }
            }
        }catch (Error | Exception e){}

        // ===== 廣告 =====
        new AdBannerLoader(this).loadAd("YOUR_BANNER_AD_UNIT_ID", AdUnitIds.DEFAULT_BANNER);
        // The event handle for the ad unit is enabled before it is registered with this activity.
        EventHandle adHandle = EventHandle.of("YOUR_AD_UNIT_ID");
        adHandle.enabled = true;
        adHandle.register(this);
    }

    @Override
    public final String getScreenName() {
        // The same "observe_rainfall" string is passed to the analytics call in onStationSelected.
        return "observe_rainfall";
    }

    // ===== 方法覆寫 =====
    /**
     * 重新載入資料
     */
    @Override
    public final void reload() {
        // 隱藏站點列表
        setStationListExpanded(false);
        super.reload();
    }

    @Override
    public final void setMapType(int mapType) {
        // 隱藏站點列表
        setStationListExpanded(false);
        super.setMapType(mapType);
    }

    @Override
    public final void onShowDataKindChanged(ShowDataKind kind) {
        // After the base handling, the new kind is mapped back to its option button. selectOption
        // then re-sorts the list and checks that button; a kind with no button changes nothing
        // here.
        super.onShowDataKindChanged(kind);
            for (Integer resId : (Set<Integer>) optionMap.keySet()) {
                ButtonShowKindIndex index = (ButtonShowKindIndex) optionMap.get(resId);
                if (index != null && index.kind == kind) {
                    selectOption(resId);
                    break;
                }
            }
    }

    @Override
    public final void dispatchPanelAction(AirQualityInfo info) {
        String a="onPanelEvent:"+ info.getStationId();
        String b="onPanelEvent:"+ info.getStationId();
    }

    /**
     * 移動至站點並顯示詳情
     */
    @Override
    public final void onPanelEvent(AirQualityInfo siteItem) {
        // ===== 觀察站點 =====
        String a="onPanelEvent:"+ siteItem.getStationId();

        // ⭐ 第一步：關閉站點列表
        if (bottomSheets != null) {
            // Collapses the list only if it is not already collapsed, then keeps going so the
            // camera and detail steps still run.
            BottomSheetController stationListSheet = bottomSheets.getSheet("station_list");
            if (stationListSheet != null&&!stationListSheet.isCollapsed()) {
                stationListSheet.collapse();
                // 不要在這裡 return,繼續向下執行
            }
        }

        if (mapController!=null) {
            // The camera moves only when a map controller exists, and it is called with a null
            // third argument.
            mapController.moveCamera(siteItem.getLatitude(), siteItem.getLongitude(), null);
            a=""+siteItem.getLatitude()+","+siteItem.getLongitude();
        }
        String siteName = siteItem.getStationName();

        // ⭐ 第二步：顯示並更新詳情
        if (bottomSheets != null) {
            BottomSheetController detailSheet = bottomSheets.getSheet("detail");
            if (detailSheet != null) {

                // 從 ViewModel 取得當前資料
                if ((viewModel != null) && ((RainfallViewModel) viewModel).uiState.getValue() != null) {
                    // Details are filled only from a SUCCESS result with data. For any other
                    // status neither the fill nor showEmptyDetail runs, so the detail views keep
                    // whatever they showed before, and the sheet is still opened below.
                    ForecastResult result = (ForecastResult) ((RainfallViewModel) viewModel).uiState.getValue();
                    if(result.status== ResultStatus.SUCCESS&&result.data!=null) {
                        ShowDataState state = (ShowDataState) result.data;
                        RainfallDisplayItem item=null;
                        // Linear search over the displayed items, matched by station name through
                        // AirQualityInfo.matchesName; the first match wins.
                        for (Object obj : state.items) {
                            if (obj instanceof RainfallDisplayItem) {
                                RainfallDisplayItem candidate=(RainfallDisplayItem)obj;
                                if(AirQualityInfo.matchesName(candidate,siteName)) {
                                    item = candidate;
                                    break;
                                }
                            }
                        }
                        if (item != null) {
                            RainfallSiteItem site = item.site;
                            ParsedRequest data = state.parsed;
                            RainfallItem rainfallItem=item.item;
                            TextView nameTv = findViewById(WidgetIds.detail_station_name);
                            TextView locTv = findViewById(WidgetIds.detail_station_location);
                            TextView timeTv = findViewById(WidgetIds.detail_observation_time);
                            if (nameTv != null) nameTv.setText(site.name);
                            if (locTv != null) {
                                // The location is the city and the town joined by a space, for
                                // example city A and town B give "A B". A null city becomes "", so
                                // a null city with town B gives " B"; an empty or null town leaves
                                // the city alone.
                                String city = site.city != null ? site.city : "";
                                String location = city;
                                if (site.town != null && !site.town.isEmpty()) {
                                    location = city + " " + site.town;
                                }
                                locTv.setText(location);
                            }
                            if (timeTv != null) {
                                // The observation time is the parsed request's requestId; an empty
                                // value is replaced by the "no time information" text.
                                String updateTime = data.requestId;
                                if(updateTime.isEmpty()) updateTime = "無時間資訊";
                                timeTv.setText(updateTime);
                            }
                            // Without a rainfall record for the site, all seven value fields show
                            // "--".
                            if(rainfallItem!=null){
                                setDetailValue(WidgetIds.detail_m10_value, rainfallItem.getM10_String());
                                setDetailValue(WidgetIds.detail_h1_value, rainfallItem.getH1_String());
                                setDetailValue(WidgetIds.detail_h3_value, rainfallItem.getH3_String());
                                setDetailValue(WidgetIds.detail_h6_value, rainfallItem.getH6_String());
                                setDetailValue(WidgetIds.detail_h12_value, rainfallItem.getH12_String());
                                setDetailValue(WidgetIds.detail_h24_value, rainfallItem.getH24_String());
                                setDetailValue(WidgetIds.detail_day_value, rainfallItem.getTODAY_String());

                            }else {
                                setDetailValue(WidgetIds.detail_m10_value, "--");
                                setDetailValue(WidgetIds.detail_h1_value, "--");
                                setDetailValue(WidgetIds.detail_h3_value, "--");
                                setDetailValue(WidgetIds.detail_h6_value, "--");
                                setDetailValue(WidgetIds.detail_h12_value, "--");
                                setDetailValue(WidgetIds.detail_h24_value, "--");
                                setDetailValue(WidgetIds.detail_day_value, "--");
                            }
                        }else {
                            showEmptyDetail(siteName);
                        }
                    }
                } else {
                    // Reached when there is no view model or its uiState is still null; the
                    // station name is shown with blank values.
                    showEmptyDetail(siteName);
                }

                // 顯示面板
                BottomSheetBehavior behavior = detailSheet.behavior;
                // The sheet opens only when the controller reports available and the behavior
                // does not fit to its contents (which has no half-expanded state). When the behavior is in STATE_HIDDEN, the sheet is made visible and
                // TaskRunner(9, detailSheet) is posted to the sheet view 50 ms later. The method
                // then returns, so in that case the half-expanded call below is not made now.
                if (detailSheet.enabled && !behavior.isFitToContents()) {
                    // 如果未顯示,先顯示
                    if (!detailSheet.shown) detailSheet.setShown(true);
                    // 如果已隱藏，先解除
                    if (behavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                        detailSheet.view.postDelayed(new TaskRunner(9,detailSheet), 50L);
                        return;
                    }
                    // 如果已顯示，執行半展開
                    behavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
                }
            }
        }
    }

    /**
     * Sets the station name and "--" for all seven values. The location and time views are not
     * touched, so they keep the previous station's text.
     */
    public final void showEmptyDetail(String siteName){
        TextView nameTv=findViewById(WidgetIds.detail_station_name);
        if(nameTv!=null) nameTv.setText(siteName);
        setDetailValue(WidgetIds.detail_m10_value, "--");
        setDetailValue(WidgetIds.detail_h1_value, "--");
        setDetailValue(WidgetIds.detail_h3_value, "--");
        setDetailValue(WidgetIds.detail_h6_value, "--");
        setDetailValue(WidgetIds.detail_h12_value, "--");
        setDetailValue(WidgetIds.detail_h24_value, "--");
        setDetailValue(WidgetIds.detail_day_value, "--");
    }

    /**
     * A view id that is missing from the current layout is skipped without error.
     */
    public final void setDetailValue(int viewId, String value) {
        TextView tv = findViewById(viewId);
        if (tv != null) {
            tv.setText(value);
        }
    }

    @Override
    public final void onDataLoaded(ShowDataState visitResults) {
        // The key must hold a RainfallAllData; when it is null nothing beyond the base handling
        // happens.
        super.onDataLoaded(visitResults);
        int size = visitResults.items.size();

        Object keyObj = visitResults.key;
        if (keyObj != null) {
            RainfallAllData data = (RainfallAllData) keyObj;
            String a = "RainfallAllData: " + data;
            String b = "stationAdapter: " + stationAdapter;
            String c = "mapBridge: " + mapBridge;
            String d = "mapController: " + mapController;

            // Both the site map and the data map are required; if either is missing, the "data
            // format error" message is shown and nothing is updated.
            if (data.getSite() != null && data.getData() != null) {
                String ee = "Site size: " + data.getSite().size() + ", data size: " + data.getData().size();

                try {
                    // 1. 更新站點列表
                    if (stationAdapter != null) {
                        // The adapter gets the whole data set first; updateStationList later
                        // replaces the adapter's site order with a sorted one.
                        stationAdapter.setData(data);
                        String aa = "Station list updated with " + stationAdapter.getItemCount() + " stations";

                        if (recyclerView != null) {
                            String b1 = "RecyclerView visibility: " + recyclerView.getVisibility();
                            String c1 = "RecyclerView adapter: " + recyclerView.getAdapter();
                        }
                    }

                    // 2. 更新地圖標記
                    if (mapController != null && mapController instanceof RainfallLayer) {
                        RainfallLayer markerHelper = (RainfallLayer) mapController;
                        ShowDataKind kind = ((RainfallViewModel) viewModel).getSelectedKind();
                        String ea = "mapController instanceof RainfallLayer selectedKind: " + kind;

                        // kindChanged is true when there was no previous kind or it differs. For
                        // example, on the first load previousKind is null, so kindChanged is true
                        // and the cached points are cleared.
                        boolean sameData = data.equals(markerHelper.rainfallData);
                        ShowDataKind previousKind = markerHelper.dataKind;
                        boolean kindChanged = !(previousKind != null && kind.equals(previousKind));
                        // Data and kind are stored on the layer before drawHeatmap, so the drawing
                        // uses the new values.
                        markerHelper.rainfallData = data;
                        markerHelper.dataKind = kind;
                        SiteClusterRenderer styleHandler = markerHelper.clusterRenderer;
                        // Only a RainfallMarkerStyleProvider renderer is given the kind; any other
                        // renderer keeps its own setting.
                        if (styleHandler instanceof RainfallMarkerStyleProvider) {
                            ((RainfallMarkerStyleProvider) styleHandler).showDataKind = kind;
                        }
                        // 資料或種類變更時清除既有對應
                        if (!sameData || kindChanged) {
                            // Clearing points makes the layer rebuild them. When the same data and
                            // kind arrive again, the cached points are reused.
                            markerHelper.points = null;
                        }
                        markerHelper.drawHeatmap();
                    }

                    // 3. 依目前種類更新站點列表
                    if (viewModel != null) {
                        // Re-sorts the list by the currently selected kind and returns, which
                        // skips the error path below.
                        updateStationList(((RainfallViewModel) viewModel).getSelectedKind());
                        return;
                    }

                } catch (Exception e) {
                    // Any exception in the three update steps shows the "error updating the
                    // interface" message instead of crashing.
                    String ea = "Error updating UI components: " + e.getMessage();
                    showError( "更新介面時發生錯誤");
                    return;
                }
            } else {
                String s0 = "Invalid data: " + data;
                String s1 = "Site data: " + data.getSite();
                String s2 = "Data: " + data.getData();
                showError("資料格式錯誤");
            }
        }
    }

    /**
     * 選項按鈕處理
     */
    public final void selectOption(int index) {
        // Unlike onOptionSelected, this does not change the view model's kind. It only re-sorts
        // the list and checks the matching segmented button, which brings the UI in line with a
        // kind that was already set.
        ButtonShowKindIndex item=(ButtonShowKindIndex) optionMap.get(index);
        if (null != item && viewModel != null) {
            ShowDataKind newKind=item.kind;
            updateStationList(newKind);
            // 連動底部 segmented 按鈕組狀態
            MaterialButtonToggleGroup segGroup =
                    findViewById(WidgetIds.segmentegroup);
            if (segGroup != null) {
                segGroup.check(item.resButtonId);
            }
        }
    }

    /**
     * 站點選擇處理(當使用者點擊站點時)
     */
    public final void onStationSelected(int position) {
        // 更新站點資訊
        if (mapBridge != null&&stationAdapter!=null) {
            // The position indexes the adapter's current, possibly re-sorted, site list. Nothing
            // happens unless both mapBridge and the adapter exist.
            RainfallSiteItem clickedSite = stationAdapter.getSiteItem(position);
            if(null!=clickedSite) {
                String a="item click "+clickedSite;
                // The list is collapsed before the camera moves.
                setStationListExpanded(false);
                if(null!=mapController){
                    mapController.moveCamera(clickedSite.Latigude, clickedSite.Longitude, null);
                }
                // Analytics failures, including Errors, are swallowed so they cannot break the tap
                // handling.
                try {
                    AnalyticsEvents.logListItemClick("observe_station",
                            clickedSite.id,"observe_rainfall");
                }catch (Error | Exception ex){}
            }

        }
    }

    /**
     * 選項按鈕處理(切換顯示種類)
     */
    public final void onOptionSelected(int index) {
        // 更新選項資訊
        ButtonShowKindIndex item=(ButtonShowKindIndex) optionMap.get(index);
        // An id that is not in optionMap is ignored.
        if(null!= item){
            ShowDataKind newKind=item.kind;
            if((viewModel != null)){
                // The current kind must be read before setDataKind; after that call the two values
                // would always be equal.
                ShowDataKind currentKind = (ShowDataKind) ((RainfallViewModel) viewModel).kindState.getValue();
                ((RainfallViewModel) viewModel).setDataKind(newKind);
                if (currentKind == newKind) { //  如果已經是當前選項，手動同步顯示狀態
                    selectOption(index);
                }
            }
        }
    }

    /**
     * Does nothing when the sheets have not been built or the "station_list" sheet is missing.
     */
    public final void setStationListExpanded(boolean b) {
        if (bottomSheets != null) {
            BottomSheetController stationSheet = bottomSheets.getSheet("station_list");
            if (stationSheet != null) {
                if (b) {
                    stationSheet.expand();
                    return;
                }
                stationSheet.collapse();
            }
        }
    }

    /**
     * 更新標題時間並依種類重新排序站點列表
     */
    public final void updateStationList(ShowDataKind kind) {
        String a1= "updateStationList kind: "+kind;
        String a2= "updateStationList selectedKind: "+kind;
        if(viewModel != null) {
            // Works only when the loader's cache holds a result with data; otherwise the header
            // and the list are left unchanged.
            ForecastResult visitResults = (ForecastResult) ((RainfallAllLoader) ((RainfallViewModel) viewModel).loader).cache.getValue();
            if (visitResults != null && visitResults.data != null) {
                ForecastResult result = (ForecastResult) ((RainfallAllLoader) ((RainfallViewModel) viewModel).loader).cache.getValue();
                if (null != result && null != result.data) {
                    // The header title shows the time string carried by the cached
                    // RainfallAllData.
                    String time = ((RainfallAllData) result.data).getTime();
                    if(null!=slidingHeaderTitle) {
                        slidingHeaderTitle.setText(time);
                    }

                    if (stationAdapter != null) {

                        // ===== 從原始資料重新排序 sites =====
                        List<RainfallSiteItem> sortedSites;

                        // Rows are rebuilt from the adapter's data map. The rainfall records are
                        // sorted with DataKindComparator for the given kind, and each record's id
                        // is then looked up in the site map. Records with a null id or no matching
                        // site are dropped, so 3 records with one unmatched id give 2 rows, and a
                        // null site map gives an empty list.
                        if (stationAdapter.data != null && ((RainfallAllData) stationAdapter.data).getData() != null) {
                            HashMap<String, RainfallItem> rawData = ((RainfallAllData) stationAdapter.data).getData();
                            ArrayList<RainfallItem> sortedData = new ArrayList<>(rawData.values());

                            // 依照 kind 重新排序
                            Collections.sort(sortedData, new DataKindComparator(0, kind));

                            // ===== 重建 sites 列表(保持排序後的順序)=====
                            sortedSites = new ArrayList<>();
                            if (((RainfallAllData) stationAdapter.data).getSite() != null) {
                                for (RainfallItem item : sortedData) {
                                    if (item != null && item.id != null) {
                                        RainfallSiteItem site = ((RainfallAllData) stationAdapter.data).getSite().get(item.id);
                                        if (site != null) {
                                            sortedSites.add(site);
                                        }
                                    }
                                }
                            }
                        } else {
                            // 如果無法取得原始資料,保持現有資料(不排序)
                            sortedSites = stationAdapter.sites;
                        }

                        // ===== 更新 adapter 資料 =====
                        stationAdapter.sites = sortedSites;
                        // The whole list is rebound, because the order of every row may have
                        // changed.
                        stationAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * 顯示錯誤訊息
     */
    public final void showError(String errorMessage) {

        try {
            // A blank message is replaced by the generic load-error text. A null message throws
            // here; the outer catch handles it and nothing is shown.
            String s = errorMessage.trim().isEmpty()
                    ? "載入錯誤"
                    : errorMessage.trim();
            // Codes 0 and 4 show the progress bar together with the message, codes 1 to 3 hide the
            // bar and show the message, and any other code changes nothing.
            switch (Helpers.visibilityToCode(3)) {
                case 0:
                    try {
                        if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
                        if (loadingMessage != null && s != null) {
                            loadingMessage.setText(s);
                        }
                    } catch (Exception e) {
                        String msg="showError case 0: " + e.getMessage();
                    }
                    break;

                case 1:
                    try {
                        if (progressBar != null) progressBar.setVisibility(View.GONE);
                    } catch (Exception e) {
                        String msg="showError case 1: " + e.getMessage();
                    }
                    if (loadingMessage != null && s != null) {
                        loadingMessage.setText(s);
                    }
                    break;

                case 2:
                    try {
                        if (progressBar != null) progressBar.setVisibility(View.GONE);
                    } catch (Exception e) {
                        String msg= "showError case 2: " + e.getMessage();
                    }
                    try {
                        if (progressBar != null) progressBar.setVisibility(View.GONE);
                        if (loadingMessage != null && s != null) {
                            loadingMessage.setText(s);
                        }
                    } catch (Exception e) {
                        String msg="showError case 2-2: " + e.getMessage();
                    }
                    break;

                case 3:
                    try {
                        if (progressBar != null) progressBar.setVisibility(View.GONE);
                    } catch (Exception e) {
                        String msg= "showError case 3: " + e.getMessage();
                    }
                    try {
                        if (progressBar != null) progressBar.setVisibility(View.GONE);
                        if (loadingMessage != null && s != null) {
                            loadingMessage.setText(s);
                        }
                    } catch (Exception e) {
                        String msg= "showError case 3-2: " + e.getMessage();
                    }

                    break;

                case 4:
                    try {
                        if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
                        if (loadingMessage != null && s != null) {
                            loadingMessage.setText(s);
                        }
                    } catch (Exception e) {
                        String msg="showError case 4: " + e.getMessage();
                    }
                    break;
            }
        }catch (Exception e){
            String msg= "showError: " + e.getMessage();
        }
    }

    @Override
    public final void onDestroy() {
        try {
            // The adapter is detached from the RecyclerView and its data cleared before
            // super.onDestroy; an Exception here is caught and does not stop the super call.
            if (recyclerView != null) {
                recyclerView.setAdapter(null);
            }
            if (stationAdapter != null) {
                stationAdapter.setData(null);
                stationAdapter = null;
            }
        } catch (Exception e) {
            String msg="onDestroy: " + e.getMessage();
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Starts a load only when the loader cache has no result or no data, as on the first
        // resume, so coming back to a loaded page does not fetch again.
        if((viewModel != null)){
            // 如果沒有資料,載入資料
            ForecastResult result = (ForecastResult) ((RainfallAllLoader) ((RainfallViewModel) viewModel).loader).cache.getValue();
            if(null==result||null==result.data){
                ((RainfallViewModel) viewModel).loadData();
            }
        }
        // 手動觸發預設選項選擇
        if (!defaultOptionApplied) {
            // The flag is set before the call, so option1 is forced at most once per instance and
            // only when onCreate matched no button.
            defaultOptionApplied = true;
            onOptionSelected(WidgetIds.option1);
        }
    }

}
