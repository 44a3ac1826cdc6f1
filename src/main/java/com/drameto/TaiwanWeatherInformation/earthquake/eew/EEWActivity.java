/*
 * Shows the full-screen earthquake early warning alert. onCreate builds an EewCoordinator that
 * owns the alert queue, replay clock, views and helpers. Later lifecycle, key, focus, orientation
 * and new-intent callbacks are passed on to that coordinator and its parts. A back press closes
 * the screen at once when no queued alert has time left; otherwise only a second press within 3
 * seconds closes it. finish logs the close method once, and on its first call it may reopen the
 * main screen and notify the coordinator's source state. onResume and onNewIntent report shown
 * events, keyed by message, spec and creation ids, so the same alert is not reported twice.
 */
package com.drameto.TaiwanWeatherInformation.earthquake.eew;

import BriveVo.ActionRunnable;
import BriveVo.TaskRunner;
import BriveVo.EventLogger;
import androidx.core.graphics.Insets;
import BriveVo.BaseActivity2;
import BriveVo.MessageReceiptRound;
import BriveVo.ComponentGroup;
import BriveVo.ButtonClickListener;
import BriveVo.TownInfoCallbackRunner;
import BriveVo.PageRunnable;
import BriveVo.EewCoordinator;
import BriveVo.EewAlertQueue;
import BriveVo.LocationResolver;
import BriveVo.SampleInfo;
import BriveVo.CameraHelper;
import BriveVo.EewKeyHandler;
import BriveVo.ReadyListener;
import BriveVo.AlertParser;
import BriveVo.LegendView;
import BriveVo.ScreenHolder;
import BriveVo.ExpectedLocation;
import BriveVo.EewTestDiagnosticsKind;
import BriveVo.DetailIds;
import BriveVo.EewGuide;
import BriveVo.TitleOverlay;
import BriveVo.AnalyticsEvents;
import BriveVo.AppUtil;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.drameto.TaiwanWeatherInformation.earthquake.eew.model.CWAEEW;
import com.drameto.TaiwanWeatherInformation.earthquake.eew.model.EEWAlertEntry;
import com.drameto.TaiwanWeatherInformation.earthquake.eew.model.EEWProcessedData;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.receipts.ReportSpec;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

public class EEWActivity extends BaseActivity2 {

    /**
     * One flag for the whole process, not per instance: set true at the start of onCreate and
     * cleared in onDestroy.
     */
    public static boolean isAlive = false;
    public EewCoordinator controller;
    public Toast backHintToast;
    /**
     * Replaced in onCreate by resolveAlertSource and sent as the "source" screen-view parameter.
     * getLocationInfo skips the location lookup when this is "history" or "replay".
     */
    public String alertSource = "alert";
    /**
     * Stays null until a back close sets it to "back". finish logs eew_screen_close only when it
     * is non-null.
     */
    public String closeMethod = null;
    /**
     * Makes sure eew_screen_close is logged at most once, even though finish can run more than
     * once.
     */
    public boolean closeReported = false;
    /**
     * When true, the next onResume clears it and skips the screen-view log for that one resume.
     */
    public boolean skipNextResume = false;
    /**
     * Lets the main-screen launch and exitFullPage run only on the first call to finish.
     */
    public boolean finishHandled = false;
    /**
     * Creation time last reported as shown. Repeated resumes of the same test intent then report
     * only once.
     */
    public long lastTestTime = 0;
    /**
     * Spec id last passed to MessageReceiptRound.reportShown, so each distinct spec is reported
     * once.
     */
    public String lastSpecId = null;
    /**
     * With shownMessageId, decides when onResume sends the "shown" push event: on the first
     * resume, and again whenever a different non-null message id arrives.
     */
    public boolean shownReported = false;
    /** Set once the bottom banner load has started (BroadcastPointCallback mode 0), so it loads once per screen. */
    public boolean bottomAdRequested = false;
    public String shownMessageId = null;
    /**
     * Creation time last reported as dismissed. finish and onDestroy both call
     * recordTestCloseTime, so this stops a second report for the same intent.
     */
    public long lastCloseTime = 0;

    /**
     * Sets up the final backState field declared further down. lastBackPressAt of -1 means no
     * first back press is waiting for confirmation.
     */
    public EEWActivity() {
        SampleInfo state = new SampleInfo();
        state.lastBackPressAt = -1L;
        backState = state;
    }

    /**
     * Returns def when the uri is null, the parameter is missing or empty, or the text does not
     * parse. For example, "mag=6.2" gives 6.2f and "mag=abc" gives def.
     */
    public static float readFloatQuery(Uri deepLinkUri, String key, float def) {
        try {
            if (deepLinkUri == null) return def;
            String v = deepLinkUri.getQueryParameter(key);
            if (v == null || v.isEmpty()) return def;
            return Float.parseFloat(v);
        } catch (Exception | Error e) {
            return def;
        }
    }

    @Override
    public final String getScreenName() {
        return "eew";
    }

    @Override
    public final String getCurrentScreenName() {
        return "eew_alert";
    }

    @Override
    public final int getAppBarLayoutId() {
        return 0;
    }

    @Override
    public final int getTabIndex() {
        return 0;
    }

    /**
     * The order of checks decides the label: history beats replay, and replay beats local test;
     * then the alert identifier prefix is checked. "EEW_TEST_LOCAL" is checked before "EEW_TEST"
     * because the second is a prefix of the first. So "EEW_TEST_LOCAL_123" gives "demo" and
     * "EEW_TEST_9" gives "test". A null intent or any failure gives "alert".
     */
    public static String resolveAlertSource(Intent intent) {
        if (intent == null) return "alert";
        try {
            if (intent.getBooleanExtra("is_from_history_list", false)) return "history";
            if (intent.getBooleanExtra("is_replay_mode", false)) return "replay";
            if (intent.getBooleanExtra("eew_analytics_local_test", false)) return "local_test";
            CWAEEW alert = AlertParser.readAlert(intent);
            if (alert != null) {
                String id = alert.identifier;
                if (id != null && id.startsWith("EEW_TEST_LOCAL")) return "demo";
                if (id != null && id.startsWith("EEW_TEST")) return "test";
            }
        } catch (Exception | Error e) {
            AppUtil.reportSafely("EEWActivity：分不出來源 ⇒ 記 alert", e);
        }
        return "alert";
    }

    /**
     * Builds a local demo alert timed 5 seconds before now. Each of depth, mag, lat and lon can be
     * set by a query parameter. Otherwise it is random: depth in [5, 55), magnitude in [5, 8),
     * latitude in [22, 25) and longitude in [120, 122). The identifier prefix makes
     * resolveAlertSource label it "demo".
     */
    public static Intent buildDemoIntent(Context context, Uri deepLinkUri) {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        CWAEEW demoAlert = new CWAEEW();
        // getTimeInMillis is epoch milliseconds whatever the calendar's zone, so the UTC calendar
        // only supplies "now".
        demoAlert.t = utc.getTimeInMillis() - 5000;
        demoAlert.depth = readFloatQuery(deepLinkUri, "depth", (float) (Math.random() * 50.0 + 5.0));
        demoAlert.magnitude = readFloatQuery(deepLinkUri, "mag", (float) (Math.random() * 3.0 + 5.0));
        demoAlert.pgaAdj = 1.0;
        demoAlert.lat = readFloatQuery(deepLinkUri, "lat", (float) (Math.random() * 3.0 + 22.0));
        demoAlert.lon = readFloatQuery(deepLinkUri, "lon", (float) (Math.random() * 2.0 + 120.0));
        demoAlert.exerciseCode = "local_demo";
        demoAlert.src = "KNY";
        demoAlert.status = "TEST";
        demoAlert.identifier = "EEW_TEST_LOCAL_" + System.currentTimeMillis();

        Bundle bundle = new Bundle();
        // The alert travels as JSON under "eew_json", so the intent can be read back the same way
        // as a real one.
        bundle.putString("eew_json", AlertParser.INSTANCE.toJson(demoAlert));

        Intent intent = new Intent(context, EEWActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any setup step that can fail, so onDestroy is the place that clears it.
        isAlive = true;
        alertSource = resolveAlertSource(getIntent());
        // Turned off because onResume logs the screen view itself, with source, method and kind
        // parameters.
        autoLogScreenView = false;

        new SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault()).format(new Date());
        getIntent();
        Objects.toString(getIntent() != null && getIntent().getExtras() != null ? getIntent().getExtras().keySet() : "NONE");

        try {
            // While this screen is in front, the hardware volume keys default to the media stream.
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            controller = new EewCoordinator(this);
            // If initAll reports failure, the screen closes before any listener is attached or the
            // intent is handled.
            if (!controller.initAll(savedInstanceState)) { finish(); return; }

            View btnClose = findViewById(DetailIds.btn_eew_close);
            if (btnClose != null) {
                btnClose.setOnClickListener(new ButtonClickListener(7, this));
            }

            // Removes the notification whose id came in the intent, before the coordinator
            // processes the alert.
            cancelNotification(getIntent());
            controller.handleIntent(getIntent());

        } catch (Exception | Error e) {
            AppUtil.reportSafely("EEWActivity：EEWActivity onCreate 發生異常", e);
            // Any setup failure closes the screen. finish and onDestroy null-check the controller
            // because it may be set but only partly initialised.
            finish();
        }
    }

    private static final long BACK_CONFIRM_WINDOW_MS = 3000L;
    public boolean closedByBack = false;
    public boolean closedByButton = false;

    @Override
    public final void handleBackPressed() {
        try {
            EewCoordinator coord = controller;
            if (coord != null && coord.alertManager != null) {
                // The queue is copied first, so the loop reads a snapshot. An entry counts as
                // active only while getRemainingTimeMs is above zero.
                ArrayList<EEWAlertEntry> pending =
                        new ArrayList<>(coord.alertManager.alertQueue);
                boolean hasActive = false;
                for (EEWAlertEntry e : pending) {
                    if (e != null && e.getRemainingTimeMs() > 0) { hasActive = true; break; }
                }
                // 沒有倒數中的警報就直接離開
                if (!hasActive) {
                    closedByBack = true;
                    closeMethod = "back";
                    finish();
                    return;
                }
            }
        } catch (Exception | Error e) {
            // On failure, the screen is treated as still counting down and falls through to the
            // confirm-twice path. A null coordinator or alert manager also ends up there.
            AppUtil.reportSafely("EEWActivity：判斷是否還在倒數失敗 ⇒ 當作還在倒數（寧可多問一次）", e);
        }

        // 倒數中：在時限內按第二次返回才離開
        final long now = SystemClock.elapsedRealtime();
        SampleInfo state = backState;
        // Example: a first press at 10000 ms stores 10000. A second press at 12500 is 2500 ms
        // later, within 3000, so the screen closes. A second press at 13500 is 3500 ms later, so
        // it stores 13500 and shows the hint again. The stored time goes back to -1 once used.
        if (state.lastBackPressAt >= 0 && now - state.lastBackPressAt <= BACK_CONFIRM_WINDOW_MS) {
            state.lastBackPressAt = -1L;
            closedByBack = true;
            closeMethod = "back";

            finish();
            return;
        }
        state.lastBackPressAt = now;

        EventLogger.logEvent("eew_screen_back_hint", new java.util.LinkedHashMap());

        // Any earlier hint toast is cancelled first, so quick repeated presses do not stack
        // toasts.
        if (backHintToast != null) {
            try { backHintToast.cancel(); } catch (Exception | Error e) { AppUtil.reportSafely("EEWActivity：收返回提示出錯", e); }
            backHintToast = null;
        }
        try {
            // The toast text tells the user the alert is counting down and that a second back
            // press within 3 seconds leaves the screen.
            backHintToast = Toast.makeText(this, "警報倒數中，3 秒內再按一次返回才會離開", Toast.LENGTH_SHORT);
            backHintToast.show();
        } catch (Exception | Error e) {
            AppUtil.reportSafely("EEWActivity：跳返回提示失敗（⛔ 不影響警報）", e);
        }
    }

    @Override
    public final boolean interceptsBack() { return true; }

    @Override
    public final void finish() {
        // Cleanup runs in this order: hint toast, zoom viewer, coordinator popup, close log and
        // test-close record. The once-only exit handling runs last, before super.finish.
        if (backHintToast != null) {
            try { backHintToast.cancel(); } catch (Exception | Error e) { AppUtil.reportSafely("EEWActivity：收返回提示出錯", e); }
            backHintToast = null;
        }

        dismissCaptureZoom();

        if (controller != null) controller.dismissPopup();

        if (!closeReported && closeMethod != null) {
            closeReported = true;
            EventLogger.logParam(this, "eew_screen_close", "method", closeMethod);
        }

        recordTestCloseTime();

        if (!finishHandled) {
            finishHandled = true;
            try {
                // When this screen is the only activity in its task, the main screen is started,
                // so closing the alert leaves the app open.
                if (isTaskRoot()) launchMainActivity();

                EewCoordinator coord = controller;
                if (coord != null) {
                    // closedByBack tells the coordinator's source state whether the exit came from
                    // the back key.
                    coord.getSourceState().exitFullPage(this, closedByBack);
                }
            } catch (Exception | Error e) {
                AppUtil.reportSafely("EEWActivity：處理退出動作時發生異常", e);
            }
        }
        super.finish();
    }

    public final void recordTestCloseTime() {
        try {
            // Reports dismissal once per non-zero creation time read from the intent. Intents with
            // no creation time (0 or less) report nothing.
            long createdAt = EewTestDiagnosticsKind.readCreatedAt(getIntent());
            if (createdAt > 0 && createdAt != lastCloseTime) {
                lastCloseTime = createdAt;
                EewTestDiagnosticsKind.reportDismissed(this, getIntent());
            }
        } catch (Exception | Error e) {
            AppUtil.reportSafely("EEWActivity：記下測試畫面關掉的時間失敗（⛔ 不影響警報）", e);
        }
    }

    public final void launchMainActivity() {
        try {
            // The main screen is looked up by class name at runtime. A missing class is logged and
            // nothing is started.
            Class<?> mainClass = Class.forName("com.drameto.TaiwanWeatherInformation.MainActivity");
            Intent intent = new Intent(this, mainClass);
            // NEW_TASK lets it start outside this task. CLEAR_TOP with SINGLE_TOP brings back an
            // existing main screen and clears activities above it, instead of stacking a new copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (ClassNotFoundException e) {
            AppUtil.reportSafely("EEWActivity：launchMainActivity: 找不到 MainActivity 類別", e);
        } catch (Exception | Error e) {
            AppUtil.reportSafely("EEWActivity：launchMainActivity: 啟動 MainActivity 時發生異常", e);
        }
    }

    public final void cancelNotification(Intent intent) {
        if (intent == null) return;
        // -1 is the default when the intent carries no notification id, and then nothing is
        // cancelled.
        int nid = intent.getIntExtra("eew_notification_id", -1);
        if (nid == -1) return;
        try {
            NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (nm != null) nm.cancel(nid);
        } catch (Exception | Error e) {
            AppUtil.reportSafely("EEWActivity：收掉通知失敗：id=" + nid, e);
        }
    }

    public final void dismissCaptureZoom() {
        try {
            EewCoordinator coord = controller;
            if (coord != null) {
                try {
                    // Closes the screenshot zoom viewer held by the coordinator's shareController,
                    // if there is one. Both the inner and outer catches only log, so closing the
                    // screen goes on.
                    LegendView zoom = coord.shareController;
                    if (zoom != null) zoom.dismissViewer();
                } catch (Exception | Error e) {
                    AppUtil.reportSafely("lIIlIIlIll".concat("：收截圖放大畫面出錯（不影響警報）"), e);
                }
            }
        } catch (Exception | Error e) {
            AppUtil.reportSafely("EEWActivity：收截圖放大畫面出錯（不影響警報）", e);
        }
    }

    @Override
    public final void applyWindowInsets(Insets s) {
        View root = findViewById(android.R.id.content);
        if (root instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) root;
            // Pads the first child of the content view by the system insets, so the alert layout
            // stays clear of the system bars.
            if (vg.getChildCount() > 0) vg.getChildAt(0).setPadding(s.left, s.top, s.right, s.bottom);
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        EewCoordinator coord = controller;
        if (coord != null && newConfig != null) {
            // The raw orientation goes to orientationHandler, and a landscape yes/no goes to
            // uiController. Each helper is skipped when null.
            int orientation = newConfig.orientation;
            boolean landscape = orientation == Configuration.ORIENTATION_LANDSCAPE;
            TitleOverlay tint = coord.orientationHandler;
            if (tint != null) tint.applyOrientation(orientation);
            ScreenHolder panel = coord.uiController;
            if (panel != null) panel.applyLayoutMode(landscape);
            EewGuide guide = coord.contentObserver;
            if (guide != null) {
                View view = findViewById(android.R.id.content);
                // The guide banner is laid out again for the new orientation. The step is posted
                // to the view's queue, so it runs on a later main-thread pass instead of inside
                // this callback; showBanner returns at once when the guide was dismissed or has no
                // alert yet.
                if (view != null) view.post(guide::showBanner);
            }
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Returning false means the options menu is not shown on this screen.
        return false;
    }

    @Override
    public final void onDestroy() {
        isAlive = false;
        dismissCaptureZoom();
        recordTestCloseTime();
        try {
            EewCoordinator coord = controller;
            if (coord != null) {
                // controller is set to null after release, so later callbacks such as onPause,
                // onKeyDown or finish skip coordinator work.
                coord.releaseResources();
                controller = null;
            }
        } catch (Exception | Error e) {
            AppUtil.reportSafely("EEWActivity：onDestroy 清理過程中發生異常", e);
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // 音量鍵交給警報播放器調整
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            EewCoordinator coord = controller;
            if (coord != null) {
                try {
                    ComponentGroup volume = coord.alertComponents;
                    if (volume != null) {
                        // A volume key becomes a +1 or -1 step on the alert player. A negative
                        // result means the key was not handled, so it falls through to normal key
                        // handling.
                        int delta = keyCode == KeyEvent.KEYCODE_VOLUME_UP ? 1 : -1;
                        int percent = volume.adjustVolume(delta);
                        if (percent >= 0) {
                            String.format("音量按鍵調整: %s → %d%%（播放器音量，SeekBar 已同步）",
                                    delta > 0 ? "UP" : "DOWN", Integer.valueOf(percent));
                            return true;
                        }
                    }
                } catch (Exception | Error e) {
                    AppUtil.reportSafely("lIIlIIlIll".concat("：處理音量按鍵時發生錯誤"), e);
                }
            }
        }
        // The back key goes straight to the superclass and never reaches the coordinator's key
        // handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        EewCoordinator coord = controller;
        if (coord != null) {
            EewKeyHandler keys = coord.cameraHelper;
            boolean handled = false;
            if (keys != null) {
                String.format("處理按鍵按下事件: keyCode=%d", Integer.valueOf(keyCode));
                // HOME is ignored and MENU is consumed. Any other key is passed to handleKey but
                // still returns through super, because handled stays false.
                if (keyCode != KeyEvent.KEYCODE_HOME) {
                    try {
                        if (keyCode != KeyEvent.KEYCODE_BACK) {
                            if (keyCode != KeyEvent.KEYCODE_MENU) {
                                keys.handleKey(keyCode);
                            } else {
                                handled = true;
                            }
                        } else {
                            handled = keys.handleBack();
                        }
                    } catch (Exception | Error e) {
                        AppUtil.reportSafely("lIIllIllllI".concat("：處理按鍵事件時發生異常"), e);
                    }
                }
            }
            if (handled) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onPause() {
        if (controller != null) {
            // Display callbacks are paused here and registered again in onResume, so they run only
            // while the screen is in the foreground.
            try { if (controller.displayBinder != null) controller.displayBinder.pauseCallbacks(); }
            catch (Exception | Error e) { controller.errorReporter.logMessage(2, "onPause處理異常", e); }
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        try {
            // Reports shown once per non-zero test creation time. lastTestTime stops repeats when
            // the same intent is resumed again.
            long createdAt = EewTestDiagnosticsKind.readCreatedAt(getIntent());
            if (createdAt > 0 && createdAt != lastTestTime) {
                lastTestTime = createdAt;
                EewTestDiagnosticsKind.reportShown(this, getIntent());
            }
        } catch (Exception | Error e) {
            AppUtil.reportSafely("EEWActivity：記下測試畫面打開的時間失敗（⛔ 不影響警報）", e);
        }

        try {

            // The message id comes from the receipt spec when there is one. Otherwise it comes
            // from the alert's messageId, but only if that is not blank.
            ReportSpec spec = MessageReceiptRound.readSpec(getIntent());
            String msgId;
            if (spec != null) {
                msgId = spec.id;
            } else {
                msgId = null;
            }
            if (msgId == null) {
                Intent it = getIntent();
                try {
                    CWAEEW a = AlertParser.readAlert(it);
                    if (a != null && a.messageId != null && !a.messageId.trim().isEmpty()) {
                        msgId = a.messageId;
                    }
                } catch (Exception | Error e) {
                    AppUtil.reportSafely("EEWActivity：讀不到這則的 messageId（⛔ 不影響警報）", e);
                }
            }
            // Example: the first resume with id A logs it. A later resume with A again does not. A
            // new intent with id B logs again. A null id after the first report logs nothing.
            if (!shownReported || (msgId != null && !msgId.equals(shownMessageId))) {
                shownReported = true;
                shownMessageId = msgId;
                EventLogger.logPush("shown", "eew", msgId, null, null, "fullscreen", null);
            }
            if (spec != null && spec.id != null && !spec.id.equals(lastSpecId)) {
                lastSpecId = spec.id;
                MessageReceiptRound.reportShown(this, spec, "fullscreen", true);
            }
        } catch (Exception | Error e) {
            AppUtil.reportSafely("EEWActivity：記下警報畫面打開的時間失敗（⛔ 不影響警報）", e);
        }

        if (controller != null) {
            try { if (controller.displayBinder != null) controller.displayBinder.registerCallbacks(); }
            catch (Exception | Error e) { controller.errorReporter.logMessage(2, "onResume處理異常", e); }
        }

        try {
            // When skipNextResume is set, this one resume sends no screen-view log and the flag is
            // cleared.
            if (skipNextResume) {
                skipNextResume = false;
            } else {
                // loc[0] is sent as "method" and loc[1] as "kind". Both are null for history and
                // replay screens or when the lookup fails.
                String[] loc = getLocationInfo();
                AnalyticsEvents.logScreenViewParams(
                    getCurrentScreenName(), this,
                    "source", alertSource,
                    "method", loc[0],
                    "kind",   loc[1]
                );
            }
        } catch (Exception | Error e) {
            AppUtil.reportSafely("EEWActivity：送畫面紀錄出錯", e);
        }
    }

    /**
     * @return String[2]：
     *         [0] method：auto_gps / manual / default_fallback
     *         [1] kind：outside_taiwan；在台灣內為 null
     */
    public final String[] getLocationInfo() {
        try {
            // History and replay views skip the location lookup altogether.
            if ("history".equals(alertSource) || "replay".equals(alertSource)) {
                return new String[]{null, null};
            }
            ExpectedLocation r = LocationResolver.resolve(this);
            String method;
            // The mapping depends on the declaration order of the resolver's source constants:
            // position 0 gives auto_gps, 1 gives manual, and any other gives default_fallback.
            switch (r.source.ordinal()) {
                case 0: method = "auto_gps"; break;
                case 1: method = "manual"; break;
                default: method = "default_fallback"; break;
            }
            return new String[]{method, r.outsideTaiwan ? "outside_taiwan" : null};
        } catch (Exception | Error e) {
            AppUtil.reportSafely("EEWActivity：讀不到這次用的地點", e);
            return new String[]{null, null};
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A non-empty "eew_recalled_root_id" extra marks a recall. A failed read falls back to
        // null, which means a normal new alert.
        String recallId = (String) AppUtil.callOrDefault("EEWActivity.onNewIntent.recallId",
                () -> intent.getStringExtra("eew_recalled_root_id"),
                null);
        final boolean isRecall = recallId != null && !recallId.isEmpty();

        // The steps run in this order: analytics, log, the step labelled setIntent, back-confirm
        // reset, zoom and guide popup dismissal, notification dismissal. Then exactly one of the
        // recall or new-alert handlers runs. Each step is passed to runSafely under its own label.
        AppUtil.runSafely(new TownInfoCallbackRunner(this, isRecall, intent, 0), "EEWActivity.onNewIntent.analytics");

        AppUtil.runSafely(new TaskRunner(20, intent), "EEWActivity.onNewIntent.log");

        AppUtil.runSafely(new PageRunnable(this, intent, 0), "EEWActivity.onNewIntent.setIntent");
        AppUtil.runSafely(new TaskRunner(21, backState), "EEWActivity.onNewIntent.backConfirm");
        // Any open screenshot zoom viewer is closed before the next alert is shown.
        dismissCaptureZoom();
        AppUtil.runSafely(new TaskRunner(22, this), "EEWActivity.onNewIntent.dismissGuidePopup");
        AppUtil.runSafely(new PageRunnable(this, intent, 1), "EEWActivity.onNewIntent.dismissNotification");

        if (isRecall) {
            AppUtil.runSafely(new ActionRunnable(this, 28, recallId), "EEWActivity.onNewIntent.recall");
        } else {
            AppUtil.runSafely(new PageRunnable(this, intent, 2), "EEWActivity.onNewIntent.handleNewAlert");
        }
    }

    /**
     * Holds the time of the first back press waiting for confirmation. It is assigned only in the
     * constructor and passed to the backConfirm step in onNewIntent.
     */
    public final SampleInfo backState;

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        EewCoordinator coord = controller;
        // Only gaining focus matters, and only while a coordinator exists.
        if (!hasFocus || coord == null) return;
        try {
            if (coord.replayClock != null && coord.processedData != null) {
                // A stopped replay clock returns early, which also skips the lock-screen flags
                // step below.
                if (coord.replayClock.stopped) {
                    return;
                }
                // When the clock is paused but not active, the next progress frame is pushed to
                // the coordinator. In other cases the replay clock gets the current alert's
                // processed data again, falling back to the coordinator's own processedData.
                if (coord.replayClock.isPaused && !coord.replayClock.active) {
                    ReadyListener.Progress frame = coord.replayClock.nextProgress(); coord.updateProgress(frame.step, frame.total, frame.fraction, frame.elapsed);
                } else {

                    EEWProcessedData draw = coord.processedData;
                    EewAlertQueue alertMgr = coord.alertManager;
                    if (alertMgr != null && alertMgr.currentAlert != null) {
                        alertMgr.currentAlert.getIdentifier();

                        draw = alertMgr.currentAlert.getProcessedData();
                    }
                    if (draw != null) {

                        coord.replayClock.applyData(draw);
                    }
                }
            }
            // Lock-screen window flags are applied again each time focus returns.
            if (coord.screenController != null) coord.screenController.applyLockScreenFlags();
        } catch (Exception | Error e) {
            coord.errorReporter.logMessage(2, "視窗焦點處理異常", e);
        }
    }

}
