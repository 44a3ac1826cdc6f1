/*
 * Routes clicks from one toggle button of a panel to the panel's current coordinator, with the
 * button picked by the index given at construction. Indexes 0 to 2 flip the sound, vibrate or
 * flash flag in the coordinator's alert settings, push the new value to the alert components of
 * the coordinator that the settings' change listener targets, and log the new state. Indexes 3 to
 * 5, and any other value, instead hand a ToggleTask with a fixed action code to AppUtil.runSafely.
 * Nothing happens when the panel has no coordinator.
 */
package BriveVo;

import android.view.View;

public final class ClickListener implements View.OnClickListener {

    /**
     * Its listener field is read again on every click, so a coordinator set or cleared after this
     * listener is built is still honoured.
     */
    public final ScreenHolder panel;
    // Selects which toggle button of the panel this listener serves.
    public final int index;

    public ClickListener(ScreenHolder panel, int index) {
        this.index = index;
        this.panel = panel;
    }

    @Override
    public final void onClick(View view) {
        String key;

        // Mapping: 0 is sound, 1 vibrate, 2 flash, 3 to 5 give task codes 6 to 8, and every other
        // value, negative ones included, falls to default with code 9.
        switch (this.index) {
            case 0:
                EewCoordinator coordinator = this.panel.listener;

                // A missing coordinator or missing settings drops the click without any change or
                // log entry.
                if (coordinator != null) {
                    AlertSettings settings = coordinator.alertSettings;

                    if (settings != null) {
                        boolean enabled = !settings.soundEnabled;
                        settings.soundEnabled = enabled;

                        // The change goes to whatever the change listener targets, which need not
                        // be the panel's coordinator; the cast throws ClassCastException if that
                        // target is not an EewCoordinator.
                        CacheStore settingsHolder = settings.changeListener;
                        if (settingsHolder != null) {
                            EewCoordinator owner = (EewCoordinator) settingsHolder.target;
                            ComponentGroup effects = owner.alertComponents;
                            if (effects != null) {
                                // Only the sound toggle also passes the owner's processedData
                                // along with the flag.
                                effects.setSoundEnabled(enabled, owner.processedData);
                            }
                        }

                        key = "eew_screen_sound";

                        // The value logged is read back after the flip, so the logged state matches
                        // the new flag.
                        EventLogger.logParam(coordinator.activity, key, "state", coordinator.alertSettings.soundEnabled ? "on" : "off");
                    }
                }
                return;

            case 1:
                EewCoordinator coordinator2 = this.panel.listener;

                if (coordinator2 != null) {
                    AlertSettings settings = coordinator2.alertSettings;

                    if (settings != null) {
                        boolean enabled = !settings.vibrateEnabled;
                        settings.vibrateEnabled = enabled;

                        // Same path as sound: flip, push to the target's components if any, then
                        // log the value read back.
                        CacheStore settingsHolder = settings.changeListener;
                        if (settingsHolder != null) {
                            ComponentGroup effects = ((EewCoordinator) settingsHolder.target).alertComponents;
                            if (effects != null) {
                                effects.setVibrateEnabled(enabled);
                            }
                        }

                        String key2 = "eew_screen_vibrate";

                        EventLogger.logParam(coordinator2.activity, key2, "state", coordinator2.alertSettings.vibrateEnabled ? "on" : "off");
                    }
                }
                return;

            case 2:
                EewCoordinator coordinator3 = this.panel.listener;

                if (coordinator3 != null) {
                    AlertSettings settings = coordinator3.alertSettings;

                    if (settings != null) {
                        boolean enabled = !settings.flashEnabled;
                        settings.flashEnabled = enabled;

                        CacheStore settingsHolder = settings.changeListener;
                        if (settingsHolder != null) {
                            ComponentGroup effects = ((EewCoordinator) settingsHolder.target).alertComponents;
                            if (effects != null) {
                                effects.setFlashEnabled(enabled);
                            }
                        }

                        String key3 = "eew_screen_flash";

                        EventLogger.logParam(coordinator3.activity, key3, "state", coordinator3.alertSettings.flashEnabled ? "on" : "off");
                    }
                }
                return;

            case 3:
                EewCoordinator coordinator4 = this.panel.listener;

                if (coordinator4 != null) {
                    // The string is passed alongside the task as a label naming the toggle being
                    // run.
                    AppUtil.runSafely(
                            new ToggleTask(coordinator4, 6),
                            "lIIlIIlIll" + ".onIntensityToggle"
                    );
                }
                return;

            case 4:
                EewCoordinator coordinator5 = this.panel.listener;
                if (coordinator5 != null) {
                    AppUtil.runSafely(
                            new ToggleTask(coordinator5, 7),
                            "lIIlIIlIll" + ".onPolygonToggleClicked"
                    );
                }
                return;

            case 5:
                EewCoordinator coordinator6 = this.panel.listener;
                if (coordinator6 != null) {
                    AppUtil.runSafely(
                            new ToggleTask(coordinator6, 8),
                            "lIIlIIlIll" + ".onMarkerToggleClicked"
                    );
                }
                return;

            default:
                EewCoordinator coordinator7 = this.panel.listener;
                if (coordinator7 != null) {
                    AppUtil.runSafely(
                            new ToggleTask(coordinator7, 9),
                            "lIIlIIlIll" + ".onClusterToggleClicked"
                    );
                }
        }
    }
}
