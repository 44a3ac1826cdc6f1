package BriveVo;

import java.util.AbstractCollection;
import java.util.Iterator;

/**
 * Live view of a two-key table (TableBase), by kind: 0 its cells (FixedSet, the Set form) and 1
 * its values, one per cell. Size and clearing go to the table.
 */
public class CollectionView extends AbstractCollection {
    public final int kind;
    public final Object source;

    public CollectionView(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Iterator iterator() {
        TableBase table = (TableBase) this.source;
        switch (this.kind) {
            case 0:
                return table.iterator2();
            default:
                return table.cellIterator();
        }
    }

    @Override
    public boolean contains(Object obj) {
        switch (this.kind) {
            case 0:
                return super.contains(obj);
            default:
                return ((TableBase) this.source).containsValue(obj);
        }
    }

    @Override
    public int size() {
        return ((TableBase) this.source).size();
    }

    @Override
    public void clear() {
        ((TableBase) this.source).clear();
    }
}
