package BriveVo;

import com.bumptech.glide.request.ResourceCallback;

/**
 * A step an EngineJob posts on a callback's executor. Kind 4 (Glide's CallLoadFailed): the load
 * failed, so a callback still registered is told the job's exception; the pending count drops
 * either way.
 */
public final class NotifyCallbackTask implements Runnable {
    public final Object target;
    public final Object argument;
    public final boolean flag;
    public final int kind;

    public NotifyCallbackTask(Object target, Object argument, boolean flag, int kind) {
        this.target = target;
        this.argument = argument;
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4: {
                EngineJob job = (EngineJob) target;
                ResourceCallback cb = (ResourceCallback) argument;
                // The callback's lock first, then the job's, as Glide takes them.
                synchronized (cb.getLock()) {
                    synchronized (job) {
                        if (((java.util.ArrayList) job.callbacks.source).contains(new CallbackEntry(cb, com.bumptech.glide.util.Executors.directExecutor()))) {
                            cb.onLoadFailed(job.exception);
                        }
                        job.decrementAndMaybeRelease();
                    }
                }
                return;
            }
        }
    }
}
