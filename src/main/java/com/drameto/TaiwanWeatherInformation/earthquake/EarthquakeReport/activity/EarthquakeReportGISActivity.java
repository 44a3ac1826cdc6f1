/*
 * Shows earthquake reports on a map, with a report list and a report detail in two bottom sheets.
 * Hooks overridden from BaseMapActivity supply a QuakeDataProcessor view model and an
 * EarthquakeMarkerLayer map controller, and showData passes each delivered report list to the
 * RecyclerView adapter. The sheets are registered under the keys "earthquake_list" and
 * "earthquake_detail", and the other methods look them up by those exact strings. Panel taps write
 * to the view model's listCache and deep-link ids write to sortCache; both are observed from
 * onCreate through QuakeDetailCallback.
 */
package com.drameto.TaiwanWeatherInformation.earthquake.EarthquakeReport.activity;
import androidx.lifecycle.ViewModelStore;

import BriveVo.AdBannerLoader;
import BriveVo.AirQualityInfo;
import BriveVo.AdUnitIds;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import BriveVo.AppUtils2;
import BriveVo.MultiTypeHandler;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import BriveVo.BaseMapActivity;
import BriveVo.DataTypeDefinition;
import BriveVo.AbstractWeatherViewModel;
import BriveVo.BaseSiteMapManager;
import BriveVo.BottomSheetConfig;
import BriveVo.BottomSheetController;
import BriveVo.ShowDataState;
import BriveVo.NamedConfig;
import BriveVo.ButtonClickListener;
import BriveVo.FullPageConfig;
import BriveVo.AdRequest2;
import BriveVo.LayoutChangeHandler;
import BriveVo.EarthquakeDisplayItem;
import BriveVo.EarthquakeMarkerLayer;
import BriveVo.QuakeDetailCallback;
import BriveVo.QuakeReportAdapter2;
import BriveVo.QuakeDataProcessor;
import BriveVo.SheetContainer;
import BriveVo.IdRes;
import BriveVo.DetailIds;
import BriveVo.LayoutRes2;
import BriveVo.MenuRes;
import BriveVo.AnalyticsEvents;
import BriveVo.EventHandle;
import BriveVo.SegmentCheckedListener;
import BriveVo.DeepLinkRequest;

import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

/**
 * 地震報告地圖活動
 * <p>
 * 繼承 BaseMapActivity，地圖控制使用 EarthquakeMarkerLayer。
 */
public class EarthquakeReportGISActivity extends BaseMapActivity {

    public static final int defaultMode = 0;
    /**
     * Created in onCreate; showData skips the list update while this is still null.
     */
    public QuakeReportAdapter2 adapter;

    /**
     * Starting display mode. onCreate reads it to choose which toggle button starts checked.
     */
    public ShowDataKind currentDataKind = ShowDataKind.QUAKE_MAGNITUDE;

    @Override
    public final DataTypeDefinition[] getLegendDefinitions() {
        // Two legend entries. Magnitude, the default value of currentDataKind, is the only one
        // passed true as the fourth argument.
        return new DataTypeDefinition[]{
                new DataTypeDefinition(ShowDataKind.QUAKE_MAGNITUDE, "規模", 0, true, null),
                new DataTypeDefinition(ShowDataKind.QUAKE_INTENSITY, "震度", 0, false, null)
        };

    }

    @Override
    public final int getLayoutId() {
        return LayoutRes2.activity_earthquake_report_gis;
    }

    @Override
    public final int getMapFragmentId() {
        return DetailIds.map;
    }

    @Override
    public final FullPageConfig createConfig() {
        // Seek bar, group button and bottom-sheet flags are switched off on the base config, and a
        // config copied from it is returned.
        FullPageConfig config = FullPageConfig.createBaseConfig();
        config.enableSeekBar = false;
        config.enableGroupButton = false;
        config.enableBottomSheet = false;

        return new FullPageConfig(config);
    }

    @Override
    public final void showData(ShowDataState data) {
        super.showData(data);
        // A null state or a null key leaves the list untouched. The key must be a List, because it
        // is cast without a check.
        if (data != null && data.key != null) {
            if (adapter != null) {
                List reports = (List) data.key;
                adapter.setReports(reports);
                adapter.refreshRows();
                reports.size();
            }
        }
    }

    @Override
    public final void applyTitleFromIntent() {
        super.applyTitleFromIntent();
        // Runs only when the intent asks for the sliding panel to be expanded. If the list sheet
        // is modal, expanded sheets with a lower layerPriority are collapsed first. With the
        // non-modal list config from setupBottomSheets, only expand runs.
        if (isSlidingPanelExpandRequested()) {
            SheetContainer s = this.bottomSheets;
            if (s != null) {
                BottomSheetController cS = (BottomSheetController) ((LinkedHashMap) s.sheetMap).get("earthquake_list");
                if (cS != null) {
                    BottomSheetConfig config = cS.config;
                    if (config.isModal) {
                        // modal 時，收起優先度較低且已展開的其他面板
                        int iConfig = config.layerPriority;
                        for (Object o : s.getSheets()) {
                            NamedConfig entry = (NamedConfig) o;
                            String key = entry.name;
                            BottomSheetController cLoop = entry.settings;
                            if (!key.equals("earthquake_list") && cLoop.config.layerPriority < iConfig && cLoop.isExpanded()) {
                                cLoop.collapse();
                            }
                        }
                    }
                    cS.expand();
                }
            }
        }
    }

    @Override
    public final String getScreenGroup() {
        return "quake_report";
    }

    @Override
    public final void reload() {
        // The detail sheet is hidden before the base reload, so it is not left open over a report
        // list being reloaded.
        SheetContainer s = this.bottomSheets;
        if (s != null) {
            BottomSheetController cD = (BottomSheetController) ((LinkedHashMap) s.sheetMap).get("earthquake_detail");
            if (cD != null) {
                cD.hide();
            }
        }
        super.reload();
    }

    @Override
    public final String getScreenName() {
        return "quake_report_map";
    }

    @Override
    public final boolean handleDeepLink(DeepLinkRequest data) {
        Uri uri = (Uri) data.uri;
        Objects.toString(data);

        // Without a view model the link is not handled, and nothing further is read from it.
        if (this.viewModel == null) return false;

        boolean handled = false;
        // A non-empty id is pushed into sortCache, whose observer is registered in onCreate with
        // QuakeDetailCallback(this, 1).
        String id = uri.getQueryParameter("id");
        if (id != null && !id.isEmpty()) {
            ((QuakeDataProcessor) this.viewModel).sortCache.setValue(id);
            handled = true;
        }

        String latS = uri.getQueryParameter("lat");
        String lngS = uri.getQueryParameter("lng");
        // Both coordinates start at 0. A missing or unparsable value stays 0.
        double lat = 0, lng = 0;
        if (latS != null) {
            try {
                lat = Double.parseDouble(latS);
            } catch (NumberFormatException ignore) {
                int level = AppUtils2.ZERO;
            }
        }
        if (lngS != null) {
            try {
                lng = Double.parseDouble(lngS);
            } catch (NumberFormatException ignore) {
                int level = AppUtils2.ZERO;
            }
        }

        // Coordinates count only when both are non-zero. For example, lat=23.5 with lng=abc leaves
        // lng at 0, so only an id can make the link handled.
        if (lat != 0 && lng != 0) {
            handled = true;
        }

        // The base deep-link handling runs only when an id or both coordinates were found. The
        // return value tells the caller whether the link was consumed.
        if (handled) {
            super.handleDeepLink(data);
        }
        return handled;
    }

    @Override
    public final void onPanelEvent(AirQualityInfo item) {
        item.getStationId();
        // Only EarthquakeDisplayItem panels react. Their station name goes into listCache, which
        // is observed with QuakeDetailCallback(this, 0).
        if (item instanceof EarthquakeDisplayItem) {
            String reportName = ((EarthquakeDisplayItem) item).getStationName();

            if (this.viewModel != null) {
                ((QuakeDataProcessor) this.viewModel).listCache.setValue(reportName);
            }
        }
    }

    /**
     * 依 card 底緣相對 mapRoot 的位置，加上間距與列表面板露出高度，
     * 設定詳情面板高度（上限為 mapRoot 父容器高度的 60%）。
     */
    public final void alignDetailSheet(View mapRoot, View card) {
        // Returns without changes when there is no sheet container or no detail sheet.
        SheetContainer s = this.bottomSheets;
        if (s == null) return;
        BottomSheetController detailCS = s.getSheet("earthquake_detail");
        if (detailCS == null) return;

        int[] mapLoc = new int[2];
        int[] cardLoc = new int[2];
        mapRoot.getLocationInWindow(mapLoc);
        card.getLocationInWindow(cardLoc);
        // Distance from the top of mapRoot to the bottom of the card, in window coordinates. If
        // the card ends at or above that top, nothing changes.
        int aboveSheet = cardLoc[1] - mapLoc[1] + card.getHeight();
        if (aboveSheet <= 0) return;

        float density = getResources().getDisplayMetrics().density;
        int gap = Math.round(8 * density);          // 卡片與面板之間留一點空隙
        int target = aboveSheet + gap;
        // The list sheet's peek is added so the detail sheet rises above the strip the list sheet
        // leaves showing.
        int listPeek = getListPeekHeight();
        // 上限：父容器高度的 60%
        int maxCap = Math.round(((View) mapRoot.getParent()).getHeight() * 0.6f);
        // The cap applies to the total. Example: at density 2, aboveSheet 350 + gap 16 + listPeek
        // 112 = 478; with a parent 1000 px high the cap is 600, so the peek is 478.
        target = Math.min(target + listPeek, maxCap);

        detailCS.behavior.setPeekHeight(target, true);
        getListPeekHeight();
    }

    /** 取得列表面板的露出高度（px），沒有列表面板時為 0。 */
    public final int getListPeekHeight() {
        SheetContainer s = this.bottomSheets;
        if (s == null) return 0;
        BottomSheetController listCS = s.getSheet("earthquake_list");
        // Read from the behavior at call time, so it reflects the current peek. It is 0 when the
        // container or the list sheet is absent.
        return listCS == null ? 0 : listCS.behavior.getPeekHeight();
    }

    @Override
    public final void handleBackPressed() {
        SheetContainer s = this.bottomSheets;
        if (s != null) {
            BottomSheetController cL = s.getSheet("earthquake_list");
            if (cL != null) {
                // While the list is expanded or half-expanded, Back only collapses it and is
                // consumed. Otherwise the base handling runs.
                if (cL.isExpanded() || cL.isHalfExpanded()) {
                    try {
                        AnalyticsEvents.logButtonPressParams("panel_close", getScreenName(), "method", "key");
                    } catch (Exception | Error e) {
                        // 記錄失敗不影響關閉面板
                    }
                    cL.collapse();
                    return;
                }
            }
        }
        super.handleBackPressed();
    }

    @Override
    public final void setupBottomSheets(SheetContainer sheets) {
        View listSheet = findViewById(DetailIds.bottom_sheet_1);
        if (listSheet != null) {
            BottomSheetConfig listConfig = BottomSheetConfig.createDefault();
            // The list sheet is always shown as a 56dp strip. It cannot be hidden, is non-modal,
            // and has the lower layerPriority, 0.
            listConfig.peekHeightDp = 56;   // 初始顯示，但只露出一點點
            listConfig.isModal = false;
            listConfig.isDraggable = listConfig.isEnabled = true;
            listConfig.isVisible = true;
            listConfig.isExpanded = listConfig.isHideable = false;
            listConfig.layerPriority = 0;
            // The sheet is registered with a config copied from listConfig.
            BottomSheetConfig frozen = new BottomSheetConfig(listConfig);
            sheets.addSheet("earthquake_list", listSheet, frozen);
        }

        View detailSheet = findViewById(DetailIds.bottom_sheet_2);
        if (detailSheet != null) {
            BottomSheetConfig detailConfig = BottomSheetConfig.createDefault();
            // The detail sheet starts hidden, can be hidden again, is modal, and has layerPriority
            // 1, above the list sheet.
            detailConfig.peekHeightDp = 200;
            detailConfig.isModal = true;
            detailConfig.isDraggable = true;
            detailConfig.isEnabled = true;
            detailConfig.isExpanded = detailConfig.isVisible = false;
            detailConfig.isHideable = true;
            detailConfig.layerPriority = 1;
            BottomSheetConfig frozen = new BottomSheetConfig(detailConfig);
            sheets.addSheet("earthquake_detail", detailSheet, frozen);

            // mapRoot is looked up with the same id as the detail sheet.
            View mapRoot = findViewById(DetailIds.bottom_sheet_2);
            View content = findViewById(DetailIds.detail_content);
            View card = findViewById(DetailIds.detail_summary_card);
            if (mapRoot != null && content != null && card != null) {
                // 列表面板露出的高度（px）
                int listPeek = getListPeekHeight();

                // content 設 bottom padding = listPeek + gap，預留列表面板空間（用 px）。
                if (listPeek > 0) {
                    float density = getResources().getDisplayMetrics().density;
                    int gap = Math.round(8 * density);
                    // Example: at density 2 with a 112 px list peek, the gap is 16 and 128 px is
                    // added to the existing bottom padding.
                    int add = listPeek + gap;
                    content.setPadding(
                            content.getPaddingLeft(),
                            content.getPaddingTop(),
                            content.getPaddingRight(),
                            content.getPaddingBottom() + add);
                }

                // Card layout changes are forwarded to LayoutChangeHandler, together with the
                // activity, mapRoot and the mode value 1.
                card.addOnLayoutChangeListener(new LayoutChangeHandler(
                        this,
                        mapRoot,
                        card, 1
                ));
            }
        }
    }

    // ================================================================
    //  生命週期與初始化
    // ================================================================

    @Override
    public final BaseSiteMapManager createMapController() {
        return new EarthquakeMarkerLayer(this);
    }

    @Override
    public final AbstractWeatherViewModel createViewModel() {
        // Builds the same default key ViewModelProvider uses, so the instance is kept in this
        // activity's ViewModelStore.
        ViewModelStore store = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        CreationExtras extras = getDefaultViewModelCreationExtras();
        ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
        KClass modelClass = JvmClassMappingKt.getKotlinClass(QuakeDataProcessor.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName != null) {
            return (QuakeDataProcessor) provider.get(
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), modelClass);
        }
        // A class without a qualified name cannot be keyed. failIllegalArgument is called, and
        // null is returned if it returns.
        MultiTypeHandler.failIllegalArgument("Local and anonymous classes can not be ViewModels");
        return null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // --- Toolbar 設定 ---
        setupToolbar(IdRes.toolbar);
        // The "title" intent extra sets the toolbar title, with a fixed fallback when it is
        // absent.
        String title = getIntentString("title", "地震報告");
        setTitle(title);
        TextView headerTitle = findViewById(DetailIds.sliding_header_title);
        if (headerTitle != null) headerTitle.setText("地震報告列表");

        // --- RecyclerView Adapter 初始化 ---
        adapter = new QuakeReportAdapter2(this);

        RecyclerView rv = findViewById(DetailIds.recycler_view);
        if (rv != null) {
            rv.setLayoutManager(new LinearLayoutManager(this));
            rv.setAdapter(adapter);
        }

        // 設定點擊事件
        View dragView = findViewById(DetailIds.dragView);
        View headerView = findViewById(DetailIds.sliding_header_title);
        // One listener instance, built with code 13, is shared by the drag handle and the header
        // title.
        ButtonClickListener toggleListener = new ButtonClickListener(13, this);
        if (dragView != null) dragView.setOnClickListener(toggleListener);
        if (headerView != null) headerView.setOnClickListener(toggleListener);

        // 設定模式 toggle
        MaterialButtonToggleGroup toggleGroup = findViewById(DetailIds.mode_toggle_group);
        if (toggleGroup != null) {
            boolean isIntensity = currentDataKind == ShowDataKind.QUAKE_INTENSITY;
            int checkedId = isIntensity ? DetailIds.button_mode_intensity : DetailIds.button_mode_magnitude;
            // The starting button is checked before the listener is added, so this first check
            // does not reach SegmentCheckedListener.
            toggleGroup.check(checkedId);
            toggleGroup.addOnButtonCheckedListener(new SegmentCheckedListener(1, this));
        }

        new AdBannerLoader(this).loadAd("AD_UNIT_ID_PLACEHOLDER", AdUnitIds.DEFAULT_BANNER);
        EventHandle.of("EVENT_ID_PLACEHOLDER").register(this);

        // The observers follow this activity's lifecycle, and are skipped entirely when there is
        // no view model.
        if (this.viewModel != null) {
            ((QuakeDataProcessor) this.viewModel).listCache.observe(this, new QuakeDetailCallback(this, 0));
            ((QuakeDataProcessor) this.viewModel).sortCache.observe(this, new QuakeDetailCallback(this, 1));
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        // Returning true shows the inflated menu.
        getMenuInflater().inflate(MenuRes.menu_earthquake_report_gis, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        final int id = item.getItemId();

        // Reload also hides the detail sheet. Each map-type item checks itself and switches the
        // map type, and unknown ids go to the base class.
        if (id == DetailIds.main_menu_reload) {
            reload();
            return true;
        } else if (id == IdRes.google_map_type_normal) {
            item.setChecked(true);
            setMapType(GoogleMap.MAP_TYPE_NORMAL);
            return true;
        } else if (id == IdRes.google_map_type_satellite) {
            item.setChecked(true);
            setMapType(GoogleMap.MAP_TYPE_SATELLITE);
            return true;
        } else if (id == IdRes.google_map_type_hybrid) {
            item.setChecked(true);
            setMapType(GoogleMap.MAP_TYPE_HYBRID);
            return true;
        } else if (id == IdRes.google_map_type_terrain) {
            item.setChecked(true);
            setMapType(GoogleMap.MAP_TYPE_TERRAIN);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
