package BriveVo;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

/**
 * Flattens a key-to-collection map into one entry per value, walking each key's collection before
 * moving to the next key.
 */
public final class MultimapEntryIterator implements Iterator {
    public final MapBasedMultimap owner;
    public final Iterator outerIterator;
    public Object currentKey;
    public Collection currentCollection;
    public Iterator innerIterator;

    public MultimapEntryIterator(MapBasedMultimap mapBasedMultimap) {
        this.owner = mapBasedMultimap;
        this.outerIterator = mapBasedMultimap.map.entrySet().iterator();
        this.currentKey = null;
        this.currentCollection = null;
        // Starting from an empty inner iterator makes the first next() pull the first map entry.
        this.innerIterator = java.util.Collections.emptyIterator();
    }

    @Override
    public final boolean hasNext() {
        return this.outerIterator.hasNext() || this.innerIterator.hasNext();
    }

    @Override
    public final Object next() {
        if (!this.innerIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) this.outerIterator.next();
            this.currentKey = entry.getKey();
            this.currentCollection = (Collection) entry.getValue();
            this.innerIterator = this.currentCollection.iterator();
        }
        Object key = this.currentKey;
        Object value = this.innerIterator.next();
        return new java.util.AbstractMap.SimpleImmutableEntry(key, value);
    }

    @Override
    public final void remove() {
        this.innerIterator.remove();
        Collection collection = this.currentCollection;
        Objects.requireNonNull(collection);
        // Drop the key once its last value is removed, so the map never keeps empty collections
        // from here.
        if (collection.isEmpty()) {
            this.outerIterator.remove();
        }
        // Keeps the owner's cached total in step with removals made through this iterator.
        this.owner.totalSize--;
    }
}
