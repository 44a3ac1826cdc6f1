/*
 * Gathers what is needed to build a token result. The constructor chooses one set of pending
 * entries by release channel. resolve checks the generator's ready flag and the feature gate, each
 * under its own lock. It returns a failed result coded "7" when the generator is not ready. When
 * the gate is off, it submits a mode-1 ResultTask to the host. Otherwise it submits every entry to
 * the host and returns a CombinedResult whose task runs a mode-0 ResultTask on the same thread.
 */
package BriveVo;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class SessionLoader {
    public final ActionHost host;
    public final FeatureGate gate;
    public final TokenGenerator state;
    public final String key;
    public final Tracer tracer;
    /**
     * Fixed at construction from exactly one supplier. The suppliers not chosen are never called.
     */
    public final Set entries;
    public final RequestMessageBuilder source;

    public SessionLoader(
            ActionHost host,
            TokenGenerator state,
            FeatureGate gate,
            ReleaseChannel mode,
            String key,
            RequestMessageBuilder source,
            UnionSetSupplier dev,
            UnionSetSupplier beta,
            UnionSetSupplier stable,
            Tracer tracer) {
        this.host = host;
        this.state = state;
        this.gate = gate;
        this.key = key;
        this.source = source;
        this.tracer = tracer;
        Set selected;
        // Only ordinals 0, 1 and 2 are handled. A further channel constant would reach throw null,
        // which raises a NullPointerException from the constructor.
        switch (mode.ordinal()) {
            case 0:
                selected = dev.get();
                break;
            case 1:
                selected = beta.get();
                break;
            case 2:
                selected = stable.get();
                break;
            default:
                ErrorLogger2.unreachable();
                throw null;
        }
        this.entries = selected;
    }

    public final ActionResult resolve() {
        boolean ready;
        TokenGenerator stateLock = this.state;
        // Reads the flag while holding the generator's monitor, so the read is ordered with any
        // writer that synchronizes on the same object.
        synchronized (stateLock) {
            ready = stateLock.ready;
        }
        if (!ready) {
            // The not-ready case returns without touching the gate or submitting any work.
            return FeatureFlags.failedResult(Integer.toString(7));
        }
        boolean enabled;
        FeatureGate gateLock = this.gate;
        synchronized (gateLock) {
            enabled = gateLock.enabled;
        }
        if (!enabled) {
            // A disabled gate skips every entry and produces only the mode-1 token.
            return FeatureFlags.submit(new ResultTask(this, 1), this.host);
        }
        // Sized to the entry count because one submitted result is added per entry.
        List arrayList = new ArrayList(this.entries.size());
        ActionHost actionHost = this.host;
        for (PendingTask entry : (Set<PendingTask>) this.entries) {
            // Every entry goes to the host, cast to CacheKey, and the returned handles are kept in
            // iteration order of the set.
            arrayList.add(((CacheKey) actionHost).submit(entry));
        }
        CollectionUtils4 allTasks = CollectionUtils4.copyOf(arrayList);
        ResultTask resultTask = new ResultTask(this, 0);
        SameThreadExecutor sameThreadExecutor = SameThreadExecutor.INSTANCE;
        // Built from an immutable copy of the handles, so later changes to arrayList do not affect
        // it.
        CombinedResult combined = new CombinedResult(allTasks, false, false);
        CallableTask task = new CallableTask(combined, resultTask, sameThreadExecutor);
        // The task is attached before init() is called, so the combined result already holds it
        // when initialised. The method returns the combined result itself.
        combined.task = task;
        combined.init();
        return combined;
    }
}
