/*
 * Resumes a suspending call: invokeSuspend stores the result, sets the label's sign bit and calls
 * the owner's suspendWith again with this continuation.
 */
package BriveVo;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation2 extends ContinuationBase {
    public final SuspendOwner owner;
    public Object result;
    public int continuationLabel;

    public SuspendContinuation2(SuspendOwner suspendOwner, Continuation<Object> continuation) {
        super(continuation);
        this.owner = suspendOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.continuationLabel |= Integer.MIN_VALUE;
        return this.owner.suspendWith(null, this);
    }
}
