// Stand-in for kotlinx-coroutines-rx2's single coroutine, RxSingleCoroutine (kotlinx-coroutines-rx2 is in the build, but that class is package-private to it; only what ActionDispatcher.subscribe calls): its value or failure goes to the emitter.
package BriveVo;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;

public final class SubscriptionSink extends AbstractCoroutine {
    public final DisposableHolder holder;

    public SubscriptionSink(CoroutineContext context, DisposableHolder holder) {
        super(context, false, true);
        this.holder = holder;
    }

    @Override
    protected void onCompleted(Object value) {
        holder.onSuccess(value);
    }

    @Override
    protected void onCancelled(Throwable cause, boolean handled) {
        holder.onError(cause);
    }
}
