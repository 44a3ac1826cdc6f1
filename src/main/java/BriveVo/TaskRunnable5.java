/*
 * Runs one of many small UI and background callbacks, chosen by an integer kind. The callbacks
 * cover earthquake-alert map re-clustering, earthquake test-request results, forecast views,
 * home-location state, news loading state, ad image prefetch, moon texture loading and broadcast
 * completion. Each instance fixes a target and a payload at construction, and run() casts both to
 * the types its kind expects before acting on them. The caller must pair each kind with matching
 * target and payload types, because a mismatch throws ClassCastException only when run() executes.
 * Any kind without its own case falls to the default branch, which treats the target as a
 * OneCityTodayTomorrowView.
 */
package BriveVo;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.VisibleRegion;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.messaging.FirebaseMessaging;
import com.drameto.TaiwanWeatherInformation.MainActivity;
import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.ForecastLocation;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.ForecastSummary;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.ForecastSummarySection;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.city.ForecastCity36HourItemShowTitleType;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.city.ForecastCityOneWeekItem;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.town.Town1Week;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.town.Town1WeekItem;
import com.drameto.TaiwanWeatherInformation.earthquake.eew.model.CWAEEW;
import com.drameto.TaiwanWeatherInformation.earthquake.eew.model.EEWProcessedData;
import com.drameto.TaiwanWeatherInformation.earthquake.setting.EEWTestMessageActivity;
import com.drameto.TaiwanWeatherInformation.notification.NotificationDeleteReceiver;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.eewtest.EewTestApplyResponse;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.menu.MenuManifest;
import com.drameto.TaiwanWeatherInformation.weathercitytown.HomeView;
import com.drameto.TaiwanWeatherInformation.weathercitytown.city.ForecastCityWeatherAssistantView;
import com.drameto.TaiwanWeatherInformation.weathercitytown.city.ForecastOneCityActivity;
import com.drameto.TaiwanWeatherInformation.weathercitytown.city.OneCityTodayTomorrowView;
import com.drameto.TaiwanWeatherInformation.weathercitytown.moon.MoonSphereView;
import com.drameto.TaiwanWeatherInformation.weathercitytown.town.hourly.chart.ForecastTownHourlyChartView;
import com.drameto.TaiwanWeatherInformation.weathercitytown.town.week.chart.ForecastTownOneWeekDumbbellChannelChartView;
import com.drameto.ads.AdImageCollector;
import com.drameto.ads.AdUnitFile;
import com.drameto.ads.RotateStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

/**
 * Immutable dispatch holder: all three fields are final, so which branch runs and what it touches
 * are settled when the object is built, and the same instance can be posted or executed more than
 * once.
 */
public final class TaskRunnable5 implements Runnable {
    /**
     * Object the selected branch acts on, such as a view, activity, controller, consumer or flag;
     * its real type depends on kind.
     */
    public final Object target;
    /**
     * Selects the switch branch in run(); values 0 to 28 have their own cases and any other value
     * reaches the default branch.
     */
    public final int kind;
    /**
     * Argument for the branch, such as a view, response, result, context or PendingResult; several
     * branches dereference it without a null check.
     */
    public final Object payload;

    /**
     * General constructor; the caller supplies kind and must pass a target and payload of the
     * types that kind's branch casts to.
     */
    public TaskRunnable5(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Broadcast-receiver shortcut that fixes kind to 27, so run() schedules weather notification
     * updates and then finishes the pending broadcast; the receiver argument itself is not stored.
     */
    public TaskRunnable5(NotificationDeleteReceiver notificationDeleteReceiver, Context context, BroadcastReceiver.PendingResult pendingResult) {
        this.kind = 27;
        this.target = context;
        this.payload = pendingResult;
    }

    @Override
    public final void run() {
        // Each case reads target and payload, does its work and returns, so no case falls through
        // to the next.
        switch (this.kind) {
            case 0: {
                EewGuideBanner overlayHost = (EewGuideBanner) this.target;
                View view = (View) this.payload;
                // Detaches the payload view from the banner's container.
                overlayHost.container.removeView(view);
                return;
            }
            case 1: {
                EarthquakeLiveViewHolder holder = (EarthquakeLiveViewHolder) this.target;
                EewHistoryEntry entry = (EewHistoryEntry) this.payload;
                EewHistoryView listener = holder.adapter.listener;
                // With no listener attached to the adapter, the tapped history entry is ignored.
                if (listener != null) {
                    listener.openEewDetail(entry);
                }
                return;
            }
            case 2: {
                EewMapController controller = (EewMapController) this.target;
                GoogleMap map = (GoogleMap) this.payload;
                // Zoom and the visible region are read from the map handed in as payload, not from
                // controller.map, which is only null-checked further down.
                CameraPosition position = map.getCameraPosition();
                float zoom = position.zoom;
                VisibleRegion region = map.getProjection().getVisibleRegion();
                LatLng firstCorner = region.nearLeft;
                LatLng secondCorner = region.nearRight;
                LatLng thirdCorner = region.farLeft;
                LatLng fourthCorner = region.farRight;
                LatLngBounds bounds = region.latLngBounds;
                Objects.toString(position.target);
                Objects.toString(firstCorner);
                Objects.toString(secondCorner);
                Objects.toString(thirdCorner);
                Objects.toString(fourthCorner);
                Objects.toString(bounds.southwest);
                Objects.toString(bounds.northeast);
                // Re-clustering is considered only in display mode 2, with cluster state present,
                // the controller initialized and an event carrying original data.
                if (controller.displayMode == 2 && controller.clusterZoomState != null && controller.initialized) {
                    EEWProcessedData processedData = controller.currentEvent;
                    if (processedData != null && processedData.getOriginalData() != null) {
                        // A negative threshold forces a re-cluster; otherwise with threshold 8.0 a
                        // zoom of 8.3 (difference 0.3) is skipped and a zoom of 8.6 (difference
                        // 0.6) redraws.
                        float clusteredZoom = controller.clusterZoomState.threshold;
                        // Re-cluster only when the zoom moved far enough from the last clustered zoom
                        if (clusteredZoom < 0.0F || Math.abs(zoom - clusteredZoom) >= 0.5F) {
                            controller.clusterZoomState.getClass();
                            // The clustering distance is looked up from the current zoom and only
                            // fed into the formatted message below.
                            double distance = EarthquakeIntensityTable.getIntensityValue(zoom);
                            String.format("Zoom \u8b8a\u5316\u8d85\u904e\u95be\u503c\uff0c\u91cd\u65b0\u805a\u5408 (%.2f \u2192 %.2f)\uff0c\u4f7f\u7528\u805a\u5408\u8ddd\u96e2: %.1f km",
                                    controller.lastZoom, zoom, distance);
                            if (controller.map != null) {
                                EEWProcessedData currentData = controller.currentEvent;
                                if (currentData != null) {
                                    CWAEEW originalData = currentData.getOriginalData();
                                    // Redraw also requires the controller not to be stopped and
                                    // the town display mode to be 2, in addition to a live map and
                                    // event.
                                    if (originalData != null && !controller.stopped
                                            && controller.townDisplayMode == 2) {
                                        // One timestamp is taken before markers are cleared and
                                        // passed to whichever drawing method runs, so every new
                                        // marker shares the same reference time.
                                        long currentTimeMillis = System.currentTimeMillis();
                                        ArrayList markers = controller.markers;
                                        int size = markers.size();
                                        int index = 0;
                                        // Each marker is removed from the map before the list is
                                        // cleared; a null entry is skipped rather than failing the
                                        // loop.
                                        while (index < size) {
                                            Object item = markers.get(index);
                                            index++;
                                            Marker marker = (Marker) item;
                                            if (marker != null) {
                                                marker.remove();
                                            }
                                        }
                                        markers.size();
                                        // The marker list and both animation collections are
                                        // emptied together, so the redraw does not leave
                                        // animations pointing at removed markers.
                                        markers.clear();
                                        controller.animatedMarkers.clear();
                                        controller.animatedMarkerSet.clear();
                                        // Picks clustered drawing while the display mode is 2,
                                        // otherwise the full per-town drawing.
                                        if (controller.initialized) {
                                            if (controller.displayMode == 2) {
                                                controller.showClusteredMarkers(originalData, currentTimeMillis);
                                            } else {
                                                controller.showAllTownScaleNormal(originalData, currentTimeMillis);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 3: {
                // Alert screen lifecycle: the sound of the alert's intensity is played again.
                LegendView lifecycle = (LegendView) this.target;
                EEWProcessedData data = (EEWProcessedData) this.payload;
                // The lifecycle's attached object is cast to EewCoordinator; when its map settings
                // are null no sound plays.
                EewCoordinator coordinator = (EewCoordinator) lifecycle.attached;
                if (coordinator.mapSettings != null) {
                    coordinator.mapSettings.playForIntensity(data.getIntensityScale());
                }
                return;
            }
            case 4: {
                MultiTargetCallback callback = (MultiTargetCallback) this.target;
                EewTestApplyResponse response = (EewTestApplyResponse) this.payload;
                EEWTestMessageActivity activity = (EEWTestMessageActivity) callback.target;
                // View constants: 8 is GONE and 0 is VISIBLE, so the progress bar is hidden
                // whatever the response holds.
                activity.progressBar.setVisibility(8);
                // A null response is treated as a connection failure: a status message is shown
                // and the request button is shown again for a retry.
                if (response == null) {
                    activity.showStatusMessage("\u26a0 \u9023\u4e0d\u4e0a",
                            "\u8acb\u78ba\u8a8d\u7db2\u8def\uff0c\u7a0d\u5f8c\u518d\u8a66\u4e00\u6b21\u3002");
                    activity.buttonRequestEewTest.setVisibility(0);
                } else {
                    Boolean ok = response.ok;
                    // Only an explicit TRUE counts as success; a null or FALSE ok flag goes to the
                    // error branch.
                    if (ok != null && ok) {
                        long currentTimeMillis = System.currentTimeMillis();
                        Long createdAt = response.createdAt;
                        long createdTime;
                        // When the server omits its creation time, the local receive time stands
                        // in for it.
                        if (createdAt != null) {
                            createdTime = createdAt;
                        } else {
                            createdTime = currentTimeMillis;
                        }
                        List<String> paths = response.paths;
                        String pathList;
                        // A null or empty path list is stored as the default pair "alert,general".
                        if (paths != null && !paths.isEmpty()) {
                            pathList = TextUtils.join(",", response.paths);
                        } else {
                            pathList = "alert,general";
                        }
                        // Each stored value is written with the key "local_app_setting" store;
                        // both the server creation time and the local receive time are saved.
                        SettingsStore.getInstanceIfInitialized("local_app_setting").putLong("EEW_TEST_CLOCK_CREATED_AT", createdTime);
                        SettingsStore.getInstanceIfInitialized("local_app_setting").putLong("EEW_TEST_CLOCK_T4", currentTimeMillis);
                        // The pending test expires 180000 ms (three minutes) after the local
                        // receive time; a receive time of 1,000,000 gives a deadline of 1,180,000.
                        long deadline = 180000L + currentTimeMillis;
                        SettingsStore.getInstanceIfInitialized("local_app_setting").putLong("EEW_TEST_PENDING_AT", createdTime);
                        SettingsStore.getInstanceIfInitialized("local_app_setting").putString("EEW_TEST_PENDING_PATHS", pathList != null ? pathList : "");
                        SettingsStore.getInstanceIfInitialized("local_app_setting").putLong("EEW_TEST_PENDING_DEADLINE", deadline);
                        SettingsStore.getInstanceIfInitialized("local_app_setting").putLong("LAST_EEW_TEST_MESSAGE_TIME", currentTimeMillis);
                        // Status is refreshed only after every pending value has been written.
                        activity.updateTestStatus();
                    } else {
                        // A null error becomes an empty string, which matches no known code and
                        // lands in the default message.
                        String error = "";
                        if (response.error != null) {
                            error = response.error;
                        }
                        int reason;
                        // The server error string is mapped to a small code first, and the message
                        // is chosen from that code in the second switch.
                        switch (error) {
                            case "too_soon":
                                reason = 0;
                                break;
                            case "device_not_found":
                                reason = 1;
                                break;
                            case "endpoint_unavailable":
                                reason = 2;
                                break;
                            case "queue_busy":
                                reason = 3;
                                break;
                            default:
                                reason = -1;
                                break;
                        }
                        switch (reason) {
                            case 0: {
                                // Waiting minutes are retryAfterSec / 60 + 1 with integer
                                // division: 130 seconds gives 2 + 1 = 3, and a missing value uses
                                // 300, giving 6.
                                Integer retryAfterSec = response.retryAfterSec;
                                activity.showStatusMessage("\u23f3 \u525b\u624d\u6e2c\u904e\u4e86",
                                        "\u5169\u6b21\u6e2c\u8a66\u4e4b\u9593\u8981\u9694 5 \u5206\u9418\uff0c\u5927\u7d04\u518d\u7b49 "
                                        + ((retryAfterSec != null ? retryAfterSec.intValue() : 300) / 60 + 1)
                                        + " \u5206\u9418\u3002");
                                break;
                            }
                            case 1:
                                activity.showStatusMessage("\u26a0 \u9084\u6c92\u767b\u8a18\u5230\u8b66\u5831\u540d\u55ae",
                                        "\u8acb\u5b8c\u5168\u95dc\u6389 App \u518d\u6253\u958b\uff0c\u5b83\u6703\u81ea\u5df1\u91cd\u65b0\u767b\u8a18\u3002");
                                break;
                            case 2:
                                activity.showStatusMessage("\u274c \u9019\u652f\u624b\u6a5f\u6536\u4e0d\u5230\u5730\u9707\u8b66\u5831",
                                        "\u63a8\u64ad\u4f4d\u5740\u5df2\u7d93\u5931\u6548\u3002\u8acb\u5b8c\u5168\u95dc\u6389 App \u518d\u6253\u958b\uff0c\u91cd\u65b0\u767b\u8a18\u4e00\u6b21\u3002");
                                break;
                            case 3:
                                activity.showStatusMessage("\u23f3 \u73fe\u5728\u6e2c\u8a66\u7684\u4eba\u5f88\u591a",
                                        "\u8acb\u7a0d\u5f8c\u518d\u8a66\u4e00\u6b21\u3002");
                                break;
                            default:
                                activity.showStatusMessage("\u26a0 \u66ab\u6642\u4e0d\u80fd\u6e2c\u8a66",
                                        "\u8acb\u7a0d\u5f8c\u518d\u8a66\u4e00\u6b21\u3002");
                                break;
                        }
                        // The request button stays hidden only for "too_soon"; every other failure
                        // shows it again.
                        activity.buttonRequestEewTest.setVisibility(!"too_soon".equals(error) ? 0 : 8);
                    }
                }
                return;
            }
            case 5: {
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
                com.google.android.gms.tasks.TaskCompletionSource completionSource = (com.google.android.gms.tasks.TaskCompletionSource) this.payload;
                try {
                    // Tasks.await blocks until the token task completes and throws on the main
                    // thread, so this kind must run on a background thread.
                    completionSource.setResult(Tasks.await(firebaseMessaging.getToken()));
                } catch (Exception e) {
                    // Any failure, including an interrupted or failed token task, is handed to the
                    // completion source, so callers waiting on its task never hang on an error.
                    completionSource.setException(e);
                }
                return;
            }
            case 6: {
                ForecastCityWeatherAssistantView assistantView = (ForecastCityWeatherAssistantView) this.target;
                ForecastResult forecastResult = (ForecastResult) this.payload;
                List summaries = (List) forecastResult.data;
                // Only the first summary is shown; a null or empty list leaves every field as it
                // was.
                ForecastSummary summary = summaries != null && !summaries.isEmpty() ? (ForecastSummary) summaries.get(0) : null;
                if (summary != null) {
                    TextView countyView = assistantView.cityNameView;
                    ForecastLocation location = summary.location;
                    String county;
                    // A missing location or county shows as an empty string instead of leaving
                    // stale text.
                    if (location == null || (county = location.county) == null) {
                        county = "";
                    }
                    countyView.setText(county);
                    TextView issuedAtView = assistantView.issueTimeView;
                    String issuedText = "";
                    ForecastSummary.Meta meta = summary.meta;
                    if (meta != null) {
                        String issuedAt = meta.issuedAt;
                        if (issuedAt != null) {
                            // The issue time is converted to local time in the "yyyy-MM-dd HH:mm"
                            // pattern; without metadata or an issue time the field is cleared.
                            issuedText = TimeParser.convertToLocal(issuedAt, "yyyy-MM-dd HH:mm");
                        }
                    }
                    issuedAtView.setText(issuedText);
                    TextView summaryView = assistantView.memoView;
                    StringBuilder builder = new StringBuilder();
                    String title = summary.title;
                    // Text is built as title, then for each section a heading after a blank line
                    // and a body after a single newline; separators are added only when the
                    // builder already holds text.
                    if (title != null && !title.isEmpty()) {
                        builder.append(summary.title);
                    }
                    List<ForecastSummarySection> sections = summary.sections;
                    if (sections != null) {
                        // Null sections and empty headings or bodies are skipped, so no stray
                        // blank lines appear.
                        for (ForecastSummarySection section : sections) {
                            if (section == null) {
                                continue;
                            }
                            String heading = section.heading;
                            if (heading != null && !heading.isEmpty()) {
                                if (builder.length() > 0) {
                                    builder.append("\n\n");
                                }
                                builder.append(section.heading);
                            }
                            String body = section.body;
                            if (body != null && !body.isEmpty()) {
                                if (builder.length() > 0) {
                                    builder.append("\n");
                                }
                                builder.append(section.body);
                            }
                        }
                    }
                    // Html.fromHtml folds plain newlines into spaces, so each newline becomes a
                    // break tag first; title "T", heading "H" and body "B" become
                    // "T<br><br>H<br>B".
                    summaryView.setText(Html.fromHtml(builder.toString().replace("\n", "<br>")));
                }
                return;
            }
            case 7: {
                ForecastOneCityActivity activity = (ForecastOneCityActivity) this.target;
                ForecastResult forecastResult = (ForecastResult) this.payload;
                Objects.toString(forecastResult.status);
                Object data = forecastResult.data;
                // A null or empty week list leaves the chart untouched.
                if (data != null) {
                    List list = (List) data;
                    if (!list.isEmpty()) {
                        ForecastTownOneWeekDumbbellChannelChartView view = (ForecastTownOneWeekDumbbellChannelChartView) activity.findViewById(ResourceIds3.view_city_one_week_chart);
                        if (view != null && !list.isEmpty()) {
                            boolean wasCityMode = view.cityMode;
                            // The chart is switched to city mode; the legend and layout are
                            // refreshed only when the mode actually changed.
                            view.cityMode = true;
                            if (!wasCityMode) {
                                view.updateLegendVisibility();
                                view.requestLayout();
                            }
                            // City week items are converted into the town week model by their
                            // period alone, so the town chart can draw them; null items are
                            // dropped.
                            Town1Week week = new Town1Week();
                            week.data = new ArrayList<>();
                            for (ForecastCityOneWeekItem item : (List<ForecastCityOneWeekItem>) list) {
                                if (item == null) {
                                    continue;
                                }
                                week.data.add(new Town1WeekItem(item.period));
                            }
                            // The string argument is a label passed along with the converted week
                            // data.
                            view.loadWeekData("ForecastTownOneWeekDumbbellChannelChartView.loadCityWeekData", week);
                        }
                    }
                }
                return;
            }
            case 8: {
                ForecastTownHourlyChartView forecastTownHourlyChartView = (ForecastTownHourlyChartView) this.target;
                ForecastResult forecastResult = (ForecastResult) this.payload;
                LoadingViewHolder loadingViewHolder = forecastTownHourlyChartView.lifecycleHelper;
                if (loadingViewHolder != null) {
                    // Loading state is applied along with whether the chart already holds data, so
                    // the holder can tell a first load from a refresh.
                    loadingViewHolder.applyState(forecastResult, forecastTownHourlyChartView.hasForecastData());
                }
                forecastTownHourlyChartView.updateLegendVisibility();
                return;
            }
            case 9: {
                ForecastTownOneWeekDumbbellChannelChartView forecastTownOneWeekDumbbellChannelChartView = (ForecastTownOneWeekDumbbellChannelChartView) this.target;
                ForecastResult forecastResult = (ForecastResult) this.payload;
                LoadingViewHolder loadingViewHolder = forecastTownOneWeekDumbbellChannelChartView.loader;
                if (loadingViewHolder != null) {
                    // Same pattern as the hourly chart, using the week chart's own loader and data
                    // check.
                    loadingViewHolder.applyState(forecastResult, forecastTownOneWeekDumbbellChannelChartView.hasWeekData());
                }
                forecastTownOneWeekDumbbellChannelChartView.updateLegendVisibility();
                return;
            }
            case 10:
                ((Consumer) this.target).accept(this.payload);
                return;
            case 11:
                ((HomeLocationFragment) this.target).applyLocationState((LocationStatus) this.payload);
                return;
            case 12: {
                HomeLocationFragment homeLocationFragment = (HomeLocationFragment) this.target;
                Context context = (Context) this.payload;
                // Defaults mean no town, no name and location disabled; they survive if any lookup
                // below throws partway.
                String townId = null;
                String townName = null;
                boolean locationEnabled = false;
                boolean noTown = true;
                try {
                    TownPreferences holder = TownPreferences.getInstance(context);
                    locationEnabled = holder.isLocationEnabled();
                    TownInfo currentTown = ((TaggedHelper) holder.secondary).getCurrentTown();
                    if (currentTown != null) {
                        townId = currentTown.townId;
                    }
                    // With a current town id, the town counts as present only when both the city
                    // and town names resolve, and the name joins them with a space.
                    if (townId != null && !townId.isEmpty()) {
                        TownInfo townInfo = TownInfoRepository.getInstance(context).getTownInfo(townId);
                        if (townInfo != null && townInfo.cityName != null && townInfo.townName != null) {
                            townName = townInfo.cityName + " " + townInfo.townName;
                            noTown = false;
                        } else {
                            noTown = true;
                        }
                    } else {
                        // Without a current town, noTown is true only if the repository holds no
                        // towns at all.
                        noTown = TownInfoRepository.getInstance(context).getTownsById().isEmpty();
                    }
                } catch (Exception e) {
                }
                // Results are handed to a save task on the secondary executor; the last flag is
                // the negation of locationEnabled.
                AppUtil.runOnSecondaryExecutor(new TownSaveTask(homeLocationFragment, townId, townName, noTown, !locationEnabled),
                        "HomeLocationPagerView.applyGpsTown");
                return;
            }
            case 13: {
                HomeView homeView = (HomeView) this.target;
                Boolean ready = (Boolean) this.payload;
                // Acts only when the payload is exactly TRUE (null is false) and the view follows
                // GPS only.
                if (Boolean.TRUE.equals(ready) && homeView.followGpsOnly) {
                    String gpsTownId = homeView.gpsTownId;
                    // Selects the GPS town only when it differs from the current selection, which
                    // avoids a redundant reselect.
                    if (gpsTownId != null && !gpsTownId.equals(homeView.selectedTownId)) {
                        homeView.selectTownId(gpsTownId);
                    }
                }
                return;
            }
            case 14: {
                Runnable runnable = (Runnable) this.target;
                View view = (View) this.payload;
                System.currentTimeMillis();
                // Exceptions from the wrapped runnable are caught here, so the caller's thread
                // keeps running.
                try {
                    runnable.run();
                } catch (Exception e) {
                    view.getClass();
                }
                view.getClass();
                System.currentTimeMillis();
                return;
            }
            case 15: {
                Callable provider = (Callable) this.target;
                com.google.android.gms.tasks.TaskCompletionSource completionSource = (com.google.android.gms.tasks.TaskCompletionSource) this.payload;
                try {
                    // Same completion pattern as the token case, for any Callable; its result or
                    // exception settles the task.
                    completionSource.setResult(provider.call());
                } catch (Exception e) {
                    completionSource.setException(e);
                }
                return;
            }
            case 16: {
                JobService jobService = (JobInfoSchedulerService) this.target;
                JobParameters jobParameters = (JobParameters) this.payload;
                // The job is reported finished with needsReschedule false, so the scheduler does
                // not retry it.
                jobService.jobFinished(jobParameters, false);
                return;
            }
            case 17: {
                ReloadController reloadController = (ReloadController) this.target;
                Intent intent = (Intent) this.payload;
                ((Context) reloadController.target).startActivity(intent);
                return;
            }
            case 18: {
                ActivityRef tabController = (ActivityRef) this.target;
                PermissionStatusData statusData = (PermissionStatusData) this.payload;
                MainActivity activity = tabController.activity;
                View dot = activity.findViewById(MainResourceIds.bottom_tab_settings_dot);
                if (dot != null) {
                    // A null status hides the dot no matter what update information exists.
                    if (statusData == null) {
                        dot.setVisibility(8);
                    } else {
                        AppUpdateInfo notice = AppUpdateInfo.fetch(activity);
                        // First flag: an update exists and not all of its tags are muted. Second
                        // flag: an update exists and is required.
                        boolean[] flags = {notice.updateAvailable && !PermissionBannerView.getMutedPermissions().containsAll(notice.getUpdateTags()), notice.updateAvailable && notice.required};
                        boolean updateUnseen = flags[0];
                        boolean updateUrgent = flags[1];
                        // Red dot for errors or urgent updates, orange for warnings or unseen updates
                        if (!statusData.hasRequired && !updateUrgent) {
                            if (!statusData.hasRecommended && !updateUnseen) {
                                dot.setVisibility(8);
                            } else {
                                dot.setVisibility(0);
                                dot.getBackground().setTint(-689152);
                            }
                        } else {
                            dot.setVisibility(0);
                            dot.getBackground().setTint(-2937041);
                        }
                    }
                }
                return;
            }
            case 19: {
                MaterialButton materialButton = (MaterialButton) this.target;
                Runnable action = (Runnable) this.payload;
                // The action runs first, and a layout pass is requested in every case. The saved
                // layout params are private to MaterialButton, which restores them itself.
                action.run();
                materialButton.requestLayout();
                return;
            }
            case 20: {
                MenuManifestLoader menuManifestLoader = (MenuManifestLoader) this.target;
                MenuManifest menuManifest = (MenuManifest) this.payload;
                // The manifest is stored with source 1 before any listener is called, so listeners
                // that query the loader see the new manifest.
                menuManifestLoader.manifest = menuManifest;
                menuManifestLoader.source = 1;
                MenuManifest.Meta meta = menuManifest.meta;
                System.currentTimeMillis();
                // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners may unregister
                // during the callback; an exception from one listener does not stop the rest.
                for (MenuManifestListener listener : (CopyOnWriteArrayList<MenuManifestListener>) menuManifestLoader.listeners) {
                    try {
                        listener.onManifestUpdated(menuManifest);
                    } catch (Exception e) {
                    }
                }
                return;
            }
            case 21: {
                View moonSphereView = (MoonSphereView) this.target;
                Context context = (Context) this.payload;
                Bitmap cachedTexture = MoonSphereView.textureBitmap;
                try {
                    // Resources are decoded unscaled in ARGB_8888, keeping full pixel size and
                    // alpha instead of density-scaled copies.
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inScaled = false;
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    Bitmap colorBitmap = BitmapFactory.decodeResource(context.getResources(), ResourceDrawables.moon_color_4k, options);
                    Bitmap normalBitmap = BitmapFactory.decodeResource(context.getResources(), ResourceDrawables.moon_normal, options);
                    // The shared static textures are replaced only when both bitmaps decode, so
                    // the view never gets a color map without a normal map.
                    if (colorBitmap != null && normalBitmap != null) {
                        MoonSphereView.textureBitmap = colorBitmap;
                        MoonSphereView.normalMapBitmap = normalBitmap;
                        colorBitmap.getWidth();
                        colorBitmap.getHeight();
                        normalBitmap.getWidth();
                        normalBitmap.getHeight();
                        // A view of kind 25 is posted so the follow-up runs on the view's thread
                        // after the textures are in place.
                        moonSphereView.post(new ActionRunnable2(25, moonSphereView));
                    }
                } catch (Throwable e) {
                }
                // The loading flag is cleared on every path, including a failed decode.
                MoonSphereView.loading = false;
                return;
            }
            case 22: {
                AddressResult addressResult = (AddressResult) this.target;
                GeocodeTask lookupResult = (GeocodeTask) this.payload;
                TownInfo townInfo = lookupResult.townInfo;
                LocationFinder locationFinder = lookupResult.finder;
                // With an address result, the town report is recorded before the town is handled;
                // recording failures are swallowed so handling still happens.
                if (addressResult != null) {
                    Bundle bundle = addressResult.bundle;
                    if (townInfo != null) {
                        try {
                            TaggedHelper taggedHelper = new TaggedHelper(locationFinder.context, 1);
                            String bundleText = bundle.toString();
                            taggedHelper.recordTownReport(lookupResult.townInfo, lookupResult.latitude, lookupResult.longitude, bundleText, lookupResult.provider);
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                    if (townInfo != null) {
                        locationFinder.handleTownInfo(townInfo);
                    } else {
                        // The two error messages differ by whether an address result existed.
                        locationFinder.notifyError("\u7121\u6cd5\u53d6\u5f97\u884c\u653f\u5340\u57df\u8cc7\u8a0a");
                    }
                } else if (townInfo != null) {
                    locationFinder.handleTownInfo(townInfo);
                } else {
                    locationFinder.notifyError("\u7121\u6cd5\u53d6\u5f97\u4f4d\u7f6e\u8a73\u7d30\u8cc7\u8a0a");
                }
                return;
            }
            case 23: {
                Context appContext = (Context) this.target;
                String adUnitId = (String) this.payload;
                ArrayList cachedCandidates = AdImageCollector.getCachedCandidates(adUnitId);
                // Prefetch runs only when candidates are already cached for this ad unit.
                if (cachedCandidates != null && !cachedCandidates.isEmpty()) {
                    try {
                        AdUnitFile adUnit = CacheInitializer.getAdUnit(adUnitId);
                        // Only "background" units qualify; a null enabled flag counts as enabled,
                        // and only an explicit FALSE blocks prefetch.
                        if (adUnit != null && "background".equals(adUnit.format) && !Boolean.FALSE.equals(adUnit.enabled)) {
                            Set collectImageUrls = AdImageCollector.collectImageUrls(adUnit, cachedCandidates, System.currentTimeMillis(), ConditionState.current(),
                                    AdRuntime.canShowAds(), RotateStore.getRotate(adUnitId));
                            for (String url : (Set<String>) collectImageUrls) {
                                // The check runs before each download, so prefetch stops as soon
                                // as content updates are no longer allowed.
                                if (!AdRuntime.isContentUpdateAllowed()) {
                                    break;
                                }
                                AdAssetCache.fetchAssetFile(appContext, url, true);
                            }
                            collectImageUrls.size();
                            cachedCandidates.size();
                            return;
                        }
                    } catch (Exception | Error e) {
                        AdRuntime.logAdError(adUnitId
                                + " \u5148\u6293\u5716\u6642\u51fa\u932f\uff08\u4e0d\u5f71\u97ff\u756b\u9762\uff0c\u770b\u5f97\u5230\u6642\u7167\u5e38\u4e0b\u8f09\uff09",
                                e);
                    }
                }
                return;
            }
            case 24: {
                NewsListView newsPageView = (NewsListView) this.target;
                String filterKey = (String) this.payload;
                NewsListAdapter newsListAdapter = newsPageView.adapter;
                // Objects.equals handles null on both sides, and rows are rebuilt only when the
                // key really changes.
                if (newsListAdapter != null && !Objects.equals(newsListAdapter.statusMessage, filterKey)) {
                    newsListAdapter.statusMessage = filterKey;
                    newsListAdapter.rebuildRows();
                }
                return;
            }
            case 25: {
                NewsListView newsPageView = (NewsListView) this.target;
                Boolean bool = (Boolean) this.payload;
                NewsListAdapter newsListAdapter = newsPageView.adapter;
                if (newsListAdapter == null) {
                    return;
                }
                if (Boolean.TRUE.equals(bool)) {
                    // A repeated TRUE while loading is pending is ignored; the first one records
                    // the show time and cancels any scheduled hide.
                    if (!newsPageView.loadingPending) {
                        newsPageView.loadingPending = true;
                        newsPageView.lastShownAt = SystemClock.elapsedRealtime();
                        Handler handler = newsPageView.getMainHandler();
                        NewsPageTask hideTask = newsPageView.secondaryTask;
                        if (hideTask == null) {
                            // The hide task is created lazily and then reused, so removeCallbacks
                            // can cancel the very instance that postDelayed scheduled.
                            hideTask = new NewsPageTask(newsPageView, 2);
                            newsPageView.secondaryTask = hideTask;
                        }
                        handler.removeCallbacks(hideTask);
                        newsListAdapter.setLoadMoreVisible(true);
                        return;
                    }
                    return;
                } else if (newsPageView.loadingPending) {
                    // Keep the loading indicator visible for at least one second
                    long max = Math.max(0L, 1000L - (SystemClock.elapsedRealtime() - newsPageView.lastShownAt));
                    Handler handler = newsPageView.getMainHandler();
                    NewsPageTask hideTask = newsPageView.secondaryTask;
                    if (hideTask == null) {
                        hideTask = new NewsPageTask(newsPageView, 2);
                        newsPageView.secondaryTask = hideTask;
                    }
                    handler.postDelayed(hideTask, max);
                    return;
                } else {
                    return;
                }
            }
            case 26: {
                NewsListView newsPageView = (NewsListView) this.target;
                // The empty-list and load-failure messages and two callback objects of kind 3 are
                // passed to the shared load-state helper.
                NotificationUtils.updateLoadState((ForecastResult) this.payload, newsPageView.adapter, "\u6c92\u6709\u65b0\u805e\u8cc7\u6599",
                        "\u65b0\u805e\u8f09\u5165\u5931\u6557\uff0c\u8acb\u78ba\u8a8d\u7db2\u8def\u9023\u7dda\u5f8c\u4e0b\u62c9\u91cd\u65b0\u6574\u7406\u3002",
                        new NewsPageTask(newsPageView, 3), new TaskConsumer(newsPageView, 3));
                return;
            }
            case 27: {
                Context context = (Context) this.target;
                BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) this.payload;
                try {
                    // Scheduling failures are swallowed, and the pending broadcast is finished on
                    // every path so the receiver is not left open.
                    WeatherNotificationManager.getInstance(context).scheduleUpdates();
                    try {
                        pendingResult.finish();
                        return;
                    } catch (Exception | Error ignored) {
                        return;
                    }
                } catch (Exception | Error ignored) {
                    try {
                        pendingResult.finish();
                        return;
                    } catch (Exception | Error ignoredFinish) {
                        return;
                    }
                } catch (Throwable th) {
                    try {
                        pendingResult.finish();
                    } catch (Exception | Error ignoredFinish) {
                    }
                    throw th;
                }
            }
            case 28: {
                AtomicBoolean finished = (AtomicBoolean) this.target;
                BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) this.payload;
                // Finish the pending broadcast only once
                if (finished.compareAndSet(false, true)) {
                    try {
                        pendingResult.finish();
                    } catch (Exception | Error e) {
                    }
                }
                return;
            }
            default: {
                OneCityTodayTomorrowView oneCityTodayTomorrowView = (OneCityTodayTomorrowView) this.target;
                ForecastResult forecastResult = (ForecastResult) this.payload;
                Objects.toString(forecastResult.status);
                // Items are applied only for status ordinal 1 and a list of at least three
                // entries; any other result leaves the adapter unchanged.
                if (forecastResult.status.ordinal() == 1) {
                    List list = (List) forecastResult.data;
                    if (list != null) {
                        list.size();
                    }
                    if (list != null && list.size() >= 3) {
                        TodayTomorrowAdapter adapter = oneCityTodayTomorrowView.adapter;
                        // The title type is set and the adapter refreshed before the new items are
                        // installed.
                        adapter.titleType = ForecastCity36HourItemShowTitleType.TIME_SLICE_TEXT;
                        adapter.refreshAll();
                        oneCityTodayTomorrowView.adapter.setItems(list);
                    }
                }
                return;
            }
        }
    }
}
