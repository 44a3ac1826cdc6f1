/*
 * Base activity for map screens. In onCreate it builds the view model, the map controller, the
 * map-type toggle controller and the bottom-sheet container, then asks the map fragment for the
 * map asynchronously and observes three view-model states. handleResult turns each load result
 * into a reload-menu spinner, an update toast or a stale-data notice, and then routes it by status
 * to showData or an error message. Data can arrive before the map is ready, so showData parks the
 * newest state in pendingData and onMapReady flushes it. A layout listener keeps the map's bottom
 * padding equal to the bottom bar plus the tallest visible sheet, and back presses collapse or
 * hide sheets from last to first before falling back.
 */
package BriveVo;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;
import com.drameto.TaiwanWeatherInformation.common.model.style.LegendDefinition;
import com.drameto.TaiwanWeatherInformation.weatherobserve.airquality.AirQualityActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * 帶有可收合 BottomSheet 面板的 Google Map 基底 Activity。
 */
public abstract class BaseMapActivity extends BaseActivity2 implements OnMapReadyCallback {

    /**
     * Made by createViewModel in onCreate and checked for null before each use, so a subclass may
     * return null.
     */
    public AbstractWeatherViewModel viewModel;
    /**
     * Made by createMapController in onCreate. It receives stations through setSites and is
     * released in onDestroy.
     */
    public BaseSiteMapManager mapController;
    public MapTypeController mapTypeController;

    /**
     * Filled by the subclass in setupBottomSheets. hasOpenPanel and closePanelOnBack walk its
     * sheets.
     */
    public SheetContainer bottomSheets;
    /**
     * Set only for the air-quality screen when its legend container exists. While it is null,
     * onShowDataKindChanged skips all legend work.
     */
    public LegendView legendHolder;
    /**
     * The map handed over in onMapReady. Until then it is null, so showData queues data in
     * pendingData and updateBottomInset returns early.
     */
    public GoogleMap mapBridge;

    /**
     * Created only when config enables the seek bar and one of the named seek bars exists.
     * showData feeds it the parsed time steps.
     */
    public SeekBarListener seekBarListener;

    // Configuration for the unified skeleton
    public FullPageConfig config;

    /**
     * Set from getTabSpec only when that spec is enabled and has items.
     */
    public LocationList mapTabs;
    /**
     * Replaced in readIntentExtras by the "tab" extra lookup, whose fallback there is null.
     */
    public String tab = "";
    public int selectedTabId = -1;
    public int selectedTabIndex = 0;
    /** Sorted tab column (-1: none) and its state: 0 unsorted, 1 ascending, 2 descending. */
    public int sortColumn = -1;
    public int sortState = 0;

    // ── UI resilience fields ───────────────────────────────────────────────
    /** Main-thread handler for loading indicator management and UI lifecycle. */
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    /** Pending hide-loading task; cancelled if a new load starts before it fires. */
    public DelayedTask pendingHideRunnable = null;
    /**
     * Most recent non-null data. When async map init is slow and multiple rapid
     * data updates arrive, earlier pending states are discarded in favor of this
     * latest snapshot. Cleared once flushed to the map controller.
     */
    public ShowDataState pendingData = null;

    /** Reference to the options menu for toggling the loading spinner icon. */
    public Menu optionsMenu = null;

    /**
     * True from a reload or LOADING result until a final result arrives. It drives the menu
     * spinner and makes reload ignore repeated taps.
     */
    public boolean loading = false;
    /**
     * Posted by reload as a 20-second timeout. It is removed when any non-loading result arrives
     * or when the activity is destroyed.
     */
    public final DelayedTask hideProgressRunnable = new DelayedTask(this, 4);
    /**
     * Armed by reload so that only the next fresh, non-cached success shows the update toast. Any
     * non-success result disarms it.
     */
    public boolean showUpdateToast = false;
    /**
     * Set once a LOADING result has been seen. The stale notice appears only when this is set and
     * the result is cached.
     */
    public boolean staleData = false;

    /** Searches the view tree depth-first for the first CoordinatorLayout. */
    public static CoordinatorLayout findCoordinatorLayout(View view) {
        // Pre-order search: the view itself is tested before its children, and the children in
        // index order. A null view also yields null, because instanceof fails on null.
        if (view instanceof CoordinatorLayout) {
            return (CoordinatorLayout) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                CoordinatorLayout layout = findCoordinatorLayout(group.getChildAt(i));
                if (layout != null) {
                    return layout;
                }
            }
        }
        return null;
    }

    // ── 強制實作類別 (Final/Unified) ─────────────────────────────────────

    @Override
    public final int getSheetCount() {
        return 0;
    }

    @Override
    public final int getAppBarLayoutId() {
        return IdRes.appbar_layout;
    }

    @Override
    public final boolean isPanelOpen() {
        return hasOpenPanel();
    }

    @Override
    public final boolean hasOpenPanel() {
        // A sheet counts as open when it is expanded or half expanded, or when it is showing but
        // collapsed and allowed to hide on back. These are the same cases closePanelOnBack acts
        // on, so a true result here means a back press will change a sheet.
        if (bottomSheets == null) return false;
        List<NamedConfig> configs = bottomSheets.getSheets();
        for (NamedConfig config : configs) {
            BottomSheetController sheet = config.settings;
            if (sheet.isExpanded() || sheet.isHalfExpanded()) {
                return true;
            }
            // Only a showing, collapsed sheet goes on to the hide-on-back check; every other sheet
            // is skipped.
            if (!sheet.isShowing() || !sheet.isCollapsed()) {
                continue;
            }
            // 優先依面板設定判斷，behavior flag 作為後備
            Boolean hideOnBack = sheet.config.hideOnBack;
            boolean shouldHide = hideOnBack != null
                    ? hideOnBack
                    : sheet.behavior.isHideable();
            if (shouldHide) return true;
        }
        return false;
    }

    @Override
    public void closePanelOnBack() {
        if (bottomSheets != null) {
            List<NamedConfig> configs = bottomSheets.getSheets();
            configs.size();
            // Walks the sheets from the last added to the first and changes at most one sheet per
            // back press. An expanded sheet collapses, a half-expanded one hides, and a showing
            // collapsed one hides when hideOnBack, or else the hideable flag, allows it.
            for (int i = configs.size() - 1; i >= 0; i--) {
                BottomSheetController sheet = configs.get(i).settings;
                BottomSheetBehavior behavior = sheet.behavior;
                boolean expanded = sheet.isExpanded();
                boolean halfExpanded = sheet.isHalfExpanded();
                boolean collapsed = sheet.isCollapsed();
                int state = behavior.getState();

                boolean showing = sheet.isShowing();

                if (expanded) {
                    sheet.collapse();
                } else if (halfExpanded) {
                    sheet.hide();
                } else if (showing && collapsed) {
                    // Search sheet 類型：處理可隱藏的摺疊面板
                    Boolean hideOnBack = sheet.config.hideOnBack;
                    boolean shouldHide = hideOnBack != null ? hideOnBack : behavior.isHideable();
                    if (shouldHide) {
                        sheet.hide();
                    } else {
                        continue;
                    }
                } else {
                    continue;
                }

                // Analytics failures, Errors included, are swallowed so logging cannot stop the
                // close. The return then ends the back press without the fallback.
                try {
                    AnalyticsEvents.logButtonPressParams("panel_close", getCurrentScreenName(), "method", "key");
                } catch (Exception | Error ignored) {
                }
                return;
            }
        }
        // Reached only when no sheet was changed: the press is logged and handed to the fallback
        // handling.
        logBackPress("key");
        handleBackFallback();
    }

    @Override
    public void onMapReady(GoogleMap bridge) {
        // The map is stored before pendingData is flushed, so any showData call after this point
        // goes straight to the controller.
        this.mapBridge = bridge;
        if (mapController != null) mapController.onMapReady(bridge);

        // ── 自動補發初始化快取資訊 ──────────────────────────────────────
        if (pendingData != null) {
            // Only the newest queued state is flushed, because showData overwrote earlier ones.
            // The cache is cleared even when the state has no items.
            final ShowDataState data = pendingData;
            if (mapController != null && data.items != null && !data.items.isEmpty()) {
                mapController.setSites(data.items, data.kind);
                restoreMapSelection();
            }
            pendingData = null; // 消耗掉快取
        }

        // Start listening for layout changes to adjust the bottom inset automatically
        View root = findViewById(android.R.id.content);
        if (root != null && mapBridge != null) {
            root.post(new DelayedTask(this, 2));
            // The null check keeps a repeated onMapReady from adding a second listener. onDestroy
            // removes the one registered here.
            if (layoutListener == null) {
                layoutListener = new DelayedTask(this, 1);
                root.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
            }
        }

        // The subclass hook runs last, after the controller has the map and any queued stations.
        onMapReady();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // readIntentExtras also calls super.onCreate, so it must run before setContentView and
        // every other step here.
        readIntentExtras(savedInstanceState);
        int layoutId = getLayoutId();
        setContentView(layoutId);

        viewModel = createViewModel();
        mapTypeController = new MapTypeController(this);
        mapController = createMapController();
        // createMapController must not return null, since its context is set here without a check.
        mapController.mapContext = this;

        bottomSheets = new SheetContainer();
        setupBottomSheets(bottomSheets);

        // The empty listener is installed only when the subclass added at least one sheet.
        if (!((LinkedHashMap) bottomSheets.sheetMap).isEmpty()) {
            int count = ((LinkedHashMap) bottomSheets.sheetMap).size();
            // 當面板數量大於 0 時，設置事件監聽器
            bottomSheets.emptyListener = new DelayedTask(this, 3);
        }

        // The config decides below whether the seek bar is wired or hidden and whether the sliding
        // panel is hidden. An override of createConfig must not return null.
        config = createConfig();
        Objects.toString(config);

        if (config.enableSeekBar) {
            String[] names = AppUtil.SEEKBAR_TIME_IDS;
            // The four candidate names from SEEKBAR_TIME_IDS are tried in order, and only the
            // first seek bar found is wired. The loop expects the array to hold at least four
            // names.
            for (int i = 0; i < 4; i++) {
                SeekBar sb = (SeekBar) AppUtil.findViewByName(this, names[i], SeekBar.class);
                if (sb != null) {
                    seekBarListener = new SeekBarListener();
                    seekBarListener.position = 0;
                    seekBarListener.tracking = false;
                    seekBarListener.seekBar = sb;
                    sb.setOnSeekBarChangeListener(seekBarListener);
                    seekBarListener.listener = new ShowDataListener(this);
                    break;
                }
            }
        } else {
            // With the seek bar turned off, the first seek bar found is hidden so the screen shows
            // no idle control.
            String[] names = AppUtil.SEEKBAR_TIME_IDS;
            for (int i = 0; i < 4; i++) {
                SeekBar sb = (SeekBar) AppUtil.findViewByName(this, names[i], SeekBar.class);
                if (sb != null) { sb.setVisibility(View.GONE); break; }
            }
        }

        if (!config.enableBottomSheet) {
            View sp = null;
            String[] names = AppUtil.SLIDING_PANEL_IDS;
            // The sliding panel is hidden only when config disables bottom sheets, and the first
            // matching name wins.
            for (int i = 0; i < 4; i++) {
                sp = AppUtil.findViewByName(this, names[i], View.class);
                if (sp != null) break;
            }
            if (sp != null) sp.setVisibility(View.GONE);
        }

        // Legend is only shown for air quality
        if (this instanceof AirQualityActivity) {
            // A zero id means the resource is absent, so the legend is skipped instead of looked
            // up.
            int containerId = WidgetIds.legend_container;
            if (containerId != 0) {
                ViewGroup container = (ViewGroup) findViewById(containerId);
                if (container != null) {
                    legendHolder = new LegendView(container);
                }
            }
        }
        LocationList tabSpec = getTabSpec();
        // Tabs are wired only when the spec is enabled and non-empty. Each tab view gets a click
        // listener that carries its index, and entries with id 0 or no view are skipped.
        if (tabSpec != null && !((List) tabSpec.items).isEmpty() && tabSpec.enabled) {
            mapTabs = tabSpec;
            int count = ((List) tabSpec.items).size();
            for (int i = 0; i < ((List) tabSpec.items).size(); i++) {
                int viewId = tabSpec.get(i).viewId;
                if (viewId != 0) {
                    View tabView = findViewById(viewId);
                    if (tabView != null) {
                        tabView.setOnClickListener(new HomeLocationClickListener(this, i, 2));
                    }
                }
            }
        }
        setupMapTypeButtons();

        // Initial map setup
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(getMapFragmentId());
        // getMapAsync calls onMapReady(GoogleMap) later. Until then mapBridge stays null and data
        // is queued.
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }
        // Observe ViewModel
        if (viewModel != null) {
            viewModel.uiState.observe(this, new MapStateObserver(this, 0));
            viewModel.kindState.observe(this, new MapStateObserver(this, 1));
            viewModel.indexState.observe(this, new MapStateObserver(this, 2));
        }

        // ── 遠端 Deep Links 解析 ──
        Uri data = getIntent().getData();
        // Stays false unless a parsed deep link is accepted by handleDeepLink, in which case
        // applyTitleFromIntent is skipped.
        boolean handled = false;
        if (data != null) {
            Objects.toString(data);
            if (AppUtils2.parseDeepLink(data) != null) {
                DeepLinkRequest request = AppUtils2.parseDeepLink(data);
                if (request == null) {
                    Objects.toString(data);
                } else {
                    DeepLinkRequest ptr = AppUtils2.parseDeepLink(data);
                    if (ptr == null) {
                        data.toString();
                    } else {
                        Uri uri = (Uri) ptr.uri;
                        data.toString();

                        String nameP = uri.getQueryParameter("name");
                        String ptrId = uri.getQueryParameter("id");
                        Double latV = null; String latS = uri.getQueryParameter("lat");
                        // Unparseable lat or lng values are left null, so a bad link does not fail
                        // the screen.
                        if (latS != null) { try { latV = Double.parseDouble(latS); } catch (NumberFormatException ignored) {} }
                        Double lngV = null; String lngS = uri.getQueryParameter("lng");
                        if (lngS != null) { try { lngV = Double.parseDouble(lngS); } catch (NumberFormatException ignored) {} }
                        // Boolean.parseBoolean gives false for a missing parameter or any value
                        // other than "true", ignoring case.
                        boolean expanded = Boolean.parseBoolean(uri.getQueryParameter("expand"));
                        boolean alerted = Boolean.parseBoolean(uri.getQueryParameter("alert"));
                    }
                    handled = handleDeepLink(request);
                }
            } else { Objects.toString(data); }
            data.toString();
            if (!handled) applyTitleFromIntent();
        } else {
            applyTitleFromIntent();
        }

        if (viewModel != null) {
            // Loading starts only after every observer, listener and button above is in place.
            viewModel.loadData();
        }
    }

    /**
     * Returns false when there is no intent, no extras, or no "slidingPanelExpand" extra.
     */
    public final boolean isSlidingPanelExpandRequested() {
        return getIntent() != null
                && getIntent().getExtras() != null
                && getIntent().getExtras().getBoolean(
                        "slidingPanelExpand",
                        false
                );
    }

    /**
     * Maps each definition's button id to its definition and gives each existing button a click
     * listener. Then it checks the button of the default kind, or the first definition when no
     * default button exists. Nothing happens without definitions or when the "segmentegroup"
     * toggle group is missing.
     */
    public void setupMapTypeButtons() {
        if (mapTypeController == null) return;
        DataTypeDefinition[] defs = getLegendDefinitions();
        if (defs != null && defs.length > 0) {
            MapTypeController controller = mapTypeController;
            ShowDataListener listener = new ShowDataListener(this);
            HashMap buttonMap = controller.kindsByButtonId;
            controller.listener = listener;
            // The group is stored on the controller before the buttons are wired. When it is
            // missing, the listener is set but no buttons are mapped.
            if ((controller.toggleGroup = (MaterialButtonToggleGroup) controller.findView("segmentegroup")) != null) {
                buttonMap.clear();
                ShowDataKind selectedKind = null;
                for (DataTypeDefinition def : defs) {
                    int buttonId = def.buttonId;
                    ShowDataKind kind = def.showKind;
                    buttonMap.put(buttonId, def);
                    MaterialButton button = (MaterialButton) controller.activity.findViewById(buttonId);
                    if (button != null) {
                        button.setOnClickListener(new SegmentClickListener(controller, buttonId, kind));
                        // If several definitions are marked default, the last one whose button
                        // exists wins.
                        if (def.isDefault) {
                            selectedKind = kind;
                        }
                    }
                }
                MaterialButtonToggleGroup group = controller.toggleGroup;
                group.addOnButtonCheckedListener(new SegmentCheckedListener(0, controller));
                if (selectedKind != null) {
                    for (DataTypeDefinition def : defs) {
                        if (def.showKind == selectedKind) {
                            controller.toggleGroup.check(def.buttonId);
                            return;
                        }
                    }
                } else if (defs.length > 0) {
                    controller.toggleGroup.check(defs[0].buttonId);
                }
            }
        }
    }

    public abstract int getLayoutId();

    public abstract int getMapFragmentId();

    public void onMapReady() {
        // 由子類別覆寫以執行特定地圖打開後的動作
    }

    /** Called after new stations were put on the map, so a screen can select its station again. */
    public void restoreMapSelection() {
    }

    /** Called when one of the screen's bottom sheets opens (expanded or half expanded). */
    public void onPanelOpened() {
    }

    /** Called after a new bottom inset has been applied to the map. */
    public void onBottomInsetChanged() {
    }

    /**
     * Called in onCreate before config exists, so sheet setup cannot depend on config.
     */
    public abstract void setupBottomSheets(SheetContainer bottomSheets);
    public abstract AbstractWeatherViewModel createViewModel();
    public abstract BaseSiteMapManager createMapController();

    /**
     * Subclasses override this to turn the seek bar or bottom sheets on or off. The default comes
     * from FullPageConfig.createDefaultConfig.
     */
    public FullPageConfig createConfig() {
        return FullPageConfig.createDefaultConfig();
    }

    /**
     * Returning null, as the base does, leaves mapTabs unset and wires no tab listeners.
     */
    public LocationList getTabSpec() {
        return null;
    }

    /** The screen group reported with this screen (e.g. "observe"); null when it names none. */
    public String getCategory() {
        return null;
    }

    /**
     * Also read on every data-kind change to find the legend, so when a legend holder exists it
     * must not return null.
     */
    public abstract DataTypeDefinition[] getLegendDefinitions();
    public abstract void onPanelEvent(AirQualityInfo info);

    public void dispatchPanelAction(AirQualityInfo info) {
        info.getStationId();
    }

    public final void setupToolbar(int toolbarId) {
        Toolbar toolbar = (Toolbar) findViewById(toolbarId);
        // A missing toolbar leaves the action bar unchanged. Otherwise the toolbar becomes the
        // action bar with the up arrow shown.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }
    }

    /**
     * 切換顯示資料種類時更新圖例，並通知 ViewModel。
     */
    public void onShowDataKindChanged(ShowDataKind kind) {
        Objects.toString(kind);
        // The first definition with this kind and a non-null legend is bound. When none matches,
        // the container is hidden, emptied and moved back to its rest position, and the holder's
        // cached fields are cleared so a later bind starts fresh.
        if (legendHolder != null) {
            boolean found = false;
            for (DataTypeDefinition def : getLegendDefinitions()) {
                if (def.showKind == kind) {
                    LegendDefinition legend = def.legend;
                    if (legend != null) {
                        legendHolder.bind(legend);
                        found = true;
                        Objects.toString(kind);
                        break;
                    }
                }
            }
            if (!found) {
                // Hide and reset the legend
                LegendView holder = legendHolder;
                ViewGroup container = (ViewGroup) holder.host;
                container.setTranslationY(0.0F);
                container.setVisibility(View.GONE);
                container.removeAllViews();
                holder.flag = false;
                holder.slot = null;
                holder.value = null;
                holder.attached = null;
                Objects.toString(kind);
            }
        }

        // The view model is told of the new kind even on screens without a legend.
        if (viewModel != null) {
            viewModel.setDataKind(kind);
        }
    }

    public void handleResult(ForecastResult result) {
        Objects.toString(result != null ? result.status : "null");
        // A null result is ignored entirely and leaves every indicator as it was.
        if (result == null) return;

        ResultStatus status = result.status;
        String mergedMessage = result.message;
        boolean isCached = result.cached;

        // ── 1. 非阻塞 buffering 指示器 ──────────────────────────────────────────
        // LOADING: only show the spinner icon; never hide the map, data, or text.
        // Other states: clear loading UI + show result.
        if (status == ResultStatus.LOADING) {
            this.staleData = true;
            // The spinner is toggled only on a real change, so repeated LOADING results do not
            // redraw the menu item.
            if (!loading) {
                loading = true;
                updateLoadingIndicator();
            }
        } else {
            // Any final result cancels the 20-second timeout that reload posted.
            uiHandler.removeCallbacks(hideProgressRunnable);
            if (loading) {
                loading = false;
                updateLoadingIndicator();
            }

            // For example, after reload arms the flag, a fresh success at 14:05 builds the text
            // from StringIds.gis_updated_at with "14:05" (HH:mm, Taiwan locale) and fades it in
            // over 200 ms. A cached success keeps the flag for the next fresh one.
            if (showUpdateToast && status == ResultStatus.SUCCESS && !isCached) {
                showUpdateToast = false;
                View toastView = findViewById(IdRes.gis_update_toast);
                if (toastView instanceof TextView) {
                    TextView toast = (TextView) toastView;
                    String timeStr = new SimpleDateFormat("HH:mm", Locale.TAIWAN).format(new Date());
                    toast.setText(getString(StringIds.gis_updated_at, timeStr));
                    toast.animate().cancel();
                    toast.setAlpha(0f);
                    toast.setVisibility(View.VISIBLE);
                    toast.animate()
                         .alpha(1f)
                         .setDuration(200)
                         .withEndAction(new HideViewAction(toast, 0))
                         .start();
                }
            } else if (status != ResultStatus.SUCCESS) {
                showUpdateToast = false;
            }
        }

        // Stale-data notice
        View noticeView = findViewById(IdRes.gis_stale_notice);
        if (noticeView instanceof TextView) {
            TextView notice = (TextView) noticeView;
            // The notice shows only for cached results after a LOADING was seen. Online, the
            // reason is a friendly form of the message; offline, it is a fixed no-network text.
            if (isCached && staleData) {
                String reason = FeatureFlags.isNetworkAvailable(this) ? PurchaseUsageStore.friendlyErrorMessage(mergedMessage) : "沒有網路";

                String text;
                long ts = result.lastUpdatedMillis;
                // A non-positive timestamp means no known update time, so the "never" text is
                // used. Otherwise a timestamp 90,000 ms old passes 90,000 to TimeFormatter.
                if (ts <= 0) {
                    text = getString(StringIds.gis_stale_notice_never, reason);
                } else {
                    long elapsed = System.currentTimeMillis() - ts;
                    text = getString(StringIds.gis_stale_notice, reason, TimeFormatter.formatDurationMillis(elapsed));
                }

                notice.setText(text);
                notice.setVisibility(View.VISIBLE);
            } else {
                notice.setVisibility(View.GONE);
            }
        }

        // ── 2. 狀態路由 (Status-based Routing) ───────────────────────────────────
        // Ordinals: 0 loading, 1 success, 2 failure, 3 no data
        int ordinal = status.ordinal();
        // Routing by ordinal depends on ResultStatus keeping this declaration order; reordering
        // the enum would send results to the wrong branch.
        if (ordinal == 0) {
            if (mapTypeController != null) mapTypeController.showStatus(null, true);
        } else if (ordinal == 1) {
            showData((ShowDataState) result.data);
        } else if (ordinal == 2) {
            showLoadFailed(mergedMessage);
        } else if (ordinal == 3) {
            // A no-data result without a message falls back to a fixed text, shown in the status
            // view and as a toast.
            if (mergedMessage == null) mergedMessage = "目前無資料";
            if (mapTypeController != null) mapTypeController.showStatus(mergedMessage, false);
            Toast.makeText(this, mergedMessage, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 當資料載入失敗時呼叫。
     * 基底實作顯示錯誤狀態與提示訊息。
     */
    public void showLoadFailed(String message) {
        // A null message falls back to a fixed text. Subclasses may override this to present
        // failures differently.
        if (message == null) message = "資料載入失敗";
        if (mapTypeController != null) mapTypeController.showStatus(message, false);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showData(ShowDataState d) {
        // The status view is cleared first, even when the state is null.
        if (mapTypeController != null) mapTypeController.showStatus(null, false);

        if (d == null) return;

        // A non-empty station list goes straight to the controller once the map exists. Before
        // that, only the newest state is kept, replacing any earlier one. An empty or null list
        // leaves the map's stations untouched.
        if (mapController != null && d.items != null && !d.items.isEmpty()) {
            if (mapBridge != null) {
                mapController.setSites(d.items, d.kind);
                restoreMapSelection();
            } else {
                pendingData = d;
            }
        }

        // The seek bar gets one step per parsed type, so its max is count − 1 (5 types give 0–4;
        // none gives 0). It is reset to 0 and then moved to the state's position, and d.parsed
        // must be set whenever a seek bar is wired.
        if (seekBarListener != null) {
            ParsedRequest p = d.parsed;
            List items = p.types;
            seekBarListener.parsed = p;
            seekBarListener.seekBar.setMax(Math.max(0, items.size() - 1));
            seekBarListener.seekTo(0);

            int total = items.size();
            seekBarListener.seekTo(d.position);
        }

        // This runs even when the stations were only queued for a map that is not ready yet.
        onDataLoaded(d);
    }

    /**
     * 子類別可覆寫以執行特定資料載入後的動作。
     */
    public void onDataLoaded(ShowDataState d) {
        d.items.size();
    }

    public void applyTitleFromIntent() {
        // Only a non-empty "title" extra replaces the activity title; otherwise the existing label
        // stays.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            String title = b.getString("title");
            if (title != null && !title.isEmpty()) {
                setTitle(title);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Opening the map-type menu is logged before the shared handler runs, and logging failures
        // are ignored.
        if (item.getItemId() == IdRes.main_menu_map) {
            try {
                AnalyticsEvents.logButtonPress("map_type_open", getCurrentScreenName());
            } catch (Exception | Error ignored) {}
        }
        return handleMenuSelection(item);
    }

    // ── 統一的地圖設定 ─────────────────────────────────

    /**
     * 設定 Google 地圖類型 (普通、衛星等)。
     */
    public void setMapType(int type) {
        String name = "none";
        boolean changed;
        // The change is logged only when the type differs from the map's current type, or on every
        // call while no map exists yet.
        if (mapBridge != null) {
            int oldType;
            // Reads the current map type from the map
            oldType = mapBridge.getMapType();
            changed = oldType != type;
        } else {
            changed = true;
        }
        if (mapBridge != null) {
            mapBridge.setMapType(type);
        }
        if (changed) {
            String[] names = {"none", "normal", "satellite", "terrain", "hybrid"};
            try {
                // The name table follows the GoogleMap type constants, so 2 logs "satellite". An
                // out-of-range index throws, is caught, and keeps "none".
                name = names[type];
            } catch (Error | Exception ignored) {}
            AnalyticsEvents.logMenuSelect("map_type", name, getCurrentScreenName());
        }
    }

    /**
     * 處理重新載入與地圖類型選單的點擊事件。
     */
    public final boolean handleMenuSelection(MenuItem item) {
        // Each map-type item is checked and mapped to its GoogleMap type; every item, handled or
        // not, still reaches the superclass.
        int id = item.getItemId();
        if (id == IdRes.main_menu_reload) {
            reload();
        } else if (id == IdRes.google_map_type_normal) {
            item.setChecked(true);
            setMapType(1);
        } else if (id == IdRes.google_map_type_satellite) {
            item.setChecked(true);
            setMapType(2);
        } else if (id == IdRes.google_map_type_hybrid) {
            item.setChecked(true);
            setMapType(4);
        } else if (id == IdRes.google_map_type_terrain) {
            item.setChecked(true);
            setMapType(3);
        }
        return super.onOptionsItemSelected(item);
    }

    // ── Standardized Hooks & Helpers ──────────────────────

    /**
     * 當選取分頁更新時呼叫。
     */
    public void onTabStateChanged(String tabName, boolean isTabsEnabled) {
    }

    /**
     * 重新載入資料，並顯示載入中指示。
     */
    public void reload() {
        // Repeat taps are ignored while this activity is loading or while the view model reports
        // busy. Otherwise it shows the loading status and spinner, arms the update toast, and
        // posts a 20-second timeout plus a 2-second task. That 2-second task is kept in
        // pendingHideRunnable so the next reload can cancel it.
        if (loading) return;
        if (viewModel != null) {
            Boolean bs = (Boolean) viewModel.busyState.getValue();
            if (bs != null && bs) return;
        }
        if (pendingHideRunnable != null) {
            uiHandler.removeCallbacks(pendingHideRunnable);
        }
        if (mapTypeController != null) {
            mapTypeController.showStatus(null, true);
        }

        if (!loading) {
            loading = true;
            updateLoadingIndicator();
        }

        showUpdateToast = true;
        // Removing before posting keeps a single timeout queued across reloads.
        uiHandler.removeCallbacks(hideProgressRunnable);
        uiHandler.postDelayed(hideProgressRunnable, 20000);
        uiHandler.postDelayed(pendingHideRunnable = new DelayedTask(this, 0), 2000);
        // The fetch itself: the view model drops the data held in memory and loads afresh.
        if (viewModel != null) viewModel.forceReload();
    }

    /** 從 Intent 提取字串，若無則回傳預設值。 */
    public final String getIntentString(String key, String defaultValue) {
        // Falls back to the default when there is no intent or no extras. With extras,
        // Bundle.getString also returns the default for a missing key or a null value.
        if (getIntent() != null && getIntent().getExtras() != null) {
            return getIntent().getExtras().getString(key, defaultValue);
        }
        return defaultValue;
    }

    /**
     * Global layout listener that re-applies the map bottom inset
     * when any BottomSheet is collapsed, peeked, or hidden.
     */
    public DelayedTask layoutListener;
    /** Last known bottom inset in pixels to avoid redundant RPCs. */
    public int lastBottomInset = Integer.MIN_VALUE;

    public final void updateBottomInset() {
        // The inset is the visible bottom bar's height plus the tallest non-hidden sheet in the
        // first CoordinatorLayout. For example, a 120 px bar and a 600 px sheet give 720 px.
        if (mapBridge == null) return;

        int extraInset = 0;
        View bottomBar = findViewById(IdRes.gis_bottom_bar);
        // An INVISIBLE bar still takes space and counts; only a GONE bar is skipped.
        if (bottomBar != null && bottomBar.getVisibility() != View.GONE) {
            extraInset = bottomBar.getHeight();
        }

        View root = findViewById(android.R.id.content);
        CoordinatorLayout coordinator = findCoordinatorLayout(root);

        int sheetInset = 0;
        if (coordinator != null) {
            for (int i = 0; i < coordinator.getChildCount(); i++) {
                View child = coordinator.getChildAt(i);
                // Only visible children whose layout behavior is a BottomSheetBehavior in a
                // non-hidden state add to the inset.
                if (child.getVisibility() == View.VISIBLE) {
                    ViewGroup.LayoutParams params = child.getLayoutParams();
                    if (params instanceof CoordinatorLayout.LayoutParams) {
                        CoordinatorLayout.Behavior lBehavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
                        if (lBehavior instanceof BottomSheetBehavior) {
                            BottomSheetBehavior behavior = (BottomSheetBehavior) lBehavior;
                            if (behavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
                                int top = child.getTop();
                                // Visible sheet height is the coordinator height minus the sheet's
                                // top, capped by getMaxHeight() when that is positive. For example, 2000
                                // − 1400 = 600, capped to 450 if getMaxHeight() returns 450. Sheets can
                                // overlap, so the largest height is kept rather than a sum.
                                int visibleHeight = Math.max(0, coordinator.getHeight() - top);
                                int sheetActualHeight = behavior.getMaxHeight();
                                if (sheetActualHeight > 0) {
                                    visibleHeight = Math.min(visibleHeight, sheetActualHeight);
                                }
                                sheetInset = Math.max(sheetInset, visibleHeight);
                            }
                        }
                    }
                }
            }
        }

        int bottomInset = extraInset + sheetInset;
        // Padding is sent only when the inset changes. Because lastBottomInset starts at
        // Integer.MIN_VALUE, the first call always sends, even an inset of 0.
        if (bottomInset != lastBottomInset) {
            lastBottomInset = bottomInset;
            // Sends the new bottom inset to the map
            mapBridge.setPadding(0, 0, 0, bottomInset);
            // The hook runs only after the new inset was sent.
            onBottomInsetChanged();
        }
    }

    public final void readIntentExtras(Bundle savedInstanceState) {
        // The superclass onCreate runs first, then the "tab" extra is stored. The other extras are
        // only read and parsed, and parse errors or a missing bundle are caught.
        super.onCreate(savedInstanceState);
        tab = getStringExtra("tab", null);

        String posStr = getStringExtra("moveToPosition", null);
        if (posStr != null) {
            try { Integer.valueOf(posStr); } catch (Error | Exception ignored) {}
        }

        String name = getStringExtra("moveToSiteName", null);

        try {
            getIntent().getExtras().getBoolean("slidingPanelExpand", false);
        } catch (Exception ignored) {}
    }

    public boolean handleDeepLink(DeepLinkRequest request) {
        // The base version accepts no deep link and returns false, so onCreate falls back to the
        // intent title. Overriders return true to keep their own title.
        Objects.toString(request);
        Uri uri = (Uri) request.uri;
        Boolean.parseBoolean(uri.getQueryParameter("expand"));
        Boolean.parseBoolean(uri.getQueryParameter("alert"));
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu holds the reload and map-type items that handleMenuSelection and
        // updateLoadingIndicator look up by id.
        getMenuInflater().inflate(ActivityIds.fragment_google_map_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // The menu is kept so updateLoadingIndicator can reach the reload item later. Refreshing
        // here restores the spinner state whenever the menu is rebuilt.
        this.optionsMenu = menu;
        updateLoadingIndicator();
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Toggle the loading spinner action view on the reload menu item.
     * Called when entering/leaving buffering state.
     */
    public final void updateLoadingIndicator() {
        // Returns quietly until the menu exists or when it lacks the reload item;
        // onPrepareOptionsMenu calls it again later.
        if (optionsMenu == null) return;
        MenuItem reloadItem = optionsMenu.findItem(IdRes.main_menu_reload);
        if (reloadItem == null) return;
        if (loading) {
            // Show spinner: reuse existing actionView, or create if needed
            if (reloadItem.getActionView() == null) {
                reloadItem.setActionView(LayoutRes.actionview_gis_reload_progress);
            }
            // The item stays disabled while loading, so the spinner cannot be tapped into another
            // reload.
            reloadItem.setEnabled(false);
        } else {
            // Hide spinner: restore clickable reload icon
            reloadItem.setActionView(null);
            reloadItem.setEnabled(true);
        }
    }

    @Override
    public void onDestroy() {
        // The listener is removed from the same content view it was registered on in onMapReady.
        if (layoutListener != null) {
            View root = findViewById(android.R.id.content);
            if (root != null) {
                root.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            }
            layoutListener = null;
        }
        super.onDestroy();
        // Cancel any pending loading-indicator timeout to prevent Handler leak
        if (pendingHideRunnable != null) {
            // Both posted tasks are removed so neither runs after destruction.
            uiHandler.removeCallbacks(pendingHideRunnable);
            pendingHideRunnable = null;
        }
        uiHandler.removeCallbacks(hideProgressRunnable);
        optionsMenu = null;
        if (mapController != null) {
            // The map controller is released, and the map-type controller drops its views, its
            // listener and its button map.
            mapController.release();
        }
        if (mapTypeController != null) {
            mapTypeController.listener = null;
            mapTypeController.toggleGroup = null;
            mapTypeController.messageView = null;
            mapTypeController.progressView = null;
            mapTypeController.kindsByButtonId.clear();
        }
    }

}
