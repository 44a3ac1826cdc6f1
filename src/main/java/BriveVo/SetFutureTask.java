/*
 * Copies a ListenableFuture's result into a BaseFuture. run acts only while the holder's Illl
 * field still refers to this task, swaps in the value with a compare-and-set, and completes the
 * holder only if that swap succeeds.
 */
package BriveVo;

import com.google.common.util.concurrent.ListenableFuture;

public final class SetFutureTask implements Runnable {
    public final BaseFuture holder;
    public final ListenableFuture future;

    public SetFutureTask(BaseFuture paramHolder, ListenableFuture paramFuture) {
        holder = paramHolder;
        future = paramFuture;
    }

    @Override
    public final void run() {
        if (holder.Illl == this)
            if (AbstractFuture2.atomicHelper.casValue(holder, this, BaseFuture.getFutureValue(future)))
                BaseFuture.complete(holder);
    }
}
