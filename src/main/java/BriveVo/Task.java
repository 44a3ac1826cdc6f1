/*
 * Abstract asynchronous task that extends the Play services Task. It declares methods to register
 * success, failure, completion and cancellation callbacks and to chain continuations, plus methods
 * to read the completion state, result and exception.
 */
package BriveVo;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;

import java.util.concurrent.Executor;

/**
 * Abstract asynchronous result: a Play services Task whose registering methods take the Executor
 * that their callback runs on and return a PendingTask.
 */
public abstract class Task extends com.google.android.gms.tasks.Task {

    public abstract PendingTask continueWith(Executor executor, SuccessContinuation listener);

    /**
     * Despite the name, this takes a Play services Continuation, not an OnSuccessListener.
     */
    public abstract PendingTask addOnSuccessListenerTask(Executor executor, Continuation asyncCallback);

    public abstract Exception getException();

    public abstract PendingTask addOnFailureListener(Executor executor, OnFailureListener listener);

    public abstract Object getResult();

    public abstract boolean isComplete();

    /**
     * Completion callbacks use OnCompleteContinuation, not the Play services OnCompleteListener.
     */
    public abstract PendingTask addOnCompleteListener(Executor executor, OnCompleteContinuation continuation);

    public abstract PendingTask addOnSuccessListener(Executor executor, OnSuccessListener listener);

    public abstract boolean isSuccessful();

    /**
     * Takes this package's Continuation type, unlike addOnSuccessListenerTask and
     * addOnCanceledListener, which take the Play services one.
     */
    public abstract PendingTask continueWithTask(Executor executor, BriveVo.Continuation continuation);

    public abstract PendingTask addOnCanceledListener(Executor executor, Continuation asyncCallback);
}
