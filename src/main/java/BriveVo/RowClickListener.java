/*
 * Routes taps from many rows and buttons through one View.OnClickListener. The constructor stores
 * an action code, a target object and a payload, and onClick switches on the code and casts the
 * target and payload to the types that branch expects. The branches cover house-ad clicks,
 * forecast and favourite-location rows, earthquake alert cards and history, store selections,
 * shortcuts into notification and permission settings, server-driven menu blocks, snackbar actions
 * and the weather map cluster switch. Many branches log an analytics event before acting, and
 * often wrap that logging in a catch so a logging failure cannot block the action. Each creator
 * must pair the code with matching target and payload types, because a mismatch only shows up as a
 * ClassCastException at click time.
 */
package BriveVo;

import androidx.appcompat.app.AppCompatActivity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.google.maps.android.clustering.ClusterManager;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.drameto.TaiwanWeatherInformation.MainActivity;
import com.drameto.TaiwanWeatherInformation.common.action.MenuAction;
import com.drameto.TaiwanWeatherInformation.common.action.MenuActionLauncher;
import com.drameto.TaiwanWeatherInformation.common.action.MenuActionResolver;
import com.drameto.TaiwanWeatherInformation.common.action.MenuLaunchPlan;
import com.drameto.TaiwanWeatherInformation.common.action.MenuTarget;
import com.drameto.TaiwanWeatherInformation.common.model.earthquake.IntensityLevel;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.city.ForecastCity36HourItem;
import com.drameto.TaiwanWeatherInformation.common.model.myfavoritelocation.MyFavoriteLocationItem;
import com.drameto.TaiwanWeatherInformation.earthquake.eew.model.EEWAlertEntry;
import com.drameto.TaiwanWeatherInformation.earthquake.setting.EarthquakeAlertEffectsActivity;
import com.drameto.TaiwanWeatherInformation.earthquake.setting.EarthquakeSettingsActivity;
import com.drameto.TaiwanWeatherInformation.knystore.KNYStoreActivity;
import com.drameto.TaiwanWeatherInformation.permission.PermissionManagementActivity;
import com.drameto.TaiwanWeatherInformation.preference.NotificationAlertsActivity;
import com.drameto.TaiwanWeatherInformation.preference.NotificationSettingsActivity;
import com.drameto.TaiwanWeatherInformation.ui.myfavoritelocation.MyFavoriteLocationView;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.menu.MenuItem;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.menu.MenuSection;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.store.StoreCatalogView;
import com.drameto.TaiwanWeatherInformation.weathercitytown.city.ForecastOneCityActivity;
import com.drameto.TaiwanWeatherInformation.weathercitytown.town.hourly.chart.ForecastTownHourlyChartView;
import com.drameto.TaiwanWeatherInformation.weatherobserve.weathernow.WeatherNowActivity;
import com.drameto.ads.AdBannerView2;
import com.drameto.ads.AdButtonBinder;
import com.drameto.ads.AdEvent;
import com.drameto.ads.AdUnitFile;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Objects;
import java.util.PriorityQueue;

/**
 * One listener serves many rows, choosing its behaviour by actionCode. Any code outside 0–22 takes
 * the default branch, which expects a WeatherNowActivity and a MaterialSwitch.
 */
public final class RowClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch. The settings constructor always sets 19, the location
     * constructor sets 22 or 23, and the general constructor accepts any value.
     */
    public final int actionCode;
    /**
     * The object the chosen branch acts on. Its runtime type must match the cast in that branch,
     * or the tap throws ClassCastException.
     */
    public final Object target;
    /**
     * The branch's second input, such as a runnable, an item or an id. It stays null for the
     * location-row codes, which never read it; branch 8 is the only other branch that checks it
     * for null.
     */
    public final Object payload;

    /**
     * Stores the three values without checking them, so a wrong pairing is only found when the row
     * is tapped.
     */
    public RowClickListener(final Object target, final int actionCode, final Object payload) {
        this.actionCode = actionCode;
        this.target = target;
        this.payload = payload;
    }

    /**
     * The int argument is not stored or read; every listener built here takes branch 19.
     */
    public RowClickListener(final SettingsFragment target, final Runnable payload, final int n) {
        this.actionCode = 19;
        this.target = target;
        this.payload = payload;
    }

    /**
     * A location row's buttons: action 0 is the current-location row (code 22), any other value
     * the GPS refresh button (code 23). The host must be a MainActivity. (Code 21 is the
     * WeatherNowActivity cluster switch, handled by the default branch.)
     */
    /** The bar's protected dispatchDismiss (its public dismiss() reports a manual dismissal). */
    static void dismissWith(com.google.android.material.snackbar.Snackbar bar, int event) {
        // Reflection is used so the dismiss callbacks receive the event code passed in, rather
        // than the manual-dismiss reason that the public dismiss() reports.
        try {
            // The method is looked up on BaseTransientBottomBar because getDeclaredMethod only
            // finds methods declared on that exact class, not ones inherited by Snackbar.
            java.lang.reflect.Method method = com.google.android.material.snackbar.BaseTransientBottomBar.class.getDeclaredMethod("dispatchDismiss", int.class);
            // Without setAccessible the invoke would throw IllegalAccessException, because the
            // method is not public.
            method.setAccessible(true);
            method.invoke(bar, event);
        } catch (ReflectiveOperationException e) {
            // If the lookup or the invoke fails, the bar still closes, but its callbacks see the
            // public dismiss() reason instead of the requested event.
            bar.dismiss();
        }
    }

    /**
     * For example, action 0 gives 22 and action 1 or -1 gives 23. Neither location branch reads
     * payload, so it is left null.
     */
    public RowClickListener(final LocationViewHolder holder, final int action) {
        this.actionCode = action == 0 ? 22 : 23;
        this.target = holder;
        this.payload = null;
    }

    @Override
    public final void onClick(View view) {
        // Only branch 20 uses the clicked view, passing it on to the wrapped listener. Every other
        // branch works only from target and payload.
        switch (this.actionCode) {
            case 0: {
                // Banner tap on a house ad: the click is queued for reporting first, then the ad's
                // action is opened.
                final AdBannerView2 adBannerView2 = (AdBannerView2) this.target;
                final AdUnitFile.HouseAd houseAd = (AdUnitFile.HouseAd) this.payload;
                // currentRequest can be null. In that case no click event is queued, but the ad's
                // action below still opens.
                final AdRequestInfo request = adBannerView2.currentRequest;
                if (request != null) {
                    // The queued event carries the request id, the click time in milliseconds, the
                    // source "house" with the ad's id, and the banner's ad version.
                    PendingEventQueue.addEvent(AdEvent.of("click", request.id, System.currentTimeMillis()).source("house", houseAd.id).version(adBannerView2.adVersion));
                }
                // An ad with no action only records the click.
                if (houseAd.action != null) {
                    try {
                        AdRuntime.openAdMenuAction(adBannerView2.getContext(), houseAd.action, null);
                    } catch (Exception | Error t) {
                        AdRuntime.logAdError("adSystem: \u9ede\u4e86\u6253\u4e0d\u958b", t);
                    }
                    break;
                }
                break;
            }
            case 1: {
                // The binder records the click before the caller's runnable runs, so the event is
                // tracked even if the runnable then throws.
                final AdButtonBinder adButtonBinder = (AdButtonBinder) this.target;
                final Runnable runnable = (Runnable) this.payload;
                adButtonBinder.trackEvent("click");
                runnable.run();
                break;
            }
            case 2: {
                // Forecast city tile: opens the single-city forecast screen for the tapped city.
                final ForecastTileHolder cityViewHolder = (ForecastTileHolder) this.target;
                final ForecastCity36HourItem forecastCity36HourItem = (ForecastCity36HourItem) this.payload;
                // With no listener on the adapter there is no page context to start from, so the
                // tap does nothing.
                final CityPullListener cityPage = cityViewHolder.adapter.listener;
                if (cityPage != null) {
                    final View page = cityPage.forecastView;
                    forecastCity36HourItem.getCityName();
                    try {
                        // A failure while logging is swallowed so navigation still happens.
                        AnalyticsEvents.logListItemClick("city", forecastCity36HourItem.cityId, "citytown");
                    } catch (Exception | Error t) {}
                    final Bundle extras = new Bundle();
                    final Intent intent = new Intent();
                    // Only the city id is passed, under the "cityId" key in the intent extras.
                    extras.putString("cityId", forecastCity36HourItem.cityId);
                    intent.putExtras(extras);
                    // The page view's context is used both to resolve the activity class and to
                    // start it.
                    intent.setClass(page.getContext(), ForecastOneCityActivity.class);
                    page.getContext().startActivity(intent);
                    break;
                }
                break;
            }
            case 3: {
                // Alert card tap: records whether the alert has arrived, marks the shared queue,
                // and brings the tapped alert to the front if it is still queued.
                final EewAlertAdapter eewAlertAdapter = (EewAlertAdapter) this.target;
                final EEWAlertEntry eewAlertEntry = (EEWAlertEntry) this.payload;
                final TaskDispatcher listener = eewAlertAdapter.listener;
                if (listener != null) {
                    final AlertCardsView alertCardsView = (AlertCardsView) listener.target;
                    if (alertCardsView.alertQueue != null) {
                        // An alert whose remaining time is zero or less counts as arrived; for
                        // example -500 ms gives "arrived" and 1200 ms gives "countdown".
                        final boolean arrived = eewAlertEntry.getRemainingTimeMs() <= 0L;
                        try {
                            // The event's state parameter uses the same arrived/countdown split,
                            // and a logging error is reported without stopping the switch.
                            EventLogger.logParam(alertCardsView.context, "eew_screen_switch", "state", arrived ? "arrived" : "countdown");
                        } catch (Exception | Error t) {
                            AppUtil.reportSafely("EEWAlertCardList\uff1a\u8a18\u5207\u63db\u5c0f\u5361\u51fa\u932f", t);
                        }
                        final EewAlertQueue alertQueue;
                        // switchPending is a flag on the shared queue object: true after tapping
                        // an arrived alert, false after tapping one still counting down.
                        if (arrived) {
                            eewAlertEntry.getIdentifier();
                            eewAlertEntry.getIdentifier();
                            alertQueue = alertCardsView.alertQueue;
                            alertQueue.switchPending = true;
                        }
                        else {
                            eewAlertEntry.getIdentifier();
                            alertQueue = alertCardsView.alertQueue;
                            alertQueue.switchPending = false;
                        }
                        final String identifier = eewAlertEntry.getIdentifier();
                        lookup: {
                            // Iterating under the queue's monitor keeps other code that locks the
                            // same object from changing the priority queue during the scan.
                            synchronized (alertQueue) {
                                // A null or empty identifier cannot match anything, so the scan is
                                // skipped and the branch ends.
                                if (identifier != null && !identifier.isEmpty()) {
                                    // Bring the tapped alert to the front if it is still queued.
                                    EEWAlertEntry match = null;
                                    // A PriorityQueue's iterator does not follow priority order,
                                    // so this is a linear scan that stops at the first entry with
                                    // the same identifier.
                                    for (EEWAlertEntry candidate : (PriorityQueue<EEWAlertEntry>) alertQueue.alertQueue) {
                                        if (candidate.getIdentifier().equals(identifier)) {
                                            match = candidate;
                                            break;
                                        }
                                    }
                                    if (match == null) {
                                        // No queued entry matches, for example because the alert
                                        // already left the queue. The labelled break leaves the
                                        // lock and the branch ends without activating anything.
                                        break lookup;
                                    }
                                    // The queue's own copy of the entry is activated, not the
                                    // adapter's payload. The return exits onClick at once, and
                                    // leaving the synchronized block releases the lock.
                                    alertQueue.activateAlert(match);
                                    return;
                                }
                            }
                        }
                        eewAlertEntry.getIdentifier();
                    }
                    break;
                }
                break;
            }
            case 4: {
                // History row tap: toggles the entry's id in the adapter's set and redraws the
                // affected rows.
                final EewHistoryHolder eewHistoryHolder = (EewHistoryHolder) this.target;
                final EewHistoryEntry eewHistoryEntry = (EewHistoryEntry) this.payload;
                final EewHistoryAdapter adapter = eewHistoryHolder.adapter;
                final HashSet<String> expandedIds = adapter.acknowledgedIds;
                final String entryId = eewHistoryEntry.messageId;
                // An entry without a messageId cannot be tracked in the set, so the tap is
                // ignored.
                if (entryId != null) {
                    // The index is found before toggling. It is -1 when the entry is no longer in
                    // the adapter's list.
                    final int index = adapter.items.indexOf(eewHistoryEntry);
                    if (expandedIds.contains(entryId)) {
                        expandedIds.remove(entryId);
                    }
                    else {
                        // Only adding an id is logged, with the adapter's screen name or
                        // "earthquake" as the fallback through firstNonBlank. Removing it is not
                        // logged.
                        expandedIds.add(entryId);
                        try {
                            AnalyticsEvents.logListItemClick("eew_history", entryId, AutoScreenshotScheduler.firstNonBlank(adapter.screenName, "earthquake"));
                        } catch (Exception | Error t) {
                            AppUtil.reportSafely("EEWHistoryList\uff1a\u8a18\u9304\u9ede\u958b\u5931\u6557\uff08\u7565\u904e\uff09", t);
                        }
                    }
                    // If the entry was not found, the set is still toggled but no row is redrawn.
                    if (index >= 0) {
                        // Adapter positions are one ahead of items, so item 2 is redrawn at
                        // position 3. Position 0 is redrawn too, so it reflects the changed set.
                        adapter.notifyItemChanged(index + 1);
                        adapter.notifyItemChanged(0);
                        break;
                    }
                    break;
                }
                break;
            }
            case 5: {
                // Live alert card tap: logs the click and then asks the adapter's listener to open
                // the detail for this entry.
                final EarthquakeLiveViewHolder earthquakeLiveViewHolder = (EarthquakeLiveViewHolder) this.target;
                final EewHistoryEntry eewHistoryEntry = (EewHistoryEntry) this.payload;
                final EewHistoryView callback = earthquakeLiveViewHolder.adapter.listener;
                // A card whose adapter has no listener does nothing.
                if (callback != null) {
                    final int initFlag = EewHistoryView.DEFAULT_VALUE;
                    try {
                        // A logging failure is reported but does not stop the detail from opening
                        // below.
                        AnalyticsEvents.logClick("eew_live_card", "earthquake");
                    } catch (Exception | Error t) {
                        final int initFlagInCatch = EewHistoryView.DEFAULT_VALUE;
                        AppUtil.reportSafely("lIIlllllll".concat("\uff1a\u8a18\u9ede\u5373\u6642\u8b66\u5831\u5361\u51fa\u932f"), t);
                    }
                    callback.openEewDetail(eewHistoryEntry);
                    break;
                }
                break;
            }
            case 6: {
                // payload is a notification channel id. The tap records which settings screen was
                // chosen, then leaves for the system's notification settings.
                final EarthquakeSettingsActivity earthquakeSettingsActivity = (EarthquakeSettingsActivity) this.target;
                final String channelId = (String) this.payload;
                final int initFlag = EarthquakeSettingsActivity.DEFAULT_ZERO;
                String s;
                // The id "kny_eew_v1" maps to "eew_channel_settings"; any other id, including
                // null, maps to "quake_channel_settings".
                if ("kny_eew_v1".equals(channelId)) {
                    s = "eew_channel_settings";
                }
                else {
                    s = "quake_channel_settings";
                }
                // The key is stored before any intent is started, so it is recorded even if both
                // settings screens fail to open.
                EarthquakeSettingsActivity.storeEewSetting(s, null);
                try {
                    // Opens the system screen for this one channel of this app.
                    final Intent intent2 = new Intent("android.settings.CHANNEL_NOTIFICATION_SETTINGS");
                    intent2.putExtra("android.provider.extra.APP_PACKAGE", earthquakeSettingsActivity.getPackageName());
                    intent2.putExtra("android.provider.extra.CHANNEL_ID", channelId);
                    earthquakeSettingsActivity.startActivity(intent2);
                    break;
                } catch (Exception | Error t) {
                    // If the channel screen cannot be started, the app-level notification settings
                    // are tried. If that also fails, a short toast is shown, since duration 0 is
                    // Toast.LENGTH_SHORT.
                    try {
                        final Intent intent3 = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                        intent3.putExtra("android.provider.extra.APP_PACKAGE", earthquakeSettingsActivity.getPackageName());
                        earthquakeSettingsActivity.startActivity(intent3);
                    } catch (Exception | Error fallbackError) {
                        Toast.makeText(earthquakeSettingsActivity, "\u958B\u4E0D\u4E86\u901A\u77E5\u8A2D\u5B9A", 0).show();
                    }
                    break;
                }
            }
            case 7: {
                final ForecastTownHourlyChartView forecastTownHourlyChartView = (ForecastTownHourlyChartView) this.target;
                final Runnable runnable2 = (Runnable) this.payload;
                final int initFlag = ForecastTownHourlyChartView.DEFAULT_FLAG;
                // The runnable runs first, so the change is already applied when the chart saves
                // it and redraws.
                runnable2.run();
                forecastTownHourlyChartView.applySettingChange("legend"); // saves (and logs) the toggled legend, redraws
                break;
            }
            case 8: {
                // Here target is the action name string. It is logged even when there is no
                // runnable to run.
                final String actionName = (String) this.target;
                final Runnable runnable3 = (Runnable) this.payload;
                AnalyticsEvents.logAction("location_guide_action", "home", actionName);
                if (runnable3 != null) {
                    runnable3.run();
                    break;
                }
                break;
            }
            case 9: {
                // Intensity row tap: tapping the row whose preview is playing stops it, and
                // tapping any other row starts that level's sound.
                final IntensitySettingHolder levelHolder = (IntensitySettingHolder) this.target;
                final String levelKey = (String) this.payload;
                final IntensityAdapter levelAdapter = levelHolder.adapter;
                final EarthquakeAlertEffectsActivity activity = levelAdapter.activity;
                if (activity != null) {
                    // playingKey is the adapter's record of which row shows as playing. Comparing
                    // to it decides between stop and play.
                    if (levelKey.equals(levelAdapter.playingKey)) {
                        IntensityAdapter.logEffectEvent("eew_level_preview", levelKey, "stop");
                        activity.stopTestSound();
                        // Clearing the key after stopping makes the redraw below show no row as
                        // playing.
                        levelAdapter.playingKey = null;
                    }
                    else {
                        IntensityAdapter.logEffectEvent("eew_level_preview", levelKey, "play");
                        try {
                            // Any running preview is stopped before mediaPlayer is replaced, so
                            // two players never overlap.
                            activity.stopTestSound();
                            activity.playingIndex = 0;
                            // A key suffix with no matching level falls back to the LEVEL_0 sound.
                            final IntensityLevel intensityLevel = IntensityLevel.fromKeySuffix(levelKey);
                            int soundResourceId;
                            if (intensityLevel != null) {
                                soundResourceId = intensityLevel.getSoundResourceId();
                            }
                            else {
                                soundResourceId = IntensityLevel.LEVEL_0.getSoundResourceId();
                            }
                            // A resource id of 0 means the level has no sound, so a toast is shown
                            // and no player is created.
                            if (soundResourceId == 0) {
                                Toast.makeText(activity, "\u627E\u4E0D\u5230\u97F3\u6548\u6A94\u6848", 0).show();
                            }
                            else {
                                // The AudioManager is fetched once from the "audio" system service
                                // (Context.AUDIO_SERVICE) and cached on the activity for later
                                // taps.
                                AudioManager audioManager = activity.audioManager;
                                if (audioManager == null) {
                                    audioManager = (AudioManager) activity.getSystemService("audio");
                                    activity.audioManager = audioManager;
                                }
                                if (audioManager == null) {
                                    Toast.makeText(activity, "\u7121\u6cd5\u5b58\u53d6\u97f3\u8a0a\u7cfb\u7d71", 0).show();
                                }
                                else {
                                    // The stored per-level volume is a percentage, and
                                    // MediaPlayer.setVolume takes scalars from 0.0 to 1.0, so it
                                    // goes through percentToVolume first.
                                    final int volumeLevel = EewPreferenceManager.getSoundVolumeFor(levelKey);
                                    // loanMediaVolume is paired with restoreVolume in the catch
                                    // below, so a failed start puts the media volume back.
                                    MediaVolumeHelper.loanMediaVolume(activity);
                                    final float gain = VolumeConverter.percentToVolume(volumeLevel);
                                    activity.mediaPlayer = new MediaPlayer();
                                    // Usage 1 is USAGE_MEDIA and content type 4 is
                                    // CONTENT_TYPE_SONIFICATION.
                                    final AudioAttributes attributes = new AudioAttributes.Builder().setUsage(1).setContentType(4).build();
                                    activity.mediaPlayer.setAudioAttributes(attributes);
                                    activity.mediaPlayer.setOnErrorListener(new PreviewCompletionListener(activity, 1)); // a failed preview ends the row's play state
                                    // The sound is addressed as an android.resource URI built from
                                    // the app's package name and the numeric resource id.
                                    activity.mediaPlayer.setDataSource(activity, Uri.parse("android.resource://" + activity.getPackageName() + "/" + soundResourceId));
                                    // prepare() is synchronous and must finish before setVolume
                                    // and start; it throws IOException into the catch if the
                                    // resource cannot be read.
                                    activity.mediaPlayer.prepare();
                                    activity.mediaPlayer.setVolume(gain, gain);
                                    // Audio focus is requested after the player is prepared and
                                    // before start, so playback begins only once the request has
                                    // been made.
                                    activity.requestAudioFocus();
                                    activity.mediaPlayer.setOnCompletionListener(new PreviewCompletionListener(activity, 1));
                                    activity.mediaPlayer.start();
                                    activity.playingLevel = levelKey;
                                }
                            }
                        } catch (Exception e) {
                            // Any exception while building or starting the player shows a short
                            // toast with its message and restores the loaned volume.
                            Toast.makeText(activity, "\u64ad\u653e\u97f3\u6548\u6642\u767c\u751f\u932f\u8aa4: " + e.getMessage(), 0).show();
                            MediaVolumeHelper.restoreVolume(activity);
                        }
                        levelAdapter.playingKey = levelKey;
                    }
                    // A full redraw is used because both the previously playing row and the tapped
                    // row may change.
                    levelAdapter.notifyDataSetChanged();
                    break;
                }
                break;
            }
            case 10: {
                final KNYStoreActivity knyStoreActivity = (KNYStoreActivity) this.target;
                final StoreCatalogView.Plan plan = (StoreCatalogView.Plan) this.payload;
                final int initFlag = KNYStoreActivity.NO_SECTION;
                // Tapping the plan already selected is not logged, but the selection is still
                // written and the UI refreshed each time.
                if (!plan.productId.equals(knyStoreActivity.selectedPlanId)) {
                    AnalyticsEvents.logAction("store_plan", "store", plan.productId);
                }
                knyStoreActivity.selectedPlanId = plan.productId;
                knyStoreActivity.refreshUi();
                break;
            }
            case 11: {
                final KNYStoreActivity knyStoreActivity2 = (KNYStoreActivity) this.target;
                final String amount = (String) this.payload;
                final int initFlag = KNYStoreActivity.NO_SECTION;
                // Same rule for donation amounts: only a change of amount is logged, and refreshUi
                // always runs.
                if (!amount.equals(knyStoreActivity2.selectedDonationId)) {
                    AnalyticsEvents.logAction("store_donate_amount", "store", amount);
                }
                knyStoreActivity2.selectedDonationId = amount;
                knyStoreActivity2.refreshUi();
                break;
            }
            case 12: {
                // Favourite row tap: makes the row's town the selected town and reloads the
                // location.
                final FavoriteViewHolder rowHolder = (FavoriteViewHolder) this.target;
                final MyFavoriteLocationItem myFavoriteLocationItem = (MyFavoriteLocationItem) this.payload;
                // A favourite with no town id is ignored.
                if (myFavoriteLocationItem.getTownId() != null) {
                    final WeatherImageHolder callback = rowHolder.adapter.host;
                    final String townId = myFavoriteLocationItem.getTownId();
                    final FavoriteController fragment = (FavoriteController) callback.value;
                    final Context attachedContext = fragment.getContext();
                    // The selection is logged only when a context is attached and the town differs
                    // from the one stored in TownPreferences, so re-picking the current town is
                    // not logged.
                    if (attachedContext != null
                            && !townId.equals(TownPreferences.getInstance(attachedContext).getTownId())) {
                        fragment.logLocationEvent("location_select", townId);
                    }
                    // getHost() is null once the fragment is detached. Then selectTown is skipped,
                    // but updateLocation below still runs.
                    final Object host = fragment.getHost();
                    if (host != null) {
                        // The host is cast to MainActivity, so this branch requires the fragment
                        // to be hosted there.
                        final TownSelectionHost townSelector = (MainActivity) host;
                        if (townSelector != null) {
                            townSelector.selectTown(townId, false);
                        }
                    }
                    // Runs whether or not a host was found.
                    fragment.updateLocation(true, false);
                    break;
                }
                break;
            }
            case 13: {
                // Undo for a pending favourite removal: the undo is always logged, and the pending
                // state is cleared only when it refers to this town.
                final FavoriteController favoriteLocationsFragment = (FavoriteController) this.target;
                final String townId = (String) this.payload;
                favoriteLocationsFragment.logLocationEvent("location_remove_undo", townId);
                // An undo from an earlier snackbar whose town is no longer pending only logs; it
                // cannot cancel a different pending removal.
                if (townId.equals(favoriteLocationsFragment.pendingTownId)) {
                    favoriteLocationsFragment.pendingTownId = null;
                    favoriteLocationsFragment.pendingTownName = null;
                    // Both pending fields are cleared before refreshState, so the refresh sees no
                    // pending removal.
                    favoriteLocationsFragment.refreshState();
                    break;
                }
                break;
            }
            case 14: {
                final MyFavoriteLocationView myFavoriteLocationView = (MyFavoriteLocationView) this.target;
                final String removedTownId = (String) this.payload;
                final int initFlag = MyFavoriteLocationView.DEFAULT_MODE;
                Context applicationContext;
                // The application context is taken so the background task does not hold the view's
                // context.
                if (myFavoriteLocationView.getContext() != null) {
                    applicationContext = myFavoriteLocationView.getContext().getApplicationContext();
                }
                else {
                    applicationContext = null;
                }
                if (removedTownId != null && applicationContext != null) {
                    // The report runs in the background and only when both the removed id and a
                    // context are present.
                    Dispatcher2.runInBackground(new ReportTask(applicationContext, removedTownId, "location_remove_undo", 2));
                }
                myFavoriteLocationView.syncSelection(); // the row comes back from the store at once
                break;
            }
            case 15: {
                final NotificationAlertsActivity notificationAlertsActivity = (NotificationAlertsActivity) this.target;
                final String channelId = (String) this.payload;
                // Channel rows on this screen pass the channel id directly as payload.
                AnalyticsEvents.logAction("notification_channel_open", "notification_alerts", channelId);
                NotificationUtils.openChannelSettings(notificationAlertsActivity, channelId);
                break;
            }
            case 16: {
                final NotificationSettingsActivity notificationSettingsActivity = (NotificationSettingsActivity) this.target;
                final ConfigItem configItem = (ConfigItem) this.payload;
                // Here the channel id comes from the tapped config item's id.
                final String channelId = configItem.id;
                AnalyticsEvents.logAction("notification_channel_open", "notification_channels", channelId);
                NotificationUtils.openChannelSettings(notificationSettingsActivity, channelId);
                break;
            }
            case 17: {
                final PermissionManagementActivity permissionManagementActivity = (PermissionManagementActivity) this.target;
                final PermissionItem permissionItem = (PermissionItem) this.payload;
                // The group name is lowercased with Locale.ROOT so the logged value does not
                // depend on device locale; a group named ABC_DEF logs "abc_def".
                AnalyticsEvents.logUiAction("perm_card_action", "permissions", permissionItem.group.name().toLowerCase(Locale.ROOT));
                // The switch uses the enum's ordinal, so reordering the group constants changes
                // which branch each group takes.
                switch (permissionItem.group.ordinal()) {
                    case 0: {
                        // Ordinal 0 goes straight to the app's settings screen.
                        permissionManagementActivity.openAppSettings();
                        break;
                    }
                    case 4: {
                        // Overlay access goes either to app details with general settings as a
                        // fallback (OPPO phones keep the overlay switch there), or to the overlay
                        // permission screen. A failed start there is ignored.
                        if (OppoDevice.isSupported()) {
                            final Intent[] array = new Intent[2];
                            (array[0] = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS")).setData(Uri.parse("package:" + permissionManagementActivity.getPackageName()));
                            array[1] = new Intent("android.settings.SETTINGS");
                            // The intents are handed over in order: app details first, then
                            // general settings.
                            Dispatcher2.startFirstAvailable(permissionManagementActivity, array);
                            break;
                        }
                        try {
                            final Intent intent4 = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
                            intent4.setData(Uri.parse("package:" + permissionManagementActivity.getPackageName()));
                            permissionManagementActivity.startActivity(intent4);
                            break;
                        } catch (Exception e) {
                            e.getMessage();
                            break;
                        }
                    }
                    case 2: {
                        try {
                            // Ordinal 2 opens the system Do Not Disturb access list; a failure to
                            // start it is ignored.
                            permissionManagementActivity.startActivity(new Intent("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS"));
                            break;
                        } catch (Exception e) {
                            e.getMessage();
                            break;
                        }
                    }
                    case 3: {
                        try {
                            // Ordinal 3 asks the system to exempt this package from battery
                            // optimizations.
                            final Intent intent5 = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
                            intent5.setData(Uri.parse("package:" + permissionManagementActivity.getPackageName()));
                            permissionManagementActivity.startActivity(intent5);
                            break;
                        } catch (Exception e) {
                            e.getMessage();
                            break;
                        }
                    }
                    case 5: {
                        try {
                            // Ordinal 5 uses a settings screen that exists only from API 34; on
                            // older versions the tap does nothing.
                            if (Build.VERSION.SDK_INT >= 34) {
                                final Intent intent6 = new Intent("android.settings.MANAGE_APP_USE_FULL_SCREEN_INTENT");
                                intent6.setData(Uri.parse("package:" + permissionManagementActivity.getPackageName()));
                                permissionManagementActivity.startActivity(intent6);
                                break;
                            }
                            break;
                        } catch (Exception e) {
                            e.getMessage();
                            break;
                        }
                    }
                    case 6: {
                        try {
                            // Ordinal 6: when openSystemSettings returns false, a short toast is
                            // shown; a thrown exception shows a different toast.
                            if (!Dispatcher2.openSystemSettings(permissionManagementActivity)) {
                                Toast.makeText(permissionManagementActivity, "\u7121\u6CD5\u958B\u555F\u7CFB\u7D71\u8A2D\u5B9A\u9801\u9762", 0).show();
                                break;
                            }
                            break;
                        } catch (Exception e) {
                            e.getMessage();
                            Toast.makeText(permissionManagementActivity, "\u958B\u555F\u8A2D\u5B9A\u6642\u767C\u751F\u932F\u8AA4", 0).show();
                            break;
                        }
                    }
                    case 7: {
                        try {
                            final Intent intent7 = new Intent("android.intent.action.VIEW");
                            // Ordinal 7 opens the Play Store page for Google Play services. If no
                            // app handles market: links, the same page is opened over https.
                            intent7.setData(Uri.parse("market://details?id=com.google.android.gms"));
                            permissionManagementActivity.startActivity(intent7);
                        } catch (Exception e) {
                            e.getMessage();
                            try {
                                final Intent intent8 = new Intent("android.intent.action.VIEW");
                                intent8.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.gms"));
                                permissionManagementActivity.startActivity(intent8);
                            } catch (Exception fallbackError) {
                                fallbackError.getMessage();
                            }
                            break;
                        }
                        break;
                    }
                    case 10: {
                        try {
                            // Ordinal 10 opens the download URL from the loaded config. A null
                            // anywhere along that chain raises NullPointerException, which the
                            // catch absorbs.
                            final String downloadUrl = ConfigManager.getInstance(permissionManagementActivity).config.version.downloadUrl;
                            // A null, empty or whitespace-only URL leaves the tap without effect.
                            if (downloadUrl != null && !downloadUrl.trim().isEmpty()) {
                                final Intent intent9 = new Intent("android.intent.action.VIEW");
                                intent9.setData(Uri.parse(downloadUrl));
                                permissionManagementActivity.startActivity(intent9);
                                break;
                            }
                            break;
                        } catch (Exception e) {
                            e.getMessage();
                            break;
                        }
                    }
                    case 9: {
                        // Ordinal 9 opens the app's earthquake settings screen.
                        permissionManagementActivity.startActivity(new Intent(permissionManagementActivity, EarthquakeSettingsActivity.class));
                        break;
                    }
                    case 1: {
                        // Ordinal 1 is notification permission. Only API 33 and up has the runtime
                        // POST_NOTIFICATIONS permission, so older versions go to app settings.
                        if (Build.VERSION.SDK_INT >= 33) {
                            // App settings open when the permission is already granted (0 is
                            // PERMISSION_GRANTED), or when it was asked before and no rationale is
                            // due, which means the system dialog would no longer appear.
                            if (ContextCompat.checkSelfPermission(permissionManagementActivity, "android.permission.POST_NOTIFICATIONS") == 0 || (SettingsStore.getInstanceIfInitialized("local_app_setting").getBoolean("HAS_REQUESTED_POST_NOTIFICATIONS", false) && !permissionManagementActivity.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS"))) {
                                permissionManagementActivity.openAppSettings();
                                break;
                            }
                            // The flag is saved before launching, so a later tap can tell a first
                            // request from a repeat one.
                            SettingsStore.getInstanceIfInitialized("local_app_setting").putBoolean("HAS_REQUESTED_POST_NOTIFICATIONS", true);
                            boolean showRationale = false;
                            try {
                                // The rationale state is captured before the request and kept on
                                // the activity, so the result handler can compare it with the
                                // state after the dialog.
                                showRationale = ActivityCompat.shouldShowRequestPermissionRationale(permissionManagementActivity, "android.permission.POST_NOTIFICATIONS");
                            } catch (Exception | Error t) {}
                            permissionManagementActivity.notificationRationaleShown = showRationale;
                            permissionManagementActivity.notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS", null);
                            break;
                        }
                        permissionManagementActivity.openAppSettings();
                        break;
                    }
                    case 8: {
                        // Ordinal 8: location is requested only when neither fine nor coarse
                        // location is granted. If either is granted, app details open instead.
                        if (ContextCompat.checkSelfPermission(permissionManagementActivity, "android.permission.ACCESS_FINE_LOCATION") != 0 && ContextCompat.checkSelfPermission(permissionManagementActivity, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
                            boolean showRationale = false;
                            try {
                                showRationale = ActivityCompat.shouldShowRequestPermissionRationale(permissionManagementActivity, "android.permission.ACCESS_FINE_LOCATION");
                            } catch (Exception | Error t) {}
                            permissionManagementActivity.locationRationaleShown = showRationale;
                            permissionManagementActivity.locationPermissionLauncher.launch("android.permission.ACCESS_FINE_LOCATION", null);
                            break;
                        }
                        try {
                            final Intent intent10 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                            intent10.setData(Uri.parse("package:" + permissionManagementActivity.getPackageName()));
                            permissionManagementActivity.startActivity(intent10);
                            break;
                        } catch (Exception e) {
                            e.getMessage();
                            break;
                        }
                    }
                    default: {
                        // Ordinals not listed above do nothing.
                        Objects.toString(permissionItem.type);
                        break;
                    }
                }
                break;
            }
            case 18: {
                // Server-driven menu block tap: finds the tapped row, resolves its action into a
                // launch plan and starts it.
                final SduiBlockAdapter sduiBlockAdapter = (SduiBlockAdapter) this.target;
                // The position is read at click time. A holder no longer bound gives -1
                // (NO_POSITION), which fails the range check below.
                final int position = ((BaseViewHolder) this.payload).getBindingAdapterPosition();
                final ArrayList<Object> blocks = sduiBlockAdapter.menuItems;
                MenuRow block;
                if (position >= 0 && position < blocks.size()) {
                    // Every entry in menuItems is cast to MenuRow, so the list must hold only
                    // MenuRow objects.
                    block = (MenuRow) blocks.get(position);
                }
                else {
                    block = null;
                }
                if (block != null) {
                    final MenuItem blockItem = block.item;
                    final View host = ((PullRefreshListener2) sduiBlockAdapter.inflaterOrListener).host;
                    final MenuSection section = block.section;
                    MenuAction menuAction;
                    // The item's action wins; a row without an item uses its section's action.
                    if (blockItem != null) {
                        menuAction = blockItem.action;
                    }
                    else {
                        menuAction = section.action;
                    }
                    // The logged id, and whether an ad is attached, follow the same item-first
                    // rule, with the section's component added.
                    AnalyticsEvents.logBlockClick("sdui_block_click", (blockItem != null) ? blockItem.id : section.id, section.component, ((blockItem != null) ? blockItem.ad : section.ad) != null);
                    if (menuAction != null) {
                        MenuItem menuItem;
                        // A section-level tap has no MenuItem, so one is built with the section's
                        // action and a title for the resolver.
                        if ((menuItem = blockItem) == null) {
                            menuItem = new MenuItem();
                            menuItem.action = menuAction;
                            final MenuSection.Props props = section.props;
                            String title;
                            if (props != null) {
                                title = props.title;
                            }
                            else {
                                title = null;
                            }
                            String resolvedTitle;
                            if (title != null && !title.isEmpty()) {
                                final int initFlag = Html.FROM_HTML_MODE_LEGACY; // the flags fromHtml gets below
                                Spanned fromHtml = null;
                                try {
                                    // The title is treated as HTML and reduced to plain text, so
                                    // "<b>Radar</b> " becomes "Radar" after trim. If parsing
                                    // throws, the raw title is kept.
                                    fromHtml = Html.fromHtml(title, 0);
                                }
                                catch (Exception e) {}
                                if (fromHtml != null) {
                                    title = fromHtml.toString().trim();
                                }
                                resolvedTitle = title;
                            }
                            else {
                                // A null or empty title falls back to the section id.
                                resolvedTitle = section.id;
                            }
                            menuItem.title = resolvedTitle;
                        }
                        final Context context = host.getContext();
                        // The ad-reward state is passed to the resolver together with the action
                        // and title.
                        final boolean subscribed = PurchaseManager.isAdRewardActive();
                        final MenuLaunchPlan resolve = MenuActionResolver.resolve(menuItem.action, menuItem.title, subscribed);
                        // The analytics source is attached only for internal web and deep-link
                        // targets, and only when the item has an id.
                        if (resolve.target == MenuTarget.WEB_INTERNAL || resolve.target == MenuTarget.DEEP_LINK) {
                            final String id = menuItem.id;
                            if (id != null) {
                                resolve.extras.put("analyticsSource", id);
                            }
                        }
                        final String itemId = menuItem.id;
                        // The plan is always handed to the launcher; SKIP plans are additionally
                        // logged below.
                        MenuActionLauncher.launch(context, resolve);
                        // SKIP plans record the item id and the action kind. The kind falls back
                        // to "(none)" when either the action or its kind is null.
                        if (resolve.target == MenuTarget.SKIP) {
                            final MenuAction action = menuItem.action;
                            String kind;
                            if (action != null) {
                                kind = action.kind;
                            }
                            else {
                                kind = "(none)";
                            }
                            try {
                                final Bundle bundle = new Bundle();
                                bundle.putString("item_id", itemId);
                                String value = kind;
                                if (kind == null) {
                                    value = "(none)";
                                }
                                bundle.putString("kind", value);
                                AnalyticsEvents.logEvent("sdui_dispatch_skip", bundle);
                            }
                            catch (Exception e) {}
                        }
                        break;
                    }
                    break;
                }
                break;
            }
            case 19: {
                final SettingsFragment settingsFragment = (SettingsFragment) this.target;
                final Runnable runnable4 = (Runnable) this.payload;
                // The runnable runs only while getContext() returns non-null. Its exceptions and Errors
                // are swallowed.
                if (settingsFragment.getContext() != null) {
                    try {
                        runnable4.run();
                    }
                    catch (Exception | Error t) {}
                    break;
                }
                break;
            }
            case 20: {
                final com.google.android.material.snackbar.Snackbar actionSheet = (com.google.android.material.snackbar.Snackbar) this.target; // the bar whose action was tapped
                ((View.OnClickListener) this.payload).onClick(view);
                dismissWith(actionSheet, 1); // 1: DISMISS_EVENT_ACTION
                break;
            }
            case 22: {
                // Current-location row tap: logs the choice when the controller is active,
                // switches the location manager to auto mode and reloads the location.
                final LocationViewHolder holder = (LocationViewHolder) this.target;
                WeatherImageHolder adapterHost = holder.adapter.host;
                FavoriteController fragment = (FavoriteController) adapterHost.value;

                // The analytics event is logged only while the controller reports itself active,
                // and a logging failure is ignored.
                if (fragment.isActive()) {
                    try {
                        Analytics.logButtonPressItem("location_auto_detect", "location_picker",
                                null);
                    } catch (Exception | Error e) {
                        // ignored
                    }
                }

                // The host is null once the fragment is detached. It is cast to MainActivity to
                // reach its location manager.
                AppCompatActivity activity = (AppCompatActivity) fragment.getHost();
                if (activity != null) {
                    // Picking the location row turns auto (GPS) mode on and resolves the town again.
                    FavoriteLocationManager locationDetector = ((MainActivity) activity).locationManager;
                    if (locationDetector != null)
                        locationDetector.setAutoMode(true);
                }
                // The location is reloaded even when no activity is attached.
                fragment.updateLocation(true, false);
                break;
            }
            case 23: {
                // GPS refresh button: logs the tap, asks the activity's detection controller to
                // refresh, and shows a refreshing state on the first row.
                final LocationViewHolder holder = (LocationViewHolder) this.target;
                WeatherImageHolder adapterHost1 = holder.adapter.host;
                FavoriteController controller = (FavoriteController) adapterHost1.value;
                if (controller.isActive()) {
                    try {
                        Analytics.logButtonPressItem("location_manual_refresh", "location_picker", null);
                    } catch (Exception | Error e) {
                        // ignored
                    }
                }
                AppCompatActivity activity1 = (AppCompatActivity) controller.getHost();
                if (activity1 != null) {
                    // The activity's GPS detection controller is refreshed with true; a null
                    // controller is skipped.
                    ReloadButtonController reloadController = ((MainActivity) activity1).gpsDetectionController;
                    if (reloadController != null)
                        reloadController.refresh(true);
                }
                LocationListAdapter adapter = controller.locationAdapter;
                // Setting the flag and redrawing position 0 shows the refreshing state on the
                // first row straight away.
                adapter.refreshing = true;
                adapter.notifyItemChanged(0);
                // A Handler on the main looper runs the queued task on the UI thread 3000 ms
                // later, whatever thread posts it; the task gets the adapter host.
                new Handler(Looper.getMainLooper()).postDelayed(
                        new ActionRunnable2(21, adapterHost1),
                        3000L);
                break;
            }
            default: {
                // Weather-now cluster switch: flips the switch, saves the new state and
                // re-clusters the map if the overlay is active.
                final WeatherNowActivity weatherNowActivity = (WeatherNowActivity) this.target;
                final MaterialSwitch materialSwitch = (MaterialSwitch) this.payload;
                final int initFlag = WeatherNowActivity.DEFAULT_INDEX;
                // The new state is the inverse of the current check, and this listener sets it on
                // the switch itself; a checked switch becomes false.
                final boolean clusterEnabled = !materialSwitch.isChecked();
                try {
                    AnalyticsEvents.logToggle("observe_cluster", "observe_weathernow", clusterEnabled);
                } catch (Exception | Error t) {}
                materialSwitch.setChecked(clusterEnabled);
                // The state is saved under "weather_now_cluster_enabled" in the
                // "observe_map_prefs" store, whatever type of map controller is present.
                SettingsStore.getInstance(weatherNowActivity, "observe_map_prefs").putBoolean("weather_now_cluster_enabled", clusterEnabled);
                // Only a WeatherNowMapOverlay controller is updated live; other controllers get
                // just the saved preference and the switch change.
                final BaseSiteMapManager mapManager = weatherNowActivity.mapController;
                if (mapManager instanceof WeatherNowMapOverlay) {
                    final WeatherNowMapOverlay weatherNowMapOverlay = (WeatherNowMapOverlay) mapManager;
                    // windMode is compared first, so repeating the current state does no zoom
                    // update or re-clustering.
                    if (weatherNowMapOverlay.windMode != clusterEnabled) {
                        weatherNowMapOverlay.windMode = clusterEnabled;
                        weatherNowMapOverlay.updateZoom();
                        final ClusterManager<SiteClusterItem> clusterConfig = weatherNowMapOverlay.clusterManager;
                        if (clusterConfig != null) {
                            // With no cluster manager yet, only the zoom update is applied.
                            clusterConfig.cluster();
                            break;
                        }
                    }
                    break;
                }
                break;
            }
        }
    }
}
