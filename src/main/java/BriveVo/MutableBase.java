package BriveVo;

import java.util.AbstractList;

/**
 * Base of the repeated-field lists: a list built as mutable or not; every change first checks
 * that it is mutable.
 */
public abstract class MutableBase extends AbstractList implements ProtoList {
    public final boolean isMutable;

    public MutableBase(boolean isMutable) {
        this.isMutable = isMutable;
    }

    /** Throws UnsupportedOperationException for a list built as immutable. */
    public final void ensureIsMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }
}
