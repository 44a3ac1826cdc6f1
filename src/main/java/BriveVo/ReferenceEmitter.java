package BriveVo;

import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceEmitter implements Emitter, ValueHolder {
    public final AtomicReference reference;

    @Override // BriveVo.Emitter
    public final Object emit(Object obj, Continuation2 continuation) {
        this.reference.set((EmittedResult) obj);
        return Completion.DONE;
    }

    @Override // BriveVo.ValueHolder
    public final Marker2 getHolder() {
        return new ReferenceSnapshot(this.reference);
    }

    public ReferenceEmitter(AtomicReference atomicReference) {
        this.reference = atomicReference;
    }

    /**
     * Equality and hash depend only on the holder, and getHolder builds a new ReferenceSnapshot on
     * each call.
     */
    public final boolean equals(Object obj) {
        return (obj instanceof Emitter) && (obj instanceof ValueHolder) && getHolder().equals(((ValueHolder) obj).getHolder());
    }

    public final int hashCode() {
        return getHolder().hashCode();
    }
}
