/*
 * Shows current weather observations for stations, both as map markers and as a searchable station
 * list, with a row of toggle buttons that picks which measured value (site, temperature, humidity,
 * pressure, rainfall or wind) colours the markers and orders the list. A button click asks the
 * view model for a new data kind, and the kind-change callback comes back to selectButton, which
 * redraws markers, checks the toggle button and shows the matching legend view. Loaded data flows
 * through onDataLoaded into updateMarkers, which refills the adapter from the view model's current
 * state, applies the search filter, sorts, and gives WeatherNowDisplayItem wrappers to the map
 * overlay. Tapping a marker fills the detail bottom sheet through showStationDetail, and tapping a
 * list row moves the map to that station. selectedStationId is shared by marker taps, kind
 * changes, panel reopening and the sheet-close listener.
 */
package com.drameto.TaiwanWeatherInformation.weatherobserve.weathernow;

import com.google.android.material.color.MaterialColors;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import BriveVo.AdBannerLoader;
import BriveVo.SiteClusterRenderer;
import BriveVo.ColorTemperatureTables;
import BriveVo.ClickHandler;
import BriveVo.AirQualityInfo;
import BriveVo.AdUnitIds;
import BriveVo.NearestWeatherTask;
import BriveVo.ObserveMarkerRenderer;
import BriveVo.WeatherNowDisplayItem;
import BriveVo.WeatherNowMapOverlay;
import BriveVo.ObserveWeatherNowViewModel;
import BriveVo.WindLevelColors;
import BriveVo.HumidityColors;
import BriveVo.MultiTypeHandler;
import BriveVo.RowClickListener;
import BriveVo.ClusterRenderer;
import BriveVo.DeviceUtils;
import BriveVo.BaseMapActivity;
import BriveVo.DataTypeDefinition;
import BriveVo.AbstractWeatherViewModel;
import BriveVo.BaseSiteMapManager;
import BriveVo.PurchaseUsageStore;
import BriveVo.BooleanHolder;
import BriveVo.BottomSheetConfig;
import BriveVo.BottomSheetController;
import BriveVo.ParsedRequest;
import BriveVo.ShowDataState;
import BriveVo.ButtonShowKindIndex;
import BriveVo.FullPageConfig;
import BriveVo.LayoutChangeHandler;
import BriveVo.SurfaceColorAttrs;
import BriveVo.BriveVoResourceIds;
import BriveVo.SheetContainer;
import BriveVo.IdRes;
import BriveVo.WidgetIds;
import BriveVo.SettingsStore;
import BriveVo.WeatherViewIds;
import BriveVo.DataKindComparator;
import BriveVo.SduiBlockAdapter;
import BriveVo.ResultStatus;
import BriveVo.ForecastResult;
import BriveVo.StationSearchWatcher;
import BriveVo.AnalyticsEvents;
import BriveVo.EventHandle;
import BriveVo.ObserverCallback;
import BriveVo.ToggleClickListener;
import BriveVo.RainfallColors;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;
import com.drameto.TaiwanWeatherInformation.common.ui.view.WindCompassView;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.ObserveWeatherNowItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

/**
 * Map screen for current observations; it builds its own view model, map overlay, bottom sheets
 * and legend, and reacts to the base map activity's data and kind callbacks.
 */
public class WeatherNowActivity extends BaseMapActivity {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    public SduiBlockAdapter adapter;
    public RecyclerView recyclerView;
    public String moveToSiteName;
    private boolean defaultKindApplied;
    public String selectedStationId = null;
    /**
     * Maps a toggle-button view id (an autoboxed Integer from WidgetIds) to the pair of its data
     * kind and that same id. There are six entries, and each has a different kind, so a reverse
     * lookup by kind finds at most one button.
     */
    public final HashMap buttonIndex;
    /**
     * Maps a data kind to the legend view shown under it. Only four kinds have one; WN_SITE and
     * WN_PRES have no entry, so selecting them hides every legend view.
     */
    public final HashMap kindViewIds;

    public WeatherNowActivity() {
        ShowDataKind defaultKind = ShowDataKind.AQ_AQI;
        buttonIndex = new HashMap();
        buttonIndex.put(WidgetIds.button_site, new ButtonShowKindIndex(ShowDataKind.WN_SITE, WidgetIds.button_site));
        buttonIndex.put(WidgetIds.button_temp, new ButtonShowKindIndex(ShowDataKind.WN_TEMP, WidgetIds.button_temp));
        buttonIndex.put(WidgetIds.button_rh, new ButtonShowKindIndex(ShowDataKind.WN_HUMD, WidgetIds.button_rh));
        buttonIndex.put(WidgetIds.button_press, new ButtonShowKindIndex(ShowDataKind.WN_PRES, WidgetIds.button_press));
        buttonIndex.put(WidgetIds.button_rain, new ButtonShowKindIndex(ShowDataKind.WN_RAIN, WidgetIds.button_rain));
        buttonIndex.put(WidgetIds.button_wind, new ButtonShowKindIndex(ShowDataKind.WN_WIND, WidgetIds.button_wind));

        kindViewIds = new HashMap();
        kindViewIds.put(ShowDataKind.WN_TEMP, WidgetIds.index_temperature);
        kindViewIds.put(ShowDataKind.WN_HUMD, WidgetIds.index_humidity);
        kindViewIds.put(ShowDataKind.WN_RAIN, WidgetIds.index_rainfall);
        kindViewIds.put(ShowDataKind.WN_WIND, WidgetIds.index_wind);
    }

    @Override
    public final AbstractWeatherViewModel createViewModel() {
        ViewModelStore store = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        CreationExtras extras = getDefaultViewModelCreationExtras();
        ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
        KClass modelClass = JvmClassMappingKt.getKotlinClass(ObserveWeatherNowViewModel.class);
        String className = modelClass.getQualifiedName();
        if (className != null) {
            return (ObserveWeatherNowViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className),
                    modelClass);
        }
        // A local or anonymous class has no qualified name. The null after this helper is returned
        // only if the helper itself returns normally.
        MultiTypeHandler.failIllegalArgument("Local and anonymous classes can not be ViewModels");
        return null;
    }

    @Override
    public final BaseSiteMapManager createMapController() {
        // Builds the map overlay with clustering on, a minimum cluster size of 5 and a 200 ms
        // retry delay. The overlay starts on the site kind and points back to this activity as its
        // controller.
        WeatherNowMapOverlay overlay = new WeatherNowMapOverlay(this, true);
        overlay.windMode = true;
        overlay.dataKind = ShowDataKind.WN_SITE;
        overlay.clusteringEnabled = true;
        overlay.showInfoOnTap = true;
        overlay.minClusterSize = 5;
        overlay.retryDelayMs = 200;
        overlay.locationReady = true;
        // Replaces the windMode value set above with the stored cluster preference, defaulting to
        // true. onCreate reads the same key for the switch, so the map and the switch start from
        // one stored value.
        overlay.windMode = SettingsStore.getInstance(this, "observe_map_prefs").getBoolean("weather_now_cluster_enabled", true);
        overlay.mapController = this;
        return overlay;
    }

    @Override
    public final int getLayoutId() { return WeatherViewIds.activity_weather_now; }

    @Override
    public final int getMapFragmentId() { return WidgetIds.map; }

    @Override
    public final String getCategory() { return "observe"; }

    @Override
    public final String getScreenName() { return "observe_weathernow"; }

    @Override
    public final FullPageConfig createConfig() {
        // Starts from the base config and turns on the group buttons, while the seek bar and the
        // built-in bottom sheet are turned off. The result is wrapped in a new FullPageConfig
        // built from it.
        FullPageConfig config = FullPageConfig.createBaseConfig();
        config.enableGroupButton = true;
        config.enableSeekBar = false;
        config.enableBottomSheet = false;
        return new FullPageConfig(config);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Every findViewById lookup below comes after super.onCreate. Views that may be missing
        // are null-checked, but the recycler view is not, so the layout must contain
        // recycler_view_stations.
        super.onCreate(savedInstanceState);

        Toolbar toolbar = findViewById(IdRes.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Uses the title passed in the intent, or the built-in default when there is none.
        setTitle(getIntentString("title", "目前天氣"));

        // A station name prefix to centre on once data arrives. updateMarkers consumes it and
        // clears it after its first full pass.
        moveToSiteName = getIntentString("moveToSiteName", null);

        recyclerView = findViewById(WidgetIds.recycler_view_stations);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);

        adapter = new SduiBlockAdapter(this);
        adapter.onItemClick = new NearestWeatherTask(28, this);
        recyclerView.setAdapter(adapter);

        TextInputEditText searchEditText = findViewById(WidgetIds.search_edittext);
        if (searchEditText != null) {
            // The search field takes focus but the soft keyboard stays hidden until the user taps
            // it.
            searchEditText.requestFocus();
            getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            searchEditText.setOnClickListener(new ClickHandler(2, this));
            searchEditText.addTextChangedListener(new StationSearchWatcher(this));
        }

        View clusterTogglePanel = findViewById(WidgetIds.cluster_toggle_panel);
        MaterialSwitch switchCluster = findViewById(WidgetIds.switch_cluster);
        if (clusterTogglePanel != null && switchCluster != null) {
            // Same preference and default as createMapController, so the switch shows the state
            // the overlay was built with.
            boolean clusterEnabled = SettingsStore.getInstance(this, "observe_map_prefs").getBoolean("weather_now_cluster_enabled", true);
            switchCluster.setChecked(clusterEnabled);
            clusterTogglePanel.setOnClickListener(new RowClickListener(this, 21, switchCluster));
        }

        // Opens the station list if the base activity reports an expand request. This does nothing
        // until the bottom sheets are registered.
        setStationListExpanded(isSlidingPanelExpandRequested());

        // Select the first button whose label starts with the requested tab
        String tab = this.tab;
        // HashMap iteration follows bucket order, not the order of the puts above. If several
        // button labels start with tab, the one picked depends on that order. A null tab makes
        // startsWith throw, the catch absorbs it, and defaultKindApplied stays false, so onResume
        // falls back to the site kind.
        try {
            for (Object key : buttonIndex.keySet()) {
                int id = (Integer) key;
                MaterialButton button = findViewById(id);
                if (button != null && String.valueOf(button.getText()).startsWith(tab)) {
                    onButtonClicked(id);
                    defaultKindApplied = true;
                    break;
                }
            }
        } catch (Error | Exception ignored) {}

        // Loads the banner ad and registers this activity with the event placement. Both run once
        // per creation.
        new AdBannerLoader(this).loadAd("YOUR_AD_UNIT_ID", AdUnitIds.DEFAULT_BANNER);
        EventHandle event = EventHandle.of("YOUR_PLACEMENT_ID");
        event.enabled = true;
        event.register(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Data is fetched only when the view model holds none, so returning to the screen does not
        // reload existing observations.
        if (viewModel != null && !((ObserveWeatherNowViewModel) viewModel).hasData()) {
            ((ObserveWeatherNowViewModel) viewModel).loadData();
        }
        // This runs after onCreate. It selects the site kind only on the first resume and only
        // when onCreate chose no tab, so a tab chosen in onCreate or by the user is kept.
        if (!defaultKindApplied) {
            defaultKindApplied = true;
            onButtonClicked(WidgetIds.button_site);
        }
    }

    @Override
    public final void setupMapTypeButtons() {
        super.setupMapTypeButtons();

        if (viewModel != null) {
            ((ObserveWeatherNowViewModel) viewModel).liveData.observe(this, new ObserverCallback(15, this));
        }
    }

    @Override
    public final void onDataLoaded(ShowDataState state) {
        super.onDataLoaded(state);
        if (state != null && state.key != null) {
            List list = (List) state.key;
            if (adapter != null) {
                adapter.replaceItems(list);
                filterStationList();
                adapter.refresh();
                list.size();
            }
            if (viewModel != null) {
                ShowDataKind kind = (ShowDataKind) ((ObserveWeatherNowViewModel) viewModel).kindState.getValue();
                updateMarkers(kind == null ? ShowDataKind.WN_SITE : kind);
            }
        }
    }

    /**
     * Applies a kind chosen by button id: markers first, then the toggle group, then the legend,
     * then the open detail card. Unknown ids and a missing view model return before any of these,
     * so the toggle group is left unchanged.
     */
    public final void selectButton(int viewId) {
        ButtonShowKindIndex il = (ButtonShowKindIndex) buttonIndex.get(viewId);
        if (il == null) return;

        ShowDataKind kind = il.kind;
        if (viewModel == null) return;
        updateMarkers(kind);

        MaterialButtonToggleGroup group = findViewById(WidgetIds.segmentegroup);
        if (group != null) {
            group.check(il.resButtonId);
        }

        Integer indexId = (Integer) kindViewIds.get(kind);
        if (indexId != null) {
            int id = indexId;
            // Hiding all four legend views before showing one keeps at most one visible. For
            // example, WN_HUMD shows index_humidity and leaves temperature, rainfall and wind
            // hidden.
            hideIndexViews();
            View v = findViewById(id);
            if (v != null) v.setVisibility(View.VISIBLE);
        } else {
            hideIndexViews();
        }

        // Re-renders the detail sheet so its primary card follows the newly chosen kind.
        if (selectedStationId != null) {
            showStationDetail(selectedStationId);
        }
    }


    /**
     * Sets each of the four legend views to GONE and skips any view the layout lacks.
     */
    public final void hideIndexViews() {
        for (int id : new int[]{WidgetIds.index_temperature, WidgetIds.index_humidity,
                WidgetIds.index_rainfall, WidgetIds.index_wind}) {
            View view = findViewById(id);
            if (view != null) view.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onShowDataKindChanged(ShowDataKind kind) {
        super.onShowDataKindChanged(kind);
        HashMap map = buttonIndex;
        for (Integer id : (Set<Integer>) map.keySet()) {
            ButtonShowKindIndex il = (ButtonShowKindIndex) map.get(id);
            if (il != null && il.kind == kind) {
                selectButton(id);
                break;
            }
        }
    }

    @Override
    public final void onPanelOpened() {
        if (selectedStationId != null && mapController != null) {
            mapController.selectSiteById(selectedStationId);
        }
    }

    @Override
    public final void onPanelEvent(AirQualityInfo marker) {
        marker.getStationName();
        if (marker instanceof WeatherNowDisplayItem) {
            selectedStationId = ((WeatherNowDisplayItem) marker).getStationId();
        }
        if (mapController != null) {
            mapController.selectSiteById(marker.getStationId());
        }
        String title = marker.getStationName();
        if (bottomSheets != null) {
            BottomSheetController detail = bottomSheets.getSheet("detail");
            if (detail != null) {
                showStationDetail(title);
                detail.collapse();
            }
        }
    }

    /** Text typed in the station search field, trimmed; empty shows every station. */
    public String stationQuery = "";

    /**
     * The search field changed (StationSearchWatcher): the station list is refilled from the
     * loaded data and narrowed to the matching stations. The map markers stay as they are.
     */
    public final void onStationQueryChanged(String query) {
        // A null query counts as empty. An unchanged trimmed query returns early, so "  Tai "
        // followed by "Tai" rebuilds the list only once.
        String trimmed = query == null ? "" : query.trim();
        if (trimmed.equals(stationQuery)) return;
        // The query is stored before the data check. A query typed before data arrives is still
        // applied by filterStationList when onDataLoaded runs.
        stationQuery = trimmed;
        if (adapter == null || viewModel == null || !((ObserveWeatherNowViewModel) viewModel).hasData()) return;
        ForecastResult r = (ForecastResult) ((ObserveWeatherNowViewModel) viewModel).uiState.getValue();
        if (r == null || r.data == null || ((ShowDataState) r.data).key == null) return;
        ShowDataKind kind = (ShowDataKind) ((ObserveWeatherNowViewModel) viewModel).kindState.getValue();
        adapter.replaceItems((List) ((ShowDataState) r.data).key);
        filterStationList();
        if (!((ArrayList) adapter.data).isEmpty()) {
            // The same comparator that updateMarkers uses, so a search keeps the order that the
            // current kind gives, with WN_SITE when no kind is set.
            Collections.sort((ArrayList) adapter.data, new DataKindComparator(1, kind == null ? ShowDataKind.WN_SITE : kind));
        }
        adapter.refresh();
    }

    /**
     * Keeps in the list only the stations whose name, county or town contains stationQuery
     * (case-insensitive). Does nothing while the query is empty.
     */
    public final void filterStationList() {
        if (adapter == null || stationQuery == null || stationQuery.isEmpty()) return;
        // Locale.ROOT keeps lowercasing independent of the device locale. For example, "Tai"
        // becomes "tai" and matches a city "Taipei".
        String q = stationQuery.toLowerCase(Locale.ROOT);
        ArrayList rows = (ArrayList) adapter.data;
        // Walks from the end so that remove(i) shifts only rows already checked. Rows that are not
        // ObserveWeatherNowItem are always kept.
        for (int i = rows.size() - 1; i >= 0; i--) {
            Object row = rows.get(i);
            if (!(row instanceof ObserveWeatherNowItem)) continue;
            ObserveWeatherNowItem station = (ObserveWeatherNowItem) row;
            boolean match = contains(station.name, q) || contains(station.city, q) || contains(station.town, q);
            if (!match) rows.remove(i);
        }
    }

    /**
     * A null field never matches. The query must already be lowercase, as filterStationList passes
     * it.
     */
    private static boolean contains(String field, String lowerQuery) {
        return field != null && field.toLowerCase(Locale.ROOT).contains(lowerQuery);
    }

    /**
     * Moves the map to the tapped row's station. Positions outside the adapter's rows return
     * without action, and rows in range must be ObserveWeatherNowItem because of the cast.
     */
    public final void onStationClicked(int position) {
        if (adapter == null) return;

        ObserveWeatherNowItem station;
        if (position >= 0 && position < ((ArrayList) adapter.data).size()) {
            station = (ObserveWeatherNowItem) ((ArrayList) adapter.data).get(position);
        } else {
            ((ArrayList) adapter.data).size();
            station = null;
        }

        if (station == null) {
            return;
        }

        if (mapController instanceof WeatherNowMapOverlay) {
            String stationName = station.name;
            try {
                // Logged only when the controller is the weather overlay. Any exception from
                // logging is dropped so the map still moves.
                AnalyticsEvents.logListItemClick("observe_station", stationName, "observe_weathernow");
            } catch (Exception e) {
            }
        }

        if (mapController != null) {
            // The station list is collapsed before the camera moves to the station's coordinates.
            setStationListExpanded(false);

            if (mapController instanceof WeatherNowMapOverlay) {
                ((WeatherNowMapOverlay) mapController).moveToCoordinates(station.lat, station.lon);
            }
        }
    }

    public final void onButtonClicked(int viewId) {
        // Ids not in buttonIndex are ignored.
        ButtonShowKindIndex il = (ButtonShowKindIndex) buttonIndex.get(viewId);
        if (il == null) return;

        ShowDataKind newKind = il.kind;

        if (viewModel != null) {
            // The kind is read before setDataKind so it can be compared with the new one.
            ShowDataKind currentKind = (ShowDataKind) ((ObserveWeatherNowViewModel) viewModel).kindState.getValue();
            ((ObserveWeatherNowViewModel) viewModel).setDataKind(newKind);

            if (currentKind == newKind) {
                // When the kind is already current, selectButton is called directly, so the button
                // and legend are refreshed even if no kind-change callback follows.
                selectButton(viewId);
            }
        }
    }

    public final void setStationListExpanded(boolean expanded) {
        // Does nothing before setupBottomSheets runs, or when the layout has no bottom_sheet_1 and
        // so no "station_list" sheet.
        if (bottomSheets == null) return;

        BottomSheetController ctrl = bottomSheets.getSheet("station_list");
        if (ctrl != null) {
            if (expanded) {
                ctrl.expand();
            } else {
                ctrl.collapse();
            }
        }
    }

    /**
     * Works in two phases. The list phase rebuilds, filters, sorts and refreshes the adapter from
     * the view model's current state. The map phase runs only when the controller is a
     * WeatherNowMapOverlay and data exists; it pushes every station to the overlay for the given
     * kind and may centre on moveToSiteName.
     */
    public final void updateMarkers(ShowDataKind currentKind) {
        Objects.toString(currentKind);
        Objects.toString(currentKind);

        if (viewModel != null && ((ObserveWeatherNowViewModel) viewModel).hasData()) {
            ForecastResult r = (ForecastResult) ((ObserveWeatherNowViewModel) viewModel).uiState.getValue();
            if (r != null && r.data != null && ((ShowDataState) r.data).key != null) {

                List list = (List) ((ShowDataState) r.data).key;

                if (adapter != null) {
                    // The sort reorders adapter.data in place, so it has to come after
                    // replaceItems. An empty list skips the sort but is still refreshed.
                    adapter.replaceItems(list);
                    filterStationList();
                    SduiBlockAdapter sortedAdapter = adapter;
                    Objects.toString(currentKind);
                    if (!((ArrayList) sortedAdapter.data).isEmpty()) {
                        Collections.sort((ArrayList) sortedAdapter.data, new DataKindComparator(1, currentKind));
                        ((ArrayList) sortedAdapter.data).size();
                        Objects.toString(currentKind);
                    }
                    sortedAdapter.refresh();
                    Objects.toString(currentKind);
                }
            }
        }
        Objects.toString(currentKind);

        if (mapController == null || viewModel == null || !((ObserveWeatherNowViewModel) viewModel).hasData()) {
            return;
        }

        ForecastResult r = (ForecastResult) ((ObserveWeatherNowViewModel) viewModel).uiState.getValue();
        if (r == null || r.data == null || ((ShowDataState) r.data).key == null) {
            return;
        }

        if (!(mapController instanceof WeatherNowMapOverlay)) {
            return;
        }

        WeatherNowMapOverlay overlay = (WeatherNowMapOverlay) mapController;
        List list = (List) ((ShowDataState) r.data).key;
        String targetSiteName = moveToSiteName;
        list.size();
        Objects.toString(currentKind);

        ArrayList items = new ArrayList<>();
        ObserveWeatherNowItem firstMatchedData = null;

        // Null entries are skipped. The match is assigned without break, so the last name starting
        // with the target wins: target "Tai" with "Taipei" then "Taichung" centres on Taichung.
        for (Object obj : list) {
            ObserveWeatherNowItem station = (ObserveWeatherNowItem) obj;
            if (station == null) continue;

            items.add(new WeatherNowDisplayItem(station));

            if (targetSiteName != null && station.name != null &&
                    station.name.startsWith(targetSiteName)) {
                firstMatchedData = station;
            }
        }

        // The overlay gets the wrapped stations with the kind, and its own dataKind is kept in
        // step.
        overlay.setSites(items, currentKind);
        overlay.dataKind = currentKind;

        SiteClusterRenderer renderer = overlay.clusterRenderer;
        // The renderer's kind is set before updateZoom is called, so markers redrawn at the
        // current zoom use the new kind.
        if (renderer instanceof ObserveMarkerRenderer) {
            ((ObserveMarkerRenderer) renderer).dataKind = currentKind;

            overlay.updateZoom();
            Objects.toString(currentKind);
        }

        if (firstMatchedData != null) {
            overlay.moveToCoordinates(firstMatchedData.lat, firstMatchedData.lon);
        }

        items.size();
        // Cleared only after a pass that reached the map phase. The early returns above leave it
        // set, so a later call can still centre on it.
        moveToSiteName = null;
    }

    /**
     * Fills the detail sheet for one station, matched by name in the loaded display items. With no
     * view model or state, it shows the given string and "--". A non-success result returns and
     * leaves the previous contents in place.
     */
    public final void showStationDetail(String stationId) {
        if (viewModel == null || ((ObserveWeatherNowViewModel) viewModel).uiState.getValue() == null) {
            TextView nameView = findViewById(WidgetIds.detail_station_name);
            if (nameView != null) nameView.setText(stationId);
            TextView tempView = findViewById(WidgetIds.detail_temp_value);
            if (tempView != null) tempView.setText("--");
            return;
        }

        ForecastResult result = (ForecastResult) ((ObserveWeatherNowViewModel) viewModel).uiState.getValue();
        if (result.status != ResultStatus.SUCCESS || result.data == null) {
            return;
        }

        ShowDataState data = (ShowDataState) result.data;
        ObserveWeatherNowItem mi = null;
        // Searches data.items, the WeatherNowDisplayItem wrappers, not the raw station list in
        // key.
        for (Object item : data.items) {
            if (item instanceof WeatherNowDisplayItem
                    && AirQualityInfo.matchesName((WeatherNowDisplayItem) item, stationId)) {
                mi = ((WeatherNowDisplayItem) item).item;
                break;
            }
        }

        if (mi == null) {
            TextView nameView = findViewById(WidgetIds.detail_station_name);
            if (nameView != null) nameView.setText(stationId);
            TextView tempView = findViewById(WidgetIds.detail_temp_value);
            if (tempView != null) tempView.setText("--");
            return;
        }

        ParsedRequest parsed = data.parsed;
        ObserveWeatherNowItem station = mi;

        TextView nameText = findViewById(WidgetIds.detail_station_name);
        TextView locationText = findViewById(WidgetIds.detail_station_location);
        TextView observeTimeText = findViewById(WidgetIds.detail_observation_time);
        if (nameText != null) nameText.setText(station.name);
        if (locationText != null) locationText.setText(station.city != null ? station.city : "");
        // The observation time comes from the parsed request id. When that is empty, the fixed
        // no-time text is shown.
        if (observeTimeText != null) observeTimeText.setText(!parsed.requestId.isEmpty() ? parsed.requestId : "無時間資訊");

        TextView tempLabel = findViewById(WidgetIds.detail_temp_label);
        TextView tempValue = findViewById(WidgetIds.detail_temp_value);
        TextView tempUnit = findViewById(WidgetIds.detail_temp_unit);
        LinearLayout tempCard = findViewById(WidgetIds.detail_temp_card);

        // The primary card shows the value of the currently selected data kind
        if (tempLabel != null && tempValue != null && tempCard != null) {
            ShowDataKind kind = null;
            if (viewModel != null && ((ObserveWeatherNowViewModel) viewModel).kindState != null) {
                kind = (ShowDataKind) ((ObserveWeatherNowViewModel) viewModel).kindState.getValue();
            }
            // With no kind set, the primary card shows temperature. WN_SITE and any kind without
            // its own case also fall into the temperature branch.
            if (kind == null) kind = ShowDataKind.WN_TEMP;

            String primaryText = "--", labelText = "", unitText = "";
            Integer bgColor = null, textColor = null;

            switch (kind) {
                case WN_HUMD:
                    labelText = "濕度"; unitText = "%";
                    Double humd = station.HUMD;
                    primaryText = humd != null ? String.format(Locale.TAIWAN, "%.0f", humd) : "--";
                    bgColor = HumidityColors.getBackgroundColor(humd, this);
                    textColor = HumidityColors.getTextColor(humd, this);
                    break;
                case WN_PRES:
                    labelText = "氣壓"; unitText = "hPa";
                    Double pres = station.PRES;
                    // Pressure sets no colours, so the card falls back to the theme surface
                    // colours further down.
                    primaryText = pres != null ? String.format(Locale.TAIWAN, "%.0f", pres) : "--";
                    break;
                case WN_RAIN:
                    labelText = "今日雨量"; unitText = "mm";
                    Double rainfall = station.rainfallToday;
                    primaryText = rainfall != null ? String.format(Locale.TAIWAN, "%.1f", rainfall) : "--";
                    bgColor = getColor(RainfallColors.backgroundColors[RainfallColors.levelIndex(rainfall)]);
                    textColor = getColor(RainfallColors.textColors[RainfallColors.levelIndex(rainfall)]);
                    break;
                case WN_WIND:
                    labelText = "風力"; unitText = "級";
                    Double wind = station.WDSD;
                    // A reported Beaufort level is preferred over one computed from wind speed.
                    Integer windLevel = station.beaufort != null ? station.beaufort : DeviceUtils.beaufortIndex(wind);
                    primaryText = windLevel != null ? String.valueOf(windLevel) : "--";
                    // Levels are clamped into the nine colour entries: level 11 uses index 8 and
                    // level -1 uses index 0. With no level at all, the "none" wind colour is used.
                    int windColor = windLevel != null
                            ? getColor(WindLevelColors.colors[Math.max(0, Math.min(8, windLevel))])
                            : getColor(BriveVoResourceIds.index_color_wind_bg_none);
                    bgColor = windColor;
                    textColor = WindLevelColors.textColorFor(windColor);
                    break;
                default:
                    labelText = "溫度"; unitText = "°C";
                    Double temp = station.TEMP;
                    // One decimal with Taiwan locale: 23.46 is shown as "23.5".
                    primaryText = temp != null ? String.format(Locale.TAIWAN, "%.1f", temp) : "--";
                    int bgIndex = ColorTemperatureTables.toColorIndex(temp);
                    // An index outside either colour table falls back to the null-temperature
                    // colour resources instead of failing. The background and text indexes are
                    // checked on their own.
                    int bgRes = bgIndex >= 0 && bgIndex < ColorTemperatureTables.backgroundColors.length
                            ? ColorTemperatureTables.backgroundColors[bgIndex]
                            : BriveVoResourceIds.index_color_temperature_bg_null;
                    bgColor = getResources().getColor(bgRes, null);
                    int textIndex = ColorTemperatureTables.toColorIndex(temp);
                    int textRes = textIndex >= 0 && textIndex < ColorTemperatureTables.textColors.length
                            ? ColorTemperatureTables.textColors[textIndex]
                            : BriveVoResourceIds.index_color_temperature_textcolor_null;
                    textColor = getResources().getColor(textRes, null);
                    break;
            }

            tempLabel.setText(labelText);
            tempValue.setText(primaryText);
            if (tempUnit != null) tempUnit.setText(unitText);

            GradientDrawable bgDrawable = new GradientDrawable();
            bgDrawable.setShape(GradientDrawable.RECTANGLE);
            // 8 dp converted to pixels, for example 22 px at density 2.75.
            bgDrawable.setCornerRadius(8 * getResources().getDisplayMetrics().density);
            // Kinds that set no colour use the theme's highest surface-container colour and
            // on-surface text colour.
            int finalBgColor = (bgColor != null) ? bgColor : MaterialColors.getColor(findViewById(android.R.id.content), SurfaceColorAttrs.colorSurfaceContainerHighest);
            bgDrawable.setColor(finalBgColor);
            tempCard.setBackground(bgDrawable);
            int finalTextColor = (textColor != null) ? textColor : MaterialColors.getColor(findViewById(android.R.id.content), SurfaceColorAttrs.colorOnSurface);
            tempLabel.setTextColor(finalTextColor);
            tempValue.setTextColor(finalTextColor);
            if (tempUnit != null) tempUnit.setTextColor(finalTextColor);
        }

        TextView humidLabel = findViewById(WidgetIds.detail_humidity_label);
        TextView humidValue = findViewById(WidgetIds.detail_humidity_value);
        TextView humidUnit = findViewById(WidgetIds.detail_humidity_unit);
        LinearLayout humidCard = findViewById(WidgetIds.detail_humidity_card);
        if (humidValue != null) {
            Double humidity = station.HUMD;
            // intValue truncates, so 78.6 shows "78" here while the primary card's %.0f shows
            // "79".
            humidValue.setText(humidity != null ? String.valueOf(humidity.intValue()) : "--");
            Double humidityForColor = station.HUMD;
            if (humidCard != null) {
                int bgColor = HumidityColors.getBackgroundColor(humidityForColor, this);
                GradientDrawable bg = new GradientDrawable();
                bg.setShape(GradientDrawable.RECTANGLE);
                bg.setCornerRadius(8 * getResources().getDisplayMetrics().density);
                bg.setColor(bgColor);
                humidCard.setBackground(bg);
            }
            int textColor = HumidityColors.getTextColor(humidityForColor, this);
            if (humidLabel != null) humidLabel.setTextColor(textColor);
            humidValue.setTextColor(textColor);
            if (humidUnit != null) humidUnit.setTextColor(textColor);
        }

        Double pressure = station.PRES;
        // Formatted with the default locale, unlike the Taiwan-locale formats above. 1013.25
        // becomes "1013".
        setTextById(WidgetIds.detail_pressure_value, pressure != null ? String.format("%.0f", pressure) : "--");

        TextView windLevel = findViewById(WidgetIds.detail_wind_level);
        TextView windSpeed = findViewById(WidgetIds.detail_wind_speed);
        TextView windDirection = findViewById(WidgetIds.detail_wind_direction);
        WindCompassView windCompass = findViewById(WidgetIds.detail_wind_compass);

        Double windSpd = station.WDSD;
        Double windDir = station.WDIR;
        Integer beaufort = station.beaufort != null ? station.beaufort : DeviceUtils.beaufortIndex(windSpd);
        String windName = "";
        // Names exist only for levels 0 to 12. Any other level, such as 15, shows just "15級".
        if (beaufort != null && beaufort >= 0 && beaufort < 13) {
            windName = DeviceUtils.WIND_NAMES[beaufort];
        }
        String windLevelText = beaufort != null ? (windName.isEmpty() ? beaufort + "級" : beaufort + "級 " + windName) : "--";
        if (windLevel != null) windLevel.setText(windLevelText);
        if (windSpeed != null) windSpeed.setText(windSpd != null ? String.format(Locale.TAIWAN, "%.1f 公尺/秒", windSpd) : "--");
        if (windDirection != null) {
            String windDesc = DeviceUtils.windDirectionText(windDir);
            // An empty direction text, for example with no direction reported, is shown as "--".
            windDirection.setText(windDesc.isEmpty() ? "--" : windDesc);
        }
        if (windCompass != null) {
            // The compass gets the raw direction, which may be null, and the level. invalidate
            // redraws the view with them.
            windCompass.bearing = windDir;
            windCompass.level = beaufort;
            windCompass.invalidate();
        }

        Double dailyRain = station.rainfallToday;
        setTextById(WidgetIds.detail_daily_rainfall_value, dailyRain != null ? String.format("%.1f", dailyRain) : "--");

        // These two fields are always shown as "--".
        setTextById(WidgetIds.detail_max_wind_value, "--");
        setTextById(WidgetIds.detail_visibility_value, "--");
    }

    /**
     * Writes text into a TextView found by id and shows "--" for an empty string. A missing view
     * is ignored.
     */
    public final void setTextById(int viewId, String text) {
        TextView view = findViewById(viewId);
        if (view != null) {
            view.setText(text.isEmpty() ? "--" : text);
        }
    }

    @Override
    public final void setupBottomSheets(SheetContainer container) {
        View sheet1 = findViewById(WidgetIds.bottom_sheet_1);
        if (sheet1 != null) {
            BottomSheetConfig cfg = BottomSheetConfig.createDefault();
            cfg.peekHeightDp = 50;
            cfg.isDraggable = true;
            cfg.isEnabled = true;
            cfg.isVisible = true;
            cfg.isExpanded = false;
            cfg.isHideable = false;
            cfg.layerPriority = 0;
            container.addSheet("station_list", sheet1, new BottomSheetConfig(cfg));

            View dragView = sheet1.findViewById(WidgetIds.dragView);
            if (dragView != null) {
                // Tapping the drag handle toggles the station list sheet that was just registered.
                dragView.setOnClickListener(new ToggleClickListener(3, container.getSheet("station_list")));
            }
        }

        View sheet2 = findViewById(WidgetIds.bottom_sheet_2);
        if (sheet2 != null) {
            BottomSheetConfig cfg = BottomSheetConfig.createDefault();
            cfg.isModal = true;
            cfg.isDraggable = true;
            cfg.isEnabled = true;
            cfg.isVisible = false;
            cfg.isExpanded = false;
            cfg.isHideable = true;
            cfg.layerPriority = 1;
            container.addSheet("detail", sheet2, new BottomSheetConfig(cfg));

            View sheet2Bound = findViewById(WidgetIds.bottom_sheet_2);
            View peekRow = findViewById(WidgetIds.detail_summary_row);
            if (sheet2Bound != null && peekRow != null) {
                // The summary row's layout changes are passed to the handler together with the
                // detail sheet view, whenever that row exists.
                peekRow.addOnLayoutChangeListener(new LayoutChangeHandler(this, sheet2Bound, peekRow, 3));
            }
        }

        // The screen's sheet listener (SheetContainer.stateListener, told the name of a sheet that
        // was closed): closing the detail sheet ends the station selection, so onPanelOpened no
        // longer re-selects it (as UVI's listener does for its "detail" sheet).
        container.stateListener = name -> {
            if ("detail".equals(name)) selectedStationId = null;
        };
    }

    @Override
    public final DataTypeDefinition[] getLegendDefinitions() {
        return new DataTypeDefinition[]{
                new DataTypeDefinition(ShowDataKind.WN_SITE,"站點", WidgetIds.button_site),
                new DataTypeDefinition(ShowDataKind.WN_TEMP,"溫度", WidgetIds.button_temp),
                new DataTypeDefinition(ShowDataKind.WN_HUMD,"濕度", WidgetIds.button_rh),
                new DataTypeDefinition(ShowDataKind.WN_PRES,"氣壓", WidgetIds.button_press),
                new DataTypeDefinition(ShowDataKind.WN_RAIN,"今日雨量", WidgetIds.button_rain),
                new DataTypeDefinition(ShowDataKind.WN_WIND,"風向風速", WidgetIds.button_wind)
        };
    }

    @Override
    public final void setMapType(int mapType) {
        // Collapses the list and raises the view model trigger by setting TRUE and then posting
        // null, all before the base class switches the map type.
        setStationListExpanded(false);
        if (viewModel != null) {
            BooleanHolder trigger = ((ObserveWeatherNowViewModel) viewModel).liveData;
            trigger.setValue(Boolean.TRUE);
            trigger.postValue(null);
        }

        super.setMapType(mapType);
    }

    @Override
    public final void reload() {
        // Same sequence as setMapType: collapse the list and raise the trigger, then let the base
        // class reload.
        setStationListExpanded(false);
        if (viewModel != null) {
            BooleanHolder trigger = ((ObserveWeatherNowViewModel) viewModel).liveData;
            trigger.setValue(Boolean.TRUE);
            trigger.postValue(null);
        }

        super.reload();
    }
}
