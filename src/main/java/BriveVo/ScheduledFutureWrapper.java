/*
 * Ties an AsyncState to a scheduled task. The constructor has the factory schedule a
 * ScheduledCompleter bound to this object and keeps the returned future, to which delay, ordering
 * and cancellation are delegated.
 */
package BriveVo;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledFutureWrapper extends AsyncState implements ScheduledFuture {
    public final ScheduledFuture delegate;

    public ScheduledFutureWrapper(ScheduledTaskFactory factory) {
        this.delegate = factory.schedule(new ScheduledCompleter(this));
    }

    @Override
    public final void onCancelled() {
        Object state = this.value;
        // Interrupts only when the state is a CancellationRequest with mayInterrupt set; any other
        // state cancels without interrupting.
        boolean mayInterrupt = ((CancellationRequest)((state instanceof CancellationRequest) ? (CancellationRequest)state : null)) != null && ((CancellationRequest)state).mayInterrupt;
        this.delegate.cancel(mayInterrupt);
    }

    @Override
    public final long getDelay(TimeUnit unit) {
        return this.delegate.getDelay(unit);
    }

    @Override
    public final int compareTo(Object o) {
        Delayed delayed = (Delayed) o;
        return this.delegate.compareTo(delayed);
    }
}
