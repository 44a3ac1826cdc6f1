package BriveVo;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.SuccessContinuation;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

/**
 * One listener or continuation registered on a PendingTask, run on its executor once the task
 * completes. The constructor used fixes the role, so one object registered as several listeners
 * is called once per role. Continuations complete their own follow-up task: with the value they
 * return, with the outcome of the task they return, or with their failure.
 */
public final class ExecutorListener implements OnCompleteContinuation {
    private static final int SUCCESS = 0;
    private static final int FAILURE = 1;
    private static final int COMPLETE = 2;
    private static final int CANCELED = 3;
    private static final int SUCCESS_CALL = 4;
    private static final int SUCCESS_TASK = 5;
    private static final int CONTINUE_WITH_TASK = 6;
    private static final int CONTINUE_WITH = 7;

    // runs a chained task's outcome on the thread that completes it
    private static final Executor DIRECT = Runnable::run;

    public final Executor executor;
    public final Object listener;
    public final PendingTask task;
    private final int role;

    public ExecutorListener(Executor executor, OnSuccessListener listener) {
        this(executor, listener, null, SUCCESS);
    }

    public ExecutorListener(Executor executor, OnFailureListener listener) {
        this(executor, listener, null, FAILURE);
    }

    public ExecutorListener(Executor executor, OnCompleteContinuation listener) {
        this(executor, listener, null, COMPLETE);
    }

    public ExecutorListener(Executor executor, OnCompleteListener listener) {
        this(executor, listener, null, COMPLETE);
    }

    public ExecutorListener(Executor executor, OnCanceledListener listener) {
        this(executor, listener, null, CANCELED);
    }

    /** Called with the result on success; what it returns is not waited for. */
    public ExecutorListener(Executor executor, SuccessContinuation continuation) {
        this(executor, continuation, null, SUCCESS_CALL);
    }

    /** On success the continuation's task completes task; a failure or cancellation passes on. */
    public ExecutorListener(Executor executor, BriveVo.Continuation continuation, PendingTask task) {
        this(executor, continuation, task, SUCCESS_TASK);
    }

    public ExecutorListener(Executor executor, SuccessContinuation continuation, PendingTask task) {
        this(executor, continuation, task, SUCCESS_TASK);
    }

    /**
     * The continuation gets the finished task whatever its outcome. Mode 0: it returns a task whose
     * outcome completes task; mode 1: its return value is task's result.
     */
    public ExecutorListener(Executor executor, Continuation continuation, PendingTask task, int mode) {
        this(executor, (Object) continuation, task, mode == 0 ? CONTINUE_WITH_TASK : CONTINUE_WITH);
    }

    private ExecutorListener(Executor executor, Object listener, PendingTask task, int role) {
        this.executor = executor;
        this.listener = listener;
        this.task = task;
        this.role = role;
    }

    @Override
    public final void onComplete(PendingTask source) {
        switch (this.role) {
            case SUCCESS:
                if (source.isSuccessful()) {
                    this.executor.execute(() -> ((OnSuccessListener) this.listener).onSuccess(source.getResult()));
                }
                return;
            case FAILURE:
                if (!source.isSuccessful() && !source.isCanceled()) {
                    this.executor.execute(() -> ((OnFailureListener) this.listener).onFailure(source.getException()));
                }
                return;
            case COMPLETE:
                this.executor.execute(() -> {
                    if (this.listener instanceof OnCompleteContinuation) {
                        ((OnCompleteContinuation) this.listener).onComplete(source);
                    } else {
                        ((OnCompleteListener) this.listener).onComplete(source);
                    }
                });
                return;
            case CANCELED:
                if (source.isCanceled()) {
                    this.executor.execute(() -> ((OnCanceledListener) this.listener).onCanceled());
                }
                return;
            case SUCCESS_CALL:
                // No follow-up task: a failure of the continuation goes to the executor's thread.
                if (source.isSuccessful()) {
                    this.executor.execute(() -> {
                        try {
                            ((SuccessContinuation) this.listener).then(source.getResult());
                        } catch (Exception e) {
                            throw new RuntimeExecutionException(e);
                        }
                    });
                }
                return;
            default:
                this.executor.execute(() -> runContinuation(source));
        }
    }

    private void runContinuation(PendingTask source) {
        Object returned;
        try {
            switch (this.role) {
                case SUCCESS_TASK:
                    // getResult throws for a failed or cancelled source, which is passed on below.
                    returned = this.listener instanceof BriveVo.Continuation
                            ? ((BriveVo.Continuation) this.listener).apply2(source.getResult())
                            : ((SuccessContinuation) this.listener).then(source.getResult());
                    break;
                default:
                    returned = ((Continuation) this.listener).then(source);
                    if (this.role == CONTINUE_WITH) {
                        this.task.setResult(returned);
                        return;
                    }
            }
        } catch (RuntimeExecutionException e) {
            this.task.setException(e.getCause() instanceof Exception ? (Exception) e.getCause() : e);
            return;
        } catch (CancellationException e) {
            this.task.setCanceled();
            return;
        } catch (Exception e) {
            this.task.setException(e);
            return;
        }
        if (returned == null) {
            this.task.setException(new NullPointerException("Continuation returned null"));
            return;
        }
        com.google.android.gms.tasks.Task next = (com.google.android.gms.tasks.Task) returned;
        next.addOnSuccessListener(DIRECT, this.task::setResult);
        next.addOnFailureListener(DIRECT, this.task::setException);
        next.addOnCanceledListener(DIRECT, this.task::setCanceled);
    }
}
