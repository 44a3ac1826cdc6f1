package BriveVo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.concurrent.futures.ResolvableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Waits for USER_UNLOCKED for AppUtils6.runWhenUnlocked: the first of the broadcast, the late
 * check after registering and a cancellation takes the handled flag; the broadcast then
 * unregisters itself and runs the Callable on the executor, its result feeding the waiting future.
 */
public final class UnlockReceiver extends BroadcastReceiver {
    public final AtomicBoolean handled;
    public final Context context;
    public final ResolvableFuture<Object> result;
    public final Callable<?> callable;
    public final Executor executor;

    public UnlockReceiver(AtomicBoolean handled, Context context, ResolvableFuture<Object> result, Callable<?> callable, Executor executor) {
        this.handled = handled;
        this.context = context;
        this.result = result;
        this.callable = callable;
        this.executor = executor;
    }

    @Override
    public void onReceive(Context receiverContext, Intent intent) {
        if (!handled.compareAndSet(false, true)) {
            return;
        }
        try {
            context.unregisterReceiver(this);
        } catch (IllegalArgumentException e) {
            // receiver was already unregistered
        }
        ResolvableFuture<Object> task = ResolvableFuture.create();
        executor.execute(new CallableRunner(task, callable));
        result.setFuture(task);
    }
}
