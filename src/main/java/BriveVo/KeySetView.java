/*
 * Key set view of an EntryArrayMap. Iteration and indexed access go through the map's entry set,
 * size reads the map's entry count, and contains uses the map's containsKey. It reports itself as
 * a partial view and serializes as a SerializedKeySet, which resolves back to the map's key set.
 */
package BriveVo;

import java.util.Iterator;
import java.util.Map;

public final class KeySetView extends IndexedSet {
    public final EntryArrayMap map;

    public KeySetView(EntryArrayMap map) {
        this.map = map;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final ReadOnlyIterator readOnlyIterator() {
        ReadOnlyIterator entryIterator = this.map.entrySet().readOnlyIterator();
        return new WrappingIterator(new ValueExtractor(entryIterator, 1), 0);
    }

    @Override // java.util.Collection
    public final boolean contains(Object obj) {
        // Follows containsKey, so a key whose lookup yields null is reported absent.
        return this.map.containsKey(obj);
    }

    @Override
    public final Object get(int i) {
        // Index i follows the entry set's list order, so the key at i belongs to the entry at i.
        return ((Map.Entry) this.map.entrySet().asList().get(i)).getKey();
    }

    @Override // java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        return readOnlyIterator();
    }

    @Override // java.util.Collection
    public final int size() {
        return this.map.entryCount;
    }

    @Override
    public Object writeReplace() {
        return new SerializedKeySet(this.map);
    }
}
