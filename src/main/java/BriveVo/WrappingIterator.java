package BriveVo;

import java.util.Iterator;

/** Read-only view of another iterator; kind 2 passes hasNext/next straight through. */
public final class WrappingIterator extends ReadOnlyIterator {
    public final Iterator source;
    public final int kind;

    public WrappingIterator(Iterator source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return this.source.hasNext();
    }

    @Override
    public Object next() {
        return this.source.next();
    }
}
