package BriveVo;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Continuation that re-enters function each time it is resumed.
 */
public final class ResumableCall extends ContinuationBase {
    public Object context;
    public Object result;
    public int label;
    public final Function2 function;

    public ResumableCall(Function2 function, Continuation continuation) {
        super(continuation);
        this.function = function;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the low bits of label. Function is re-entered with this
        // object as its continuation.
        this.label = this.label | Integer.MIN_VALUE;
        return this.function.invoke(null, this);
    }
}
