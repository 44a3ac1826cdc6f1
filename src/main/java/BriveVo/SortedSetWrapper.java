package BriveVo;

import java.util.SortedSet;

/**
 * The sorted set that {@link ForwardingSortedSet} forwards to: its calls read {@link #delegate}.
 * The kind passed to the constructor is kept for subclasses that serve several roles.
 */
public abstract class SortedSetWrapper extends ForwardingSortedSet {
    public final int kind;

    /** The set every call is forwarded to; a subclass sets it once its view exists. */
    public SortedSet delegate;

    public SortedSetWrapper(int kind) {
        super(kind);
        this.kind = kind;
    }
}
