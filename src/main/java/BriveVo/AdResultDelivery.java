package BriveVo;

import android.content.Context;

import com.drameto.ads.AdCandidate;
import com.drameto.ads.AdManager;

import java.util.List;

/**
 * Hands a background selection to its AdManager on the main thread: a result for an older request
 * (the manager's requestCounter moved on) is dropped; otherwise the unit and its version are kept,
 * the candidates queued and the first one loaded, or the no-fill reason recorded for reset().
 */
public final class AdResultDelivery implements Runnable {
    public final AdManager manager;
    public final Context context;
    public final int requestId;
    public final AdLoadOutcome outcome;
    public final int kind;

    public AdResultDelivery(AdManager manager, Context context, int requestId, AdLoadOutcome outcome, int kind) {
        this.manager = manager;
        this.context = context;
        this.requestId = requestId;
        this.outcome = outcome;
        this.kind = kind;
    }

    @Override
    public final void run() {
        AdManager manager = this.manager;
        if (requestId != manager.requestCounter || !manager.requested) {
            return;
        }
        manager.unitFile = outcome.adUnit;
        manager.adVersion = outcome.version;
        manager.queue.clear();
        manager.queue.addAll((List<AdCandidate>) outcome.adUnits);
        if (manager.queue.isEmpty()) {
            // Nothing to load: reset() reports this reason in the no-fill event.
            manager.failReason = outcome.reason != null ? outcome.reason : "load_failed";
            return;
        }
        manager.loadNext(context);
    }
}
