/*
 * Resumption object for a suspending call in SuspendableOwner. invokeSuspend stores the delivered
 * value in result, sets the top bit of flags, and re-enters owner.runSuspend, passing null for the
 * first two arguments and itself as the third.
 */
package BriveVo;

/** {@link SuspendableOwner} 中掛起函式的續體。 */
public final class ConnectionContinuation extends ContinuationBase {
    public Object result;

    public ConnectionContinuation(SuspendableOwner owner, ContinuationBase _completion) {
        super(_completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.runSuspend(null, null, this);
    }

    public final SuspendableOwner owner;
    public ValueTransformer transformer;
    public String key;
    public TrackedConnection connection;
    public int flags;
}
