/*
 * Implements SortedSet by casting this to SortedSetWrapper and passing each call to that wrapper's
 * delegate field, so any instance that is not a SortedSetWrapper throws ClassCastException on its
 * first method call. Every overriding method is final, so subclasses cannot intercept individual
 * operations. Results, including the iterator and the headSet, subSet and tailSet views, are
 * returned straight from the delegate without wrapping.
 */
package BriveVo;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;

/**
 * A sorted set that forwards every call to the sorted set held in
 * {@link SortedSetWrapper#delegate}. Every instance is expected to be a {@link SortedSetWrapper}.
 */
public abstract class ForwardingSortedSet
    extends ForwardingBase
    implements SortedSet, Set, Collection
{

  /**
   * Filling or allocating the result array is left to the delegate's toArray(Object[]).
   */
  @Override
  public final Object[] toArray(Object[] os) {
    return ((SortedSetWrapper) this).delegate.toArray(os);
  }

  /**
   * Neither constructor sets state; the delegate is reached only through the SortedSetWrapper
   * cast.
   */
  public ForwardingSortedSet() {}

  @Override
  public final boolean add(Object o) {
    return ((SortedSetWrapper) this).delegate.add(o);
  }

  @Override
  public final boolean addAll(Collection collection) {
    return ((SortedSetWrapper) this).delegate.addAll(collection);
  }

  @Override
  public final void clear() {
    ((SortedSetWrapper) this).delegate.clear();
  }

  @Override
  public final Comparator comparator() {
    return ((SortedSetWrapper) this).delegate.comparator();
  }

  @Override
  public final boolean contains(Object o) {
    return ((SortedSetWrapper) this).delegate.contains(o);
  }

  @Override
  public final boolean containsAll(Collection collection) {
    return ((SortedSetWrapper) this).delegate.containsAll(collection);
  }

  /**
   * The identity check answers true for the wrapper itself without touching the delegate; anything
   * else counts as equal exactly when the delegate says so.
   */
  @Override
  public final boolean equals(Object o) {
    return o == this || ((SortedSetWrapper) this).delegate.equals(o);
  }

  @Override
  public final Object first() {
    return ((SortedSetWrapper) this).delegate.first();
  }

  /**
   * Hashing the delegate keeps hashCode consistent with equals, which also defers to the delegate.
   */
  @Override
  public final int hashCode() {
    return ((SortedSetWrapper) this).delegate.hashCode();
  }

  @Override
  public final SortedSet headSet(Object o) {
    return ((SortedSetWrapper) this).delegate.headSet(o);
  }

  @Override
  public final boolean isEmpty() {
    return ((SortedSetWrapper) this).delegate.isEmpty();
  }

  @Override
  public final Iterator iterator() {
    return ((SortedSetWrapper) this).delegate.iterator();
  }

  @Override
  public final Object last() {
    return ((SortedSetWrapper) this).delegate.last();
  }

  @Override
  public final boolean remove(Object o) {
    return ((SortedSetWrapper) this).delegate.remove(o);
  }

  @Override
  public final boolean removeAll(Collection collection) {
    return ((SortedSetWrapper) this).delegate.removeAll(collection);
  }

  @Override
  public final boolean retainAll(Collection collection) {
    return ((SortedSetWrapper) this).delegate.retainAll(collection);
  }

  @Override
  public final int size() {
    return ((SortedSetWrapper) this).delegate.size();
  }

  @Override
  public final SortedSet subSet(Object o, Object o1) {
    return ((SortedSetWrapper) this).delegate.subSet(o, o1);
  }

  @Override
  public final SortedSet tailSet(Object o) {
    return ((SortedSetWrapper) this).delegate.tailSet(o);
  }

  @Override
  public final Object[] toArray() {
    return ((SortedSetWrapper) this).delegate.toArray();
  }

  /**
   * The int parameter is never read; this builds the same stateless object as the no-argument
   * constructor.
   */
  public ForwardingSortedSet(int ignored) {}

}
