/*
 * Runs an earthquake early-warning screen. It builds its helpers in a fixed order, turns an
 * incoming Intent plus stored history rows into queued alerts, starts the countdown, sound,
 * vibration, torch and map effects, and later tears everything down. The `stage` field records
 * progress: 2 while initialising, 3 when ready, 4 while handling an intent, 5 once an alert
 * starts, and 8 then 9 while releasing; handleIntent refuses to run unless initAll reached 3.
 * Per-tick work comes through updateProgress, which drives the countdown labels, wave circles,
 * town polygons, the end-of-shaking switch to replay and the alert card list. Broadcast points and
 * the lifecycle task go through Dispatcher2 and share the broadcastDone and broadcastPending flags
 * with the S-wave and replay paths.
 */
package BriveVo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.Polygon;
import com.drameto.TaiwanWeatherInformation.earthquake.eew.EEWActivity;
import com.drameto.TaiwanWeatherInformation.earthquake.eew.model.CWAEEW;
import com.drameto.TaiwanWeatherInformation.earthquake.eew.model.EEWAlertEntry;
import com.drameto.TaiwanWeatherInformation.earthquake.eew.model.EEWProcessedData;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Implements OnMapReadyCallback so that initMap can pass itself to getMapAsync; the map is bound
 * to the helpers only when onMapReady runs later.
 */
public final class EewCoordinator implements OnMapReadyCallback {

    public static final int MODE_UNSET = 0;
    /**
     * Opaque ARGB red, set on every countdown label once fewer than 10 seconds remain.
     */
    static final int ALERT_COLOR_CRITICAL = 0xffff0000;
    /**
     * Opaque ARGB yellow, used for 10 seconds or more and restored by clearViews.
     */
    static final int ALERT_COLOR_DEFAULT = 0xffffff00;

    /**
     * Catches both Exception and Error and only reports them with the given label. This lets
     * startAlert run its effect steps one after another, so a failing screen, map or torch step
     * does not stop the steps after it.
     */
    public static void runSafely(Runnable task, String what) {
        try { task.run(); }
        catch (Exception | Error e) { AppUtil.reportSafely("lIIlIIlIll：" + what + " 出錯（已接住，警報照常）", e); }
    }

    /**
     * Queued by postRefresh at most once while broadcastPending is set, and cancelled again in
     * releaseResources.
     */
    public final ToggleTask lifecycleTask =
            new ToggleTask(this, 0);

    /**
     * Two points, each with its own callback index. refreshTime, notifyNewReport, onSWaveArrived,
     * updateBroadcastTimes, resetBroadcastPoints and releaseResources all loop over this array, so
     * a point added here takes part in all of them.
     */
    public final BroadcastPoint[] broadcastPoints = {
            new BroadcastPoint(this, "底部橫幅", "YOUR_BANNER_PLACEMENT_ID",
                    new BroadcastPointCallback(this, 0)),
            new BroadcastPoint(this, "離開後全頁", "YOUR_FULLPAGE_PLACEMENT_ID",
                    new BroadcastPointCallback(this, 1)),
    };

    /**
     * Starts at 1 before initAll runs; the overview above lists the later values.
     */
    public int stage = 1;

    public final EEWActivity activity;
    public ReloadController errorReporter;
    public AutoScreenshotScheduler screenshotCapture;
    public EEWProcessedData processedData;

    public IntentParser intentParser;
    public EewAlertQueue alertManager;
    public boolean broadcastSwitched = false;

    /**
     * Written only by applyReplayMode from the intent extras. startAlert, updateProgress and the
     * history-arrived checks branch on it, so it must be set before startAlert runs.
     */
    public int sourceMode = 1;

    public ScreenHolder uiController;
    public EewMapController earthquakeMap;
    public EarthquakeSoundPlayer mapSettings;
    public DelayedHandler flashlightController;
    public EewPlaybackController replayControls;
    public FlashTorchController blinkController;

    public WindowFlagController screenController;
    public EewKeyHandler cameraHelper;
    public EewProcessor snapshotStore;

    public AlertSettings alertSettings;
    public ComponentGroup alertComponents;
    public Listener2 reportPresenter;
    public LegendView displayBinder;
    public LegendView shareController;
    public ImageButton replayToggleButton;
    public TitleOverlay orientationHandler;
    public ReadyListener replayClock;
    public MapView mapView;
    public AlertCardsView alertCardsView;
    public EewGuide contentObserver;

    /**
     * Set by postRefresh so lifecycleTask is not queued twice; releaseResources cancels the task
     * and clears the flag.
     */
    public boolean broadcastPending = false;

    // Set when the S wave had already arrived by the time the alert started.
    public boolean arrivedLate = false;

    /**
     * Set to true on each path through startAlert that gets past the setup checks, including the
     * below-threshold and history-arrived shortcuts.
     */
    public boolean alertStarted;

    public FullPageConfig sourceState;

    /**
     * Holds the last secondsLeft seen by updateProgress, not an intensity. The value -1 makes the
     * first tick with any other value refresh the card list; a first tick of exactly -1 does not.
     */
    public int lastIntensityLevel = -1;

    /**
     * Stores only the activity; every helper stays null until initAll runs its stages.
     */
    public EewCoordinator(EEWActivity activity) {
        this.activity = activity;
    }

    /**
     * Builds the state once, from the intent present at the first call. The seek bar is enabled
     * unless the resolved source is "history" or "replay". Later intents do not rebuild it;
     * resolveSourceChange is the path that reacts to a changed source.
     */
    public final FullPageConfig getSourceState() {
        FullPageConfig state = sourceState;
        if (state == null) {
            String mode = EEWActivity.resolveAlertSource(activity.getIntent());
            state = new FullPageConfig(0);
            state.enableSeekBar = !"history".equals(mode) && !"replay".equals(mode);
            sourceState = state;
        }
        return state;
    }

    /**
     * Passes the current intent's source to the cached state. A result of 2 resets every broadcast
     * point and returns true. Any other result, or an exception, returns false and leaves the
     * points untouched.
     */
    public final boolean resolveSourceChange() {
        try {
            if (getSourceState().onExitRequest(EEWActivity.resolveAlertSource(activity.getIntent())) == 2) {
                resetBroadcastPoints();
                return true;
            }
        } catch (Exception | Error e) {
            AppUtil.reportSafely("lIIlIIlIll：換來源時重新決定全頁出錯（不影響警報）", e);
        }
        return false;
    }

    /**
     * First stage, and the one the later stages rely on: initAll logs the failures of every
     * following stage through the errorReporter created here.
     */
    public final boolean initInfrastructure() {
        try {
            errorReporter = new ReloadController(activity);
            errorReporter.extra = this;
            errorReporter.flag = true;
            intentParser = new IntentParser(5);
            return true;
        } catch (Exception | Error e) {
            AppUtil.reportSafely("lIIlIIlIll：初始化基礎設施層時發生異常", e);
            return false;
        }
    }

    /**
     * Second stage. It creates the sound player, the delayed handler and the map controller that
     * initView and alertComponents take as arguments, and the alert settings that startAlert
     * reads.
     */
    public final boolean initResources() {
        EEWActivity act = activity;
        try {
            EarthquakeSoundPlayer player = new EarthquakeSoundPlayer();
            player.soundEnabled = true;
            // cachedLevel (seconds left) starts at 99999 and currentIntensity at NaN until startAlert writes the
            // computed countdown.
            player.cachedLevel = 99999;
            // Volume starts at full, and fadeInApplied starts false, until the player adjusts
            // them.
            player.volumePercent = 100;
            player.fadeInApplied = false;
            player.currentIntensity = Float.NaN;
            player.eewActivity = act;
            mapSettings = player;

            flashlightController = new DelayedHandler(act);
            earthquakeMap = new EewMapController(act);

            // Sound, vibration and torch all start off; startAlert calls applyIntensity before
            // copying these flags into the player and the vibration handler, so effects never read
            // the initial values during an alert.
            AlertSettings settings = new AlertSettings();
            settings.soundEnabled = false;
            settings.vibrateEnabled = false;
            settings.flashEnabled = false;
            settings.store = EewPreferenceManager.getInstance();
            alertSettings = settings;
            settings.changeListener = new CacheStore(4, this);
            return true;
        } catch (Exception | Error e) {
            AppUtil.reportSafely("lIIlIIlIll：初始化既有資源管理器時發生異常", e);
            return false;
        }
    }

    /**
     * Third stage. It creates the snapshot store and hands it to the alert queue, which reports
     * back to this object through its display field. handleIntent and initCardList both need
     * alertManager, so this stage must run before them.
     */
    public final boolean initBusiness() {
        EEWActivity act = activity;
        try {
            snapshotStore = new EewProcessor(act);
            snapshotStore.listener = this;
            alertManager = new EewAlertQueue(act, snapshotStore);
            alertManager.display = this;
            return true;
        } catch (Exception | Error e) {
            AppUtil.reportSafely("lIIlIIlIll：初始化業務邏輯層時發生異常", e);
            return false;
        }
    }

    /**
     * Fourth stage. It inflates the layout, then binds the panel, orientation overlay, replay
     * clock, replay controls and card list. It must follow initResources and initBusiness, because
     * the replay controls need the sound player and delayed handler, and the card list needs the
     * alert queue.
     */
    public final boolean initView() {
        EEWActivity act = activity;
        try {
            act.setContentView(LayoutRes2.activity_cwaeew);

            uiController = new ScreenHolder(act, act.findViewById(android.R.id.content));
            uiController.listener = this;
            uiController.bindViews();

            // The landscape flag comes from the activity configuration; the title overlay applies
            // the orientation read from its own context, and it is skipped if that context is
            // null.
            boolean isLandscape = act.getResources().getConfiguration().orientation
                    == android.content.res.Configuration.ORIENTATION_LANDSCAPE;

            orientationHandler = new TitleOverlay(act, act.findViewById(android.R.id.content));
            Context context = (Context) orientationHandler.context;
            if (context != null) {
                orientationHandler.applyOrientation(context.getResources().getConfiguration().orientation);
            }

            uiController.applyLayoutMode(isLandscape);

            replayClock = new ReadyListener();
            replayClock.owner = this;

            View replayControlsView = act.findViewById(DetailIds.replay_controls);
            // The replay controls exist only when their view and both helpers are present. Every
            // later use checks replayControls for null, so a layout without this view simply has
            // no replay.
            if (replayControlsView != null && mapSettings != null && flashlightController != null) {
                replayControls = new EewPlaybackController(replayControlsView, replayClock, mapSettings, flashlightController);
                replayControls.countdownListener = new TaskDispatcher(18, this);
            }

            replayToggleButton = (ImageButton) act.findViewById(DetailIds.button_replay_toggle);
            if (replayToggleButton != null) {
                replayToggleButton.setOnClickListener(new ButtonClickListener(8, this));
            }

            initCardList();
            return true;
        } catch (Exception | Error e) {
            AppUtil.reportSafely("lIIlIIlIll：初始化表示層時發生異常", e);
            return false;
        }
    }

    /**
     * Fifth stage. It records the current window flags before turning keep-screen-on, so that
     * clearViews can restore them. The torch is initialised only when the layout has a camera
     * preview surface.
     */
    public final boolean initService() {
        EEWActivity act = activity;
        try {
            screenController = new WindowFlagController(act);
            screenController.saveWindowFlags();
            screenController.setKeepScreenOn(true);

            blinkController = new FlashTorchController(act);
            if ((SurfaceView) act.findViewById(DetailIds.camera_preview) != null) {
                blinkController.initTorch();
            }

            cameraHelper = new EewKeyHandler(act);
            cameraHelper.intentCoordinator = this;
            cameraHelper.flag = true;

            return true;
        } catch (Exception | Error e) {
            AppUtil.reportSafely("lIIlIIlIll：初始化服務層時發生異常", e);
            return false;
        }
    }

    /**
     * MapView.onCreate must receive the saved state before getMapAsync is called. A layout without
     * a map view still counts as success, leaving mapView null for the later null checks.
     */
    public final boolean initMap(Bundle savedState) {
        try {
            MapView view = (MapView) activity.findViewById(DetailIds.map_view);
            mapView = view;
            if (view != null) {
                view.onCreate(savedState);
                mapView.getMapAsync(this);
            }
            return true;
        } catch (Exception | Error e) {
            AppUtil.reportSafely("lIIlIIlIll：初始化地圖組件時發生異常", e);
            return false;
        }
    }

    /**
     * Runs the five init stages in order and stops at the first one that returns false. `stage`
     * becomes 2 at the start and reaches 3 only on full success, so any failure leaves it at 2 and
     * handleIntent will refuse to run.
     */
    public final boolean initAll(Bundle savedState) {
        long startTime = System.currentTimeMillis();
        stage = 2;
        try {
            long step1Start = System.currentTimeMillis();
            if (!initInfrastructure()) {
                errorReporter.logMessage(1, "基礎設施層初始化失敗", null);
                return false;
            }
            String.format("【性能】步驟1-基礎設施層: %d ms", System.currentTimeMillis() - step1Start);

            long step2Start = System.currentTimeMillis();
            if (!initResources()) {
                errorReporter.logMessage(1, "資源管理器初始化失敗", null);
                return false;
            }
            String.format("【性能】步驟2-資源管理器: %d ms", System.currentTimeMillis() - step2Start);

            long step3Start = System.currentTimeMillis();
            if (!initBusiness()) {
                errorReporter.logMessage(1, "業務邏輯層初始化失敗", null);
                return false;
            }
            String.format("【性能】步驟3-業務邏輯層: %d ms", System.currentTimeMillis() - step3Start);

            long step4Start = System.currentTimeMillis();
            if (!initView()) {
                errorReporter.logMessage(1, "表示層初始化失敗", null);
                return false;
            }
            String.format("【性能】步驟4-表示層: %d ms", System.currentTimeMillis() - step4Start);

            long step5Start = System.currentTimeMillis();
            if (!initService()) {
                errorReporter.logMessage(1, "服務層初始化失敗", null);
                return false;
            }
            String.format("【性能】步驟5-服務層: %d ms", System.currentTimeMillis() - step5Start);

            long step6Start = System.currentTimeMillis();
            // Built from objects created by the resource, view and service stages, so it must come
            // after initService. displayBinder needs mapView, so it comes after initMap.
            alertComponents = new ComponentGroup(mapSettings, flashlightController, blinkController, uiController, 3);
            if (!initMap(savedState)) {
                errorReporter.logMessage(1, "地圖組件初始化失敗", null);
                return false;
            }
            reportPresenter = new Listener2(8, earthquakeMap, uiController, activity);
            displayBinder = new LegendView(alertComponents, flashlightController, replayClock, screenController, mapView, this);
            String.format("【性能】步驟6-地圖組件: %d ms", System.currentTimeMillis() - step6Start);

            stage = 3;
            String.format("【性能】EEW協調器初始化完成，總耗時: %d ms", System.currentTimeMillis() - startTime);
            return true;
        } catch (Exception | Error ex) {
            AppUtil.reportSafely("lIIlIIlIll：初始化協調器時發生異常", ex);
            errorReporter.logMessage(1, "協調器初始化異常", ex);
            return false;
        }
    }

    /**
     * The first call moves `stage` from 3 to 4, so every later call only logs and returns. The
     * steps run in this order: replay mode, parsing, loading stored rows, storing an optional
     * snapshot, processing the intent's report, then replaying newer stored reports of the same
     * event.
     */
    public final void handleIntent(Intent intent) {
        long intentEntryTime = System.currentTimeMillis();

        if (stage != 3) {
            errorReporter.logMessage(2, "協調器未準備就緒，無法處理Intent", null);
            return;
        }

        stage = 4;

        try {
            // Called here so the cached source state is fixed from this intent before anything
            // else reads it.
            getSourceState();

            long modeConfigStart = System.currentTimeMillis();
            applyReplayMode(intent);
            String.format("【性能】重播模式設置: %d ms", System.currentTimeMillis() - modeConfigStart);

            long parseStart = System.currentTimeMillis();
            boolean parsed = intentParser.parse(intent);
            String.format("【性能】Intent解析: %d ms", System.currentTimeMillis() - parseStart);

            // Each failure path calls finishIfNoAlerts, which closes the screen only if nothing is
            // queued yet.
            if (!parsed) {
                finishIfNoAlerts();
                return;
            }

            CWAEEW cwaeew = (CWAEEW) intentParser.parsed;
            if (cwaeew == null) {
                errorReporter.logMessage(2, "未能取得有效的CWAEEW資料", null);
                finishIfNoAlerts();
                return;
            }

            long dbLoadStart = System.currentTimeMillis();
            // Rows of other events are queued inside this call. Rows on the intent's own branch
            // come back unqueued so that they can be fed after the intent's report.
            ArrayList<EewHistoryEntry> stillReferenced = loadAlertsFromDb(cwaeew);
            String.format("【性能】DB加載警報: %d ms", System.currentTimeMillis() - dbLoadStart);

            EewProcessor store = snapshotStore;
            if (store != null) {
                String[] ids = AppUtil.SEEKBAR_TIME_IDS;
                SignalData stored;
                Serializable extra;
                if (intent != null
                        && (extra = intent.getSerializableExtra("stored_snapshot")) instanceof SignalData) {
                    stored = (SignalData) extra;
                } else {
                    stored = null;
                }
                // Uses the same key form as loadAlertsFromDb: label, "#", count, with a null label
                // becoming an empty string. For example, a null label with count 3 gives "#3", so
                // a snapshot with the same key from the database is replaced.
                if (stored != null) {
                    store.storedData.put((stored.label != null ? stored.label : "") + "#" + stored.count, stored);
                }
            }

            long processStart = System.currentTimeMillis();
            EEWProcessedData processed = alertManager.onAlert(cwaeew);
            String.format("【性能】警報資料處理: %d ms", System.currentTimeMillis() - processStart);

            if (processed == null) {
                errorReporter.logMessage(2, "地震資料處理失敗", null);
                finishIfNoAlerts();
                return;
            }

            // Only rows with a higher msgNo than the intent's report are fed after it. For
            // example, if the intent carries report 2 and the branch holds rows 1, 2 and 3, only
            // row 3 is processed, so an older stored report never follows a newer one.
            for (EewHistoryEntry rec : stillReferenced) {
                if (rec.msgNo > cwaeew.msgNo) {
                    CWAEEW olderReport = rec.toCwaEew();
                    alertManager.onAlert(olderReport);
                }
            }

            String.format("【性能】handleIntent 總耗時: %d ms", System.currentTimeMillis() - intentEntryTime);
        } catch (Exception | Error ex) {
            AppUtil.reportSafely("lIIlIIlIll：處理Intent時發生異常", ex);
            errorReporter.logMessage(2, "Intent處理異常", ex);
            finishIfNoAlerts();
        }
    }

    /**
     * Decides the mode from the extras; the history-list flag wins when both flags are set.
     * requestedMode keeps the previous mode, so a change of mode hides the replay toggle. Visible
     * or running replay controls are always hidden and stopped, whether or not the mode changed.
     * Any exception is only reported.
     */
    public final void applyReplayMode(Intent intent) {
        try {
            int requestedMode = sourceMode;
            String[] ids = AppUtil.SEEKBAR_TIME_IDS;
            boolean fromHistory = intent != null && intent.getBooleanExtra("is_from_history_list", false);
            boolean replay = intent != null && intent.getBooleanExtra("is_replay_mode", false);
            // 1 = live, 2 = opened from the history list, 3 = replay
            int mode;
            if (fromHistory) {
                mode = 2;
            } else if (replay) {
                mode = 3;
            } else {
                mode = 1;
            }
            sourceMode = mode;

            if (mode == 3) {
                long replayTime = 0;
                double replayArrivalTime = 0;
                long replayHistoryId = 0;
                if (intent != null && intent.getBooleanExtra("is_replay_mode", false)) {
                    replayTime = intent.getLongExtra("original_earthquake_time", 0L);
                }
                if (intent != null && intent.getBooleanExtra("is_replay_mode", false)) {
                    replayArrivalTime = intent.getDoubleExtra("s_wave_arrival_time", 0.0);
                }
                if (intent != null && intent.getBooleanExtra("is_replay_mode", false)) {
                    replayHistoryId = intent.getLongExtra("history_id", 0L);
                }
                String.format("重播資訊: 原始時間=%d, S波時間=%.1f秒, 歷史ID=%d",
                        replayTime, replayArrivalTime, replayHistoryId);
            }

            // The replay label is shown only in mode 3 and hidden in every other mode.
            TextView replayModeLabel = (TextView) activity.findViewById(DetailIds.replay_mode_label);
            if (replayModeLabel != null) {
                replayModeLabel.setVisibility(sourceMode == 3 ? View.VISIBLE : View.GONE);
            }
            if (replayControls != null && (replayControls.rootView.getVisibility() == View.VISIBLE
                    || replayControls.isRunning)) {
                EewPlaybackController controls = replayControls;
                controls.rootView.setVisibility(View.GONE);
                controls.stopPlayback();
                controls.isRunning = false;
            }
            if (requestedMode != sourceMode) {
                View replayButton = replayToggleButton;
                if (replayButton != null) {
                    replayButton.setVisibility(View.GONE);
                }
            }
        } catch (Exception | Error e) {
            AppUtil.reportSafely("lIIlIIlIll：設定重播模式時發生異常", e);
        }
    }

    /**
     * Reads the latest report per event while holding the repository's lock. Every active row gets
     * its snapshot stored. Rows that are the intent's message, or share its root, are returned;
     * all other active rows are fed to alertManager. Inactive rows are skipped. An empty table
     * gives an empty list. A null payload matches no row, so every active row is queued.
     */
    public final ArrayList<EewHistoryEntry> loadAlertsFromDb(CWAEEW payload) {
        String intentId = null;
        String intentMsgId = payload != null ? payload.messageIdOrFallback() : null;
        ArrayList<EewHistoryEntry> stillReferenced = new ArrayList<>();
        try {
            EewHistoryRepository db = EewHistoryRepository.getDatabaseInstance(activity);
            ArrayList<EewHistoryEntry> entries;
            synchronized (db) {
                entries = db.getLatestReportPerEvent();
            }

            if (entries.isEmpty()) {
                return stillReferenced;
            }
            String.format("【DB 加載】資料庫中共有 %d 筆記錄", entries.size());

            if (payload != null) {
                String payloadMsgId = payload.messageIdOrFallback();
                // The root is looked up directly first; only if that fails is it resolved from the
                // message's identifier, type and references, with a window from now to
                // Long.MAX_VALUE.
                intentId = db.findMessageRoot(payloadMsgId);
                if (intentId == null) {
                    intentId = db.resolveRootMessageId(payloadMsgId, payload.identifier, payload.msgType, payload.references, System.currentTimeMillis(), Long.MAX_VALUE);
                }
            }

            int loadedCount = 0;
            int skippedCount = 0;

            // Any failure inside the loop stops loading; what was collected so far is returned.
            for (EewHistoryEntry entry : entries) {
                boolean active = entry.isActive();
                String rowIdentifier = entry.identifier;
                if (!active) {
                    skippedCount++;
                    continue;
                }
                EewProcessor store = snapshotStore;
                if (store != null) {
                    SignalData snap = SignalData.create(entry);
                    if (snap != null) {
                        store.storedData.put((snap.label != null ? snap.label : "") + "#" + snap.count, snap);
                    }
                }
                // A row is on the intent's branch if its message id equals the intent's, or if its
                // root equals a non-empty resolved root. For example, with intent message "A2" and
                // root "A1", a row "A1" whose root is "A1" is returned, while a row of another
                // event is queued.
                boolean onIntentBranch = intentMsgId != null
                        && (intentMsgId.equals(entry.messageId)
                        || (intentId != null && !intentId.isEmpty() && intentId.equals(entry.rootMessageId)));
                if (onIntentBranch) {
                    stillReferenced.add(entry);
                    continue;
                }

                CWAEEW entryPayload = entry.toCwaEew();

                if (alertManager.onAlert(entryPayload) != null) {
                    loadedCount++;
                    String.format("【DB 加載】加載警報: identifier=%s, 剩餘時間=%d ms", rowIdentifier, entry.getRemainingMillis());
                }
            }
            String.format("【DB 加載】完成 - 已加載 %d 個尚未抵達的警報，跳過 %d 個已抵達的警報", loadedCount, skippedCount);

        } catch (Exception | Error ex) {
            AppUtil.reportSafely("lIIlIIlIll：【DB 加載】從資料庫加載警報時發生異常", ex);
        }
        return stillReferenced;
    }

    /**
     * Moves `stage` to 5 and needs processedData; without it the method only logs. Each display
     * step runs through runSafely. The method then works out the countdown and late state, copies
     * the settings into the player and vibration handler, and takes one of three exits: history
     * already arrived, a live alert below the threshold, or full effects.
     */
    public final void startAlert() {
        stage = 5;
        try {
            if (processedData == null) {
                errorReporter.logMessage(2, "無處理後的地震資料，無法啟動警報", null);
                return;
            }
            runSafely(new ToggleTask(this, 11), "自動截圖排程");
            float intensityScale = processedData.getIntensityScale();
            EewPreferenceManager.getInstance();
            float threshold = EewPreferenceManager.getEewIntensity();
            String.format("震度門檻檢查: 當地震度=%.1f, 設定門檻=%.1f", intensityScale, threshold);
            // In live mode a report below the threshold shows the countdown but starts no sound,
            // vibration or torch. For example, local intensity 4.0 against a threshold of 4.5
            // gives false. The history and replay modes never take that early exit.
            boolean reachesThreshold = intensityScale >= threshold;
            if (reachesThreshold) {
                String.format("當地震度 %.1f 達到門檻 %.1f，啟動警報", intensityScale, threshold);
            } else {
                String.format("當地震度 %.1f 未達設定門檻 %.1f，僅顯示資訊", intensityScale, threshold);
            }
            runSafely(new ToggleTask(this, 12), "更新警報畫面");
            AlertSettings settings = alertSettings;
            if (settings != null) {
                settings.applyIntensity(processedData.getIntensityScale());
                runSafely(new ToggleTask(this, 13), "更新聲音／震動／手電筒按鈕");
            }

            // Replay always counts down from 30 seconds. Otherwise the count is
            // floor((sArrival*1000 + quakeMs - nowMs) / 1000), clamped at 0. For example, an S
            // arrival of 12.5 s with now 4200 ms after the origin gives 8; now 15000 ms after the
            // origin gives -2.5, which becomes 0. The UTC Calendar only supplies epoch
            // milliseconds.
            int countdownSeconds;
            if (sourceMode == 3) {
                countdownSeconds = 30;
            } else {
                long now = Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTimeInMillis();
                double earthquakeTime = processedData.getEarthquakeTimeMs();
                countdownSeconds = (int) Math.max(0.0,
                        Math.floor((processedData.getSWaveArrivalTime() * 1000.0 + earthquakeTime - now) / 1000.0));
                if (sourceMode == 2) {
                    String.format("【歷史清單模式】計算倒數秒數 = %d 秒 (震波抵達: %.1f秒)",
                            countdownSeconds, processedData.getSWaveArrivalTime());
                } else {
                    String.format("【FCM模式】計算倒數秒數 = %d 秒 (震波抵達: %.1f秒)",
                            countdownSeconds, processedData.getSWaveArrivalTime());
                }
            }
            // Outside replay, an invalid location, depth or time forces the count to 0, so the
            // alert is treated as late.
            if (sourceMode != 3 && EewDataQuality.validate(processedData.getOriginalData()).hasInvalidLocationDepthOrTime()) {
                countdownSeconds = 0;
            }
            // A count of zero or less marks the alert late. It also sets broadcastDone at once, so
            // the broadcast points treat the S wave as already arrived.
            boolean late = countdownSeconds <= 0;
            arrivedLate = late;
            broadcastDone = late;
            runSafely(new EewToggleRunnable(this, late, 3), "廣告時間點");

            EarthquakeSoundPlayer player = mapSettings;
            if (player != null) {
                // Replaces the 99999 placeholder from initResources with the real count.
                if (player.cachedLevel != countdownSeconds) {
                    player.cachedLevel = countdownSeconds;
                }
                AlertSettings current = alertSettings;
                if (current != null) {
                    player.soundEnabled = current.soundEnabled;
                }
            }
            DelayedHandler vibration = flashlightController;
            if (vibration != null) {
                AlertSettings current = alertSettings;
                if (current != null) {
                    vibration.vibrateEnabled = current.vibrateEnabled;
                }
            }
            runSafely(new ToggleTask(this, 14), "更新地圖");

            // Note that isHistoryArrived may also update the stored row's expired flag. When a
            // report opened from the history list has already arrived, the screen goes straight to
            // its final layout and arrived replay state, skipping the countdown and every effect.
            boolean historyArrived = sourceMode == 2 && isHistoryArrived();
            if (sourceMode == 2 && historyArrived) {
                EewMapController map = earthquakeMap;
                if (map != null) {
                    map.startDelayedRefresh();
                    earthquakeMap.stopAnimation();
                }
                ScreenHolder panel = uiController;
                if (panel != null) {
                    panel.showFinalLayout();
                }
                EewPlaybackController controls = replayControls;
                if (controls != null) {
                    controls.showArrivedState(processedData);
                    AlertSettings current = alertSettings;
                    replayControls.setAlertOptions(current.soundEnabled, current.vibrateEnabled);
                }
                if (replayToggleButton != null) {
                    replayToggleButton.setVisibility(View.VISIBLE);
                    updateReplayButton();
                }
                broadcastDone = true;
                alertStarted = true;
                postRefresh();
                refreshTime();
                return;
            }

            runSafely(new ToggleTask(this, 15), "啟動倒數");
            // The countdown has already started here, so a live report below the threshold keeps
            // its countdown without any effects.
            if (sourceMode == 1 && !reachesThreshold) {
                alertStarted = true;
                postRefresh();
                refreshTime();
                return;
            }

            AlertSettings current = alertSettings;
            if (current != null) {
                boolean sound = current.soundEnabled;
                boolean vibrate = current.vibrateEnabled;
                boolean flash = current.flashEnabled;
                // A late alert runs one combined late-effect task. Otherwise sound, vibration and
                // torch each run separately with their own enabled flag, so one failing does not
                // block the other two.
                if (late) {
                    runSafely(new ToggleTask(this, 16), "遲到的警報效果");
                } else {
                    runSafely(new EewToggleRunnable(this, sound, 0), "啟動聲音");
                    runSafely(new EewToggleRunnable(this, vibrate, 1), "啟動震動");
                    runSafely(new EewToggleRunnable(this, flash, 2), "啟動手電筒");
                }
            }
            alertStarted = true;
            postRefresh();
            refreshTime();
        } catch (Exception | Error e) {
            AppUtil.reportSafely("lIIlIIlIll：啟動EEW警報時發生異常", e);
            errorReporter.logMessage(2, "EEW警報啟動異常", e);
        }
    }

    /**
     * Does nothing if the map controller is missing. Binding the map, applying toggles and showing
     * the data run in that order, each in its own guarded call, so a failure in one still lets the
     * next run.
     */
    @Override
    public final void onMapReady(GoogleMap map) {
        long startTime = System.currentTimeMillis();

        if (earthquakeMap == null) return;

        String s = "lIIlIIlIll" + ".onMapReady.setMap";
        AppUtil.runSafely(new ActionRunnable(this, 29, map), s);

        String s1 = "lIIlIIlIll" + ".onMapReady.toggles";
        AppUtil.runSafely(new ToggleTask(this, 2), s1);

        String s2 = "lIIlIIlIll" + ".onMapReady.showData";
        AppUtil.runSafely(new ToggleTask(this, 10), s2);

        String.format("【性能】onMapReady 總耗時: %d ms", System.currentTimeMillis() - startTime);
    }

    /**
     * Called on each countdown tick. A negative secondsLeft resets the labels. Under 100 seconds
     * the seconds show two digits, such as "07", with centiseconds shown beside them; at 100 or
     * more the plain number shows and the secondary label is hidden. A compact panel skips the
     * labels, but the map, cards and seek bar still update.
     */
    @SuppressWarnings("unchecked")
    public final void updateProgress(int secondsLeft, int centiSecsLeft,
                                     double pRadius, double sRadius) {
        ScreenHolder act = uiController;
        if (act != null && !act.isCompact) {
            if (secondsLeft < 0) {
                act.resetCountdown();
            } else {
                boolean twoDigitCountdown = secondsLeft < 100;

                if (act.countdownSecView != null) {
                    if (twoDigitCountdown) {
                        act.countdownSecView.setText(String.format(Locale.US, "%02d", secondsLeft));
                    } else {
                        act.countdownSecView.setText("" + secondsLeft);
                    }
                }

                if (twoDigitCountdown && act.countdownMsView != null) {
                    act.countdownMsView.setText(String.format(Locale.US, "%02d", centiSecsLeft));
                }

                act.setSecondaryVisible(twoDigitCountdown);

                // Colours change only when the whole second changes: 9 or less turns red, 10 or
                // more yellow.
                if (act.lastCountdown != secondsLeft) {
                    if (secondsLeft < 10) {
                        act.setTextColorAll(ALERT_COLOR_CRITICAL);
                    } else {
                        act.setTextColorAll(ALERT_COLOR_DEFAULT);
                    }
                    act.lastCountdown = secondsLeft;
                }
            }
        }

        // Keeps the sound player's level equal to the seconds left, so it follows the same
        // countdown as the labels.
        if (mapSettings != null && mapSettings.cachedLevel != secondsLeft) {
            mapSettings.cachedLevel = secondsLeft;
        }

        EewMapController map = earthquakeMap;
        if (map != null) {
            String.format("updateEarthquakeCircles - P半徑: %.0f, S半徑: %.0f", pRadius, sRadius);
            // A negative radius means no value for that wave, so the previous radius stays. The
            // circles and town sweep are redrawn only if at least one radius is zero or more.
            if (pRadius >= 0.0) {
                map.pWaveDistance = pRadius;
            }
            if (sRadius >= 0.0) {
                map.sWaveDistance = sRadius;
            }
            boolean changed = false;
            if (pRadius >= 0.0) {
                map.pWaveRadius = pRadius;
                changed = true;
            }
            if (sRadius >= 0.0) {
                map.sWaveRadius = sRadius;
                changed = true;
            }
            if (changed) {
                map.updatePWaveCircle();
                TimedValueTracker coverage = map.townIntensityBucket;
                // drainDue returns the towns whose time has come for the current S radius. Once
                // the tracker reports finished, the town layer is reset and disabled instead of
                // recoloured.
                if (map.shakingAreaState != null && coverage.active) {
                    List<String> towns = (List<String>) coverage.drainDue(map.sWaveRadius);
                    if (coverage.finished) {
                        map.resetState();
                        map.shakingAreaState.enabled = false;
                        map.shakingAreaState.refreshColors();
                    } else {
                        // Only animate town markers while few towns are reached at once.
                        boolean animateMarkers = towns.size() <= 8;
                        for (String town : towns) {
                            TownPolygonOverlay layer = map.shakingAreaState;
                            if (town != null) {
                                List<Polygon> polygons = (List<Polygon>) layer.polygonsByTown.get(town);
                                if (polygons != null && !polygons.isEmpty()) {
                                    TownPolygonData info = null;
                                    // Finds the town's data by a linear scan that stops at the
                                    // first matching townId; without a match the town's polygons
                                    // keep their colours.
                                    Iterator iterator = layer.towns.iterator();
                                    while (iterator.hasNext()) {
                                        TownPolygonData candidate = (TownPolygonData) iterator.next();
                                        if (town.equals(candidate.townId)) {
                                            info = candidate;
                                            break;
                                        }
                                    }
                                    if (info != null) {
                                        int fill = layer.getFillColor(info);
                                        // The layer's alpha replaces the fill colour's own alpha.
                                        // For example, fill 0xFF336699 with alpha 128 becomes
                                        // 0x80336699.
                                        int argb = Color.argb(layer.alpha, Color.red(fill), Color.green(fill), Color.blue(fill));
                                        int stroke = layer.getStrokeColor(info);
                                        for (Polygon polygon : polygons) {
                                            if (polygon != null) {
                                                polygon.setFillColor(argb);
                                                polygon.setStrokeColor(stroke);
                                            }
                                        }
                                    }
                                }
                            }
                            if (animateMarkers) {
                                MarkerAnimationItem marker = (MarkerAnimationItem) map.animatedMarkers.get(town);
                                if (marker != null) {
                                    map.animateMarkerDrop(marker.marker);
                                }
                            }
                        }
                    }
                }
            }

            TimedValueTracker coverage = earthquakeMap.townIntensityBucket;
            // The sweep is done when the tracker is active and its cursor has passed every time
            // entry. broadcastSwitched latches, so the end-of-shaking block runs once per sweep;
            // it is cleared while the sweep is unfinished, so a new sweep can trigger it again.
            boolean shakingDone = coverage.active && coverage.cursor >= coverage.times.length;
            if (shakingDone && !broadcastSwitched) {
                broadcastSwitched = true;
                try {
                    if (replayClock != null) replayClock.stop();
                    ScreenHolder countdownAct = uiController;
                    if (countdownAct != null) {
                        countdownAct.showFinalLayout();
                    }
                    if (earthquakeMap != null) {
                        earthquakeMap.resetState();
                        earthquakeMap.stopAnimation();
                    }
                    if (replayControls != null && processedData != null) {
                        // Playback restarts with the current sound and vibration flags, except in
                        // history mode; the replay toggle is shown in every mode.
                        if (sourceMode != 2) {
                            replayControls.setAlertOptions(alertSettings != null && alertSettings.soundEnabled,
                                    alertSettings != null && alertSettings.vibrateEnabled);
                            replayControls.replay(processedData);
                        }
                        if (replayToggleButton != null) {
                            replayToggleButton.setVisibility(View.VISIBLE);
                            updateReplayButton();
                        }
                    }
                } catch (Exception | Error e) {
                    AppUtil.reportSafely("lIIlIIlIll：震波掃完收尾時發生異常", e);
                }
            } else if (!shakingDone) {
                broadcastSwitched = false;
            }
        }

        // The card list is rebuilt once per change of whole seconds rather than on every
        // sub-second tick.
        if (secondsLeft != lastIntensityLevel) {
            lastIntensityLevel = secondsLeft;
            refreshAlertCards();
        }

        if (replayControls != null) {
            ReadyListener clock = replayClock;
            if (clock != null) {
                double timeSeconds;
                // Elapsed time is (now - start)/1000, clamped to between 0 and the clock's
                // duration, and 0 when the clock is inactive or never started. The percentage is
                // elapsed divided by the S arrival time, capped at 100. For example, 6 s elapsed
                // with an arrival at 12 s gives 50.
                if (clock.active && clock.startTimeMs != 0L) {
                    timeSeconds = Math.max(0.0,
                            Math.min((Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTimeInMillis() - clock.startTimeMs)
                            / 1000.0, clock.durationSeconds));
                } else {
                    timeSeconds = 0.0;
                }
                EewPlaybackController controls = replayControls;
                // While the controls hold a pending alert, the seek bar and time text are left
                // untouched.
                if (!controls.hasPendingAlert) {
                    int progressPercent = (int) (timeSeconds / controls.sWaveArrivalTime * 100.0);
                    controls.timeSeekBar.setProgress(Math.min(progressPercent, 100));
                    controls.updateTimeText(timeSeconds);
                }
            }
        }

        refreshReplayTimePoint();
    }

    /**
     * Coalesces requests: while one task is pending, later calls do nothing.
     */
    public final void postRefresh() {
        if (broadcastPending) return;
        broadcastPending = true;
        Dispatcher2.schedule(lifecycleTask);
    }

    /**
     * The dispatched flag keeps each point from being scheduled twice; a point with no status yet
     * is left for a later call.
     */
    public final void refreshTime() {
        for (BroadcastPoint entry : broadcastPoints) {
            if (!entry.dispatched && entry.status != null) {
                entry.dispatched = true;
                Dispatcher2.schedule(entry.pendingHandle);
            }
        }
    }

    /**
     * Only points whose state is already reported get the status "new_report". The status is
     * replaced even if the point was dispatched; it is scheduled only if not. Each point has its
     * own try block.
     */
    public final void notifyNewReport() {
        for (BroadcastPoint point : broadcastPoints) {
            try {
                BroadcastPoint.PointState d = point.state;
                String renamedStatus = null;
                if (d.reported) {
                    renamedStatus = "new_report";
                }
                if (renamedStatus != null) {
                    point.status = renamedStatus;
                    if (!point.dispatched) {
                        point.dispatched = true;
                        Dispatcher2.schedule(point.pendingHandle);
                    }
                }
            } catch (Exception | Error e) {
                AppUtil.reportSafely("lIIlIIlIll：廣告時間點（新的一報）出錯（不影響警報）", e);
            }
        }
    }

    /**
     * All points receive one elapsedRealtime value, which is monotonic and ignores wall-clock
     * changes, so they are judged against the same instant.
     */
    public final void updateBroadcastTimes(boolean isDelayed) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        for (BroadcastPoint bp : broadcastPoints) {
            try {
                bp.update(elapsedRealtime, isDelayed);
            } catch (Exception | Error e) {
                AppUtil.reportSafely("lIIlIIlIll：算廣告時間點出錯（不影響警報）", e);
            }
        }
    }

    /**
     * Returns each point to its starting state: both handles cancelled, dispatched false, no
     * status, timestamp -1, not reported, so it can fire again for the new source.
     */
    public final void resetBroadcastPoints() {
        for (BroadcastPoint bp : broadcastPoints) {
            Dispatcher2.cancel(bp.requestHandle);
            Dispatcher2.cancel(bp.pendingHandle);
            bp.dispatched = false;
            bp.status = null;
            BroadcastPoint.PointState d = bp.state;
            d.timestamp = -1L;
            d.reported = false;
        }
    }

    /**
     * The card view is created even without a RecyclerView, but its adapter then stays null, which
     * makes refreshAlertCards return at once. The adapter starts empty, with two main-looper
     * handlers for its countdown and pending tasks.
     */
    public final void initCardList() {
        EewAlertQueue queue = alertManager;
        EEWActivity act = activity;
        alertCardsView = new AlertCardsView(act, queue);

        RecyclerView recyclerView = (RecyclerView) act.findViewById(DetailIds.recycler_alert_cards);
        alertCardsView.recyclerView = recyclerView;

        if (recyclerView == null) return;

        recyclerView.setLayoutManager(new LinearLayoutManager(act));

        TaskDispatcher rendererListener = new TaskDispatcher(19, alertCardsView);
        EewAlertAdapter adapter = new EewAlertAdapter();
        adapter.alerts = new ArrayList<>();
        adapter.selectedId = null;
        adapter.handler = new Handler(Looper.getMainLooper());
        adapter.selectedHolder = null;
        adapter.selectedAlert = null;
        adapter.hasSelection = true;
        adapter.uiHandler = new Handler(Looper.getMainLooper());
        adapter.isExpanded = false;
        adapter.countdownRunnable = new CardAdapterTask(adapter, 0);
        adapter.pendingTask = new CardAdapterTask(adapter, 1);
        adapter.listener = rendererListener;
        alertCardsView.adapter = adapter;
        alertCardsView.recyclerView.setAdapter(adapter);
    }

    public final void refreshAlertCards() {
        AlertCardsView cardCtrl = alertCardsView;
        if (cardCtrl == null || cardCtrl.adapter == null || cardCtrl.recyclerView == null) return;
        EewAlertQueue alertQueue = cardCtrl.alertQueue;
        if (alertQueue == null) return;

        ArrayList<EEWAlertEntry> alertsCopy;

        // The queue is copied while holding its lock, so the list being sorted cannot change
        // underneath. Alerts with time left are sorted by EEWAlertEntry's own ordering; expired
        // ones follow in queue order. For example, [expired X, active Y, active Z] becomes Y and Z
        // in sorted order, then X.
        synchronized (alertQueue) {
            ArrayList<EEWAlertEntry> snapshot = new ArrayList<>(alertQueue.alertQueue);
            ArrayList<EEWAlertEntry> active = new ArrayList<>();
            ArrayList<EEWAlertEntry> expired = new ArrayList<>();

            for (EEWAlertEntry alert : snapshot) {
                if (alert.getRemainingTimeMs() > 0) {
                    active.add(alert);
                } else {
                    expired.add(alert);
                }
            }

            Collections.sort(active);
            alertsCopy = new ArrayList<>();
            alertsCopy.addAll(active);
            alertsCopy.addAll(expired);
        }

        String.format("【Card 列表更新】共 %d 個警報", alertsCopy.size());
        for (int i = 0; i < alertsCopy.size(); i++) {
            EEWAlertEntry alert = alertsCopy.get(i);
            String.format("  [%d] identifier=%s, remainingMs=%d, state=%s", i, alert.getIdentifier(), alert.getRemainingTimeMs(), alert.getState());
        }

        EewAlertAdapter adapter = cardCtrl.adapter;
        adapter.alerts = new ArrayList<>(alertsCopy);
        adapter.notifyDataSetChanged();

        // The 1-second pending task is started once, when at least one alert still has time left;
        // isExpanded latches it until releaseResources clears the flag.
        for (EEWAlertEntry alert : (ArrayList<EEWAlertEntry>) adapter.alerts) {
            if (alert.getRemainingTimeMs() > 0 && !adapter.isExpanded) {
                adapter.isExpanded = true;
                adapter.uiHandler.postDelayed(adapter.pendingTask, 1000L);
                break;
            }
        }

        // Marks the queue's current alert as selected so its card is highlighted, and redraws the
        // list.
        EEWAlertEntry currentAlert = cardCtrl.alertQueue.currentAlert;
        if (currentAlert != null) {
            EewAlertAdapter selectedAdapter = cardCtrl.adapter;
            selectedAdapter.selectedId = currentAlert.getIdentifier();
            selectedAdapter.notifyDataSetChanged();
            currentAlert.getIdentifier();
        }

        // The list is shown only with two or more alerts; with zero or one it is hidden.
        if (alertsCopy.size() >= 2) {
            cardCtrl.recyclerView.setVisibility(View.VISIBLE);
        } else {
            cardCtrl.recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Undoes the setup in a fixed order: it stops the replay clock and drops its callbacks, resets
     * the panel, unhooks the key handler, turns off the torch, restores the window flags, switches
     * the settings off, clears the map, stops the handlers and sound, restores media volume and
     * unlinks the parser and reporter. Each field ends up null, so the null checks elsewhere skip
     * the released helpers.
     */
    public final void clearViews() {
        ReadyListener clock = replayClock;
        if (clock != null) {
            clock.stop();
            clock.handler.removeCallbacksAndMessages(null);
            clock.callback = null;
            clock.owner = null;
            replayClock = null;
        }

        if (uiController != null) {
            uiController.finished = true;
            uiController.lastCountdown = Integer.MAX_VALUE;
            uiController.setFarAwayMode(false);
            uiController.setTextColorAll(ALERT_COLOR_DEFAULT);
            uiController.resetCountdown();
            View identifierView = uiController.identifierView;
            if (identifierView != null) {
                identifierView.setVisibility(View.GONE);
            }
            uiController = null;
        }

        if (cameraHelper != null) {
            cameraHelper.intentCoordinator = null;
            cameraHelper = null;
        }

        if (blinkController != null) {
            // The torch and its handler are cleaned up inside a try, so a failure there still lets
            // the window flags and map be reset.
            try {
                blinkController.turnOffTorch();
                ((Handler) blinkController.extra).removeCallbacksAndMessages(null);
                blinkController.active = false;
                blinkController.initialized = false;
            } catch (Exception | Error e) {
                AppUtil.reportSafely("llIIlIlI：清理閃光燈資源時發生異常", e);
            }
            blinkController = null;
        }

        if (screenController != null) {
            try {
                screenController.restoreWindowFlags();
                screenController.savedFlags = -1;
                screenController.flagsApplied = false;
            } catch (Exception | Error e) {
                AppUtil.reportSafely("Il：清理螢幕控制資源時發生異常", e);
            }
            screenController = null;
        }

        if (snapshotStore != null) {
            snapshotStore = null;
        }

        if (alertSettings != null) {
            alertSettings.soundEnabled = false;
            alertSettings.vibrateEnabled = false;
            alertSettings.flashEnabled = false;
            alertSettings = null;
        }

        EewMapController map = earthquakeMap;
        if (map != null) {
            TownPolygonOverlay layer = map.shakingAreaState;
            if (layer != null) {
                // The town layer is removed in its own try, so the map reset, animation stop and
                // clearing below still run.
                try {
                    layer.removeAll();
                } catch (Exception | Error e) {
                    AppUtil.reportSafely("lIlIIlIIlI：cleanup: 收掉鄉鎮圖層時發生例外", e);
                }
            }
            map.resetState();
            map.stopAnimation();
            map.clearMap();
            if (layer != null) layer.enabled = false;
            map.townIntensityBucket.reset();
            map.currentEvent = null;
            map.pWaveRadius = 0.0;
            map.sWaveRadius = 0.0;
            map.animatedMarkerSet.clear();
            map.map = null;
            earthquakeMap = null;
        }

        if (flashlightController != null) {
            flashlightController.clearPending();
            if (flashlightController.handler != null) {
                flashlightController.handler.removeCallbacksAndMessages(null);
                flashlightController.handler = null;
            }
            flashlightController = null;
        }

        // Sound is stopped first, then the media volume changed by the alert is restored using the
        // player's activity.
        if (mapSettings != null) {
            mapSettings.stopSound();
            MediaVolumeHelper.restoreVolume(mapSettings.eewActivity);
            mapSettings.mediaPlayer = null;
            mapSettings = null;
        }

        if (intentParser != null) {
            intentParser.parsed = null;
            intentParser = null;
        }

        if (errorReporter != null) {
            errorReporter.extra = null;
            errorReporter = null;
        }
    }

    /**
     * Marks broadcastDone and queues a refresh. Every point is marked reported with the status
     * "arrived" and scheduled if not yet dispatched. A late alert then gets the same final screen
     * as the history-arrived path in startAlert; an on-time alert gets the arrived layout and the
     * user-marker drop. The screen may then turn off, and the stored row is flagged expired.
     */
    public final void onSWaveArrived() {
        broadcastDone = true;
        postRefresh();

        for (BroadcastPoint entry : broadcastPoints) {
            try {
                entry.state.reported = true;
                entry.status = "arrived";
                if (!entry.dispatched) {
                    entry.dispatched = true;
                    Dispatcher2.schedule(entry.pendingHandle);
                }
            } catch (Exception | Error ex) {
                AppUtil.reportSafely("lIIlIIlIll：廣告時間點（00:00）出錯（不影響警報）", ex);
            }
        }

        boolean late;
        try {
            if (!arrivedLate && earthquakeMap != null) {
                earthquakeMap.animateMarkerDrop(earthquakeMap.userMarker);
            }
            // If the marker step throws, the method returns here, so neither layout, the screen
            // flag nor the database update runs.
            late = arrivedLate;
        } catch (Exception | Error ex) {
            AppUtil.reportSafely("lIIlIIlIll：處理S波抵達時發生異常", ex);
            errorReporter.logMessage(2, "S波抵達處理異常", ex);
            return;
        }

        ScreenHolder panel = uiController;
        try {
            if (late) {
                if (panel != null) {
                    panel.showFinalLayout();
                }
                if (replayControls != null && processedData != null) {
                    replayControls.setAlertOptions(alertSettings != null && alertSettings.soundEnabled,
                            alertSettings != null && alertSettings.vibrateEnabled);
                    replayControls.showArrivedState(processedData);
                }
                if (earthquakeMap != null) {
                    earthquakeMap.startDelayedRefresh();
                    earthquakeMap.stopAnimation();
                }
                if (replayToggleButton != null) {
                    replayToggleButton.setVisibility(View.VISIBLE);
                    updateReplayButton();
                }
            } else if (panel != null) {
                panel.showArrivedLayout();
            }

            if (flashlightController != null) {
                flashlightController.clearPending();
            }

            if (screenController != null) {
                screenController.setKeepScreenOn(false);
            }
            // With the torch enabled, a follow-up task runs on the main looper 60 seconds after
            // arrival.
            if (alertSettings != null && alertSettings.flashEnabled) {
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedEewTask(this, 1), 60000L);
            }

            EEWProcessedData closingData = processedData;
            if (closingData != null) {
                CWAEEW cwaeew = closingData.getOriginalData();
                if (cwaeew != null && cwaeew.identifier != null) {
                    EewHistoryRepository.getDatabaseInstance(activity).markAsExpired(cwaeew.messageIdOrFallback());
                    cwaeew.messageIdOrFallback();
                }
            }
        } catch (Exception | Error ex) {
            AppUtil.reportSafely("lIIlIIlIll：處理S波抵達時發生異常", ex);
            errorReporter.logMessage(2, "S波抵達處理異常", ex);
        }
    }

    /**
     * True once the S wave has arrived or the alert started late; during replay
     * refreshReplayTimePoint mirrors the replay clock into it.
     */
    public boolean broadcastDone;

    public final void dismissPopup() {
        try {
            if (contentObserver != null) {
                contentObserver.dismissDialog();
            }
        } catch (Exception | Error e) {
            AppUtil.reportSafely("lIIlIIlIll：收應變指引彈窗出錯", e);
        }
    }

    /**
     * Picks the entry with the highest intensity scale and skips entries without processed data;
     * an empty queue gives null. Ties go to the later receivedAtNanos, and the subtraction keeps
     * that correct even if the nanosecond counter wraps. For example, A 4.0, B 5.0, then C 5.0
     * received later gives C. Equal timestamps keep the earlier entry.
     */
    public final EEWProcessedData findClosestEewData() {
        EewAlertQueue queue = alertManager;
        if (queue == null) return null;
        ArrayList<EEWAlertEntry> snapshot = new ArrayList<>(queue.alertQueue);
        EEWAlertEntry best = null;

        for (EEWAlertEntry alert : snapshot) {
            if (alert == null || alert.getProcessedData() == null) continue;

            if (best == null) {
                best = alert;
                continue;
            }

            float candidateScale = alert.getProcessedData().getIntensityScale();
            float bestScale = best.getProcessedData().getIntensityScale();

            if (candidateScale > bestScale) {
                best = alert;
            } else if (candidateScale == bestScale) {
                long diff = alert.getReceivedAtNanos() - best.getReceivedAtNanos();
                if (diff > 0) {
                    best = alert;
                }
            }
        }

        return best != null ? best.getProcessedData() : null;
    }

    /**
     * Creates the scheduler and share view on the first call only. Enqueueing the capture and
     * refreshing the share buttons with results for the same root identifier are in separate try
     * blocks, so the buttons update even if enqueueing fails.
     */
    public final void captureScreenshot() {
        EEWActivity act = activity;
        try {
            if (screenshotCapture == null) {
                screenshotCapture = new AutoScreenshotScheduler(act, earthquakeMap, mapView);
                shareController = new LegendView(act);
                screenshotCapture.callback = new TaskDispatcher(17, shareController);
            }
            screenshotCapture.enqueue(processedData, getLocationForData(processedData));
        } catch (Exception | Error e) {
            AppUtil.reportSafely("lIIlIIlIll：自動截圖出錯（不影響警報）", e);
        }
        try {
            if (shareController != null && screenshotCapture != null) {
                String rootIdentifier = getLocationForData(processedData);
                shareController.updateScreenshots(rootIdentifier, screenshotCapture.findResults(rootIdentifier));
            }
        } catch (Exception | Error e) {
            AppUtil.reportSafely("lIIlIIlIll：換截圖按鈕出錯（不影響警報）", e);
        }
    }

    /**
     * Returns the root identifier that alertManager finds for the report's identifier; null when
     * there is no data, no queue or the lookup throws.
     */
    public final String getLocationForData(EEWProcessedData data) {
        try {
            if (data != null && data.getOriginalData() != null && alertManager != null) {
                return alertManager.findRootIdentifier(data.getOriginalData().identifier);
            }
        } catch (Exception | Error e) {
            AppUtil.reportSafely("lIIlIIlIll：查不到這一報屬於哪個地震（不影響警報）", e);
        }
        return null;
    }

    /**
     * Does nothing without a panel or processed data. It writes intensity, place, epicenter,
     * distance mode, arrival time, status watermark, volume and identifier onto the panel; the
     * volume set from the raw intensity at the end runs after the display-intensity one.
     */
    public final void refreshUi() {
        if (uiController != null && processedData != null) {
            String.format("【UI更新】震度=%.1f, 距離=%.1f km, S波時間=%.1f秒", processedData.getIntensityScale(), processedData.getDistanceKm(), processedData.getSWaveArrivalTime());
            String.format("【UI更新】原始資料: cwaeew=%s, t=%d", processedData.getOriginalData() != null ? "存在" : "null", processedData.getOriginalData() != null ? processedData.getOriginalData().t : 0L);

            uiController.extraLabel = processedData.getStoredPlaceShort();
            ScreenHolder panel = uiController;
            CWAEEW originalData = processedData.getOriginalData();
            float displayIntensityScale = processedData.getDisplayIntensityScale();
            double distanceKm = processedData.getDistanceKm();
            double sWaveArrivalTime = processedData.getSWaveArrivalTime();
            Context context = panel.context;
            if (originalData != null) {
                // An invalid measurement shows "--" with an empty suffix, and the colours for
                // intensity 0.
                if (EewDataQuality.validate(originalData).hasInvalidMeasurement()) {
                    TextView intensityView = panel.scaleView;
                    if (intensityView != null) {
                        intensityView.setText("--");
                    }
                    TextView suffixView = panel.scaleGiView;
                    if (suffixView != null) {
                        suffixView.setText("");
                    }
                    if (panel.intensityBackground != null) {
                        int color = IntensityColors.getIntensityColor(context, 0.0F);
                        panel.intensityBackground.setBackgroundColor(color);
                    }
                    panel.applyIntensityColor(0.0F);
                } else {
                    String[] labels = IntensityLabels.labelsFor(displayIntensityScale);
                    TextView intensityView = panel.scaleView;
                    if (intensityView != null) {
                        intensityView.setText(labels[0]);
                    }
                    TextView suffixView = panel.scaleGiView;
                    if (suffixView != null) {
                        suffixView.setText(labels[1]);
                    }
                    if (panel.intensityBackground != null) {
                        int color = IntensityColors.getIntensityColor(context, displayIntensityScale);
                        panel.intensityBackground.setBackgroundColor(color);
                    }
                    panel.applyIntensityColor(displayIntensityScale);
                }

                if (panel.localPlaceView != null) {
                    String storedPlace = panel.extraLabel;
                    // A stored short place name is used if present. Otherwise the resolved
                    // location gives a fixed outside-region text when outside the region, else the
                    // town, else the county. If resolving throws, the place view turns invisible.
                    if (storedPlace != null && !storedPlace.isEmpty()) {
                        panel.localPlaceText = panel.extraLabel;
                        panel.updateLocalPlace();
                    } else {
                        try {
                            ExpectedLocation location = LocationResolver.resolve(context);
                            String name = location.townName;
                            if (location.outsideTaiwan) {
                                name = "不在台灣區域";
                            } else if (name == null || name.isEmpty()) {
                                name = location.countyName;
                            }
                            panel.localPlaceText = name;
                            panel.updateLocalPlace();
                        } catch (Exception | Error e) {
                            AppUtil.reportSafely("lIlIlIlIII：取得所在地名稱失敗", e);
                            panel.localPlaceView.setVisibility(View.INVISIBLE);
                        }
                    }
                }

                panel.updateEventDetails(originalData, distanceKm);
                // An invalid latitude clears the epicenter name and sets both stored coordinates
                // to NaN, redrawing the details only if a name was shown. NaN never equals a
                // number, so the next valid coordinates always start a new lookup; unchanged
                // coordinates are not looked up again.
                if (EewDataQuality.validate(originalData).latitudeInvalid) {
                    boolean hadName = panel.epicenterName != null;
                    panel.epicenterName = null;
                    panel.lastLatitude = Double.NaN;
                    panel.lastLongitude = Double.NaN;
                    if (hadName) {
                        panel.updateEventDetails(originalData, panel.distanceKm);
                    }
                } else {
                    double lat = originalData.lat;
                    if (lat != panel.lastLatitude || originalData.lon != panel.lastLongitude) {
                        panel.lastLatitude = lat;
                        double lon = panel.lastLongitude = originalData.lon;
                        panel.epicenterName = null;
                        try {
                            JsonParser.resolveLocation(panel.context, lat, lon, new TownCallback(7, new EewDataManager(panel, originalData, false, 7)));
                        } catch (Exception | Error e) {
                            AppUtil.reportSafely("EEWUIController.requestEpicenterPlaceName", e);
                        }
                    }
                }

                // Far-away mode turns on above 500 km; for example, 620 km gives true and 500 km
                // gives false.
                panel.setFarAwayMode(distanceKm > 500.0);

                if (panel.arrivalTimeView != null) {
                    if (EewDataQuality.validate(originalData).hasInvalidLocationDepthOrTime()) {
                        panel.arrivalTimeView.setText("--");
                        panel.setArrivalTimeWide(true);
                    } else {
                        panel.setArrivalTimeWide(false);
                        // Arrival time is the origin time plus the S arrival truncated to whole
                        // seconds (12.9 becomes 12). SimpleDateFormat prints it in the device's
                        // default time zone, since the UTC Calendar only supplies the instant.
                        Calendar arrival = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                        arrival.setTimeInMillis(originalData.t);
                        arrival.add(Calendar.SECOND, (int) sWaveArrivalTime);
                        String arrivalText = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(arrival.getTime());
                        panel.arrivalTimeView.setText(arrivalText);
                    }
                }

                if (panel.watermarkZhView != null && panel.watermarkEnView != null) {
                    String identifier = originalData.identifier;
                    String[] statusLabels;
                    // An identifier starting with EEW_TEST, in any letter case, always shows the
                    // test labels. Otherwise status Actual hides the watermark; Exercise and
                    // System get their own labels; any other status, empty included, shows the
                    // test labels.
                    if ((identifier == null ? "" : identifier).toUpperCase(Locale.ROOT).startsWith("EEW_TEST")) {
                        statusLabels = new String[]{"測試", "TEST"};
                    } else {
                        String status = originalData.status;
                        if (status == null) {
                            status = "";
                        }
                        if ("Actual".equalsIgnoreCase(status)) {
                            statusLabels = null;
                        } else if ("Exercise".equalsIgnoreCase(status)) {
                            statusLabels = new String[]{"演練", "EXERCISE"};
                        } else if ("System".equalsIgnoreCase(status)) {
                            statusLabels = new String[]{"系統", "SYSTEM"};
                        } else {
                            statusLabels = new String[]{"測試", "TEST"};
                        }
                    }
                    TextView statusLabelView = panel.watermarkZhView;
                    if (statusLabels == null) {
                        statusLabelView.setVisibility(View.GONE);
                        panel.watermarkEnView.setVisibility(View.GONE);
                    } else {
                        statusLabelView.setText(statusLabels[0]);
                        panel.watermarkEnView.setText(statusLabels[1]);
                        panel.watermarkZhView.setVisibility(View.VISIBLE);
                        panel.watermarkEnView.setVisibility(View.VISIBLE);
                    }
                }

                if (!Float.isNaN(displayIntensityScale)) {
                    panel.setVolumeFromIntensity(displayIntensityScale);
                }

                if (panel.identifierView != null) {
                    String identifier = originalData.identifier;
                    if (identifier != null && !identifier.isEmpty()) {
                        panel.identifierView.setText(originalData.identifier);
                        panel.identifierView.setVisibility(View.VISIBLE);
                    } else {
                        panel.identifierView.setVisibility(View.GONE);
                    }
                }
            }
            uiController.setVolumeFromIntensity(processedData.getIntensityScale());
        }
    }

    /**
     * Finished or ready playback shows the replay icon, running playback shows pause, and anything
     * else shows play.
     */
    public final void updateReplayButton() {
        if (replayToggleButton == null || replayControls == null) return;

        if (replayControls.isFinished || replayControls.playbackModel.ready) {
            replayToggleButton.setImageResource(DrawableIds.ic_replay);
        } else if (replayControls.isRunning) {
            replayToggleButton.setImageResource(DrawableIds.ic_pause);
        } else {
            replayToggleButton.setImageResource(DrawableIds.ic_play);
        }
    }

    /**
     * Acts only while the replay clock is active. It copies the clock's ready flag into
     * broadcastDone and queues a refresh only when the value changes, so repeated ticks do not
     * refill the queue.
     */
    public final void refreshReplayTimePoint() {
        try {
            ReadyListener clk = replayClock;
            if (clk == null || !clk.active) return;
            boolean afterSWave = clk.ready;
            if (afterSWave != broadcastDone) {
                broadcastDone = afterSWave;
                postRefresh();
            }
        } catch (Exception | Error e) {
            AppUtil.reportSafely("lIIlIIlIll：重播時對應變指引時間點出錯（不影響警報）", e);
        }
    }

    /**
     * Closes the activity only when no alert is queued or the queue manager is missing; a screen
     * already showing alerts stays open after a bad intent.
     */
    public final void finishIfNoAlerts() {
        if (alertManager != null && alertManager.alertQueue.size() > 0) {
            alertManager.alertQueue.size();
        } else {
            try {
                activity.finish();
            } catch (Exception | Error e) {
                AppUtil.reportSafely("lIIlIIlIll：處理Intent錯誤時發生異常", e);
            }
        }
    }

    /**
     * Sets `stage` to 8, then to 9 once the views and map are released. Each part has its own try
     * block, so a failure in one part still lets the later parts run. Scheduled broadcast work and
     * card timers are cancelled before clearViews nulls the helpers they would touch.
     */
    public final void releaseResources() {
        stage = 8;

        try {
            if (screenshotCapture != null) {
                screenshotCapture.cancelAll();
                screenshotCapture.callback = null;
                screenshotCapture = null;
            }
            if (shareController != null) {
                shareController.flag = true;
                shareController.dismissViewer();
                shareController = null;
            }
        } catch (Exception | Error e) {
            AppUtil.reportSafely("lIIlIIlIll：取消自動截圖出錯（不影響警報）", e);
        }

        try {
            FullPageConfig state = sourceState;
            if (state != null) state.markExited();
        } catch (Exception | Error e) {
            AppUtil.reportSafely("lIIlIIlIll：收離開後全頁出錯（不影響警報）", e);
        }

        try {
            Dispatcher2.cancel(lifecycleTask);
            broadcastPending = false;
            for (BroadcastPoint entry : broadcastPoints) {
                Dispatcher2.cancel(entry.requestHandle);
                Dispatcher2.cancel(entry.pendingHandle);
                entry.dispatched = false;
            }
            if (contentObserver != null) {
                contentObserver.dismiss();
                contentObserver = null;
            }
        } catch (Exception | Error e) {
            AppUtil.reportSafely("lIIlIIlIll：收應變指引出錯（不影響警報）", e);
        }

        try {
            AlertCardsView cards = alertCardsView;
            if (cards != null) {
                EewAlertAdapter adapter = cards.adapter;
                if (adapter != null) {
                    adapter.uiHandler.removeCallbacks(adapter.pendingTask);
                    adapter.isExpanded = false;
                    adapter.handler.removeCallbacks(adapter.countdownRunnable);
                    adapter.selectedHolder = null;
                    adapter.selectedAlert = null;
                }
            }
        } catch (Exception | Error e) {
            AppUtil.reportSafely("lIIlIIlIll：停警報小卡計時器出錯（不影響警報）", e);
        }

        try {
            clearViews();

            if (mapView != null) {
                // Destroys the map now, or drops its pending states if it was never created.
                mapView.onDestroy();
                mapView = null;
            }

            processedData = null;
            stage = 9;

        } catch (Exception | Error e) {
            AppUtil.reportSafely("lIIlIIlIll：清理協調器資源時發生異常", e);
        }
    }

    /**
     * Looks up the stored row by the report's message id and reports arrival as the row no longer
     * being active. A row that has arrived but is not yet flagged expired gets flagged here. No
     * identifier, no row or an exception gives false, so startAlert continues with the normal
     * countdown.
     */
    public final boolean isHistoryArrived() {
        try {
            CWAEEW cwaeew = processedData.getOriginalData();
            if (cwaeew != null && cwaeew.identifier != null) {
                EewHistoryRepository historyDb = EewHistoryRepository.getDatabaseInstance(activity);
                EewHistoryEntry record = historyDb.getByMessageId(cwaeew.messageIdOrFallback());
                if (record != null) {
                    boolean isDismissed = record.isExpired;
                    boolean isExpired = record.isActive();
                    boolean isArrived = !isExpired;

                    String.format("存的抵達時間判斷：已抵達 = %b（旗標 is_expired=%b，identifier=%s, msgNo=%d）", isArrived, isDismissed, cwaeew.identifier, record.msgNo);

                    if (!isExpired && !isDismissed) {
                        historyDb.markAsExpired(cwaeew.messageIdOrFallback());
                    }
                    return isArrived;
                }
            }
            return false;
        } catch (Exception | Error e) {
            AppUtil.reportSafely("lIIlIIlIll：查歷史這一則到了沒出錯（照還在倒數走）", e);
            return false;
        }
    }
}
