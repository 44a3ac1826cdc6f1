/*
 * A SignalSource with id 32 that gathers signals for an ad request. generateSignals returns
 * EMPTY_SIGNAL at once for a flagged request whose source is not in a comma-separated allow list
 * read from a flag. Otherwise it submits a SignalCollectTask on the config executor.
 * collectSignals turns each map entry into one future through collectSignal. collectSignal runs a
 * FlashTorchController task, may add a timeout, and replaces any failure with SignalErrorFallback,
 * so one failed signal does not fail the whole list.
 */
package BriveVo;
import com.google.android.gms.ads.internal.client.FlagKey;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.nonagon.signalgeneration.zzv;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

public final class SignalGenerator implements SignalSource {
    /**
     * Holds an empty JSON array string, an empty Bundle and an empty string; it is returned
     * whenever the source filter rejects a request.
     */
    public static final EmptySignal EMPTY_SIGNAL = new EmptySignal(new JSONArray().toString(), new Bundle(), "");
    public final ExecutorRef config;
    public final ScheduledExecutorService executor;
    public final String adUnitId;
    public final SignalRequestConfig requestConfig;
    public final Context context;
    public final AdRequestConfig2 adRequestInfo;
    public final KeyedRegistry signalCache;
    public final java.util.concurrent.Executor taskExecutor;
    public final BundleStateRecorder signalMetrics;

    public SignalGenerator(ExecutorRef config, ScheduledExecutorService executor, String adUnitId, SignalRequestConfig requestConfig, Context context, AdRequestConfig2 adRequestInfo, KeyedRegistry signalCache, java.util.concurrent.Executor taskExecutor, BundleStateRecorder signalMetrics) {
        this.config = config;
        this.executor = executor;
        this.adUnitId = adUnitId;
        this.requestConfig = requestConfig;
        this.context = context;
        this.adRequestInfo = adRequestInfo;
        this.signalCache = signalCache;
        this.taskExecutor = taskExecutor;
        this.signalMetrics = signalMetrics;
    }

    public final FluentTask collectSignal(String compositeKey, List signals, Bundle extras, boolean firstFlag, boolean secondFlag) {
        FlashTorchController task = new FlashTorchController(this, compositeKey, signals, extras, firstFlag, secondFlag, 3);
        ExecutorRef executor = this.config;
        FluentTask submitWith = FluentTask.from(FluentTask.submitAsync(task, executor));
        // The timeout is added only when this flag reads false. Its length in milliseconds comes
        // from SIGNAL_TIMEOUT_MILLIS, and it runs on the scheduled executor.
        FlagKey key = Flags.SIGNAL_TIMEOUT_ENABLED;
        if (!(Boolean) zzba.zzc().get(key)) {
            FlagKey key2 = Flags.SIGNAL_TIMEOUT_MILLIS;
            long time = (Long) zzba.zzc().get(key2);
            ScheduledExecutorService executor2 = this.executor;
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            submitWith = (FluentTask) FluentTask.withTimeout(submitWith, time, timeUnit, executor2);
        }
        // Catches any Throwable, timeouts included, and substitutes a fallback keyed by
        // compositeKey on the config executor.
        return FluentTask.catching(submitWith, Throwable.class, new SignalErrorFallback(compositeKey, 3), executor);
    }

    public final void collectSignals(ArrayList list, Map map) {
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            SignalRequestEntry entries = (SignalRequestEntry) entry.getValue();
            String key = entries.key;
            // Per-signal extras come from the request's extras, looked up by the entry's key. They
            // stay null if the request has no extras or lacks that key.
            Bundle requestExtras = this.adRequestInfo.adRequest.zzm;
            Bundle extras = null;
            if (requestExtras != null) {
                extras = requestExtras.getBundle(key);
            }
            // Adds one future per entry, in the map's iteration order.
            list.add(this.collectSignal(key, Collections.singletonList(entries.signal), extras, entries.firstFlag, entries.secondFlag));
        }
    }

    @Override
    public final int getSourceId() {
        return 32;
    }

    @Override
    public final AdResult generateSignals() {
        AdRequestConfig2 current = this.adRequestInfo;
        // Only flagged requests are filtered; unflagged ones always go to SignalCollectTask.
        if (current.flagged) {
            String source = zzv.zzb(zzv.zzc(current.adRequest));

            FlagKey key = Flags.SIGNAL_ALLOWED_SOURCES;
            // Split on bare commas with no trimming: a flag value "a, b" yields "a" and " b", so
            // the source "b" would not match.
            List allowed = Arrays.asList(((String) zzba.zzc().get(key)).split(","));
            if (!allowed.contains(source)) {
                return FluentTask.immediate(EMPTY_SIGNAL);
            }
        }
        return FluentTask.submitAsync(new SignalCollectTask(this), this.config);
    }

}
