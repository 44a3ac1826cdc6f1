/*
 * Runs one of many small jobs on whatever thread executes it, picking the job by taskId and
 * casting target to the type that job needs. Most jobs call one method on the target: finishing a
 * callback, refreshing a view, clearing a field, or logging or persisting data. A few do more:
 * posting a report over HTTP, loading the store catalog through Rx schedulers, dispatching
 * lifecycle events, and snapshotting a map for crash metadata. Jobs 14 and 15 chain: 14 posts a
 * new task 15 to the secondary executor.
 */
package BriveVo;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.drameto.TaiwanWeatherInformation.preference.NotificationAlertsActivity;
import com.drameto.TaiwanWeatherInformation.preference.NotificationSettingsActivity;
import com.drameto.TaiwanWeatherInformation.videoplayer.VideoPlayerActivity;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.store.StoreCatalog;
import com.drameto.TaiwanWeatherInformation.weathercitytown.town.TownNowWeatherView;
import com.drameto.TaiwanWeatherInformation.weatherforecast.SummaryActivity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public final class TaskRunnable3 implements Runnable {

    /**
     * Ids 0 to 28 each select their own branch in run(); any other id shows target as a
     * BottomSheetDialog.
     */
    public final int taskId;

    /**
     * The type of this object must match the branch chosen by taskId; a mismatch throws
     * ClassCastException in run().
     */
    public final Object target;

    public TaskRunnable3(int i, Object obj) {
        this.taskId = i;
        this.target = obj;
    }

    /**
     * The loader is kept with the fixed id 26; the long argument is not stored.
     */
    public TaskRunnable3(final MapOverlayLoader mapOverlayLoader, final long j) {
        this.taskId = 26;
        this.target = mapOverlayLoader;
    }

    /**
     * Only the billing event is kept, under the fixed id 16; the handler argument is not stored.
     */
    public TaskRunnable3(PlayStorePurchaseHandler playBillingSession, BillingEvent billingEvent) {
        this.taskId = 16;
        this.target = billingEvent;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            // Posts the target string as a UTF-8 JSON body to a fixed report endpoint, with
            // 8-second connect and read timeouts. Any exception is swallowed, and a connection
            // that was opened is always disconnected in finally.
            case 0:
                String str = (String) this.target;
                HttpURLConnection httpURLConnection = null;
                try {
                    httpURLConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL("https://weather-reports.example/report/news").openConnection());
                    httpURLConnection.setConnectTimeout(8000);
                    httpURLConnection.setReadTimeout(8000);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setDoOutput(true);
                    OutputStream outputStream = httpURLConnection.getOutputStream();
                    // If the write fails, the stream is closed and any error from closing is
                    // attached to the original as suppressed before it is rethrown.
                    try {
                        outputStream.write(str.getBytes(StandardCharsets.UTF_8));
                    } catch (Throwable th) {
                        if (outputStream != null) {
                            try {
                                outputStream.close();
                            } catch (Throwable th2) {
                                th.addSuppressed(th2);
                            }
                        }
                        throw th;
                    }
                    outputStream.close();
                    // Reading the response code makes the request complete; the code itself is
                    // discarded.
                    httpURLConnection.getResponseCode();
                } catch (Exception unused) {
                } finally {
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                }
                return;
            // Logs the button press, then opens the notification settings screen; any Exception or
            // Error from starting it is swallowed.
            case 1:
                NotificationAlertsActivity notificationAlertsActivity = (NotificationAlertsActivity) this.target;
                int i = NotificationAlertsActivity.defaultFlag;
                AnalyticsEvents.logButtonPress("settings_notification_channels", "notification_alerts");
                try {
                    Intent intent = new Intent(notificationAlertsActivity, (Class<?>) NotificationSettingsActivity.class);
                    // 268435456 is 0x10000000, Android's FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(268435456);
                    notificationAlertsActivity.startActivity(intent);
                    return;
                } catch (Exception | Error unused3) {
                    return;
                }
            case 2:
                ServiceBinding serviceBinding = (ServiceBinding) this.target;
                boolean z = serviceBinding.bound;
                // The flag is cleared before unbinding, so a second run reports an illegal state
                // instead of unbinding twice.
                if (z) {
                    serviceBinding.bound = false;
                    serviceBinding.context.unbindService(serviceBinding);
                } else {
                    ErrorLogger.failIllegalState("bindService must be called before unbind");
                }
                return;
            case 3:
                ((PurchaseCallback) this.target).finish();
                return;
            case 4:
                ((CountdownController) this.target).applyState(6, false);
                return;
            case 5:
                ((PurchasesUpdateHandler) this.target).applyOwnedProducts(new HashMap<>(), true);
                return;
            case 6:
                ((ConnectCallback) this.target).onStop();
                return;
            case 7:
                HandlerState handlerState = (HandlerState) this.target;
                LifecycleRegistry lifecycleRegistry = handlerState.primaryState;
                int i2 = handlerState.resumedCount;
                // ON_PAUSE is sent only when no resumed count remains. ON_STOP then also needs a
                // zero started count and an already sent pause. Example: resumed 0 and started 1
                // send only ON_PAUSE.
                if (i2 == 0) {
                    handlerState.pauseDispatched = true;
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                if (handlerState.startedCount == 0 && handlerState.pauseDispatched) {
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    handlerState.stopDispatched = true;
                    return;
                }
                return;
            case 8:
                ((ActivityRefresher) this.target).refresh();
                return;
            case 9:
                ((CountDownLatch) this.target).countDown();
                return;
            case 10:
                ((RewardedSettingsView) this.target).refresh();
                return;
            case 11:
                TopicOperationQueue itemStorage = (TopicOperationQueue) this.target;
                // Locking the queue keeps it from changing while it is joined. Every entry is
                // followed by a comma, so ["a","b"] is stored as "a,b,".
                synchronized ((ArrayDeque) itemStorage.queue) {
                    SharedPreferences.Editor edit = ((SharedPreferences) itemStorage.preferences).edit();
                    StringBuilder sb = new StringBuilder();
                    for (String s : (ArrayDeque<String>) itemStorage.queue) {
                        sb.append(s);
                        sb.append(",");
                    }
                    edit.putString("topic_operation_queue", sb.toString()).apply();
                }
                return;
            case 12:
                SheetSettleTask sheetSettleTask = (SheetSettleTask) this.target;
                // The running flag is cleared first, so a new settle task can be posted.
                sheetSettleTask.running = false;
                int i3 = sheetSettleTask.state;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) sheetSettleTask.target;
                androidx.customview.widget.ViewDragHelper sheetDragger = (androidx.customview.widget.ViewDragHelper) BehaviorAccess.field(SideSheetBehavior.class, sideSheetBehavior, "viewDragHelper");
                // While the drag helper is still settling, onStateChange is called again with the
                // saved target state. Once settling stops, and only if the behaviour still reports
                // state 2, that state is set through the reflective helper.
                if (sheetDragger != null && sheetDragger.continueSettling(true)) {
                    sheetSettleTask.onStateChange(i3);
                    return;
                } else if (sideSheetBehavior.getState() == 2) {
                    BehaviorAccess.call(SideSheetBehavior.class, sideSheetBehavior, "setStateInternal", i3);
                    return;
                } else {
                    return;
                }
            case 13:
                EewDataManager eewDataManager = (EewDataManager) this.target;
                Context context = (Context) eewDataManager.primary;
                // Builds a cache-backed fetcher under "store_data" and requests the catalog on the
                // io scheduler. The success or error message is delivered to the loader on the
                // main thread.
                try {
                    ApiClient apiClient = ApiClient.getInstance(context);
                    ResourceFetcher2 createStoreDataFetcher = ResourceFetcher2.create(context, "store_data", StoreCatalog.class, new NearestWeatherTask(15, eewDataManager));
                    ForecastListener storeDataLoader = new ForecastListener(eewDataManager, 3, createStoreDataFetcher);
                    Single<StoreCatalog> request = apiClient.api.getStoreCatalog().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    io.reactivex.functions.Consumer successCallback = storeDataLoader::onSuccess;
                    io.reactivex.functions.Consumer failureCallback = error -> storeDataLoader.onError(NotificationUtils.getErrorMessage((Throwable) error));
                    request.subscribe(successCallback::accept, failureCallback::accept);
                    return;
                } catch (Exception e) {
                    ErrorNotifier.report(e, "載入商城資料");
                    BillingManager billingManager = (BillingManager) ((WeatherImageHolder) eewDataManager.secondary).value;
                    // If setting up the request throws, a billing manager that has not ended and
                    // has no catalog is marked checkout-pending and asked to finish.
                    if (!billingManager.ended && billingManager.catalog == null) {
                        billingManager.checkoutPending = true;
                        billingManager.finishActivityIfNeeded();
                        return;
                    }
                    return;
                }
            case 14:
                ForecastListener storeDataLoader2 = (ForecastListener) this.target;
                EewDataManager eewDataManager2 = (EewDataManager) storeDataLoader2.extra;
                // The fallback is not run here; it is posted as task 15 with the manager's
                // secondary holder.
                AppUtil.runOnSecondaryExecutor(new TaskRunnable3(15, (WeatherImageHolder) eewDataManager2.secondary), "StoreDataLoader.onFailed");
                return;
            case 15:
                BillingManager billingManager2 = (BillingManager) ((WeatherImageHolder) this.target).value;
                // This applies the same fallback as the failure path of task 13: it acts only when
                // the manager has not ended and has no catalog.
                if (!billingManager2.ended && billingManager2.catalog == null) {
                    billingManager2.checkoutPending = true;
                    billingManager2.finishActivityIfNeeded();
                    return;
                }
                return;
            case 16:
                BillingEvent billingEvent = (BillingEvent) this.target;
                Bundle bundle = new Bundle();
                bundle.putString("step", billingEvent.event);
                bundle.putString("result", billingEvent.status);
                // Type and item_id are added only when non-null, and debug_message only when
                // non-empty; item id and debug message are truncated. The debug message must be
                // non-null.
                bundle.putString("response_code", billingEvent.responseCodeName());
                String kind = billingEvent.subCodeName();
                if (kind != null) {
                    bundle.putString("kind", kind);
                }
                String str2 = billingEvent.productType;
                if (str2 != null) {
                    bundle.putString("type", str2);
                }
                String str3 = billingEvent.productId;
                if (str3 != null) {
                    bundle.putString("item_id", AnalyticsEvents.truncateValue(str3));
                }
                String str4 = billingEvent.debugMessage;
                if (!str4.isEmpty()) {
                    bundle.putString("debug_message", AnalyticsEvents.truncateValue(str4));
                }
                AnalyticsEvents.logEvent("store_play_response", bundle);
                return;
            case 17:
                BillingManager billingManager3 = (BillingManager) this.target;
                // A billing manager that has already ended is left untouched.
                if (!billingManager3.ended) {
                    billingManager3.refreshOwnedProducts();
                    billingManager3.reportDonationCount();
                    billingManager3.finishActivityIfNeeded();
                    return;
                }
                return;
            case 18:
                SummaryActivity summaryActivity = (SummaryActivity) this.target;
                int i4 = SummaryActivity.DEFAULT_POSITION;
                summaryActivity.showMessage("載入失敗，請稍後再試");
                return;
            case 19:
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) this.target;
                int[] iArr = {android.R.attr.enabled};
                swipeRefreshLayout.setRefreshing(false);
                return;
            case 20:
                View view = ((DetachableView) this.target).view;
                ViewParent parent = view.getParent();
                // A view that has no ViewGroup parent is left as is, so running this twice is
                // harmless.
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(view);
                    return;
                }
                return;
            case 21:
                ((EewDataManager) this.target).secondary = null;
                return;
            case 22:
                ((TownInfoCallback) this.target).onFail();
                return;
            case 23:
                TextInputLayout textInputLayout = (TextInputLayout) this.target;
                int i5 = com.google.android.material.R.style.Widget_Design_TextInputLayout;
                // The TextInputLayout must already hold an EditText, or this throws
                // NullPointerException.
                textInputLayout.getEditText().requestLayout();
                return;
            case 24:
                ((FavoriteTownManager) this.target).reload();
                return;
            case 25:
                TownNowWeatherView townNowWeatherView = (TownNowWeatherView) this.target;
                int i6 = TownNowWeatherView.DEFAULT_VALUE;
                // The item is cleared before binding, so the view is drawn in the NO_DATA state.
                townNowWeatherView.townNowItem = null;
                townNowWeatherView.bindTownInfo(DisplayState.NO_DATA);
                return;
            case 26:
                MapOverlayLoader mapOverlayLoader = (MapOverlayLoader) this.target;
                // Only the pending task is cleared; the size and uptime reads have no effect.
                mapOverlayLoader.pendingTask = null;
                mapOverlayLoader.items.size();
                SystemClock.uptimeMillis();
                return;
            case 27:
                ReloadController reloadController = (ReloadController) this.target;
                ((AtomicReference) reloadController.extra).set(null);
                Map map = null;
                synchronized (reloadController) {
                    // Only a marked reference is dispatched. The map is copied under the holder's
                    // lock into an unmodifiable map, and the mark is cleared, so each marked
                    // change is sent once.
                    if (((AtomicMarkableReference) reloadController.target).isMarked()) {
                        MapHolder mapHolder = (MapHolder) ((AtomicMarkableReference) reloadController.target).getReference();
                        synchronized (mapHolder) {
                            map = Collections.unmodifiableMap(new HashMap<>(mapHolder.map));
                        }
                        AtomicMarkableReference atomicMarkableReference = (AtomicMarkableReference) reloadController.target;
                        atomicMarkableReference.set((MapHolder) atomicMarkableReference.getReference(), false);
                    }
                }
                // Dispatch runs outside the lock and uses the copy, so later edits to the holder's
                // map do not affect it.
                if (map != null) {
                    CrashUserMetadata airQualityController = (CrashUserMetadata) reloadController.holder;
                    ((CrashKeyStore) airQualityController.listener).dispatch(map, (String) airQualityController.key, reloadController.flag);
                    return;
                }
                return;
            case 28:
                VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) this.target;
                int i7 = VideoPlayerActivity.DEFAULT_FLAGS;
                // The YouTube link is opened only when loadVideoItem reports success.
                if (videoPlayerActivity.loadVideoItem()) {
                    VideoPageView.openYoutubeLink(videoPlayerActivity, videoPlayerActivity.videoItem);
                    return;
                }
                return;
            // Reached by every id outside 0 to 28, which shows target as a BottomSheetDialog.
            default:
                ((BottomSheetDialog) this.target).show();
                return;
        }
    }
}
