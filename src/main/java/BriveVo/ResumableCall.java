package BriveVo;

/**
 * Continuation that re-enters function each time it is resumed.
 */
public final class ResumableCall extends ContinuationBase {
    public CallContext context;
    public Object result;
    public int label;
    public final SuspendingFunction function;

    public ResumableCall(SuspendingFunction function, Continuation continuation) {
        super(continuation);
        this.function = function;
    }

    @Override
    public final Object resumeWith(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the low bits of label. Function is re-entered with this
        // object as its continuation.
        this.label = this.label | Integer.MIN_VALUE;
        return this.function.invoke(null, this);
    }
}
