package BriveVo;

import com.google.android.gms.tasks.Continuation;

import java.util.concurrent.Executor;

/**
 * Abstract asynchronous result. Every registering method takes the Executor that its callback runs
 * on and returns a PendingTask.
 */
public abstract class Task {

    public abstract PendingTask II(Executor executor, lIIlIIIIlII listener);

    public abstract PendingTask III(Executor executor, Continuation asyncCallback);

    public abstract Exception IIl();

    public abstract PendingTask Il(Executor executor, lIIlIIIlIII listener);

    public abstract Object IlI();

    public abstract boolean Ill();

    public abstract PendingTask l(Executor executor, OnCompleteContinuation continuation);

    public abstract PendingTask lI(Executor executor, lIIlIIIlIll listener);

    public abstract boolean lII();

    public abstract PendingTask lIl(Executor executor, IIIIIIllIIll continuation);

    public abstract PendingTask ll(Executor executor, Continuation asyncCallback);
}
