package BriveVo;

import kotlin.sequences.Sequence;

/**
 * A sequence without its first count elements; MultiIterator (kind 2) skips them lazily when
 * iteration starts.
 */
public final class DropSequence {
    public final Sequence source;
    public final int count;

    public DropSequence(Sequence source, int count) {
        this.source = source;
        this.count = count;
    }
}
