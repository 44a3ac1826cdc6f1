/*
 * Runs one of several deferred tasks chosen by kind, carrying up to five untyped arguments whose
 * meaning depends on that kind. Kind 0 saves a screenshot bitmap and then dispatches the outcome,
 * and kind 1 finishes a WebView news resolution. Kind 2 runs a supplier inside an optional trace
 * section and records success or failure. Kind 3 looks up the towns of a city and queues a kind 4
 * task that shows them in a picker dialog, and any other kind reads a cached forecast. The three
 * constructors fill the five slots in different orders, so the slot each argument lands in must
 * match where run reads it for that kind.
 */
package BriveVo;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Trace;
import android.webkit.WebView;

import androidx.work.Operation;

import com.drameto.TaiwanWeatherInformation.common.store.WeatherDataCache;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public final class CallbackRunnable implements Runnable {
    /**
     * Selects the branch of run; any value other than 0 to 4 falls through to the cached-forecast
     * branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Arguments are stored, in order, into the slots third, first, fourth, second and fifth.
     */
    public CallbackRunnable(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int kind) {
        this.kind = kind;
        this.third = obj;
        this.first = obj2;
        this.fourth = obj3;
        this.second = obj4;
        this.fifth = obj5;
    }

    /**
     * Arguments are stored, in order, into the slots third, second, first, fourth and fifth, so
     * the String always lands in second.
     */
    public CallbackRunnable(Object obj, String str, Object obj2, Object obj3, Object obj4, int kind) {
        this.kind = kind;
        this.third = obj;
        this.second = str;
        this.first = obj2;
        this.fourth = obj3;
        this.fifth = obj4;
    }

    /**
     * Kind 3 uses this constructor to build its kind 4 follow-up, with context, title, town list,
     * handler and card going straight into slots first to fifth.
     */
    public CallbackRunnable(Context context, String str, Serializable serializable, TownSelectionHandler townSelectionHandler, TownInfoCallback2 townPickerListener, int kind) {
        this.kind = kind;
        this.first = context;
        this.second = str;
        this.third = serializable;
        this.fourth = townSelectionHandler;
        this.fifth = townPickerListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Stays null if saving fails, and the dispatched task then receives a null Uri.
        Uri uri = null;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object first = this.first;
        Object second = this.second;
        Object third = this.third;
        switch (this.kind) {
            case 0:
                AutoScreenshotScheduler scheduler = (AutoScreenshotScheduler) third;
                Context context = (Context) first;
                Bitmap result = (Bitmap) fourth;
                String identifier = (String) second;
                ScreenshotRequest screenshotCallback = (ScreenshotRequest) fifth;
                try {
                    Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
                    uri = AppUtils.saveBitmapToGallery(context, result, identifier);
                } catch (Exception | Error e) {
                    // Any exception or error from saving is reported and swallowed, so the
                    // dispatch below still runs.
                    AppUtil.reportSafely("EEWAutoScreenshot：自動截圖：存檔出錯（不影響警報）", e);
                } finally {
                    // The bitmap is recycled whether or not the save succeeded, so nothing may
                    // draw from it after this task runs.
                    BitmapRecycler.recycle(result);
                }
                Dispatcher2.dispatch(new TaskDispatcher(scheduler, screenshotCallback, uri, identifier));
                return;
            case 1:
                NewsResolver newsResolver = (NewsResolver) third;
                // Both arrays hold one element each and are shared by reference, so once
                // finished[0] is true, a later run with the same array does nothing.
                boolean[] finished = (boolean[]) first;
                Runnable[] timeouts = (Runnable[]) fourth;
                WebView webView = (WebView) second;
                Runnable resolveCallback = (Runnable) fifth;
                Handler handler = newsResolver.mainHandler;
                if (!finished[0]) {
                    finished[0] = true;
                    // Cancels the pending timeout callback so it cannot fire after resolution has
                    // finished.
                    handler.removeCallbacks(timeouts[0]);
                    try {
                        webView.stopLoading();
                        webView.destroy();
                    } catch (Exception ignored) {
                    }
                    newsResolver.isResolving = false;
                    handler.post(new ActionRunnable2(28, resolveCallback));
                    return;
                }
                return;
            case 2:
                ValueKind valueKind = (ValueKind) third;
                String key = (String) second;
                DataSupplier dataSupplier = (DataSupplier) first;
                BooleanHolder booleanHolder = (BooleanHolder) fourth;
                FutureCallback taskContext = (FutureCallback) fifth;
                // Throws NullPointerException when the third slot is null, before any tracing or
                // work starts.
                valueKind.getClass();
                boolean isTraceEnabled = TraceUtil.isTraceEnabled();
                try {
                    if (isTraceEnabled) {
                        // Android trace section names are limited to 127 characters, so the key is
                        // truncated first.
                        Trace.beginSection(CardUtils.truncateTo127(key));
                    }
                    try {
                        dataSupplier.get();
                        Operation.State taskResult = Operation.SUCCESS;
                        booleanHolder.set(taskResult);
                        taskContext.onSuccess(taskResult);
                    } catch (Throwable th) {
                        booleanHolder.set(new Operation.State.FAILURE(th));
                        taskContext.onFailure(th);
                    }
                    return;
                } finally {
                    // The section is ended only when one was begun, which keeps begin and end
                    // paired even when the supplier throws.
                    if (isTraceEnabled) {
                        Trace.endSection();
                    }
                }
            case 3:
                Context context2 = (Context) first;
                String cityName = (String) second;
                String title = (String) third;
                TownSelectionHandler handler2 = (TownSelectionHandler) fourth;
                TownInfoCallback2 card = (TownInfoCallback2) fifth;
                EewDataManager eewDataManager = new EewDataManager(context2, 3);
                ArrayList townList = eewDataManager.getTownInfoByCity(cityName);
                eewDataManager.secondary = null;
                // A null or empty town list ends the chain without showing any dialog.
                if (townList == null || townList.isEmpty()) {
                    return;
                }
                // The title goes into the second slot, so kind 4 uses it as the dialog title.
                AppUtil.runOnSecondaryExecutor(new CallbackRunnable(context2, title, townList, handler2, card, 4), "TownPicker.showTownDialog");
                return;
            case 4:
                Context context3 = (Context) first;
                String confirmText = (String) second;
                ArrayList townList2 = (ArrayList) third;
                TownSelectionHandler handler3 = (TownSelectionHandler) fourth;
                TownInfoCallback2 card2 = (TownInfoCallback2) fifth;
                // Nothing is shown when the context is no longer alive.
                if (AppUtils2.isContextAlive(context3)) {
                    androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(context3);
                    dialogBuilder.setTitle(confirmText);
                    TownAdapter adapter = new TownAdapter(context3, townList2, handler3);
                    DialogClickHandler listener = new DialogClickHandler(card2, 6, townList2);
                    dialogBuilder.setAdapter(adapter, listener);
                    // The negative button passes the context, handler and card on to
                    // TownPickerBackListener.
                    dialogBuilder.setNegativeButton("上一步", new TownPickerBackListener(context3, handler3, card2));
                    dialogBuilder.show();
                    return;
                }
                return;
            default:
                ForecastManager forecastManager = (ForecastManager) third;
                String key2 = (String) second;
                Class type = (Class) first;
                String key3 = (String) fourth;
                TownForecastCallback callback = (TownForecastCallback) fifth;
                try {
                    TimedResult read = ((WeatherDataCache) forecastManager.store).read(key2, type);
                    // Nothing is delivered when the cache has no entry for key2 or when
                    // lastFetchTimes already contains key3.
                    if (read == null || ((ConcurrentHashMap) forecastManager.lastFetchTimes).containsKey(key3)) {
                        return;
                    }
                    Object value = read.value;
                    callback.onLoaded(read.timestamp, value);
                    return;
                } catch (Exception ignored) {
                    return;
                }
        }
    }
}
