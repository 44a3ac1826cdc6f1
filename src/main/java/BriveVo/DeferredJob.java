/*
 * Runs as a coroutine job tied to a BufferedChannel queue: normal completion closes the queue,
 * while cancellation cancels or closes it with the cause. The remaining methods hand sends, polls,
 * iteration, select registration, receives and close handlers straight to that queue, so the job's
 * lifetime and the channel's open state stay in step.
 */
package BriveVo;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.JobCancellationException;
import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.channels.ChannelIterator;
import kotlinx.coroutines.selects.SelectInstance;

public final class DeferredJob
        extends AbstractCoroutine<Unit>
        implements Cancellable {

    public final BufferedChannel<Object> queue;

    public DeferredJob(CoroutineContext parentContext, BufferedChannel<Object> queue) {
        super(parentContext, true, true);
        this.queue = queue;
    }

    @Override
    public final void onCancelled(Throwable th, boolean isCompleting) {
        BufferedChannel<Object> lowHalf = this.queue;
        // If close returns false the queue was already closed, so unless the job is completing,
        // the cause is handed to the context's exception handler instead of being lost.
        if (lowHalf.close(th) || isCompleting) {
            return;
        }
        CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), th);
    }

    @Override
    public final void onCompleted(Unit obj) {
        Unit jobCompletion = obj;
        // Closing with no cause lets receivers drain the elements already buffered before they see
        // the end of the channel.
        this.queue.close(null);
    }

    @Override
    public final void cancelInternal(Throwable cause) {
        BufferedChannel<Object> lowHalf = this.queue;
        // The queue is cancelled before the coroutine, which drops its buffered elements; after
        // that, the job itself is cancelled with the same cause.
        lowHalf.cancel(cause);
        cancelCoroutine(cause);
    }

    @Override
    public final void cancel(CancellationException cause) {
        // A second cancel on an already cancelled job does nothing, so the first cause is kept.
        if (isCancelled())
            return;
        if (cause == null) {
            cause = new JobCancellationException(cancellationExceptionMessage(), (Throwable)null, this);
        }
        cancelInternal(cause);
    }

    @Override
    public final void cancel() {
        // No cause: cancel(CancellationException) makes one that names this job.
        cancel((CancellationException) null);
    }

    public final Object tryResume(Object obj) {
        // This send does not suspend; the result of the queue's offer is returned unchanged.
        return this.queue.offer(obj);
    }

    public final Object await() {
        BufferedChannel<Object> lowHalf = this.queue;
        // This does not wait: poll returns null when nothing is buffered.
        return lowHalf.poll();
    }

    public final ChannelIterator<Object> iterator() {
        BufferedChannel<Object> lowHalf = this.queue;
        lowHalf.getClass();
        return lowHalf.iterator();
    }

    public final Object trySelect(SelectInstance<?> clause, Object prepareOp) {
        BufferedChannel<Object> lowHalf = this.queue;
        // Registers the select on the queue's receive clause.
        return lowHalf.getOnReceive().getRegFunc().invoke(lowHalf, clause, prepareOp);
    }

    public final Object registerSelect(Continuation<Object> handle) {
        BufferedChannel<Object> lowHalf = this.queue;
        lowHalf.getClass();
        // A suspend call made from Java, so the result may be the coroutine suspended marker, with
        // the value then delivered through the handle.
        return lowHalf.receive(handle);
    }

    public final void registerHandler(Function1<? super Throwable, Unit> invokeHandler) {
        BufferedChannel<Object> lowHalf = this.queue;
        // At most one handler may ever be registered; a late one runs at once if the queue is
        // already closed. The channel's own invokeOnClose keeps this rule and throws
        // IllegalStateException ("Another handler ...") for a second handler.
        lowHalf.invokeOnClose(invokeHandler);
    }
}
