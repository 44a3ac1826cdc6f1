package BriveVo;

import java.util.Iterator;

/** An iterator that does not support remove(). */
public abstract class ReadOnlyIterator implements Iterator {
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
