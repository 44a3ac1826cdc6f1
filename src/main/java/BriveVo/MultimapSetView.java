package BriveVo;

import java.util.AbstractSet;
import java.util.Iterator;

/**
 * Live view of every value of a set-valued multimap, key by key; removing through it removes the
 * pair from the multimap. kind 0: a map-based multimap.
 */
public final class MultimapSetView extends AbstractSet {
    public final int kind;
    public final MapBasedMultimap multimap;

    public MultimapSetView(int kind, MapBasedMultimap multimap) {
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
