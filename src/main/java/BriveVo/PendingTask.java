/*
 * A completable task in the form of the Play services Task. One of setResult, trySetResult,
 * setException or setCanceled moves it once to completed, and getResult, getException and the
 * is-methods read that state under one lock. Listeners and continuations are wrapped in
 * ExecutorListener entries on a ListenerQueue. Every completion dispatches the queue, and every
 * add calls notifyListeners, which dispatches at once if the task is already complete. The
 * continuation forms pass a new PendingTask to the entry and return it, except
 * continueWith(Executor, SuccessContinuation), which returns this; the listener forms return this
 * for chaining.
 */
package BriveVo;
import android.app.Activity;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;

import com.google.android.gms.tasks.DuplicateTaskCompletionException;
import com.google.android.gms.tasks.RuntimeExecutionException;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

public final class PendingTask extends Task
{
    /**
     * Holds every registered entry. dispatch(this) runs after each completion and after each add
     * on a completed task.
     */
    public final ListenerQueue listeners = new ListenerQueue(14);
    /**
     * Guards completed, result and exception. canceled is also volatile, so isCanceled reads it
     * without the lock.
     */
    public final Object lock = new Object();
    public Exception exception;
    public volatile boolean canceled;
    /**
     * Set by the first completion only. A second completion makes setResult and setException
     * throw, while trySetResult returns false and setCanceled returns quietly.
     */
    public boolean completed;
    public Object result;

    @Override
    public final PendingTask addOnSuccessListener(Executor executor, OnSuccessListener listener)
    {
        ExecutorListener entry = new ExecutorListener(executor, listener);
        this.listeners.add(entry);
        // The entry is queued before completion is checked, so a task that completes between the
        // two steps still reaches the entry through that completion's own dispatch.
        notifyListeners();
        return this;
    }

    @Override
    public final PendingTask addOnCanceledListener(Executor executor, com.google.android.gms.tasks.Continuation callback)
    {
        PendingTask task = new PendingTask();
        ExecutorListener callBackWrapper = new ExecutorListener(executor, callback, task, 1);
        this.listeners.add(callBackWrapper);
        notifyListeners();
        return task;
    }

    public final void setResult(Object object)
    {
        synchronized (this.lock)
        {
            checkNotComplete();
            this.completed = true;
            this.result = object;
        }
        // Dispatch runs after the synchronized block, so the lock is not held while the queue
        // runs.
        this.listeners.dispatch(this);
    }

    public final boolean trySetResult(Object object)
    {
        synchronized (this.lock)
        {
            if (this.completed)
            {
                return false;
            }
            this.completed = true;
            this.result = object;
        }
        this.listeners.dispatch(this);
        return true;
    }

    @Override
    public final Exception getException()
    {
        Exception exc;
        synchronized (this.lock)
        {
            exc = this.exception;
        }
        return exc;
    }

    public final void setException(Exception exception)
    {
        // Null is rejected before the lock is taken, so a failed check leaves the task incomplete.
        JsonParser.checkNotNull(exception, "Exception must not be null");
        synchronized (this.lock)
        {
            checkNotComplete();
            this.completed = true;
            this.exception = exception;
        }
        this.listeners.dispatch(this);
    }

    public final void setCanceled()
    {
        synchronized (this.lock)
        {
            // Unlike setResult, cancelling an already completed task is ignored.
            if (this.completed)
            {
                return;
            }
            this.completed = true;
            this.canceled = true;
        }
        this.listeners.dispatch(this);
    }

    @Override
    public final PendingTask addOnFailureListener(Executor executor, OnFailureListener listener)
    {
        ExecutorListener entry = new ExecutorListener(executor, listener);
        this.listeners.add(entry);
        notifyListeners();
        return this;
    }

    @Override
    public final Object getResult()
    {
        Object obj;
        synchronized (this.lock)
        {
            // Checks run in this order: incomplete throws IllegalStateException, then
            // cancellation, then a stored exception wrapped in RuntimeExecutionException. Only
            // success returns the result, which may be null.
            Preconditions.checkState(this.completed, "Task is not yet complete");
            if (this.canceled)
            {
                throw new CancellationException("Task is already canceled.");
            }
            Exception exc = this.exception;
            if (exc != null)
            {
                throw new RuntimeExecutionException(exc);
            }
            obj = this.result;
        }
        return obj;
    }

    /**
     * Returns quietly while the task is incomplete; once it is completed, it always throws
     * DuplicateTaskCompletionException.of(this). It is called inside the lock, and the nested
     * isComplete, getException and getResult calls take the same lock again, which Java monitors
     * allow.
     */
    public final void checkNotComplete()
    {
        String str;
        if (!this.completed)
        {
            return;
        }
        if (!isComplete())
        {
            throw new IllegalStateException("DuplicateTaskCompletionException can only be created from completed Task.");
        }
        Exception getException = getException();
        if (getException == null)
        {
            if (!isSuccessful())
            {
                str = "unknown issue";
                if (this.canceled)
                {
                    str = "cancellation";
                }
            }
            else
            {
                String valueOf = String.valueOf(getResult());
                str = (valueOf.length() != 0 ? "result ".concat(valueOf) : new String("result "));
            }
        }
        else
        {
            str = "failure";
        }
        // The library builds the same "Complete with: ..." message from this task.
        throw DuplicateTaskCompletionException.of(this);
    }

    public final void notifyListeners()
    {
        synchronized (this.lock)
        {
            // Only a completed task dispatches; otherwise the entry waits in the queue for a
            // completion call to dispatch it.
            if (!this.completed)
            {
                return;
            }
        }
        this.listeners.dispatch(this);
    }

    @Override
    public final boolean isComplete()
    {
        boolean z;
        synchronized (this.lock)
        {
            z = this.completed;
        }
        return z;
    }

    @Override
    public final PendingTask addOnCompleteListener(Executor executor, OnCompleteContinuation listener)
    {
        ExecutorListener entry = new ExecutorListener(executor, listener);
        this.listeners.add(entry);
        notifyListeners();
        return this;
    }

    @Override
    public final PendingTask continueWith(Executor executor, SuccessContinuation continuation)
    {
        ExecutorListener entry = new ExecutorListener(executor, continuation);
        this.listeners.add(entry);
        notifyListeners();
        return this;
    }

    @Override
    public final boolean isSuccessful()
    {
        synchronized (this.lock)
        {
            // A canceled or failed task counts as complete but not successful.
            return this.completed && !canceled && this.exception == null;
        }
    }

    @Override
    public final PendingTask continueWithTask(Executor executor, Continuation continuation)
    {
        // Returns the new task given to the entry, so callers chain off it rather than off this.
        PendingTask task = new PendingTask();
        ExecutorListener entry = new ExecutorListener(executor, continuation, task);
        this.listeners.add(entry);
        notifyListeners();
        return task;
    }

    @Override
    public final PendingTask addOnSuccessListenerTask(Executor executor, com.google.android.gms.tasks.Continuation callBackWrapper)
    {
        PendingTask task = new PendingTask();
        ExecutorListener callBackWrapper1 = new ExecutorListener(executor, callBackWrapper, task, 0);
        this.listeners.add(callBackWrapper1);
        notifyListeners();
        return task;
    }

    public final PendingTask addOnSuccessListener(OnSuccessListener listener)
    {
        // This overload runs the listener on TaskExecutors.MAIN_THREAD.
        ExecutorListener entry = new ExecutorListener(TaskExecutors.MAIN_THREAD, listener);
        this.listeners.add(entry);
        notifyListeners();
        return this;
    }

    public final PendingTask continueWith(Continuation continuation)
    {
        PendingTask task = new PendingTask();
        ExecutorListener entry = new ExecutorListener(TaskExecutors.MAIN_THREAD, continuation, task);
        this.listeners.add(entry);
        notifyListeners();
        return task;
    }

    @Override
    public final boolean isCanceled()
    {
        // Reads the volatile flag without the lock. It turns true only together with completed,
        // inside setCanceled.
        return this.canceled;
    }

    /**
     * Like getResult, but a stored exception of the given type is thrown as it is.
     */
    @Override
    public final Object getResult(Class exceptionType) throws Throwable
    {
        synchronized (this.lock)
        {
            Preconditions.checkState(this.completed, "Task is not yet complete");
            if (this.canceled)
            {
                throw new CancellationException("Task is already canceled.");
            }
            // isInstance is false for a null exception, so a successful task falls through to
            // return the result. Example: getResult(IOException.class) on a task failed with an
            // IOException rethrows it directly, while a task failed with JSONException gets it
            // wrapped in RuntimeExecutionException.
            if (exceptionType.isInstance(this.exception))
            {
                throw (Throwable) exceptionType.cast(this.exception);
            }
            if (this.exception != null)
            {
                throw new RuntimeExecutionException(this.exception);
            }
            return this.result;
        }
    }

    // The Activity forms run on the main thread; they are not removed when the activity stops.
    @Override
    public final PendingTask addOnSuccessListener(Activity activity, OnSuccessListener listener)
    {
        return addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public final PendingTask addOnFailureListener(OnFailureListener listener)
    {
        return addOnFailureListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public final PendingTask addOnFailureListener(Activity activity, OnFailureListener listener)
    {
        return addOnFailureListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public final PendingTask addOnCompleteListener(Executor executor, OnCompleteListener listener)
    {
        this.listeners.add(new ExecutorListener(executor, listener));
        notifyListeners();
        return this;
    }

    @Override
    public final PendingTask addOnCanceledListener(Executor executor, OnCanceledListener listener)
    {
        this.listeners.add(new ExecutorListener(executor, listener));
        notifyListeners();
        return this;
    }

    // Play services continuations: continueWith takes the returned value as the new task's
    // result, continueWithTask waits for the returned task.
    @Override
    public final PendingTask continueWith(Executor executor, com.google.android.gms.tasks.Continuation continuation)
    {
        // Builds its entry through addOnCanceledListener(Executor, Continuation), which passes 1
        // to ExecutorListener; continueWithTask below goes through addOnSuccessListenerTask, which
        // passes 0.
        return addOnCanceledListener(executor, continuation);
    }

    @Override
    public final PendingTask continueWithTask(Executor executor, com.google.android.gms.tasks.Continuation continuation)
    {
        return addOnSuccessListenerTask(executor, continuation);
    }

    @Override
    public final PendingTask onSuccessTask(Executor executor, SuccessContinuation continuation)
    {
        PendingTask task = new PendingTask();
        // Returns a new task handed to the entry, so the chain continues from that task.
        this.listeners.add(new ExecutorListener(executor, continuation, task));
        notifyListeners();
        return task;
    }

    // The forms without an executor run on the main thread.
    @Override
    public final PendingTask addOnCompleteListener(OnCompleteListener listener)
    {
        return addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public final PendingTask addOnCanceledListener(OnCanceledListener listener)
    {
        return addOnCanceledListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public final PendingTask continueWith(com.google.android.gms.tasks.Continuation continuation)
    {
        return continueWith(TaskExecutors.MAIN_THREAD, continuation);
    }

    @Override
    public final PendingTask continueWithTask(com.google.android.gms.tasks.Continuation continuation)
    {
        return continueWithTask(TaskExecutors.MAIN_THREAD, continuation);
    }

    @Override
    public final PendingTask onSuccessTask(SuccessContinuation continuation)
    {
        return onSuccessTask(TaskExecutors.MAIN_THREAD, continuation);
    }
}
