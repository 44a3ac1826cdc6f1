/*
 * One transformer whose behaviour is picked by kind. Kind 0 may flush a TaskOwner depending on a
 * result code. Kind 1 runs a follow-up task on the holder's executor and returns its future. Any
 * other kind wraps the result from a stored supplier.
 */
package BriveVo;

import com.google.android.gms.internal.measurement.zzmk;

public final class ChainedFunction2 implements Transformer2 {
    public final int kind;
    public final Object payload;

    public ChainedFunction2(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final ActionResult apply(Object value) {
        // The payload's type must match the kind; a mismatched pair fails here with
        // ClassCastException.
        switch (this.kind) {
            case 0:
                TaskOwner owner = (TaskOwner) this.payload;
                int code = ((zzmk) value).Illl;
                // A flush happens only for the nine listed codes and only while the tracker is
                // idle; code 29540 with an idle tracker flushes, while code 29500 never does.
                if ((code == 29501 || code == 29537 || code == 29538 || code == 29539 || code == 29540 || code == 29541
                        || code == 29542 || code == 29543 || code == 29544) && !owner.tracker.isActive()) {
                    owner.flush();
                }
                return VoidResult.INSTANCE;
            case 1:
                DispatchHolder holder = (DispatchHolder) this.payload;
                ResultSnapshot snapshot = (ResultSnapshot) value;
                AdRequestCallable task = new AdRequestCallable(holder, 21, snapshot);
                RunnableExecutor executor = ((TaskState) holder.taskState).executor();
                // The same FutureTask2 is both handed to the executor and returned, so callers can
                // chain on the task's outcome.
                FutureTask2 continuation = new FutureTask2(task);
                executor.execute(continuation);
                return continuation;
            default:
                AdResultHolder resultHolder = (AdResultHolder) this.payload;
                return FeatureFlags.wrap((ActionResult) resultHolder.resultSupplier.get());
        }
    }
}
