package BriveVo;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.AdaptedFunctionReference;

/**
 * The function reference reference::set as a flow collector's function (Kotlin's adapted reference
 * to AtomicReference.set). Two snapshots of the same AtomicReference are equal.
 */
public final class ReferenceSnapshot extends AdaptedFunctionReference implements Function2, Marker2 {
    public ReferenceSnapshot(AtomicReference reference) {
        // Arity 2: the value and the continuation.
        super(2, reference, AtomicReference.class, "set", "set(Ljava/lang/Object;)V", 0);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        ((AtomicReference) this.receiver).set(value);
        return Unit.INSTANCE;
    }
}
