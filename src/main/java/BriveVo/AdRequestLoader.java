/*
 * Starts ad requests by ID, choosing between a preload path and a direct dispatcher submission,
 * and sends each result to one callback run on the stored executor. loadAds issues one loadAd per
 * list entry with no context or handler. loadAd may start a SignalBuilder first, and passes it,
 * possibly null, into that callback.
 */
package BriveVo;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.zzu;
import com.google.android.gms.ads.internal.util.client.zzv;

import java.util.Iterator;
import java.util.List;

public final class AdRequestLoader {
    public final ExecutorRef executor;
    public final Context context;
    public final zzu helper;
    public final RequestFactory2 dispatcher;
    public final AdSettings settings;
    public final ExperimentFlags flags;
    public final LoaderConfig config;

    public AdRequestLoader(Context context, ExecutorRef executor, RequestFactory2 dispatcher,
                           zzu helper, AdSettings settings, ExperimentFlags flags,
                           LoaderConfig config) {
        this.context = context;
        this.executor = executor;
        this.dispatcher = dispatcher;
        this.helper = helper;
        this.settings = settings;
        this.flags = flags;
        this.config = config;
    }

    /**
     * Each entry is cast to String; an empty list does nothing.
     */
    public final void loadAds(List list, zzv provider) {
        Iterator it = list.iterator();
        while (it.hasNext()) {
            loadAd((String) it.next(), provider, null, null);
        }
    }

    public final void loadAd(String requestId, zzv provider, AdContext context,
                       AdResultHandler handler) {
        AdResult task;
        SignalBuilder signalBuilder = null;
        // The signal builder exists only when both the experiment flag and PRELOAD_ENABLED are on;
        // otherwise null is handed to PreloadResultCallback.
        if (Boolean.TRUE.equals(ExperimentFlags.FLAG.getValue()) && ((Boolean) ExperimentConfig.PRELOAD_ENABLED.value()).booleanValue()) {
            // It is started before the request is issued, so it is already running when the
            // callback receives it.
            signalBuilder = SignalBuilder.createFor(this.context, 14);
            signalBuilder.start();
        }
        // With a provider the request goes through PreloadLoader; without one the dispatcher
        // submits it. Both paths attach the same callback, run on executor.
        if (provider != null) {
            task = new PreloadLoader(provider.zza(), helper, dispatcher, settings, config, 13)
                    .enqueueRequest(requestId);
        } else {
            task = dispatcher.submit(new PreloadRequestCallable(this, 11, requestId));
        }
        // The callback wraps the task it is registered on, together with the caller's context and
        // handler, and runs through executor.
        task.addListener(
                new AdResponseCallback(task, 0, new PreloadResultCallback(16, this, signalBuilder, context,
                        handler, false)),
                executor);
    }
}
