package BriveVo;

/**
 * Continuation that remembers, per thread, a context and its old value, to restore on resume or
 * cancellation.
 */
public final class ThreadContextScope extends ScopedContinuation {
    public final ThreadLocal savedState;
    private volatile boolean threadLocalIsSet;

    public ThreadContextScope(Continuation2 continuation, IIllIlIIIl context) {
        super(continuation, context.IIlI(ParamKey.KEY) == null ? context.lIll(ParamKey.KEY) : context);
        this.savedState = new ThreadLocal();
        // The context is updated and then restored at once; only the old value is kept for a later
        // restore.
        if (!(continuation.getContext().IIlI(EmptyResult.KEY) instanceof IIllIlIIll)) {
            Object oldValue = ThreadContextUtils.updateThreadContext(context, null);
            ThreadContextUtils.restoreThreadContext(context, oldValue);
            saveThreadContext(context, oldValue);
        }
    }

    public final void restoreThreadContext() {
        // The flag lets this skip the ThreadLocal lookup if no state was ever saved. The entry is
        // removed after use, so each save is restored at most once.
        if (this.threadLocalIsSet) {
            SavedThreadState savedState = (SavedThreadState) this.savedState.get();
            if (savedState != null) {
                ThreadContextUtils.restoreThreadContext((IIllIlIIIl) savedState.context, savedState.oldValue);
            }
            this.savedState.remove();
        }
    }

    public final void saveThreadContext(IIllIlIIIl context, Object oldValue) {
        this.threadLocalIsSet = true;
        this.savedState.set(new SavedThreadState(context, oldValue));
    }

    @Override // BriveVo.ScopedContinuation, BriveVo.Continuation2
    public final void resumeWithValue(Object result) {
        restoreThreadContext();
        Object unwrapped = MiscUtils.unwrapValue(result);
        Continuation2 continuation = this.continuation;
        IIllIlIIIl context = continuation.getContext();
        Object oldValue = ThreadContextUtils.updateThreadContext(context, null);
        // UNDEFINED means the update changed nothing, so there is no parent scope to consult.
        ThreadContextScope state = oldValue != ThreadContextUtils.UNDEFINED ? AppUtil.dispatchToParent(continuation, context, oldValue) : null;
        try {
            continuation.ll(unwrapped);
        } finally {
            // Restores unless the parent scope reports that its saved state was already consumed
            // on this thread.
            if (state == null || state.shouldRestore()) {
                ThreadContextUtils.restoreThreadContext(context, oldValue);
            }
        }
    }

    @Override // BriveVo.ScopedContinuation
    public final void onCancelled() {
        restoreThreadContext();
    }

    /**
     * Returns false only when this scope saved state and it has since been cleared on this thread.
     * The entry is removed either way.
     */
    public final boolean shouldRestore() {
        boolean unchanged = this.threadLocalIsSet && this.savedState.get() == null;
        this.savedState.remove();
        return !unchanged;
    }
}
