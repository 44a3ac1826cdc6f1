/*
 * Runs one step of an automatic screenshot scheduler. Modes 0 and 1 ask it to retry later, and any
 * other mode tries to capture the scheduler's current request.
 */
package BriveVo;

import android.os.Environment;

public final class EewScreenshotRunnable implements Runnable {
    public final int mode;
    public final AutoScreenshotScheduler job;

    public EewScreenshotRunnable(AutoScreenshotScheduler job, int i) {
        this.mode = i;
        this.job = job;
    }

    @Override
    public final void run() {
        int i = mode;
        AutoScreenshotScheduler scheduler = job;
        switch (i) {
            case 0:
                scheduler.retryLater();
                return;
            case 1:
                scheduler.retryLater();
                return;
            default:
                ScreenshotRequest entry = scheduler.current;
        try {
            // Every branch except the capture hand-off ends with finishCurrent(null), including
            // when the auto-screenshot setting is missing, since it defaults to false.
            if (scheduler.cancelled || entry == null) {
                scheduler.finishCurrent(null);
            } else {
                EewPreferenceManager.getInstance();
                if (!SettingsStore.getInstanceIfInitialized("earthquake_settings").getBoolean("eew_auto_screenshot", false)) {
                    scheduler.finishCurrent(null);
                } else if (!"mounted".equals(Environment.getExternalStorageState())) {
                    AutoScreenshotScheduler.takeScreenshot(entry, false);
                    scheduler.finishCurrent(null);
                } else {
                    // The capture result goes to an ActionDispatcher built with the scheduler,
                    // mode 11 and this request. Any exception or error thrown while starting it
                    // also ends in finishCurrent(null).
                    ScreenCaptureHelper.capture(scheduler.activity, scheduler.eewHost, scheduler.mapView, new ActionDispatcher(scheduler, 11, entry));
                }
            }
        } catch (Exception | Error e) {
            AppUtil.reportSafely("EEWAutoScreenshot：自動截圖：拍照出錯（不影響警報）", e);
            scheduler.finishCurrent(null);
        }
                return;
        }
    }
}
