/*
 * Flow collector that writes each emitted value into a shared AtomicReference, replacing the
 * previous one, and completes at once with Unit. Equality and hashing go through a
 * ReferenceSnapshot of the same reference.
 */
package BriveVo;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ReferenceEmitter implements FlowCollector, ValueHolder {
    public final AtomicReference reference;

    @Override // BriveVo.Emitter
    public final Object emit(Object obj, Continuation continuation) {
        this.reference.set(obj);
        return Unit.INSTANCE;
    }

    @Override // BriveVo.ValueHolder
    public final Marker2 getHolder() {
        return new ReferenceSnapshot(this.reference);
    }

    public ReferenceEmitter(AtomicReference atomicReference) {
        this.reference = atomicReference;
    }

    public final boolean equals(Object obj) {
        // getHolder builds a new ReferenceSnapshot on every call, so equality rests entirely on
        // ReferenceSnapshot.equals; the other object must be both a FlowCollector and a
        // ValueHolder.
        return (obj instanceof FlowCollector) && (obj instanceof ValueHolder) && getHolder().equals(((ValueHolder) obj).getHolder());
    }

    public final int hashCode() {
        return getHolder().hashCode();
    }
}
