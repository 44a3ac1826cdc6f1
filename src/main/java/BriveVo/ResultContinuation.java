/*
 * Holds the saved state of a suspended SuspendFunctionOwner.runSuspend call. On resumption,
 * invokeSuspend stores the result, sets the sign bit of valueA and calls runSuspend again with
 * this object. It returns whatever that call returns.
 */
package BriveVo;

// Suspended state of SuspendFunctionOwner.runSuspend.
public final class ResultContinuation extends ContinuationBase {
    public boolean flag;
    public final SuspendFunctionOwner owner;
    public ResponseCache resultFlags;
    public Object sourceA;
    public Object sourceB;
    public SlotHolder slotA;
    public CallContext context;
    public SlotHolder slotB;
    public Object stateHolder;
    public int valueA;

    public ResultContinuation(SuspendFunctionOwner suspendFunctionOwner, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = suspendFunctionOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.stateHolder = obj;
        // The OR sets only the top bit and leaves the lower bits of valueA as they were.
        this.valueA |= Integer.MIN_VALUE;
        return this.owner.runSuspend(false, null, this);
    }
}
