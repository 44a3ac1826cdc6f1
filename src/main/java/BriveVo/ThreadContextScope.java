/*
 * Coroutine scope that keeps a context and the thread-local state it replaced in a per-thread
 * slot, and puts that state back before passing a result to the caller's continuation. The
 * constructor saves only when the caller's interceptor is not a CoroutineDispatcher. afterResume
 * restores the slot, then resumes the caller with its own thread elements installed and reinstates
 * the earlier ones afterwards.
 */
package BriveVo;

import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.UndispatchedCoroutine;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.internal.ThreadContextKt;

public final class ThreadContextScope extends ScopeCoroutine {
    public final ThreadLocal savedState;
    /**
     * Set by the first save and never cleared, so restoreThreadContext skips the ThreadLocal read
     * when nothing was ever saved.
     */
    private volatile boolean threadLocalIsSet;

    public ThreadContextScope(Continuation continuation, CoroutineContext context) {
        // Adds ParamKey.KEY when the context lacks it, so the scope's context always carries that
        // element.
        super(context.get(ParamKey.KEY) == null ? context.plus(ParamKey.KEY) : context, continuation);
        this.savedState = new ThreadLocal();
        if (!(continuation.getContext().get(ContinuationInterceptor.Key) instanceof CoroutineDispatcher)) {
            // Without a dispatcher no thread switch happens, so the elements are installed and put
            // back at once only to capture the previous value for a later restore.
            Object oldValue = ThreadContextKt.updateThreadContext(context, null);
            ThreadContextKt.restoreThreadContext(context, oldValue);
            saveThreadContext(context, oldValue);
        }
    }

    public final void restoreThreadContext() {
        if (this.threadLocalIsSet) {
            Pair savedState = (Pair) this.savedState.get();
            if (savedState != null) {
                ThreadContextKt.restoreThreadContext((CoroutineContext) savedState.getFirst(), savedState.getSecond());
            }
            // Clearing the slot makes a second restore on this thread a no-op.
            this.savedState.remove();
        }
    }

    public final void saveThreadContext(CoroutineContext context, Object oldValue) {
        this.threadLocalIsSet = true;
        this.savedState.set(new Pair(context, oldValue));
    }

    @Override // ScopeCoroutine
    protected final void afterResume(Object result) {
        restoreThreadContext();
        Object unwrapped = MiscUtils.unwrapValue(result);
        Continuation continuation = this.uCont;
        CoroutineContext context = continuation.getContext();
        Object oldValue = ThreadContextKt.updateThreadContext(context, null);
        UndispatchedCoroutine state = oldValue != ThreadContextKt.NO_THREAD_ELEMENTS ? CoroutineContextKt.updateUndispatchedCompletion(continuation, context, oldValue) : null;
        try {
            continuation.resumeWith(unwrapped);
        } finally {
            // When there is no undispatched completion, or it reports that it should clear, the
            // previous thread elements are restored even if resumeWith throws.
            if (state == null || state.clearThreadContext()) {
                ThreadContextKt.restoreThreadContext(context, oldValue);
            }
        }
    }

    @Override // ScopeCoroutine
    public final void afterCompletionUndispatched() {
        restoreThreadContext();
    }

    public final boolean shouldRestore() {
        // The result is false only when a save happened but this thread's slot is already empty;
        // the slot is cleared either way.
        boolean unchanged = this.threadLocalIsSet && this.savedState.get() == null;
        this.savedState.remove();
        return !unchanged;
    }
}
