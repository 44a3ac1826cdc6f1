package BriveVo;

import java.util.List;
import java.util.RandomAccess;

/** ReversedList of a RandomAccess list, itself marked RandomAccess. */
public final class RandomAccessReversedList extends ReversedList implements RandomAccess {
    public RandomAccessReversedList(List forward) {
        super(forward);
    }
}
