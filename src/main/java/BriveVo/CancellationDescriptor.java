package BriveVo;

import java.util.concurrent.ScheduledFuture;

/**
 * kind decides how target is cast in toString: 0 ScheduledFuture, 1 Function1, anything else
 * DisposableHandle. A target of another type throws ClassCastException.
 */
public final class CancellationDescriptor implements CancellationHandler {
    public final int kind;
    public final Object target;

    public CancellationDescriptor(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final String toString() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                return "CancelFutureOnCancel[" + ((ScheduledFuture)obj) + "]";
            case 1:
                // The address shown is this descriptor's, not the callback's.
                return "CancelHandler.UserSupplied[" + ((kotlin.jvm.functions.Function1)obj).getClass().getSimpleName() + '@' + kotlinx.coroutines.DebugStringsKt.getHexAddress(this) + ']';
            default:
                return "DisposeOnCancel[" + ((kotlinx.coroutines.DisposableHandle)obj) + ']';
        }
    }
}
