/*
 * Wraps a Sequence so it can be iterated once. The first iterator() call atomically takes the
 * source out of the AtomicReference and iterates it.
 */
package BriveVo;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.sequences.Sequence;

public final class OnceIterable implements Sequence {
    public final AtomicReference sequence;

    public OnceIterable(Sequence source) {
        this.sequence = new AtomicReference(source);
    }

    @Override // kotlin.sequences.Sequence
    public final Iterator iterator() {
        Sequence current = (Sequence) this.sequence.getAndSet(null);
        if (current != null) {
            return current.iterator();
        }
        // Every later call finds null, even one racing the first call from another thread, and
        // passes the message to failIllegalState.
        MultiTypeHandler.failIllegalState("This sequence can be consumed only once.");
        return null;
    }
}
