/*
 * Walks every value of a MapBasedMultimap by stepping through its key-to-collection entries and,
 * within each, through that collection's values. The current collection is kept so that remove can
 * drop its key once the collection becomes empty. Each removal also lowers the multimap's
 * totalSize by one.
 */
package BriveVo;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class FlatValuesIterator implements Iterator {
    public final MapBasedMultimap multimap;
    public final Iterator mapIterator;
    public Collection valueCollection;
    public Iterator valueIterator;

    public FlatValuesIterator(MapBasedMultimap multimap) {
        this.multimap = multimap;
        this.mapIterator = multimap.map.entrySet().iterator();
        this.valueCollection = null;
        // Starting from an empty iterator makes the first next() pull in the first map entry.
        this.valueIterator = java.util.Collections.emptyIterator();
    }

    @Override
    public final boolean hasNext() {
        return this.mapIterator.hasNext() || this.valueIterator.hasNext();
    }

    @Override
    public final Object next() {
        if (!this.valueIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) this.mapIterator.next();
            entry.getKey();
            Collection collection = (Collection) entry.getValue();
            this.valueCollection = collection;
            this.valueIterator = collection.iterator();
        }
        return this.valueIterator.next();
    }

    @Override
    public final void remove() {
        this.valueIterator.remove();
        Collection collection = this.valueCollection;
        Objects.requireNonNull(collection);
        if (collection.isEmpty()) {
            // Drops the key once this iterator has removed its last value.
            this.mapIterator.remove();
        }
        this.multimap.totalSize--;
    }
}
