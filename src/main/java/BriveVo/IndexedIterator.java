package BriveVo;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator over the entries of an AbstractCompactMap in its iteration order; subclasses turn an
 * entry index into the element (key, entry or value). A change to the map not made through this
 * iterator fails the next call with ConcurrentModificationException.
 */
public abstract class IndexedIterator implements Iterator {
    public final AbstractCompactMap map;
    /** The map's metadata (modification count) this iterator expects. */
    public int expectedMetadata;
    public int currentIndex;
    /** Index of the entry last returned, or -1 when there is none to remove. */
    public int indexToRemove;

    public IndexedIterator(AbstractCompactMap map) {
        this.map = map;
        this.expectedMetadata = map.metadata;
        this.currentIndex = map.head();
        this.indexToRemove = -1;
    }

    public abstract Object elementAt(int index);

    @Override
    public final boolean hasNext() {
        return this.currentIndex >= 0;
    }

    @Override
    public final Object next() {
        checkForConcurrentModification();
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        this.indexToRemove = this.currentIndex;
        Object result = elementAt(this.currentIndex);
        this.currentIndex = this.map.getNext(this.currentIndex);
        return result;
    }

    @Override
    public final void remove() {
        checkForConcurrentModification();
        Preconditions.checkState(this.indexToRemove >= 0);
        // The removal below changes the map's count once; this iterator expects it.
        this.expectedMetadata += AbstractCompactMap.MODIFICATION_COUNT_INCREMENT;
        this.map.remove(this.map.keysArray()[this.indexToRemove]);
        this.currentIndex = this.map.indexOrDefault(this.currentIndex, this.indexToRemove);
        this.indexToRemove = -1;
    }

    public final void checkForConcurrentModification() {
        if (this.map.metadata != this.expectedMetadata) {
            throw new ConcurrentModificationException();
        }
    }
}
