package BriveVo;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.ExecutionException;

/**
 * Shared by every task of a combined wait: once all count tasks have finished it completes task,
 * failed if any failed (with the last failure), else cancelled if any was cancelled, else with a
 * null result.
 */
public final class AllTasksListener implements OnSuccessListener, OnFailureListener, OnCanceledListener {
    private final Object lock = new Object();
    private final int count;
    private final PendingTask task;
    private int succeeded;
    private int failed;
    private int canceled;
    private Exception lastFailure;

    public AllTasksListener(int count, PendingTask task) {
        this.count = count;
        this.task = task;
    }

    @Override
    public final void onSuccess(Object result) {
        synchronized (this.lock) {
            this.succeeded++;
            completeWhenAllDone();
        }
    }

    @Override
    public final void onFailure(Exception exception) {
        synchronized (this.lock) {
            this.failed++;
            this.lastFailure = exception;
            completeWhenAllDone();
        }
    }

    @Override
    public final void onCanceled() {
        synchronized (this.lock) {
            this.canceled++;
            completeWhenAllDone();
        }
    }

    private void completeWhenAllDone() {
        if (this.succeeded + this.failed + this.canceled != this.count) {
            return;
        }
        if (this.lastFailure != null) {
            this.task.setException(new ExecutionException(this.failed + " out of " + this.count + " underlying tasks failed", this.lastFailure));
        } else if (this.canceled > 0) {
            this.task.setCanceled();
        } else {
            this.task.setResult(null);
        }
    }
}
