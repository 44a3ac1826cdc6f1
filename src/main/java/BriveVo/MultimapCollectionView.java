package BriveVo;

import java.util.AbstractCollection;
import java.util.Iterator;

/**
 * Live view of every value of a multimap, key by key; removing through it removes the pair from
 * the multimap. kind 0: a map-based multimap.
 */
public final class MultimapCollectionView extends AbstractCollection {
    public final int kind;
    public final MapBasedMultimap multimap;

    public MultimapCollectionView(int kind, MapBasedMultimap multimap) {
        this.kind = kind;
        this.multimap = multimap;
    }

    @Override
    public final Iterator iterator() {
        return new FlatValuesIterator(this.multimap);
    }

    @Override
    public final int size() {
        return this.multimap.size();
    }

    @Override
    public final void clear() {
        this.multimap.clear();
    }
}
