/*
 * Adds a single result entry to metrics maps and starts a background submission at most once per
 * instance. The two constructors differ only in whether the loader or the scheduler comes first,
 * and that order picks the mode: scheduler first gives mode 1, which reports under "gs", and
 * loader first gives mode 0, which reports under "ai". fetch is the start point, and the started
 * flag is shared by all calls to it.
 */
package BriveVo;

import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DeferredUsageReporter implements MetricsContributor, ResultFetcher {
    public final AtomicBoolean started;
    public ActionResult result;
    public final Context context;
    public final StatusLogger logger;
    public final UsageLoader loader;
    public final ActionHost scheduler;
    /**
     * Either 0 or 1, fixed by the constructor chosen; each switch here sends any value other than
     * 0 down the mode-1 branch.
     */
    public final int mode;

    public DeferredUsageReporter(final Context context, final StatusLogger logger, final ActionHost scheduler, final UsageLoader loader) {
        this.mode = 1;
        this.started = new AtomicBoolean(false);
        this.result = ActionResults.EMPTY;
        this.context = context;
        this.logger = logger;
        this.scheduler = scheduler;
        this.loader = loader;
    }

    public DeferredUsageReporter(final Context context, final StatusLogger logger, final UsageLoader loader, final ActionHost scheduler) {
        this.mode = 0;
        this.started = new AtomicBoolean(false);
        // Mode 0 starts from a FeatureFlags value instead of the empty result used by mode 1.
        this.result = FeatureFlags.fromValue("E");
        this.context = context;
        this.logger = logger;
        this.loader = loader;
        this.scheduler = scheduler;
    }

    @Override
    public final void contributeBasic(final HashMap<String, ActionResult> hashMap) {
        switch (this.mode) {
            default: {
                hashMap.put("gs", this.result);
                return;
            }
            case 0: {
                this.putDeferredInfo(hashMap);
                return;
            }
        }
    }

    @Override
    public final void contributeWithView(final HashMap<String, ActionResult> hashMap, final Context context, final View view) {
        switch (this.mode) {
            default: {
                hashMap.put("gs", this.result);
                return;
            }
            case 0: {
                this.putDeferredInfo(hashMap);
                return;
            }
        }
    }

    @Override
    public final void contributeDetailed(final HashMap<String, ActionResult> hashMap) {
        switch (this.mode) {
            default: {
                hashMap.put("gs", this.result);
                return;
            }
            case 0: {
                this.putDeferredInfo(hashMap);
                return;
            }
        }
    }

    public void putDeferredInfo(final HashMap hashMap) {
        // Only the mode-0 path reads result under the instance lock; the mode-1 branches read it
        // without one.
        synchronized (this) {
            hashMap.put("ai", this.result);
        }
    }

    @Override
    public final ActionResult fetch() {
        switch (this.mode) {
            default: {
                final ActionHost scheduler = this.scheduler;
                ActionResult submitted;
                // getAndSet runs before isEnabled, so the first call marks the instance started
                // even when the loader is disabled, and a later call returns EMPTY even if the
                // loader has since been enabled.
                if (!this.started.getAndSet(true) && this.loader.isEnabled()) {
                    // The scheduler must be an ExecutorRef, or this cast throws
                    // ClassCastException.
                    submitted = ((ExecutorRef)scheduler).submitTask(new DeferredTask(6, this));
                }
                else {
                    submitted = ActionResults.EMPTY;
                }
                return submitted;
            }
            case 0: {
                final ActionHost scheduler2 = this.scheduler;
                ActionResult submitted;
                // Mode 0 skips the loader check: the first fetch always submits a job and every
                // later one returns EMPTY.
                if (this.started.getAndSet(true)) {
                    submitted = ActionResults.EMPTY;
                }
                else {
                    submitted = ((ExecutorRef)scheduler2).submitJob(new DeferredJob(10, this));
                }
                return submitted;
            }
        }
    }
}
