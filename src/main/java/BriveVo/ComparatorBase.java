package BriveVo;

import java.util.Comparator;

/**
 * Base of the orderings (Guava-style comparators); ordering names which family the subclass
 * belongs to (0 natural order).
 */
public abstract class ComparatorBase implements Comparator {
    public final int ordering;

    public ComparatorBase(int ordering) {
        this.ordering = ordering;
    }
}
