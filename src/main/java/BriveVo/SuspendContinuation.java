/*
 * Resumption object for a suspending call in SuspendableOwner. invokeSuspend stores the delivered
 * value in result, sets the top bit of flags, and re-enters owner.runSuspendAgain, passing null,
 * null and itself.
 */
package BriveVo;

/** {@link SuspendableOwner} 中掛起函式的續體。 */
public final class SuspendContinuation extends ContinuationBase {
    public Object result;

    public SuspendContinuation(SuspendableOwner owner, ContinuationBase _completion) {
        super(_completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.runSuspendAgain(null, null, this);
    }

    public final SuspendableOwner owner;
    public Object value;
    public Throwable error;
    public int label;
    public int flags;
}
