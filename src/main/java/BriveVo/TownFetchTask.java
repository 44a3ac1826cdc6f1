/*
 * Runnable that does one of two jobs on a ForecastManager, chosen by kind. Kind 0 builds a
 * Snackbar with the location error text for toIndex. It shows the Snackbar directly, or, when the
 * manager has a pending-notice queue, adds it there and shows only the queue's head. Any other
 * kind applies toIndex as the chosen town: when the favourites panel exists it saves the town,
 * turns auto mode off and resets the stored location. It then loads and updates the town,
 * schedules notifications for it, ends the refresh and hides the onboarding sheet.
 */
package BriveVo;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

public final class TownFetchTask implements Runnable {
    public final int kind;
    public final ForecastManager coordinator;
    public final String toIndex;

    public TownFetchTask(ForecastManager coordinator, String str, int i) {
        this.kind = i;
        this.coordinator = coordinator;
        this.toIndex = str;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ForecastManager owner = this.coordinator;
                String str = this.toIndex;
                try {
                    String message = ForecastManager.locationErrorMessage(str);
                    // A duration of 0 is Snackbar.LENGTH_LONG; the notice attaches to the
                    // activity's content view.
                    Snackbar bar = Snackbar.make(((Activity) ((Context) owner.repository)).findViewById(android.R.id.content), message, 0);
                    View findViewById = ((Activity) ((Context) owner.repository)).findViewById(ViewIds.bottom_tab_bar_container);
                    // Anchored above the bottom tab bar only when the bar is on screen; a hidden
                    // or missing tab bar leaves the default position.
                    if (findViewById != null && findViewById.isShown()) {
                        bar.setAnchorView(findViewById);
                    }
                    if (((ListHolder) owner.pendingCallbacks) != null) {
                        ListHolder queue = (ListHolder) owner.pendingCallbacks;
                        ArrayList list = (ArrayList) queue.items;
                        // The contains check keeps one Snackbar from being queued twice, so its
                        // QueueDismissCallback is added only once.
                        if (!list.contains(bar)) {
                            list.add(bar);
                            bar.addCallback(new QueueDismissCallback(queue));
                        }
                        ListHolder currentQueue = (ListHolder) owner.pendingCallbacks;
                        ArrayList list2 = (ArrayList) currentQueue.items;
                        // The head is read back from the queue, so a new notice is shown at once
                        // only when the queue was empty before it was added.
                        if (list2 != null && list2.size() > 0) {
                            ArrayList list3 = (ArrayList) currentQueue.items;
                            Snackbar first = (Snackbar) list3.get(0);
                            if (first != null) {
                                // Only the first queued notice is shown; it stays until dismissed.
                                boolean current = first.isShownOrQueued();
                                if (!current) {
                                    first.show();
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    // Without a queue, the notice is shown at once.
                    bar.show();
                    return;
                } catch (Exception e) {
                    // Showing the notice is best effort; failures are ignored.
                    return;
                }
            default:
                ForecastManager owner2 = this.coordinator;
                String str2 = this.toIndex;
                Context context = (Context) owner2.repository;
                TownListRefresher refresher = (TownListRefresher) owner2.lastFetchTimes;
                System.currentTimeMillis();
                FavoriteLocationManager panel = (FavoriteLocationManager) owner2.store;
                if (panel != null) {
                    System.currentTimeMillis();
                    // The town is saved only when TownInfoRepository knows the id. Auto mode is
                    // still turned off and the location reset when it does not.
                    TownInfo townInfo = TownInfoRepository.getInstance(context).getTownInfo(str2);
                    if (townInfo != null) {
                        ((TownPreferences) panel.store).saveTown(townInfo, false);
                    }
                    System.currentTimeMillis();
                    System.currentTimeMillis();
                    panel.setAutoMode(false);
                    System.currentTimeMillis();
                    TownPreferences.getInstance(context).resetLocation();
                }
                System.currentTimeMillis();
                // Loading, updating and notification scheduling run even when the panel is null.
                refresher.loadTown(str2);
                System.currentTimeMillis();
                System.currentTimeMillis();
                refresher.updateTown(str2);
                System.currentTimeMillis();
                WeatherNotificationManager.getInstance(context).scheduleWithTag(str2);
                System.currentTimeMillis();
                // Clears the busy state and GPS spinner before the onboarding sheet is hidden.
                RefreshTask2.finishRefresh(owner2);
                System.currentTimeMillis();
                System.currentTimeMillis();
                // The navigation's refresher is CacheStore kind 7 on the ActivityHolder; a chosen town ends the
                // location onboarding sheet.
                Refreshable holderPanel = (Refreshable) ((ActivityHolder) ((CacheStore) refresher).target).delegate;
                // A null delegate means there is no sheet to hide.
                if (holderPanel != null) {
                    holderPanel.hide();
                }
                System.currentTimeMillis();
                System.currentTimeMillis();
                return;
        }
    }
}
