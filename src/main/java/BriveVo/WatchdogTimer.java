/*
 * Tracks visibility state for a set of ad view hosts and pushes it as JSON to each host and to a
 * JS bridge whenever a lifecycle or view-change callback alters it. startTracking must run first:
 * it sets started, chains the two message handlers onto the engine future and registers this
 * object with the registry. onDestroy sends a final update with status "u", chains further steps
 * for the same paths and sets initialized, which stops all later sends. State changes and sends
 * happen under this object's lock.
 */
package BriveVo;

import android.content.Context;
import android.os.SystemClock;

import com.google.android.gms.ads.internal.overlay.zzr;
import com.google.android.gms.ads.internal.util.zze;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class WatchdogTimer implements AdTimerListener, ContextLifecycleListener, zzr, ViewChangeListener {
    public final ListenerRegistry registry;
    public final HashSet listeners = new HashSet();
    /**
     * Guards startTracking so its chaining runs at most once per instance.
     */
    public final AtomicBoolean started = new AtomicBoolean(false);
    public final ActiveViewState state = new ActiveViewState();
    public final ClockSource2 clock;
    public final Executor executor;
    public final ActiveViewSerializer serializer;
    public final JsBridge jsBridge;
    /**
     * Set true at teardown; from then on, updateActiveView returns without sending.
     */
    public boolean initialized = false;
    public WeakReference selfRef = new WeakReference(this);

    public WatchdogTimer(EngineHolder config, ActiveViewSerializer serializer, Executor executor, ListenerRegistry registry, ClockSource2 clockSource2) {
        this.registry = registry;
        // Initialization is ensured before config.future is read, so the bridge is built on the
        // engine's current future.
        config.ensureInitialized();
        this.jsBridge = new JsBridge(0, config.future);
        this.serializer = serializer;
        this.executor = executor;
        this.clock = clockSource2;
    }

    /**
     * Attaches both handlers to each host, then chains two kind-1 EngineFunction steps onto
     * config.future, with the untrack step after the update step, and stores the tail so later
     * chains wait behind both.
     */
    public final void registerListeners() {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            AdViewHost host = (AdViewHost) it.next();
            host.applyHandler("/updateActiveView", this.registry.onHashCodeListener);
            host.applyHandler("/untrackActiveViewUnit", this.registry.onHashCodeListenerAlt);
        }
        EngineHolder config = this.registry.config;
        HashCodeMessageListener onHashCodeListener = this.registry.onHashCodeListener;
        PendingFuture pendingFuture = config.future;
        EngineFunction updateFunction = new EngineFunction("/updateActiveView", 1, onHashCodeListener);
        ExecutorRef executorRef = ExecutorHolder2.DEFAULT;
        ChainedFuture chainedFuture = (ChainedFuture) FeatureFlags.chain(pendingFuture, updateFunction, executorRef);
        config.future = chainedFuture;
        HashCodeMessageListener onHashCodeListener2 = this.registry.onHashCodeListenerAlt;
        EngineFunction untrackFunction = new EngineFunction("/untrackActiveViewUnit", 1, onHashCodeListener2);
        config.future = FeatureFlags.chain(chainedFuture, untrackFunction, executorRef);
    }

    @Override
    public final synchronized void onPause(Context context) {
        this.state.foreground = false;
        updateActiveView();
    }

    @Override
    public final synchronized void onDestroy(Context context) {
        // Order matters: the "u" status is sent before initialized is set, because once that flag
        // is true updateActiveView sends nothing.
        this.state.status = "u";
        updateActiveView();
        registerListeners();
        this.initialized = true;
    }

    @Override
    public final synchronized void startTracking() {
        // Only the first call gets past compareAndSet; repeated calls return without chaining
        // again.
        if (this.started.compareAndSet(false, true)) {
            ListenerRegistry listenerRegistry = this.registry;
            EngineHolder config = listenerRegistry.config;
            HashCodeMessageListener hashCodeMessageListener = listenerRegistry.onHashCodeListener;
            config.ensureInitialized();
            PendingFuture pendingFuture = config.future;
            EngineCallback updateCallback = new EngineCallback("/updateActiveView", 0, hashCodeMessageListener);
            ExecutorRef executorRef = ExecutorHolder2.DEFAULT;
            config.future = FeatureFlags.chainAsync(pendingFuture, updateCallback, executorRef);
            HashCodeMessageListener onHashCodeListenerAlt = this.registry.onHashCodeListenerAlt;
            config.ensureInitialized();
            config.future = FeatureFlags.chainAsync(config.future, new EngineCallback("/untrackActiveViewUnit", 0, onHashCodeListenerAlt), executorRef);
            this.registry.listener = this;
            // started is already true here, so this first update is actually sent.
            updateActiveView();
        }
    }

    @Override
    public final synchronized void onViewChanged(ViewChangeEvent event) {
        ActiveViewState activeViewState = this.state;
        // Keeps both the event and its payload on the state, so the next toJson call sees the
        // latest change.
        activeViewState.eventPayload = event.payload;
        activeViewState.event = event;
        updateActiveView();
    }

    @Override
    public final synchronized void zza(Context context) {
        this.state.foreground = true;
        updateActiveView();
    }

    @Override
    public final void zzdV() {
    }

    @Override
    public final void zzdW(int i) {
    }

    @Override
    public final void zzdo() {
    }

    @Override
    public final void zzdp() {
    }

    @Override
    public final void zzdq() {
    }

    @Override
    public final void zzdv() {
    }

    @Override
    public final synchronized void zzdw() {
        this.state.foreground = true;
        updateActiveView();
    }

    @Override
    public final synchronized void zzdx() {
        this.state.foreground = false;
        updateActiveView();
    }

    @Override
    public final void zzdy() {
    }

    @Override
    public final void zzdz() {
    }

    /**
     * Callbacks with empty bodies change no state and trigger no update.
     */
    @Override
    public final void zzh() {
    }

    // Sends the current state to every host and to the JS bridge; tears down once this instance is no longer referenced.
    public final synchronized void updateActiveView() {
        if (this.selfRef.get() == null) {
            synchronized (this) {
                registerListeners();
                this.initialized = true;
            }
            return;
        }
        // Nothing is sent before startTracking or after teardown.
        if (this.initialized || !this.started.get()) {
            return;
        }
        try {
            ActiveViewState state = this.state;
            ((AdsRuntime) this.clock).getClass();
            state.timestamp = SystemClock.elapsedRealtime();
            JSONObject json = this.serializer.toJson(state);
            Iterator it = this.listeners.iterator();
            while (it.hasNext()) {
                AdViewHost host = (AdViewHost) it.next();
                // One JSON object is shared by every host dispatch and by the bridge call;
                // deliveries run on the executor and may happen after this lock is released.
                this.executor.execute(new ActiveViewDispatch(json, host));
            }
            JsBridge bridge = this.jsBridge;
            bridge.getClass();
            EngineCallback callback = new EngineCallback(bridge, 1, json);
            PendingFuture pendingFuture = bridge.future;
            ExecutorRef executorRef = ExecutorHolder2.DEFAULT;
            // The JS call is chained onto the bridge's future on the default executor, and a
            // logging callback is attached to the resulting task.
            CompletableTask task = FeatureFlags.chainAsync(pendingFuture, callback, executorRef);
            TaskLogger logger = new TaskLogger("ActiveViewListener.callActiveViewJs", 1);
            task.addCallback(new AdResponseCallback(task, 0, logger), executorRef);
        } catch (Exception e) {
            // Any exception while building or dispatching is logged here and does not propagate to
            // the lifecycle callback that triggered the update.
            zze.zzb("Failed to call ActiveViewJS", e);
        }
    }
}
