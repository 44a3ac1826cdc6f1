/*
 * Supplies two shared Continuation singletons that differ only by kind. COMPLETED throws
 * IllegalStateException from getContext and resumeWith but still prints that message from
 * toString. NO_OP reports an empty context and drops whatever resumeWith receives. Any kind other
 * than 0 behaves as NO_OP.
 */
package BriveVo;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class CompletedContinuation implements Continuation {
    public static final CompletedContinuation COMPLETED = new CompletedContinuation(0);
    public static final CompletedContinuation NO_OP = new CompletedContinuation(1);
    // 0: already completed, every use fails; 1: ignores results
    public final int kind;

    public CompletedContinuation(int i) {
        this.kind = i;
    }

    private final void ignoreResult(Object obj) {
    }

    @Override
    public final CoroutineContext getContext() {
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("This continuation is already complete");
            default:
                return EmptyCoroutineContext.INSTANCE;
        }
    }

    @Override
    public final void resumeWith(Object obj) {
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("This continuation is already complete");
            default:
                return;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                return "This continuation is already complete";
            default:
                // Non-zero kinds fall back to Object's identity string.
                return super.toString();
        }
    }
}
