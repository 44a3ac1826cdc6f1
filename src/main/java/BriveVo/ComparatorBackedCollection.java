package BriveVo;

import java.util.AbstractCollection;
import java.util.Comparator;

/** A collection kept in the order of its comparator (like a sorted set that is not a SortedSet). */
public abstract class ComparatorBackedCollection extends AbstractCollection {
    public final Comparator comparator;

    protected ComparatorBackedCollection(Comparator comparator) {
        this.comparator = comparator;
    }
}
