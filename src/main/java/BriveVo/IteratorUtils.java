package BriveVo;

import java.util.NoSuchElementException;

/**
 * Failures of the iterators: next or previous called when there is no element left.
 */
public final class IteratorUtils {
    private IteratorUtils() {
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }
}
