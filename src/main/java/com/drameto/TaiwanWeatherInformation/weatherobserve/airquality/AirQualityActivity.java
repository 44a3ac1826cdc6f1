/*
 * Runs the air-quality observation map screen: a station list, a segmented button group for
 * choosing among thirteen indicators, a legend that can cycle through several standards per
 * indicator, and a detail bottom sheet for one station. setupMapTypeButtons builds the shared
 * collaborators (controller, loader, shelterAdapter) and fills the two legend maps; until it has
 * run, the null checks in the other methods make them skip their list, legend and analytics work.
 * Data arrives through showData and handleResult, which rebuild the list adapter and refresh an
 * open detail sheet. selectedSiteId links the click handler, map re-selection and the detail
 * sheet, and closing that sheet clears it. The view-model logger is set to true and its pending
 * value cleared before reloads, map-type changes, kind changes and legend cycling.
 */
package com.drameto.TaiwanWeatherInformation.weatherobserve.airquality;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import BriveVo.AdBannerLoader;
import BriveVo.AdUnitIds;
import BriveVo.AirQualityDisplayItem;
import BriveVo.AirQualityLegends;
import BriveVo.ObserveInfoAdapter;
import BriveVo.AirQualityComparator;
import BriveVo.WeatherListAdapter;
import BriveVo.ActionModeCallback;
import BriveVo.AirQualityViewModel;
import BriveVo.AirQualityInfo;
import BriveVo.TaskDispatcher;
import BriveVo.WeatherImageHolder;
import BriveVo.AirQualityDetailSheet;
import BriveVo.MultiTypeHandler;
import BriveVo.BaseMapActivity;
import BriveVo.DataTypeDefinition;
import BriveVo.AbstractWeatherViewModel;
import BriveVo.BaseSiteMapManager;
import BriveVo.BooleanHolder;
import BriveVo.BottomSheetConfig;
import BriveVo.BottomSheetController;
import BriveVo.ParsedRequest;
import BriveVo.ShowDataState;
import BriveVo.TaggedFlags;
import BriveVo.ButtonShowKindIndex;
import BriveVo.DataLoader;
import BriveVo.LegendView;
import BriveVo.LocationList;
import BriveVo.SheetContainer;
import BriveVo.ChartRenderer;
import BriveVo.WidgetIds;
import BriveVo.WeatherViewIds;
import BriveVo.LayoutIds;
import BriveVo.IdRes;
import BriveVo.Adapter2;
import BriveVo.ResultStatus;
import BriveVo.ForecastResult;
import BriveVo.AirQualityController;
import BriveVo.CacheFailedCallback;
import BriveVo.AnalyticsEvents;
import BriveVo.EventHandle;
import BriveVo.LocationItem;
import BriveVo.ObserverCallback;
import BriveVo.LayoutChangeListener2;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;
import com.drameto.TaiwanWeatherInformation.common.model.observe.strategy.airquality.AbstractAirQualityStrategy;
import com.drameto.TaiwanWeatherInformation.common.model.observe.strategy.airquality.AirQualityIndicatorStrategy;
import com.drameto.TaiwanWeatherInformation.common.model.observe.strategy.airquality.IndicatorStrategyFactory;
import com.drameto.TaiwanWeatherInformation.common.model.style.LegendDefinition;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.AirQualityAllData;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.AirQualityData;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.AirQualitySiteItem;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * AirQualityActivity 空氣品質觀測頁面
 */
public class AirQualityActivity extends BaseMapActivity {

    public static final int DEFAULT_INDEX = 0;
    // --------------------------------------------------------------------
    // Legend 設定
    // --------------------------------------------------------------------
    public final HashMap<ShowDataKind, java.util.List<LegendDefinition>> legendsByKind = new HashMap<>();
    /**
     * Index into the legend list stored under the same kind in legendsByKind. setupMapTypeButtons
     * sets it to 0 for every kind it registers, and cycleLegend keeps it within 0 to list size
     * minus one, so the standard chosen for a kind is kept when the user switches away and back.
     */
    public final HashMap<ShowDataKind, Integer> legendIndexByKind = new HashMap<>();
    // --------------------------------------------------------------------
    // 協作者
    // --------------------------------------------------------------------
    public AirQualityController controller;
    /**
     * Links the map controller to the AirQualityController. Being non-null also marks that setup
     * has run, which gates the sort analytics event and the kind switch.
     */
    public ActionModeCallback shelterAdapter;
    /**
     * Converts raw air-quality data into list items. Its holder points back to this activity,
     * which is how showData reaches the controller; onDestroy clears that holder.
     */
    public DataLoader loader;

    // segment button 與指標種類的對應
    public final ButtonShowKindIndex[] buttonIndexes = {
            new ButtonShowKindIndex(ShowDataKind.AQ_AQI, WeatherViewIds.button_aqi),
            new ButtonShowKindIndex(ShowDataKind.AQ_PM2_5, WeatherViewIds.button_pm25),
            new ButtonShowKindIndex(ShowDataKind.AQ_PM2_5_AVG, WeatherViewIds.button_pm25_avg),
            new ButtonShowKindIndex(ShowDataKind.AQ_PM10, WeatherViewIds.button_pm10),
            new ButtonShowKindIndex(ShowDataKind.AQ_PM10_AVG, WeatherViewIds.button_pm10_avg),
            new ButtonShowKindIndex(ShowDataKind.AQ_O3, WeatherViewIds.button_o3),
            new ButtonShowKindIndex(ShowDataKind.AQ_O3_8h, WeatherViewIds.button_o3_8h),
            new ButtonShowKindIndex(ShowDataKind.AQ_CO, WeatherViewIds.button_co),
            new ButtonShowKindIndex(ShowDataKind.AQ_CO_8h, WeatherViewIds.button_co_8h),
            new ButtonShowKindIndex(ShowDataKind.AQ_SO2, WeatherViewIds.button_so2),
            new ButtonShowKindIndex(ShowDataKind.AQ_NO, WeatherViewIds.button_no),
            new ButtonShowKindIndex(ShowDataKind.AQ_NO2, WeatherViewIds.button_no2),
            new ButtonShowKindIndex(ShowDataKind.AQ_NOx, WeatherViewIds.button_nox)};

    /**
     * Gets the view model from this activity's ViewModelStore using the same key format as
     * ViewModelProvider's default key ("DefaultKey:" plus the qualified class name). Lookups by
     * that default key therefore return this same instance, and it survives configuration changes.
     * A class with no qualified name (local or anonymous) is reported as an illegal argument
     * instead.
     */
    @Override
    public final AbstractWeatherViewModel createViewModel() {
        ViewModelStore store = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        CreationExtras extras = getDefaultViewModelCreationExtras();
        ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
        KClass modelClass = JvmClassMappingKt.getKotlinClass(AirQualityViewModel.class);
        String name = modelClass.getQualifiedName();
        if (name != null) {
            return (AirQualityViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name),
                    modelClass);
        }
        MultiTypeHandler.failIllegalArgument("Local and anonymous classes can not be ViewModels");
        return null;
    }

    @Override
    public final int getLayoutId() {
        return LayoutIds.activity_airquality;
    }

    @Override
    public final int getMapFragmentId() {
        return WeatherViewIds.map;
    }

    @Override
    public final String getCategory() {
        return "observe";
    }

    /**
     * The category and screen-name strings identify this screen. The screen name is also the
     * screen argument of the sort analytics event in onTabStateChanged.
     */
    @Override
    public final String getScreenName() {
        return "observe_airquality";
    }

    @Override
    public final BaseSiteMapManager createMapController() {
        return new ObserveInfoAdapter(this);
    }

    // --------------------------------------------------------------------
    // Tab 規格（排序選項）
    // --------------------------------------------------------------------
    @Override
    public final LocationList getTabSpec() {
        // Three sort tabs in display order. Each third argument (CITY, SITE, VALUE) comes back as
        // activeTabKey in onTabStateChanged, which maps it to a sort field.
        TaggedFlags spec = new TaggedFlags();
        ArrayList list = (ArrayList) spec.type;
        list.add(new LocationItem(WeatherViewIds.aq_sort_location, "縣市鄉鎮", "CITY"));
        list.add(new LocationItem(WeatherViewIds.aq_sort_sitename, "站名", "SITE"));
        list.add(new LocationItem(WeatherViewIds.aq_sort_value, "數值", "VALUE"));
        spec.visible = true;
        spec.active = true;
        return new LocationList(spec);
    }

    @Override
    public final DataTypeDefinition[] getLegendDefinitions() {
        // Built once on the first call and reused until onDestroy sets the cache to null. Thirteen
        // entries are defined, one per indicator, and only AQI has the fourth argument set to
        // true; each entry gets its legend from AirQualityLegends.
        DataTypeDefinition[] result = definitions;
        if (result == null) {
            result = new DataTypeDefinition[]{
                    new DataTypeDefinition(ShowDataKind.AQ_AQI, "AQI", WeatherViewIds.button_aqi, true,
                            AirQualityLegends.getLegend(this, ShowDataKind.AQ_AQI)),
                    new DataTypeDefinition(ShowDataKind.AQ_PM2_5, "PM₂.₅", WeatherViewIds.button_pm25, false,
                            AirQualityLegends.getLegend(this, ShowDataKind.AQ_PM2_5)),
                    new DataTypeDefinition(ShowDataKind.AQ_PM2_5_AVG, "PM₂.₅(平均)", WeatherViewIds.button_pm25_avg, false,
                            AirQualityLegends.getLegend(this, ShowDataKind.AQ_PM2_5_AVG)),
                    new DataTypeDefinition(ShowDataKind.AQ_PM10, "PM₁₀", WeatherViewIds.button_pm10, false,
                            AirQualityLegends.getLegend(this, ShowDataKind.AQ_PM10)),
                    new DataTypeDefinition(ShowDataKind.AQ_PM10_AVG, "PM₁₀(平均)", WeatherViewIds.button_pm10_avg, false,
                            AirQualityLegends.getLegend(this, ShowDataKind.AQ_PM10_AVG)),
                    new DataTypeDefinition(ShowDataKind.AQ_O3, "O₃", WeatherViewIds.button_o3, false,
                            AirQualityLegends.getLegend(this, ShowDataKind.AQ_O3)),
                    new DataTypeDefinition(ShowDataKind.AQ_O3_8h, "O₃(8小時)", WeatherViewIds.button_o3_8h, false,
                            AirQualityLegends.getLegend(this, ShowDataKind.AQ_O3_8h)),
                    new DataTypeDefinition(ShowDataKind.AQ_CO, "CO", WeatherViewIds.button_co, false,
                            AirQualityLegends.getLegend(this, ShowDataKind.AQ_CO)),
                    new DataTypeDefinition(ShowDataKind.AQ_CO_8h, "CO(8小時)", WeatherViewIds.button_co_8h, false,
                            AirQualityLegends.getLegend(this, ShowDataKind.AQ_CO_8h)),
                    new DataTypeDefinition(ShowDataKind.AQ_SO2, "SO₂", WeatherViewIds.button_so2, false,
                            AirQualityLegends.getLegend(this, ShowDataKind.AQ_SO2)),
                    new DataTypeDefinition(ShowDataKind.AQ_NO2, "NO₂", WeatherViewIds.button_no2, false,
                            AirQualityLegends.getLegend(this, ShowDataKind.AQ_NO2)),
                    new DataTypeDefinition(ShowDataKind.AQ_NO, "NO", WeatherViewIds.button_no, false,
                            AirQualityLegends.getLegend(this, ShowDataKind.AQ_NO)),
                    new DataTypeDefinition(ShowDataKind.AQ_NOx, "NOx", WeatherViewIds.button_nox, false,
                            AirQualityLegends.getLegend(this, ShowDataKind.AQ_NOx))
            };
            definitions = result;
        }
        return result;
    }


    @Override
    public final void onTabStateChanged(String activeTabKey, boolean ascending) {
        // 轉換 key → sortField: 1=縣市鄉鎮, 2=站名, 3=數值（其他）
        int sortField = !activeTabKey.equals("CITY") ? !activeTabKey.equals("SITE") ? 3 : 2 : 1;

        // Sorting happens only once the controller and its list adapter exist and the adapter
        // holds at least one site. For example, ("SITE", false) sorts the adapter's site list in
        // place with sortField 2 and ascending false, then redraws the whole list.
        AirQualityController airQualityController = controller;
        if (airQualityController != null) {
            WeatherListAdapter adapter = (WeatherListAdapter) airQualityController.adapter;
            if (adapter != null && !((ArrayList) adapter.sites).isEmpty()) {
                java.util.Collections.sort((ArrayList) adapter.sites,
                        new AirQualityComparator(adapter, sortField, ascending));
                adapter.notifyDataSetChanged();
            }
        }

        // Logged only after setup. The key is lowercased with Locale.ROOT, so "VALUE" is always
        // sent as "value" whatever the device locale.
        if (shelterAdapter != null) {
            BaseBundle params = new Bundle();
            params.putString("sort_field", activeTabKey);
            params.putBoolean("ascending", ascending);
            AnalyticsEvents.logButtonPressState("observe_sort", "observe_airquality", activeTabKey.toLowerCase(java.util.Locale.ROOT));
        }
    }

    @Override
    public final void handleResult(ForecastResult result) {
        // The base handling runs first. This method then only refreshes the detail sheet, and only
        // when the result succeeded, a site is selected and the "detail" sheet is showing.
        super.handleResult(result);

        if (result != null && result.status == ResultStatus.SUCCESS && result.data != null) {
            ShowDataState state = (ShowDataState) result.data;
            SheetContainer sheets = bottomSheets;
            // selectedSiteId is null once the detail sheet has closed (see the sheet listener in
            // setupBottomSheets), so a closed sheet is never repopulated.
            if (sheets != null && selectedSiteId != null) {
                BottomSheetController detail = sheets.getSheet("detail");
                if (detail != null && detail.isShowing()) {
                    AirQualityDisplayItem targetItem = null;
                    // Items that are not AirQualityDisplayItem are skipped, and the first name
                    // match wins. If nothing matches, the sheet keeps its previous content.
                    for (Object item : state.items) {
                        if (item instanceof AirQualityDisplayItem aqsItem) {
                            if (AirQualityInfo.matchesName(aqsItem, selectedSiteId)) {
                                targetItem = aqsItem;
                                break;
                            }
                        }
                    }

                    if (targetItem != null) {
                        getBottomSheetHelper().showSite(targetItem);
                    }
                }
            }
        }
    }

    @Override
    public final void showData(ShowDataState data) {
        // Rebuilds the station list for the chosen kind and record position. It stops silently
        // when any of the following holds: there is no loader; the raw site map or data list is
        // empty; the position is outside the data list; the loader's holder was cleared; the
        // adapter is missing; or no items were built. In each case the list keeps its previous
        // rows.
        super.showData(data);
        if (data != null) {
            DataLoader dataLoader = loader;
            if (dataLoader != null) {
                AirQualityAllData rawData = (AirQualityAllData) data.key;
                ShowDataKind kind = data.kind;
                int position = data.position;
                Objects.toString(kind);
                // An exception inside this block is swallowed, so the title update below still
                // runs.
                try {
                    HashMap<String, AirQualitySiteItem> sites = rawData.site;
                    if (sites != null && !sites.isEmpty()) {
                        List<AirQualityData> records = rawData.data;
                        if (records != null && !records.isEmpty()) {
                            // Builds the display items for the selected kind from the record at
                            // this position.
                            ArrayList items = DataLoader.buildItems(rawData, kind, position);
                            ParsedRequest.placeholder();
                            ChartRenderer.getInstance();
                            List<AirQualityData> current = rawData.data;
                            // Bounds check on the record index. For example, with 24 records,
                            // positions 0 to 23 update the list and position 24 leaves it
                            // unchanged.
                            if (current != null && !current.isEmpty() && position >= 0 && position < current.size()) {
                                WeatherImageHolder holder = (WeatherImageHolder) dataLoader.holder;
                                if (holder != null) {
                                    // Reaches the controller through the activity the loader's
                                    // holder refers to, set in setupMapTypeButtons, rather than
                                    // through the field directly.
                                    AirQualityController airQualityController = ((AirQualityActivity) holder.value).controller;
                                    if (airQualityController != null && airQualityController.adapter != null && !items.isEmpty()) {
                                        WeatherListAdapter adapter = (WeatherListAdapter) airQualityController.adapter;
                                        // The adapter gets its own copy of the built items, so
                                        // in-place sorting in onTabStateChanged only reorders the
                                        // adapter's list. The kind is assigned after the rows, and
                                        // the list is redrawn again so the rows display the new
                                        // kind.
                                        adapter.sites = new ArrayList<>(items);
                                        adapter.notifyDataSetChanged();
                                        adapter.data = kind;
                                        adapter.notifyDataSetChanged();
                                        items.size();
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
            }
            // The title follows the parsed request whenever data is non-null, even when the list
            // update above was skipped.
            updateTitle(data.parsed);
        }
    }

    @Override
    public final void onShowDataKindChanged(ShowDataKind newKind) {
        // Keeps the segment buttons, the legend and the logger consistent with the newly selected
        // kind. It is also called from onResume to apply the kind requested by the intent.
        super.onShowDataKindChanged(newKind);

        if (shelterAdapter != null) {
            switch (newKind) {
                case AQ_AQI, AQ_PM2_5, AQ_PM2_5_AVG, AQ_PM10, AQ_PM10_AVG, AQ_O3, AQ_O3_8h,
                        AQ_CO, AQ_CO_8h, AQ_SO2, AQ_NO, AQ_NO2, AQ_NOx -> {
                }
                default -> newKind.name();
            }
        }

        // 同步 segment button 視覺狀態
        AirQualityController airQualityController = controller;
        // Finds the first button entry for the new kind and checks it only if a different button
        // is checked, so a selection that already matches is not requested again.
        if (airQualityController != null && airQualityController.segmentGroup != null) {
            MaterialButtonToggleGroup segmentGroup = (MaterialButtonToggleGroup) airQualityController.segmentGroup;
            for (ButtonShowKindIndex buttonIndex : (ButtonShowKindIndex[]) airQualityController.buttons) {
                if (buttonIndex.kind == newKind) {
                    int targetId = buttonIndex.resButtonId;
                    MaterialButton targetButton = segmentGroup.findViewById(targetId);
                    if (targetButton != null && segmentGroup.getCheckedButtonId() != targetId) {
                        segmentGroup.check(targetId);
                        Objects.toString(newKind);
                    }
                    break;
                }
            }
        }

        // 更新 legend 顯示（從 legendsByKind map 取得）
        if (legendHolder != null) {
            // Uses the stored standard index for this kind, defaulting to 0. A kind with no
            // registered legends, or an empty list, leaves the current legend displayed.
            List<LegendDefinition> definitions = legendsByKind.get(newKind);
            if (definitions != null && !definitions.isEmpty()) {
                LegendDefinition definition = definitions.get(legendIndexByKind.getOrDefault(newKind, 0));
                legendHolder.bind(definition);
                Objects.toString(newKind);
            }
        }

        // Sets the logger to true and clears its pending value. reload, setMapType and cycleLegend
        // repeat this same pair, and the ObserverCallback registered in setupMapTypeButtons
        // observes it.
        AbstractWeatherViewModel vm = viewModel;
        if (vm != null) {
            BooleanHolder logger = ((AirQualityViewModel) vm).logger;
            logger.setValue(Boolean.TRUE);
            logger.setPending(null);
        }
    }


    // ====================================================================
    // 欄位
    // ====================================================================
    public final AirQualityDetailSheet getBottomSheetHelper() {
        // Created on first use, bound to the activity's content view, and cached in
        // bottomSheetHelper for later calls.
        AirQualityDetailSheet helper = bottomSheetHelper;
        if (helper == null) {
            helper = new AirQualityDetailSheet(this, findViewById(android.R.id.content));
            bottomSheetHelper = helper;
        }
        return helper;
    }

    /**
     * Returns the kind carried by the latest successful UI state when there is one, and otherwise
     * the view model's kind state. It returns null only when there is no view model, or when both
     * sources are null.
     */
    public final ShowDataKind getCurrentKind() {
        AbstractWeatherViewModel vm = viewModel;
        ForecastResult result = null;
        if (vm == null) return null;
        BooleanHolder uiState = ((AirQualityViewModel) vm).uiState;
        if (uiState != null) {
            result = (ForecastResult) uiState.getValue();
        }
        ShowDataKind kindFromModel = (ShowDataKind) ((AirQualityViewModel) viewModel).kindState.getValue();
        // 優先從結果中取得種類，其次模型種類
        if (result != null && result.data != null) {
            ShowDataKind kindFromResult = ((ShowDataState) result.data).kind;
            if (kindFromResult != null) {
                return kindFromResult;
            }
        }
        return kindFromModel;
    }

    /**
     * 循環切換圖例。
     *
     * @param clockwise true = 順時針（下一個），false = 逆時針（上一個）
     */
    public final void cycleLegend(boolean clockwise) {
        // Does nothing when there is no current kind, or when the kind has fewer than two legends;
        // in that case no reload happens either.
        ShowDataKind kind = getCurrentKind();
        if (kind == null) {
            return;
        }
        kind.toString();

        List<LegendDefinition> list = legendsByKind.get(kind);
        if (list == null || list.size() <= 1) {
            kind.toString();
            return;
        }

        // Wraps in both directions. With three legends, index 2 moving clockwise becomes 0, and
        // index 0 moving counter-clockwise becomes (0 - 1 + 3) % 3 = 2.
        int current = legendIndexByKind.getOrDefault(kind, 0);
        // 計算新 index：clockwise 往後遞增，counter-clockwise 往前遞減（帶 0-wrap）
        int next = clockwise
                ? (current + 1) % list.size()
                : (current - 1 + list.size()) % list.size();
        // The new index is stored before binding, so onShowDataKindChanged shows this same
        // standard when the user comes back to the kind.
        legendIndexByKind.put(kind, next);

        LegendDefinition def = list.get(next);
        if (legendHolder != null) {
            legendHolder.bind(def);
        }

        // 同步底層策略 currentStandardIndex
        AirQualityIndicatorStrategy strategy = IndicatorStrategyFactory.getStrategy(kind);
        // The strategy's own standard index is advanced only for strategies that report more than
        // one standard; otherwise only the legend shown in the UI changes.
        if (strategy instanceof AbstractAirQualityStrategy aqStrategy
                && aqStrategy.supportsMultipleStandards(this)) {
            if (clockwise) {
                aqStrategy.switchToNextStandard();
            } else {
                // 逆時針切換：計算上一個 index
                List<LegendDefinition> allLegends = aqStrategy.getAllLegends(this);
                if (allLegends.size() > 1) {
                    // Previous index with wrap. With four standards and current index 0, the
                    // result is 3.
                    int prev = (aqStrategy.getCurrentStandardIndex() - 1 + allLegends.size()) % allLegends.size();
                    try {
                        // 使用反射設置 index
                        Method setIndex = aqStrategy.getClass().getMethod("setCurrentStandardIndex", int.class);
                        setIndex.invoke(aqStrategy, prev);
                    } catch (Exception e) {
                        // fallback：若 setCurrentStandardIndex 不存在，往後切換 (標準數 - 1) 次以回到上一個
                        for (int i = 0; i < allLegends.size() - 1; i++) {
                            // Stepping forward size minus one times equals one step back modulo
                            // size. For example, with four standards, three forward steps from
                            // index 1 land on 0.
                            aqStrategy.switchToNextStandard();
                        }
                    }
                }
            }
            aqStrategy.getCurrentStandardName();
            Objects.toString(kind);

            // Clockwise: the list is redrawn, and data is reloaded only if the current kind is
            // still PM2.5. Counter-clockwise: data is always reloaded.
            if (clockwise) {
                // 順時針：重新整理列表，PM2.5 時重新載入資料
                AirQualityController airQualityController = controller;
                if (airQualityController != null) {
                    Adapter2 adapter = (WeatherListAdapter) airQualityController.adapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                if (viewModel != null && getCurrentKind() == ShowDataKind.AQ_PM2_5) {
                    ((AirQualityViewModel) viewModel).forceReload();
                }
            } else {
                // 逆時針：完整重載資料
                if (viewModel != null) {
                    ((AirQualityViewModel) viewModel).forceReload();
                }
            }
        }

        // 非 PM2.5 指標：重新載入資料
        if (kind != ShowDataKind.AQ_PM2_5) {
            // Runs for every kind except PM2.5, in addition to any reload above. A non-PM2.5 kind
            // cycled counter-clockwise with a multi-standard strategy therefore calls forceReload
            // twice; a PM2.5 strategy that has only one standard is not reloaded.
            if (viewModel != null) {
                ((AirQualityViewModel) viewModel).forceReload();
            }
        }

        // Same logger update as in onShowDataKindChanged, done after the legend and strategy have
        // changed.
        if (viewModel != null) {
            BooleanHolder logger = ((AirQualityViewModel) viewModel).logger;
            logger.setValue(Boolean.TRUE);
            logger.setPending(null);
        }
        kind.toString();
        def.getTitle();
    }


    public final void updateTitle(ParsedRequest parsed) {
        // Returns without effect if the header title view is absent from the layout.
        TextView tvTitle = findViewById(WeatherViewIds.sliding_header_title);
        if (tvTitle == null) {
            return;
        }
        String text;
        // A non-empty request id is appended to the title. A null parsed request, or an empty id,
        // falls back to the generic station-data suffix; updateTitle(null) at setup gives that
        // generic form.
        if (parsed != null && !parsed.requestId.isEmpty()) {
            text = "空氣品質指標 - " + parsed.requestId;
        } else {
            text = "空氣品質指標 - 測站資料";
        }
        tvTitle.setText(text);
    }

    @Override
    public final void setupBottomSheets(SheetContainer panels) {
        // The station-list sheet is modal, has layer priority 0, and is toggled through its
        // drag-view header. It is registered under the name "station_list".
        View bs1 = findViewById(WeatherViewIds.bottom_sheet_1);
        if (bs1 != null) {
            BottomSheetConfig conf1 = BottomSheetConfig.createDefault();
            conf1.isModal = true;
            conf1.layerPriority = 0;
            conf1.headerViewId = WeatherViewIds.dragView;
            conf1.headerToggleEnabled = Boolean.TRUE;
            panels.addSheet("station_list", bs1, new BottomSheetConfig(conf1));
        }

        // The detail sheet is registered as "detail", the name that handleResult, onPanelEvent and
        // the close listener look up. It has layer priority 1 over the station list, starts not
        // expanded, is draggable and visible, and has hideOnBack set to false.
        View bs2 = findViewById(WeatherViewIds.bottom_sheet_2);
        if (bs2 != null) {
            BottomSheetConfig conf2 = BottomSheetConfig.createDefault();
            conf2.isModal = true;
            conf2.isDraggable = Boolean.TRUE;
            conf2.isEnabled = Boolean.TRUE;
            conf2.isExpanded = conf2.hideOnBack = Boolean.FALSE;
            conf2.isVisible = Boolean.TRUE;
            conf2.layerPriority = 1;
            panels.addSheet("detail", bs2, new BottomSheetConfig(conf2));

            // The layout listener is attached only when the sheet, its header and its summary row
            // all exist. It runs after the summary row is laid out, so real sizes are available.
            View sheet2View = findViewById(WeatherViewIds.bottom_sheet_2);
            View header2View = findViewById(WeatherViewIds.detail_sheet_header);
            View summaryRow2View = findViewById(WeatherViewIds.detail_summary_row);
            if (sheet2View != null && header2View != null && summaryRow2View != null) {
                // 監聽佈局完成以進行精準測量
                summaryRow2View.addOnLayoutChangeListener(new LayoutChangeListener2(this, sheet2View, header2View, summaryRow2View, 0));
            }
        }

        // The screen's sheet listener (SheetContainer.stateListener, told the name of a sheet that
        // was closed): closing the detail sheet ends the site selection, so onPanelOpened no
        // longer re-selects it (as UVI's listener does for its "detail" sheet).
        panels.stateListener = name -> {
            if ("detail".equals(name)) selectedSiteId = null;
        };
    }


    /**
     * Cache for getBottomSheetHelper; read it through that method so it is created on first use.
     */
    public AirQualityDetailSheet bottomSheetHelper;

    // --------------------------------------------------------------------
    // 初始化
    // --------------------------------------------------------------------
    @Override
    public final void setupMapTypeButtons() {
        // Must run before the list, legend, sort and showData paths do any work, since it creates
        // the controller, loader, shelterAdapter and legend maps they read. The controller is
        // created before the callbacks that reference it.
        super.setupMapTypeButtons();

        controller = new AirQualityController(this, buttonIndexes);

        shelterAdapter = new ActionModeCallback();

        // 初始化 DataLoader（負責資料轉換）
        DataLoader dataLoader = loader = new DataLoader(3);

        AirQualityController airQualityController = controller;
        airQualityController.cacheFailedCallback = new CacheFailedCallback(2, this);

        // 連接 ActionModeCallback 與地圖、Controller
        ActionModeCallback adapterForMap = shelterAdapter;
        // shelterAdapter takes the map controller as its target and the AirQualityController as
        // its delegate.
        adapterForMap.target = mapController;
        adapterForMap.delegate = airQualityController;

        // Back-reference from the loader to this activity, used by showData and cleared in
        // onDestroy.
        dataLoader.holder = new WeatherImageHolder(3, this);

        // 綁定站點列表 UI
        View content = findViewById(android.R.id.content);
        AirQualityActivity owner = (AirQualityActivity) airQualityController.activity;
        // The list is set up only if the recycler view exists. Without it the adapter stays null,
        // and sorting and showData skip their list updates.
        if ((airQualityController.recyclerView = (RecyclerView) content.findViewById(WeatherViewIds.recycler_view_stations)) != null) {
            LinearLayoutManager manager = new LinearLayoutManager(content.getContext());
            ((RecyclerView) airQualityController.recyclerView).setLayoutManager(manager);
            WeatherListAdapter listAdapter = new WeatherListAdapter(owner);
            airQualityController.adapter = listAdapter;
            ((RecyclerView) airQualityController.recyclerView).setAdapter(listAdapter);
            ((WeatherListAdapter) airQualityController.adapter).extra = new TaskDispatcher(4, airQualityController);
        }

        // 綁定 segment buttons
        airQualityController.segmentGroup = (MaterialButtonToggleGroup) content.findViewById(WeatherViewIds.segmentegroup);

        // 取得 BottomSheet
        LinearLayout bottomSheetView = (LinearLayout) content.findViewById(WeatherViewIds.bottom_sheet_1);
        if (bottomSheetView != null) {
            // State 4 is BottomSheetBehavior.STATE_COLLAPSED, so the station list starts
            // collapsed.
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheetView);
            airQualityController.bottomSheetBehavior = behavior;
            behavior.setState(4);
        }

        // 設定 Toolbar
        Toolbar toolbar = findViewById(IdRes.toolbar);
        // The title comes from the intent's "title" extra, or the default text. The up button
        // enabled here is handled in onOptionsItemSelected.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(getIntentString("title", "空氣品質指標"));
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().show();
            }
            getIntentString("title", "空氣品質指標");
        }

        // 設定初始化標題
        updateTitle(null);

        // 初始化 legend（從 IndicatorStrategyFactory 動態取得）
        for (ShowDataKind kind : IndicatorStrategyFactory.getSupportedIndicatorTypes()) {
            // A strategy that returns an empty legend list leaves its kind out of both maps. If
            // the strategy lookup throws, a single legend from AirQualityLegends is used instead;
            // if that also fails or returns null, the kind stays unregistered and its legend never
            // changes.
            try {
                AirQualityIndicatorStrategy strategy = IndicatorStrategyFactory.getStrategy(kind);
                if (strategy instanceof AbstractAirQualityStrategy aqStrategy) {
                    java.util.List<LegendDefinition> allLegends = aqStrategy.getAllLegends(this);
                    if (!allLegends.isEmpty()) {
                        legendsByKind.put(kind, allLegends);
                        legendIndexByKind.put(kind, 0);
                        allLegends.size();
                        kind.name();
                    }
                }
            } catch (Exception e) {
                kind.name();
                e.getMessage();
                // 回退到 AirQualityLegends
                try {
                    LegendDefinition def = AirQualityLegends.getLegend(this, kind);
                    if (def != null) {
                        legendsByKind.put(kind, java.util.Arrays.asList(def));
                        legendIndexByKind.put(kind, 0);
                        kind.name();
                    }
                } catch (Exception ex) {
                    kind.name();
                    ex.getMessage();
                }
            }
        }
        legendsByKind.size();

        LegendView legendView = legendHolder;
        if (legendView != null) {
            // Each legend gesture calls cycleLegend with its direction: true for the next
            // standard, false for the previous one.
            legendView.listener = this::cycleLegend;
        }

        // 設定廣告單元
        String adUnitId = "YOUR_AD_UNIT_ID";
        // Loads a banner ad with the given unit id at the default banner size.
        new AdBannerLoader(this).loadAd(adUnitId, AdUnitIds.DEFAULT_BANNER);

        // Bind Events
        String eventId = "YOUR_AD_EVENT_KEY";
        // Enables the event handle and registers it against this activity.
        EventHandle request = EventHandle.of(eventId);
        request.enabled = true;
        request.register(this);

        // 觀察 ViewModel
        AbstractWeatherViewModel vm = viewModel;
        // Observes the logger with this activity as owner. The logger updates made elsewhere in
        // this class reach ObserverCallback through this registration.
        if (vm != null) {
            ((AirQualityViewModel) vm).logger.observe(this, new ObserverCallback(0, this));
        }
    }

    /**
     * Clearing the holder stops showData from reaching this activity through the loader. Dropping
     * the definitions cache makes the next getLegendDefinitions call rebuild it.
     */
    @Override
    public final void onDestroy() {
        // 解除 loader 對 Activity 的參照
        if (loader != null) {
            loader.holder = null;
        }
        definitions = null;
        super.onDestroy();
    }

    /**
     * Cache filled lazily by getLegendDefinitions.
     */
    public DataTypeDefinition[] definitions;

    @Override
    public final void onResume() {
        super.onResume();
        // 從 Intent 讀取指標類型並預選
        String requestedTab = getIntentString("tab", null);
        // The requested tab is matched against the start of each button's text, and the first
        // match wins. Breaking out of the block skips the AQI default. No match, or an exception
        // while matching, selects AQI. This runs on the first resume only, so a kind the user
        // picks afterwards is kept.
        selectTab:
        if (requestedTab != null && !requestedTabApplied) {
            // Set before matching, so an exception during matching does not cause another attempt
            // on a later resume.
            requestedTabApplied = true;
            try {
                // 嘗試匹配按鈕文字
                for (ButtonShowKindIndex idx : buttonIndexes) {
                    // Button entries are tried in buttonIndexes order. If requestedTab is "PM" and
                    // the button texts start with PM, the PM2.5 button matches before PM10.
                    MaterialButton btn = findViewById(idx.resButtonId);
                    if (btn != null && String.valueOf(btn.getText()).startsWith(requestedTab)) {
                        onShowDataKindChanged(idx.kind);
                        break selectTab;
                    }
                }
            } catch (Exception ignored) {
            }
            // 無匹配時顯示 AQI
            onShowDataKindChanged(ShowDataKind.AQ_AQI);
        }

        // 尚無資料時載入
        AbstractWeatherViewModel vm = viewModel;
        // Loads data only when there is no UI state yet, or its item list is null or empty.
        // Resuming with items already present keeps them without a reload.
        if (vm != null) {
            ForecastResult currentState = (ForecastResult) ((AirQualityViewModel) vm).uiState.getValue();
            if (currentState != null && currentState.data != null) {
                List<?> items = ((ShowDataState) currentState.data).items;
                if (items != null && !items.isEmpty()) {
                    items.size();
                    return;
                }
            }
            ((AirQualityViewModel) viewModel).loadData();
        }
    }

    @Override
    public final void reload() {
        // The logger is flagged before the base reload runs.
        AbstractWeatherViewModel vm = viewModel;
        if (vm != null) {
            BooleanHolder logger = ((AirQualityViewModel) vm).logger;
            logger.setValue(Boolean.TRUE);
            logger.setPending(null);
        }
        super.reload();
    }

    @Override
    public final void setMapType(int type) {
        // The logger is flagged before the base class changes the map type.
        AbstractWeatherViewModel vm = viewModel;
        if (vm != null) {
            BooleanHolder logger = ((AirQualityViewModel) vm).logger;
            logger.setValue(Boolean.TRUE);
            logger.setPending(null);
        }
        super.setMapType(type);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up button logs a back press with source "toolbar", navigates back and
        // consumes the event.
        if (item.getItemId() == android.R.id.home) {
            logBackPress("toolbar");
            navigateBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // --------------------------------------------------------------------
    // 站點點擊處理
    // --------------------------------------------------------------------
    public String selectedSiteId = null;
    /**
     * Instance field, so it is false for every new activity instance; the intent's tab is applied
     * once per instance.
     */
    private boolean requestedTabApplied;

    @Override
    public final void onPanelOpened() {
        // When a site is still selected, opening the panel re-selects that site on the map.
        String siteId = selectedSiteId;
        if (siteId != null) {
            BaseSiteMapManager mapManager = mapController;
            if (mapManager != null) {
                mapManager.selectSiteById(siteId);
            }
        }
    }

    @Override
    public final void onPanelEvent(AirQualityInfo site) {
        // Selects the tapped station on the map and records it. selectedSiteId ends up as the
        // station id, because the assignment further down replaces any id taken from the display
        // item's site.
        String stationId = site.getStationId();

        if (site instanceof AirQualityDisplayItem) {
            selectedSiteId = ((AirQualityDisplayItem) site).site.getId();
        }

        BaseSiteMapManager mapManager = mapController;
        if (mapManager != null) {
            mapManager.selectSiteById(stationId);
        }

        selectedSiteId = site.getStationId();

        if (bottomSheets != null) {
            BottomSheetController detail = bottomSheets.getSheet("detail");
            if (detail != null) {

                // No UI state value yet: the sheet shows the station by id. A successful state:
                // the matching item is shown in full, or the station is shown by id when no item
                // matches. A state that is not successful, or has no data, shows nothing new.
                AbstractWeatherViewModel vm = viewModel;
                if (vm != null && ((AirQualityViewModel) vm).uiState.getValue() != null) {
                    ForecastResult result = (ForecastResult) ((AirQualityViewModel) viewModel).uiState.getValue();
                    if (result.status == ResultStatus.SUCCESS && result.data != null) {
                        ShowDataState state = (ShowDataState) result.data;

                        AirQualityDisplayItem targetItem = null;
                        for (Object item : state.items) {
                            if (item instanceof AirQualityDisplayItem) {
                                AirQualityDisplayItem aqsItem = (AirQualityDisplayItem) item;
                                if (AirQualityInfo.matchesName(aqsItem, stationId)) {
                                    targetItem = aqsItem;
                                    break;
                                }
                            }
                        }

                        if (targetItem != null) {
                            targetItem.site.getSiteName();
                            getBottomSheetHelper().showSite(targetItem);
                        } else {
                            getBottomSheetHelper().showSiteId(stationId);
                        }
                    }
                } else {
                    getBottomSheetHelper().showSiteId(stationId);
                }

                // The detail sheet is collapsed after its content is set, in every branch above.
                detail.collapse();
            }
        }
    }


}
