package BriveVo;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.SortedSet;

/**
 * A SortedSet that forwards every call to {@link #delegate()}. The kind passed to the constructor
 * is kept for subclasses that serve several roles.
 */
public abstract class SortedSetWrapper implements SortedSet {
    public final int kind;

    public SortedSetWrapper(int kind) {
        this.kind = kind;
    }

    /** The set every call is forwarded to. */
    public abstract Object delegate();

    private SortedSet set() {
        return (SortedSet) delegate();
    }

    @Override
    public Comparator comparator() {
        return set().comparator();
    }

    @Override
    public SortedSet subSet(Object fromElement, Object toElement) {
        return set().subSet(fromElement, toElement);
    }

    @Override
    public SortedSet headSet(Object toElement) {
        return set().headSet(toElement);
    }

    @Override
    public SortedSet tailSet(Object fromElement) {
        return set().tailSet(fromElement);
    }

    @Override
    public Object first() {
        return set().first();
    }

    @Override
    public Object last() {
        return set().last();
    }

    @Override
    public int size() {
        return set().size();
    }

    @Override
    public boolean isEmpty() {
        return set().isEmpty();
    }

    @Override
    public boolean contains(Object o) {
        return set().contains(o);
    }

    @Override
    public Iterator iterator() {
        return set().iterator();
    }

    @Override
    public Object[] toArray() {
        return set().toArray();
    }

    @Override
    public Object[] toArray(Object[] a) {
        return set().toArray(a);
    }

    @Override
    public boolean add(Object o) {
        return set().add(o);
    }

    @Override
    public boolean remove(Object o) {
        return set().remove(o);
    }

    @Override
    public boolean containsAll(Collection c) {
        return set().containsAll(c);
    }

    @Override
    public boolean addAll(Collection c) {
        return set().addAll(c);
    }

    @Override
    public boolean retainAll(Collection c) {
        return set().retainAll(c);
    }

    @Override
    public boolean removeAll(Collection c) {
        return set().removeAll(c);
    }

    @Override
    public void clear() {
        set().clear();
    }

    @Override
    public boolean equals(Object o) {
        return o == this || set().equals(o);
    }

    @Override
    public int hashCode() {
        return set().hashCode();
    }

    @Override
    public String toString() {
        return set().toString();
    }
}
