/*
 * Carries out the actions of an earthquake early-warning screen on a shared coordinator. These
 * cover showing the guide view and restarting the shaking-area animation. They also sync map
 * toggles with stored settings, drive replay play and pause, flip the display options, and refresh
 * the map, icons and replay clock. Each case reads coordinator fields such as processedData,
 * earthquakeMap, reportPresenter and uiController, and returns quietly when the object it needs is
 * null. Each toggle writes its new state to the "earthquake_settings" store, restyles the matching
 * button, logs an analytics event and redraws through the report presenter.
 */
package BriveVo;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;

import com.drameto.TaiwanWeatherInformation.earthquake.eew.EEWActivity;
import com.drameto.TaiwanWeatherInformation.earthquake.eew.model.EEWProcessedData;

// Runs one of the coordinator's UI actions, chosen by taskType.
public final class ToggleTask implements Runnable {
    /**
     * Values 0 to 15 each have their own case; any other value runs the default branch, which
     * applies the alert settings.
     */
    public final int taskType;
    public final EewCoordinator controller;

    public ToggleTask(EewCoordinator eewCoordinator, int i) {
        this.taskType = i;
        this.controller = eewCoordinator;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                EewCoordinator controller2 = this.controller;
                // Cleared before any check, so the flag ends false even when the activity is gone
                // or the guide is skipped.
                controller2.broadcastPending = false;
                EEWActivity eewActivity = controller2.activity;
                if (eewActivity != null) {
                    try {
                        // The guide is only built or updated for a live activity and while
                        // alertStarted is set; otherwise nothing happens.
                        if (!eewActivity.isFinishing() && !eewActivity.isDestroyed() && controller2.alertStarted) {
                            // The guide is created once and kept in contentObserver; if the holder
                            // layout is missing nothing is stored, and a later run tries again.
                            if (controller2.contentObserver == null) {
                                FrameLayout frameLayout = (FrameLayout) eewActivity.findViewById(DetailIds.eew_guide_holder);
                                if (frameLayout == null) {
                                    return;
                                }
                                // The touch blocker view is handed to the guide along with the
                                // holder; it may be null if the layout lacks it.
                                controller2.contentObserver = new EewGuide(eewActivity, frameLayout, eewActivity.findViewById(DetailIds.info_panel_touch_blocker));
                            }
                            EEWProcessedData processedData = controller2.processedData;
                            // Missing data passes NaN as the intensity and 0 as the time, e.g.
                            // processedData null gives update(broadcastDone, NaN, 0,
                            // shownMessageId).
                            float intensityScale = processedData != null ? processedData.getIntensityScale() : Float.NaN;
                            long j = 0;
                            if (processedData != null) {
                                if (processedData.getOriginalData() != null) {
                                    j = processedData.getOriginalData().t;
                                }
                            }
                            controller2.contentObserver.update(controller2.broadcastDone, intensityScale, j, eewActivity.shownMessageId);
                            return;
                        }
                        return;
                    } catch (Exception | Error e) {
                        // Any exception or error from building or updating the guide is reported
                        // and swallowed here, so it never escapes run.
                        AppUtil.reportSafely("lIIlIIlIll".concat("：應變指引出錯（不影響警報）"), e);
                    }
                    return;
                } else {
                    return;
                }
            case 1:
                // Resets the shaking-area state and schedules a fresh ShakingAreaTask 420 ms later
                // on the main handler.
                EewMapController eewMapController = this.controller.earthquakeMap;
                if (eewMapController != null) {
                    eewMapController.shakingAreaState.enabled = false;
                    eewMapController.shakingAreaState.reset();
                    eewMapController.stopped = false;
                    // A task is only scheduled when none is stored, so repeated runs while one is
                    // held do not post a second task.
                    if (eewMapController.shakingAreaTask == null) {
                        eewMapController.animating = false;
                        eewMapController.shakingAreaTask = new ShakingAreaTask(eewMapController, 0);
                        eewMapController.mainHandler.postDelayed(eewMapController.shakingAreaTask, 420);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                EewCoordinator controller3 = this.controller;
                // Brings the panel and map in line with the stored settings; the polygon, marker
                // and cluster flags each default to true when never saved.
                ScreenHolder eewPanel = controller3.uiController;
                if (eewPanel != null) {
                    int i = controller3.earthquakeMap.displayMode;
                    if (eewPanel.intensityToggle != null) {
                        // displayMode 1 labels the intensity toggle 縣市 and any other value 鄉鎮;
                        // case 6 uses the same labels.
                        eewPanel.intensityToggle.setText(i == 1 ? "縣市" : "鄉鎮");
                    }
                    if (eewPanel.polygonToggle != null) {
                        eewPanel.polygonToggle.setVisibility(0);
                    }
                    EewPreferenceManager.getInstance();
                    boolean z = SettingsStore.getInstanceIfInitialized("earthquake_settings").getBoolean("eew_polygon_enabled", true);
                    boolean z2 = SettingsStore.getInstanceIfInitialized("earthquake_settings").getBoolean("eew_marker_enabled", true);
                    boolean z3 = SettingsStore.getInstanceIfInitialized("earthquake_settings").getBoolean("eew_cluster_enabled", true);
                    if (controller3.uiController.polygonToggle != null) {
                        ScreenHolder.setToggleStyle(controller3.uiController.polygonToggle, z);
                    }
                    if (controller3.uiController.markerToggle != null) {
                        ScreenHolder.setToggleStyle(controller3.uiController.markerToggle, z2);
                    }
                    EewMapController eewMapController2 = controller3.earthquakeMap;
                    // The cluster flag maps to townDisplayMode: on gives 2 and off gives 1,
                    // matching what case 9 saves.
                    int i2 = !z3 ? 1 : 2;
                    // Markers are only redrawn when the mode really changes, which avoids a
                    // refresh when the settings already match.
                    if (eewMapController2.townDisplayMode != i2) {
                        eewMapController2.townDisplayMode = i2;
                        eewMapController2.refreshMarkers();
                    }
                    controller3.uiController.updateClusterToggle(controller3.earthquakeMap.townDisplayMode);
                    Listener2 listener2 = controller3.reportPresenter;
                    if (listener2 != null) {
                        Activity activity = (Activity) listener2.activity;
                        if (activity != null) {
                            View findViewById = activity.findViewById(DetailIds.button_cluster_toggle);
                            if (findViewById != null) {
                                // The cluster button is hidden (View.GONE, 8) in city mode and
                                // shown (0) otherwise, since clustering is offered only for the
                                // other mode.
                                findViewById.setVisibility(i == 1 ? 8 : 0);
                            }
                        }
                    }
                    // Copies the stored polygon and marker flags onto the map; cases 7 and 8 flip
                    // these same two fields.
                    EewMapController eewMapController3 = controller3.earthquakeMap;
                    if (eewMapController3 != null) {
                        eewMapController3.showEpicenterMarker = z;
                        eewMapController3.showTownMarkers = z2;
                        return;
                    }
                    return;
                }
                return;
            case 3:
                // Only sets the coordinator's stage to 6; nothing is redrawn here.
                this.controller.stage = 6;
                return;
            case 4:
                this.controller.refreshReplayTimePoint();
                return;
            case 5:
                EewCoordinator controller4 = this.controller;
                // Play or pause for replay. A finished or ready playback restarts from position 0
                // with its data reloaded and alerts triggered. Otherwise a running playback pauses
                // and stops, and a paused one resumes.
                EewPlaybackController eewPlaybackController = controller4.replayControls;
                if (eewPlaybackController != null) {
                    ReadyListener readyListener = eewPlaybackController.playbackModel;
                    // e.g. isFinished true: both flags are cleared, the model seeks to 0 and
                    // reloads eewData, alerts are triggered and isRunning becomes true.
                    if (eewPlaybackController.isFinished || readyListener.ready) {
                        eewPlaybackController.isFinished = false;
                        readyListener.ready = false;
                        readyListener.seekTo(0.0d);
                        readyListener.load(eewPlaybackController.eewData);
                        eewPlaybackController.triggerAlerts();
                        eewPlaybackController.isRunning = true;
                        if (eewPlaybackController.countdownListener != null) {
                            ((EewCoordinator) eewPlaybackController.countdownListener.target).updateReplayButton();
                        }
                    } else {
                        // The replay button is refreshed through countdownListener after either
                        // path, when that listener is present.
                        if (eewPlaybackController.isRunning) {
                            readyListener.pause();
                            eewPlaybackController.stopPlayback();
                            eewPlaybackController.isRunning = false;
                        } else {
                            readyListener.resume();
                            eewPlaybackController.triggerAlerts();
                            eewPlaybackController.isRunning = true;
                        }
                        if (eewPlaybackController.countdownListener != null) {
                            ((EewCoordinator) eewPlaybackController.countdownListener.target).updateReplayButton();
                        }
                    }
                    try {
                        // Logs the state after the toggle, "play" when isRunning is now true; a
                        // logging failure is reported and does not stop the button update below.
                        EventLogger.logParam(controller4.activity, "eew_replay_toggle", "state", controller4.replayControls.isRunning ? "play" : "pause");
                    } catch (Exception | Error e2) {
                        AppUtil.reportSafely("lIIlIIlIll".concat("：記重看播放／暫停出錯"), e2);
                    }
                    // Runs even when the countdown listener already refreshed the button.
                    controller4.updateReplayButton();
                    return;
                }
                return;
            case 6:
                EewCoordinator controller5 = this.controller;
                Listener2 listener22 = controller5.reportPresenter;
                if (listener22 != null) {
                    Activity activity2 = (Activity) listener22.activity;
                    ScreenHolder eewPanel2 = (ScreenHolder) listener22.panel;
                    EewMapController eewMapController4 = (EewMapController) listener22.mapController;
                    if (eewMapController4 != null && eewPanel2 != null) {
                        // Flips between city (1) and the other mode (2); any starting value other
                        // than 1 becomes 1.
                        if (eewMapController4.displayMode == 1) {
                            eewMapController4.displayMode = 2;
                        } else {
                            eewMapController4.displayMode = 1;
                        }
                        EewPreferenceManager.getInstance();
                        // Saved as CITY or TOWN, then the markers are redrawn before the label and
                        // button follow the new mode.
                        SettingsStore.getInstanceIfInitialized("earthquake_settings").putString("eew_intensity_display_mode", eewMapController4.displayMode == 1 ? "CITY" : "TOWN");
                        eewMapController4.refreshMarkers();
                        int i3 = eewMapController4.displayMode;
                        if (eewPanel2.intensityToggle != null) {
                            eewPanel2.intensityToggle.setText(i3 == 1 ? "縣市" : "鄉鎮");
                        }
                        if (eewPanel2.polygonToggle != null) {
                            eewPanel2.polygonToggle.setVisibility(0);
                        }
                        // Logged as "city" or "town" from the mode just set.
                        EventLogger.logParam(activity2, "eew_intensity_display", "state", i3 == 1 ? "city" : "town");
                        if (activity2 != null) {
                            View findViewById2 = activity2.findViewById(DetailIds.button_cluster_toggle);
                            if (findViewById2 != null) {
                                findViewById2.setVisibility(i3 == 1 ? 8 : 0);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 7:
                EewCoordinator controller6 = this.controller;
                Listener2 listener23 = controller6.reportPresenter;
                if (listener23 != null) {
                    Activity activity3 = (Activity) listener23.activity;
                    ScreenHolder eewPanel3 = (ScreenHolder) listener23.panel;
                    EEWProcessedData eEWProcessedData = controller6.processedData;
                    EewMapController eewMapController5 = (EewMapController) listener23.mapController;
                    if (eewMapController5 != null && eewPanel3 != null) {
                        // Flips the polygon option, held in showEpicenterMarker and saved under
                        // eew_polygon_enabled, the same pair case 2 reads when syncing.
                        boolean z4 = !eewMapController5.showEpicenterMarker;
                        eewMapController5.showEpicenterMarker = z4;
                        EewPreferenceManager.getInstance();
                        SettingsStore.getInstanceIfInitialized("earthquake_settings").putBoolean("eew_polygon_enabled", z4);
                        if (eewPanel3.polygonToggle != null) {
                            ScreenHolder.setToggleStyle(eewPanel3.polygonToggle, z4);
                        }
                        EventLogger.logParam(activity3, "eew_polygon", "state", z4 ? "on" : "off");
                        // The map is redrawn with the current processedData, which may be null.
                        listener23.updateMap(eEWProcessedData);
                        return;
                    }
                    return;
                }
                return;
            case 8:
                EewCoordinator controller7 = this.controller;
                Listener2 listener24 = controller7.reportPresenter;
                if (listener24 != null) {
                    Activity activity4 = (Activity) listener24.activity;
                    ScreenHolder eewPanel4 = (ScreenHolder) listener24.panel;
                    EEWProcessedData eEWProcessedData2 = controller7.processedData;
                    EewMapController eewMapController6 = (EewMapController) listener24.mapController;
                    if (eewMapController6 != null && eewPanel4 != null) {
                        // Mirrors case 7 for markers: showTownMarkers pairs with
                        // eew_marker_enabled.
                        boolean z5 = !eewMapController6.showTownMarkers;
                        eewMapController6.showTownMarkers = z5;
                        EewPreferenceManager.getInstance();
                        SettingsStore.getInstanceIfInitialized("earthquake_settings").putBoolean("eew_marker_enabled", z5);
                        if (eewPanel4.markerToggle != null) {
                            ScreenHolder.setToggleStyle(eewPanel4.markerToggle, z5);
                        }
                        EventLogger.logParam(activity4, "eew_marker", "state", z5 ? "on" : "off");
                        listener24.updateMap(eEWProcessedData2);
                        return;
                    }
                    return;
                }
                return;
            case 9:
                EewCoordinator controller8 = this.controller;
                Listener2 listener25 = controller8.reportPresenter;
                if (listener25 != null) {
                    Activity activity5 = (Activity) listener25.activity;
                    ScreenHolder eewPanel5 = (ScreenHolder) listener25.panel;
                    EEWProcessedData eEWProcessedData3 = controller8.processedData;
                    EewMapController eewMapController7 = (EewMapController) listener25.mapController;
                    if (eewMapController7 != null && eewPanel5 != null) {
                        // Cluster toggle: townDisplayMode 2 means clustering on, and any other
                        // value becomes 2 only if it was 1, e.g. 1 gives 2 and 2 gives 1.
                        if (eewMapController7.townDisplayMode == 1) {
                            eewMapController7.townDisplayMode = 2;
                        } else {
                            eewMapController7.townDisplayMode = 1;
                        }
                        eewMapController7.refreshMarkers();
                        EewPreferenceManager.getInstance();
                        // Saved as true only when the new mode is 2, so case 2 maps it back to 2
                        // on the next sync.
                        SettingsStore.getInstanceIfInitialized("earthquake_settings").putBoolean("eew_cluster_enabled", eewMapController7.townDisplayMode == 2);
                        eewPanel5.updateClusterToggle(eewMapController7.townDisplayMode);
                        EventLogger.logParam(activity5, "eew_cluster", "state", eewMapController7.townDisplayMode == 2 ? "on" : "off");
                        listener25.updateMap(eEWProcessedData3);
                        return;
                    }
                    return;
                }
                return;
            case 10:
                // Skips the map update while there is no processed data, and measures the time
                // updateMap takes.
                if (this.controller.processedData != null) {
                    long currentTimeMillis = System.currentTimeMillis();
                    Listener2 listener26 = this.controller.reportPresenter;
                    if (listener26 != null) {
                        listener26.updateMap(this.controller.processedData);
                    }
                    String.format("【性能】更新地圖資料: %d ms", new Object[]{Long.valueOf(System.currentTimeMillis() - currentTimeMillis)});
                    return;
                }
                return;
            case 11:
                this.controller.captureScreenshot();
                return;
            case 12:
                this.controller.refreshUi();
                return;
            case 13:
                EewCoordinator controller9 = this.controller;
                ScreenHolder eewPanel6 = controller9.uiController;
                if (eewPanel6 != null) {
                    // Only restyles the three icons from alertSettings; unlike the default case it
                    // starts no vibration timer and does not pass the flash flag to the alert
                    // components.
                    eewPanel6.updateSoundIcon(controller9.alertSettings.soundEnabled);
                    controller9.uiController.updateVibrateIcon(controller9.alertSettings.vibrateEnabled);
                    controller9.uiController.updateFlashIcon(controller9.alertSettings.flashEnabled);
                    return;
                }
                return;
            case 14:
                Listener2 listener27 = this.controller.reportPresenter;
                if (listener27 != null) {
                    // Unlike case 10, this passes processedData to updateMap even when it is null.
                    listener27.updateMap(this.controller.processedData);
                    return;
                }
                return;
            case 15:
                ReadyListener readyListener2 = this.controller.replayClock;
                if (readyListener2 != null) {
                    // Only replay (sourceMode 3) leaves the clock to the replay controls.
                    readyListener2.setReplayMode(this.controller.sourceMode == 3);
                    // Runs after setReplayMode, so the clock gets its mode before the data.
                    this.controller.replayClock.applyData(this.controller.processedData);
                    return;
                }
                return;
            default:
                // Applies alertSettings to the alert components: updates the sound and vibrate
                // icons, arms the vibration timer when vibration is on, and passes the flash flag
                // on.
                ComponentGroup adResultCallback = this.controller.alertComponents;
                if (adResultCallback != null) {
                    AlertSettings alertSettings = this.controller.alertSettings;
                    boolean z6 = alertSettings.soundEnabled;
                    boolean z7 = alertSettings.vibrateEnabled;
                    boolean z8 = alertSettings.flashEnabled;
                    ScreenHolder eewPanel7 = (ScreenHolder) adResultCallback.panel;
                    if (eewPanel7 != null) {
                        eewPanel7.updateSoundIcon(z6);
                    }
                    if (z7) {
                        DelayedHandler delayedHandler = (DelayedHandler) adResultCallback.vibrationTimer;
                        if (delayedHandler != null) {
                            // Any queued vibration callback is removed before rescheduling, so a
                            // repeated run restarts the timer rather than adding a second
                            // callback.
                            delayedHandler.pending = true;
                            if (delayedHandler.handler != null) {
                                delayedHandler.handler.removeCallbacks(delayedHandler.task);
                            }
                            // The end time is 1200 ms from now on the elapsed-realtime clock,
                            // which is unaffected by wall-clock changes.
                            delayedHandler.endTime = SystemClock.elapsedRealtime() + 1200;
                            delayedHandler.schedule();
                        }
                    }
                    if (eewPanel7 != null) {
                        eewPanel7.updateVibrateIcon(z7);
                    }
                    // The flash flag is passed on whether it is on or off, so the components can
                    // also turn flash off.
                    adResultCallback.setFlashEnabled(z8);
                    return;
                }
                return;
        }
    }
}
