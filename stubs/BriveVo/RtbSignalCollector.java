// Stand-in for the Mobile Ads SDK internal RTB signal collector (not rebuilt: the SDK is not served; no adapter is ever created, so no signal is ever collected).
package BriveVo;

import android.os.IBinder;

import androidx.concurrent.futures.ResolvableFuture;

import com.google.android.gms.ads.internal.client.zze;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collects one adapter's signal into signalJson and completes result once (completed guards it,
 * under this object's lock).
 */
public final class RtbSignalCollector implements AdCallback {
    public static final int FLAGS = 0;

    public final String adapterClassName;
    public final AdLoaderService adapter;
    public final ResolvableFuture result;
    public final long startedAt;
    public final JSONObject signalJson = new JSONObject();
    public boolean completed;

    public RtbSignalCollector(String adapterClassName, AdLoaderService adapter, ResolvableFuture result, long startedAt) {
        this.adapterClassName = adapterClassName;
        this.adapter = adapter;
        this.result = result;
        this.startedAt = startedAt;
        try {
            signalJson.put("name", adapterClassName);
        } catch (JSONException e) {
        }
    }

    /** The adapter's signal arrived. */
    @Override
    public synchronized void onMessage(String message) {
        if (completed) return;
        try {
            signalJson.put("signals", message);
        } catch (JSONException e) {
        }
        result.set(signalJson);
        completed = true;
    }

    /** The adapter failed to give a signal. */
    @Override
    public synchronized void onAdResponse(zze response) {
        fail("signal_error");
    }

    /** Completes with an error entry, if not completed yet. */
    public synchronized void fail(String reason) {
        if (completed) return;
        try {
            signalJson.put("signal_error", reason);
        } catch (JSONException e) {
        }
        result.set(signalJson);
        completed = true;
    }

    @Override
    public IBinder asBinder() {
        return null;
    }
}
