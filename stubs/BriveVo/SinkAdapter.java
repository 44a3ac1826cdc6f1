// Stand-in for kotlinx-coroutines-rx2's cancellable that cancels the coroutine when the subscriber disposes (not rebuilt: kotlinx-coroutines-rx2 is not served; only what ActionDispatcher.subscribe calls).
package BriveVo;

import io.reactivex.functions.Cancellable;

public final class SinkAdapter implements Cancellable {
    public final SubscriptionSink sink;

    public SinkAdapter(SubscriptionSink sink) {
        this.sink = sink;
    }

    @Override
    public void cancel() {
        sink.cancel(null);
    }
}
