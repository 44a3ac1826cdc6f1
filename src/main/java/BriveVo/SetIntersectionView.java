package BriveVo;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

/**
 * A live read-only view of the elements two sets have in common, in the first set's order.
 */
public final class SetIntersectionView extends AbstractSet {
    public final Set set1;
    public final Set set2;

    public SetIntersectionView(Set set1, Set set2) {
        this.set1 = set1;
        this.set2 = set2;
    }

    @Override
    public final Iterator iterator() {
        return new FilteringIterator(this, this.set1, this.set2);
    }

    @Override
    public final int size() {
        int size = 0;
        for (Object element : this.set1) {
            if (this.set2.contains(element)) {
                size++;
            }
        }
        return size;
    }

    @Override
    public final boolean contains(Object object) {
        return this.set1.contains(object) && this.set2.contains(object);
    }
}
