package BriveVo;

import android.app.Activity;
import android.os.Handler;
import android.view.Window;

import com.google.android.gms.maps.MapView;

/**
 * Runs one of several controller actions chosen by event code; codes 0 to 8 each have their own
 * branch and any other code reports failure.
 */
public final class ControllerTask implements Runnable {
    public final int event;
    public final ControllerRegistry registry;

    public ControllerTask(ControllerRegistry registry, int i) {
        this.event = i;
        this.registry = registry;
    }

    @Override
    public final void run() {
        int i = this.event;
        ControllerRegistry registry = this.registry;
        WindowFlagController windowFlagController;
        MapView mapView;
        SessionHelper sessionHelper;
        ResponseCallback responseCallback;
        EarthquakeSoundPlayer earthquakeSoundPlayer;
        FlashlightController flashlightController;
        switch (i) {
            case 0:
                windowFlagController = (WindowFlagController) registry.windowController;
                // Lights the screen only if the controller exists and its flags were already
                // applied; otherwise this does nothing.
                if (windowFlagController != null && windowFlagController.flagsApplied) {
                    try {
                        Activity activity = (Activity) windowFlagController.host;
                        // 為視窗加上 FLAG_TURN_SCREEN_ON (0x200000) 以點亮螢幕
                        if (activity != null) {
                            // The inner catch logs a failure to set the window flag; the outer
                            // catch logs anything else thrown while reaching the host activity.
                            try {
                                Window window = activity.getWindow();
                                if (window != null) {
                                    window.addFlags(2097152);
                                }
                            } catch (Exception | Error e) {
                                String str = "Il";
                                AppUtil.reportSafely(str.concat("\uff1a\u8a2d\u5b9a\u559a\u9192\u8996\u7a97\u65d7\u6a19\u6642\u767c\u751f\u7570\u5e38"), e);
                            }
                        }
                    } catch (Exception | Error e) {
                        AppUtil.reportSafely("Il".concat("\uff1a\u559a\u9192\u4e26\u89e3\u9396\u87a2\u5e55\u6642\u767c\u751f\u7570\u5e38"), e);
                    }
                    return;
                }
                return;
            case 1:
                ((ResponseCallback) registry.responseCallback).onSuccess(true);
                return;
            case 2:
                mapView = (MapView) registry.mapView;
                if (mapView != null) {
                    ActivityHost activityHost = mapView.Illl;
                    activityHost.getClass();
                    activityHost.postWith(null, new MapCallback(activityHost, 1));
                }
                return;
            case 3:
                sessionHelper = (SessionHelper) registry.helper;
                if (sessionHelper != null) {
                    sessionHelper.startSession();
                }
                return;
            case 4:
                responseCallback = (ResponseCallback) registry.responseCallback;
                // Does nothing unless both the callback and its player exist.
                if (!(responseCallback == null || (earthquakeSoundPlayer = (EarthquakeSoundPlayer) responseCallback.player) == null)) {
                    earthquakeSoundPlayer.stopSound();
                    // Stops the sound first, then restores the volume, then clears fadeInApplied.
                    MediaVolumeHelper.restoreVolume(earthquakeSoundPlayer.eewActivity);
                    earthquakeSoundPlayer.fadeInApplied = false;
                }
                return;
            case 5:
                DelayedHandler delayedHandler = (DelayedHandler) registry.delayedHandler;
                if (delayedHandler != null) {
                    Handler handler = delayedHandler.handler;
                    if (handler != null) {
                        // Removes only the pending task from the handler; other callbacks on it
                        // stay queued.
                        handler.removeCallbacks(delayedHandler.task);
                    }
                    return;
                }
                return;
            case 6:
                sessionHelper = (SessionHelper) registry.helper;
                if (sessionHelper != null) {
                    sessionHelper.stopSession();
                }
                return;
            case 7:
                responseCallback = (ResponseCallback) registry.responseCallback;
                if (!(responseCallback == null || (flashlightController = (FlashlightController) responseCallback.flashController) == null)) {
                    flashlightController.turnOffTorch();
                }
                return;
            case 8:
                mapView = (MapView) registry.mapView;
                if (mapView != null) {
                    // Pauses through the map's lifecycle delegate when one exists; without one,
                    // only the pending lifecycle state is rolled back.
                    mapView.onPause();
                }
                return;
            default:
                ((ResponseCallback) registry.responseCallback).onFailure(true);
                return;
        }
    }
}
