package BriveVo;

import java.util.List;
import java.util.RandomAccess;

/**
 * A WrappedList over a list with fast index access (an ArrayList), marked RandomAccess.
 */
public final class RandomAccessWrappedList extends WrappedList implements RandomAccess {

    public RandomAccessWrappedList(MapBasedMultimap multimap, Object key, List list, WrappedCollection2 parent) {
        super(multimap, key, list, parent);
    }
}
