package BriveVo;

import java.util.Iterator;

/**
 * Entry set of an EntryArrayMap: iterates the map's entry array in order.
 */
public final class MapEntrySet extends EntrySetBase {
    public final EntryArrayMap map;

    public MapEntrySet(EntryArrayMap map) {
        this.map = map;
    }

    @Override
    public ImmutableList2 createAsList() {
        return ImmutableList2.fromArray(this.map.entries, this.map.entryCount);
    }

    @Override
    public Iterator iterator() {
        return readOnlyIterator();
    }

    @Override
    public ReadOnlyIterator readOnlyIterator() {
        return new WrappingIterator(asList().iterator(), 0);
    }
}
