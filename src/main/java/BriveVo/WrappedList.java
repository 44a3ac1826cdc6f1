package BriveVo;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * List view over one key's values in a list-valued multimap. Changes go to the key's list and keep
 * the multimap's total in step; the first value added puts the list back into the map.
 */
public class WrappedList extends WrappedCollection2 implements List {

    public WrappedList(MapBasedMultimap multimap, Object key, List list, WrappedCollection2 parent) {
        super(multimap, key, list, parent);
    }

    public final List listDelegate() {
        return (List) this.delegate;
    }

    @Override
    public final boolean addAll(int index, Collection collection) {
        if (collection.isEmpty()) {
            return false;
        }
        int oldSize = size();
        boolean changed = listDelegate().addAll(index, collection);
        if (changed) {
            this.cache.totalSize += this.delegate.size() - oldSize;
            if (oldSize == 0) {
                storeDelegate();
            }
        }
        return changed;
    }

    @Override
    public final Object get(int index) {
        refreshDelegate();
        return listDelegate().get(index);
    }

    @Override
    public final Object set(int index, Object element) {
        refreshDelegate();
        return listDelegate().set(index, element);
    }

    @Override
    public final void add(int index, Object element) {
        refreshDelegate();
        boolean wasEmpty = this.delegate.isEmpty();
        listDelegate().add(index, element);
        this.cache.totalSize++;
        if (wasEmpty) {
            storeDelegate();
        }
    }

    @Override
    public final Object remove(int index) {
        refreshDelegate();
        Object value = listDelegate().remove(index);
        this.cache.totalSize--;
        removeIfEmpty();
        return value;
    }

    @Override
    public final int indexOf(Object o) {
        refreshDelegate();
        return listDelegate().indexOf(o);
    }

    @Override
    public final int lastIndexOf(Object o) {
        refreshDelegate();
        return listDelegate().lastIndexOf(o);
    }

    @Override
    public final ListIterator listIterator() {
        refreshDelegate();
        return new SynchronizedListIterator(this);
    }

    @Override
    public final ListIterator listIterator(int index) {
        refreshDelegate();
        return new SynchronizedListIterator(this, index);
    }

    /** A range view whose changes also reach the multimap; nested views link to the top view. */
    @Override
    public final List subList(int fromIndex, int toIndex) {
        refreshDelegate();
        List list = listDelegate().subList(fromIndex, toIndex);
        WrappedCollection2 ancestor = this.parent == null ? this : this.parent;
        return list instanceof RandomAccess
                ? new RandomAccessWrappedList(this.cache, this.key, list, ancestor)
                : new WrappedList(this.cache, this.key, list, ancestor);
    }
}
