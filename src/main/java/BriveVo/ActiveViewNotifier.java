/*
 * Records each layout change into one shared ActiveViewState and, once isReady is set, turns that
 * state into JSON and sends it to the current AdViewHost on the executor. After isDestroyed is
 * set, every later event is recorded as not viewable.
 */
package BriveVo;

import android.os.SystemClock;

import com.google.android.gms.ads.internal.util.zze;

import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActiveViewNotifier implements AdTimerListener {
    public final Executor executor;
    public final ActiveViewJsonBuilder jsonProvider;
    public final ClockSource2 clock;
    public boolean isReady = false;
    public boolean isDestroyed = false;
    public final ActiveViewState activeViewState = new ActiveViewState();
    public AdViewHost listener;

    public ActiveViewNotifier(Executor executor, ActiveViewJsonBuilder jsonProvider, ClockSource2 clock) {
        this.executor = executor;
        this.jsonProvider = jsonProvider;
        this.clock = clock;
    }

    public final void notifyJsActiveView() {
        try {
            final JSONObject json = jsonProvider.toJson(activeViewState);
            // The listener is read once into a local, so the null check and the task it builds use
            // the same host even if the field changes meanwhile.
            AdViewHost listener = this.listener;
            if (listener != null) {
                executor.execute(new AdViewEventTask(json, listener));
            }
        } catch (JSONException e) {
            zze.zzb("Failed to call video active view js", e);
        }
    }

    @Override
    public final void onLayoutChanged(AdEvent2 event) {
        ActiveViewState activeViewState = this.activeViewState;
        activeViewState.viewable = this.isDestroyed ? false : event.visible;
        // The clock is only null-checked here; the timestamp itself comes from
        // SystemClock.elapsedRealtime, so it does not jump when the wall clock is changed.
        this.clock.getClass();
        activeViewState.timestampMillis = SystemClock.elapsedRealtime();
        activeViewState.event = event;
        if (this.isReady) {
            notifyJsActiveView();
        }
    }
}
