package BriveVo;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Continuation frame that resumes its caller's continuation but reports another context, as used
 * while a block runs undispatched in a new context (kotlinx's own frame class is not public).
 */
public final class StackFrameContinuation implements Continuation {
    public final Continuation uCont;
    public final CoroutineContext context;

    public StackFrameContinuation(Continuation uCont, CoroutineContext context) {
        this.uCont = uCont;
        this.context = context;
    }

    @Override
    public final CoroutineContext getContext() {
        return context;
    }

    @Override
    public final void resumeWith(Object result) {
        uCont.resumeWith(result);
    }
}
