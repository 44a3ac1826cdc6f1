/*
 * Queues automatic screenshot requests for earthquake early-warning reports and runs them strictly
 * one at a time. enqueue drops a report when the setting is off, when AppUtils3.isTestAlert
 * rejects it, or when its key is already current, queued or recorded as saved; otherwise it adds a
 * request and calls processQueue. processQueue takes the next request, arms timeoutTask, and then
 * either runs screenshotTask at once or parks it in the host's clusterBuffer until the map is
 * initialized. finishCurrent releases the slot and pulls the next request, retryLater backs off
 * through retryTask, and cancelAll stops all further work.
 */
package BriveVo;

import android.app.Activity;
import android.view.View;

import com.drameto.TaiwanWeatherInformation.earthquake.eew.EEWActivity;
import com.drameto.TaiwanWeatherInformation.earthquake.eew.model.CWAEEW;
import com.drameto.TaiwanWeatherInformation.earthquake.eew.model.EEWProcessedData;

import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.Executor;

// EEW 自動截圖排程：任務排進佇列，一次只處理一張，地圖就緒後才截圖。
public final class AutoScreenshotScheduler {
    private static final long SCREENSHOT_TIMEOUT_MS = 5000L;   // 等待截圖的逾時。
    private static final long RETRY_WAIT_MS = 1000L;           // 地圖未就緒時重試的等待。

    public ScreenshotRequest current;               // 目前進行中的任務
    /**
     * Set true when a request is taken and false on finish, retry or cancel; retryLater does
     * nothing while it is false.
     */
    public boolean inProgress;
    public boolean cancelled;                 // 取消後不再排新任務
    /**
     * May be null, in which case finishCurrent skips the notification.
     */
    public ScreenshotCallback callback;

    public final ArrayDeque<ScreenshotRequest> queue = new ArrayDeque<>();
    /**
     * findResults filters this list by event name.
     */
    public final ArrayList<ScreenshotResult> results = new ArrayList<>();

    /**
     * The same class is used for all three tasks, told apart by the int code; the scheduler
     * cancels and looks up these exact instances, so they must stay single final objects.
     */
    public final EewScreenshotRunnable screenshotTask = new EewScreenshotRunnable(this, 0);
    public final EewScreenshotRunnable timeoutTask = new EewScreenshotRunnable(this, 1);
    public final EewScreenshotRunnable retryTask = new EewScreenshotRunnable(this, 2);

    public final Activity activity;
    public final EewMapController eewHost;
    public final View mapView;
    public final Executor executor;

    public AutoScreenshotScheduler(EEWActivity activity, EewMapController eewHost, View mapView) {
        this.activity = activity;
        this.eewHost = eewHost;
        this.mapView = mapView;
        // Saving runs on the background dispatcher (disk work), off the alert's main thread.
        this.executor = Dispatcher2.primary;
    }

    /**
     * Stamps the current local time, so msgNo 3 yields eew_<yyyyMMdd_HHmmss>_report3.png;
     * Locale.US keeps the digits ASCII on any device locale.
     */
    public static String reportFileName(int msgNo) {
        return "eew_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US)
                .format(new Date()) + "_report" + msgNo + ".png";
    }

    /**
     * Returns s trimmed if it has any non-space text, else fb trimmed, else ""; for example ("  ",
     * " A ") gives "A" and (null, null) gives "".
     */
    public static String firstNonBlank(String s, String fb) {
        String a = s != null ? s.trim() : "";
        if (!a.isEmpty()) return a;
        return fb == null ? "" : fb.trim();
    }

    /**
     * Only logs the save event with its success flag; any Exception or Error is reported and
     * swallowed.
     */
    public static void takeScreenshot(ScreenshotRequest task, boolean success) {
        try {
            AnalyticsEvents.logScreenshotSave(task.eventName, success);
        } catch (Exception | Error e) {
            AppUtil.reportSafely("EEWAutoScreenshot：自動截圖：送追蹤出錯（不影響警報）", e);
        }
    }

    // 結束目前任務、通知截圖按鈕，再處理下一個。
    public void finishCurrent(ScreenshotResult status) {
        // The request is read before current is cleared, because processQueue starts nothing while
        // current is non-null.
        ScreenshotRequest task = current;
        current = null;
        inProgress = false;
        // The callback runs only when a request was actually current; status may be null, as when
        // retryLater fails.
        if (task != null && callback != null) {
            try {
                callback.addScreenshot(status);
            } catch (Exception | Error e) {
                AppUtil.reportSafely("EEWAutoScreenshot：自動截圖：通知截圖按鈕出錯（不影響警報）", e);
            }
        }
        processQueue();
    }

    // 取出下一個任務；地圖已就緒就直接執行，否則等地圖就緒時再執行。
    public void processQueue() {
        // Either condition stops here, which keeps at most one request active.
        if (cancelled || current != null) return;
        current = queue.poll();
        if (current == null) return;
        inProgress = true;
        // The timeout is armed before the readiness check, so it counts from the moment the
        // request is taken, including any wait for the map.
        Dispatcher2.schedule(timeoutTask, SCREENSHOT_TIMEOUT_MS);
        // Without a host the request stays current, and only the timeout task is scheduled.
        if (eewHost == null) return;
        ArrayList<Object> buffer = eewHost.clusterBuffer;
        // The contains check stops the same runnable from being parked twice.
        if (eewHost.initialized) screenshotTask.run();
        else if (!buffer.contains(screenshotTask)) buffer.add(screenshotTask);
    }

    public void enqueue(EEWProcessedData event, String eventName) {
        try {
            if (cancelled || event == null) return;
            EewPreferenceManager.getInstance();
            // The setting defaults to false, so nothing is queued until it is enabled.
            if (!SettingsStore.getInstanceIfInitialized("earthquake_settings").getBoolean("eew_auto_screenshot", false)) return;
            CWAEEW data = event.getOriginalData();
            if (data == null) return;
            String sessionId = EEWActivity.resolveAlertSource(activity.getIntent());
            if (!AppUtils3.isTestAlert(sessionId, data.identifier)) return;
            // The key combines the report number and the event identifier, so each report of an
            // event is its own item.
            String key = AppUtils3.buildKey(data.msgNo, data.identifier);
            // 已在佇列或進行中、或已存過截圖的報告不再重排。
            if (isQueued(key)) return;
            if (AppUtils3.parseTimestamps(SettingsStore.getInstanceIfInitialized("earthquake_settings").getString("eew_auto_screenshot_saved", null), System.currentTimeMillis()).containsKey(key))
                return;
            // The display name falls back to the identifier when eventName is blank.
            queue.add(new ScreenshotRequest(data.msgNo, key, firstNonBlank(eventName, data.identifier), sessionId));
            processQueue();
        } catch (Exception | Error e) {
            AppUtil.reportSafely("EEWAutoScreenshot：自動截圖：排程出錯（不影響警報）", e);
        }
    }

    public ArrayList<ScreenshotResult> findResults(String eventName) {
        // A null or blank eventName becomes "", which matches only results whose stored eventName
        // is exactly "".
        String key = firstNonBlank(eventName, null);
        ArrayList<ScreenshotResult> found = new ArrayList<>();
        Iterator<ScreenshotResult> it = results.iterator();
        while (it.hasNext()) {
            ScreenshotResult c = it.next();
            // Stored names are compared as they are, without trimming.
            if (c.eventName.equals(key)) found.add(c);
        }
        return found;
    }

    /**
     * cancelled is set first so that enqueue and processQueue refuse new work; current itself is
     * left as it is.
     */
    public void cancelAll() {
        try {
            cancelled = true;
            queue.clear();
            inProgress = false;
            Dispatcher2.cancel(timeoutTask);
            Dispatcher2.cancel(retryTask);
            if (eewHost != null) eewHost.clusterBuffer.remove(screenshotTask);
        } catch (Exception | Error e) {
            AppUtil.reportSafely("EEWAutoScreenshot：自動截圖：取消出錯（不影響警報）", e);
        }
    }

    public boolean isQueued(String key) {
        // Checks the running request first, then scans the queue in order.
        if (current != null && current.key.equals(key)) return true;
        Iterator<ScreenshotRequest> it = queue.iterator();
        while (it.hasNext()) if (it.next().key.equals(key)) return true;
        return false;
    }

    // 地圖未就緒：撤回本次等待，稍後重試。
    public void retryLater() {
        try {
            // This guard ignores calls that come after a finish or a cancel.
            if (!inProgress) return;
            inProgress = false;
            Dispatcher2.cancel(timeoutTask);
            if (eewHost != null) eewHost.clusterBuffer.remove(screenshotTask);
            Dispatcher2.schedule(retryTask, RETRY_WAIT_MS);
        } catch (Exception | Error e) {
            AppUtil.reportSafely("EEWAutoScreenshot：自動截圖：等地圖時出錯（不影響警報）", e);
            // On failure the request is finished with a null status so the queue keeps moving.
            finishCurrent(null);
        }
    }
}
