/*
 * Runs one lifecycle action on the parts of an alert screen held in a LegendView, chosen by the
 * event code fixed at construction. Each case reads a different LegendView field (value, host,
 * discriminator, slot or context), casts it to the type it needs and calls one method on it. Every
 * case except code 1 and the default skips the action when its part is null.
 */
package BriveVo;

import android.app.Activity;
import android.os.Handler;
import android.view.Window;

import com.google.android.gms.maps.MapView;

/**
 * One step of the EEW alert screen's lifecycle (LegendView's lifecycle role), chosen by event
 * code: 0 wake the screen, 1 resume the blinking light, 2 resume the map, 3 resume the countdown,
 * 4 pause the sound, 5 pause the vibration, 6 pause the countdown, 7 turn the light off, 8 pause
 * the map; any other code resumes the vibration.
 */
public final class ControllerTask implements Runnable {
    /**
     * Selects the action in run; it is fixed at construction, so every run of one instance repeats
     * the same action.
     */
    public final int event;
    public final LegendView registry;

    public ControllerTask(LegendView registry, int i) {
        this.event = i;
        this.registry = registry;
    }

    @Override
    public final void run() {
        // Each case casts one LegendView field to the type its action needs, so a field holding
        // another type throws ClassCastException.
        int i = this.event;
        LegendView registry = this.registry;
        WindowFlagController windowFlagController;
        MapView mapView;
        ReadyListener sessionHelper;
        ComponentGroup responseCallback;
        EarthquakeSoundPlayer earthquakeSoundPlayer;
        FlashTorchController flashlightController;
        switch (i) {
            case 0:
                windowFlagController = (WindowFlagController) registry.value;
                // The screen is woken only when the controller reports its flags as applied;
                // otherwise this case does nothing.
                if (windowFlagController != null && windowFlagController.flagsApplied) {
                    // The inner catch reports a failure to get the window or add the flag. The
                    // outer catch reports anything else thrown while reading the host, so no
                    // exception from this case escapes run.
                    try {
                        Activity activity = (Activity) windowFlagController.host;
                        // 為視窗加上 FLAG_TURN_SCREEN_ON (0x200000) 以點亮螢幕
                        if (activity != null) {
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
                ((ComponentGroup) registry.host).setFlashEnabled(true);
                return;
            case 2:
                mapView = (MapView) registry.discriminator;
                if (mapView != null) {
                    mapView.onResume();
                }
                return;
            case 3:
                sessionHelper = (ReadyListener) registry.slot;
                if (sessionHelper != null) {
                    sessionHelper.resume();
                }
                return;
            case 4:
                responseCallback = (ComponentGroup) registry.host;
                // Either a null group or a null sound player skips the whole step.
                if (!(responseCallback == null || (earthquakeSoundPlayer = responseCallback.soundPlayer) == null)) {
                    earthquakeSoundPlayer.stopSound();
                    MediaVolumeHelper.restoreVolume(earthquakeSoundPlayer.eewActivity);
                    earthquakeSoundPlayer.fadeInApplied = false;
                }
                return;
            case 5:
                DelayedHandler delayedHandler = (DelayedHandler) registry.context;
                if (delayedHandler != null) {
                    Handler handler = delayedHandler.handler;
                    if (handler != null) {
                        // Removing the task cancels any pending run of it on that handler; with a
                        // null handler there is nothing to cancel.
                        handler.removeCallbacks(delayedHandler.task);
                    }
                    return;
                }
                return;
            case 6:
                sessionHelper = (ReadyListener) registry.slot;
                if (sessionHelper != null) {
                    sessionHelper.pause();
                }
                return;
            case 7:
                responseCallback = (ComponentGroup) registry.host;
                if (!(responseCallback == null || (flashlightController = responseCallback.torch) == null)) {
                    flashlightController.turnOffTorch();
                }
                return;
            case 8:
                mapView = (MapView) registry.discriminator;
                if (mapView != null) {
                    // Pauses through the map's lifecycle delegate when one exists; without one,
                    // only the pending lifecycle state is rolled back.
                    mapView.onPause();
                }
                return;
            default:
                ((ComponentGroup) registry.host).setVibrateEnabled(true);
                return;
        }
    }
}
