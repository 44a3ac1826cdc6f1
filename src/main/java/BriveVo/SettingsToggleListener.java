/*
 * Routes each switch change to one of four handlers by position. Positions 0 and 1 forward to a
 * NotificationToggleHandler, position 2 saves an alert subscription, and any other position
 * handles the ad and background image switches of a SettingsFragment. Each path first returns
 * early while its screen's updatingSwitches flag is set, so only changes made with that flag clear
 * have any effect.
 */
package BriveVo;

import android.widget.CompoundButton;

import com.drameto.TaiwanWeatherInformation.MainActivity;
import com.drameto.TaiwanWeatherInformation.preference.NotificationAlertsActivity;

import java.util.HashMap;

/**
 * Switch listener for the notification alerts and settings screens.
 * Field {@code position} picks the handler; {@code target} is the screen and {@code extra} the switch's data.
 */
public final class SettingsToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final int position;
    public final Object target;
    public final Object extra;

    public SettingsToggleListener(Object target, int position, Object extra) {
        this.position = position;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (position) {
            case 0: {
                NotificationAlertsActivity activity = (NotificationAlertsActivity) target;
                NotificationToggleHandler handler = (NotificationToggleHandler) extra;
                final int flag = NotificationAlertsActivity.defaultFlag;
                // Positions 0 and 1 act the same way; the handler's own mode decides which setting
                // changes.
                if (activity.updatingSwitches) {
                    return;
                }
                handler.applyToggle(isChecked);
                break;
            }
            case 1: {
                NotificationAlertsActivity activity = (NotificationAlertsActivity) target;
                NotificationToggleHandler handler = (NotificationToggleHandler) extra;
                final int flag = NotificationAlertsActivity.defaultFlag;
                if (activity.updatingSwitches) {
                    return;
                }
                handler.applyToggle(isChecked);
                break;
            }
            case 2: {
                // Alert subscription switch
                NotificationAlertsActivity activity = (NotificationAlertsActivity) target;
                SwitchRowViews row = (SwitchRowViews) extra;
                final int flag = NotificationAlertsActivity.defaultFlag;
                if (activity.updatingSwitches) {
                    return;
                }
                Analytics.logButtonPressToggle(row.description, "notification_alerts", isChecked);
                AlertSubscriptions.setSubscription(activity, row.type, isChecked);
                // The background task is queued after the subscription is stored, and then the row
                // status and tints are refreshed.
                Dispatcher2.enqueue(new BackgroundTask2(8));
                activity.updateRowStatus(row);
                activity.updateRowTints();
                if (isChecked) {
                    // Only switching on triggers the channel check, given the row's action label
                    // and subtitle.
                    activity.showChannelOffDialog(row.actionLabel, row.subtitle);
                }
                break;
            }
            default: {
                // Settings screen switches
                SettingsFragment settingsFragment = (SettingsFragment) target;
                SettingsSwitchAction action = (SettingsSwitchAction) extra;
                if (settingsFragment.updatingSwitches) {
                    return;
                }
                switch (action.mode) {
                    case 1: {
                        // Show ads switch
                        SettingsFragment fragment = action.fragment;
                        long noCountdown = 0L;
                        long adFreeUntil = 0L;

                        try {
                            HashMap adCache = com.drameto.ads.RewardedAdController.cache;
                            // If reading the reward end fails, adFreeUntil stays 0 and the reward
                            // period counts as over.
                            adFreeUntil = RewardStore.getAdFreeUntil();
                        } catch (Exception | Error e) {
                        }

                        boolean inRewardPeriod = System.currentTimeMillis() < adFreeUntil;
                        // With neither isLfaulEnabled nor an active reward, nothing is stored: the
                        // store page opens, updateAdStatus redraws the ad status, and the break
                        // skips the notify and analytics steps below.
                        if (!LocalSettings.isLfaulEnabled() && !inRewardPeriod) {
                            fragment.openStore("show_ad", true);
                            fragment.updateAdStatus();
                            break;
                        }

                        // During a reward period the choice is stored as a countdown end: turning
                        // on writes adFreeUntil, for example the current time plus 3,600,000 ms
                        // for an hour-long reward, and turning off writes 0; outside a reward,
                        // setShowAdByUser records the choice instead.
                        if (inRewardPeriod) {
                            EewHistoryRepository repository = EewHistoryRepository.getInstance();
                            long countdownUntil;
                            if (isChecked) {
                                countdownUntil = adFreeUntil;
                            } else {
                                countdownUntil = noCountdown;
                            }
                            repository.getClass();
                            SettingsStore.getInstanceIfInitialized("user_preferences").putLong("SHOW_AD_IN_REWARD_COUNTDOWN_UNTIL", countdownUntil);
                        } else {
                            EewHistoryRepository.getInstance().setShowAdByUser(isChecked);
                        }

                        // Listeners are notified after either write, and then the toggle is
                        // logged.
                        Tracker.notifyListeners();
                        Analytics.logButtonPressToggle("show_ad", "settings", isChecked);
                        break;
                    }
                    default: {
                        // Show background image switch
                        SettingsFragment fragment = action.fragment;
                        EewHistoryRepository repository = EewHistoryRepository.getInstance();
                        repository.getClass();
                        // The flag is saved and mirrored into the repository's payload holder
                        // before the page refresh, so the refresh runs with the new value in
                        // place.
                        SettingsStore.getInstanceIfInitialized("user_preferences").putBoolean("SHOW_BACKGROUND_IMAGE_BY_USER", isChecked);
                        EewHistoryRepository.setLiveValue((BooleanHolder) repository.payload, isChecked);

                        MainActivity mainActivity = null;
                        // Hosts other than MainActivity skip the refresh; the setting is still
                        // saved.
                        if (fragment.getActivity() instanceof MainActivity) {
                            mainActivity = (MainActivity) fragment.getActivity();
                        }

                        if (mainActivity != null) {
                            RefreshTask coordinator = mainActivity.startupCoordinator;
                            // getClass() throws NullPointerException for a missing coordinator
                            // outside the try, so that case propagates, while failures inside
                            // refreshCurrentPage are swallowed.
                            coordinator.getClass();
                            try {
                                RefreshTask refresher = coordinator;
                                if (refresher != null) {
                                    refresher.refreshCurrentPage();
                                }
                            } catch (Exception | Error e) {
                            }
                        }

                        Analytics.logButtonPressToggle("show_background_image", "settings", isChecked);
                        break;
                    }
                }
                break;
            }
        }
    }
}
