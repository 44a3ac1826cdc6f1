package BriveVo;

import java.util.Iterator;

/**
 * Base of the read-only iterators: remove is not supported. kind names the iterator family
 * (1 and 2 read-only list iterators, 3 list cursor, 4 indexed or filtering, 5 byte iterator). A
 * byte iterator supplies nextByte and next boxes it.
 */
public abstract class BaseIterator implements Iterator {
    public final int kind;

    public BaseIterator(int kind) {
        this.kind = kind;
    }

    /** The next byte; only byte iterators (kind 5) have one. */
    public byte nextByte() {
        throw new UnsupportedOperationException("not a byte iterator");
    }

    @Override
    public Object next() {
        return Byte.valueOf(nextByte());
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
