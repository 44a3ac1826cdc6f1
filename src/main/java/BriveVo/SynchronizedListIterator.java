/*
 * ListIterator over a WrappedList's delegate list. Each delegated call first validates the
 * iterator, and add keeps the owner's cached total size in step.
 */
package BriveVo;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class SynchronizedListIterator extends EntryIterator implements ListIterator {
   public final WrappedList owner;

   public SynchronizedListIterator(WrappedList owner) {
      super(owner);
      this.owner = owner;
   }

   public SynchronizedListIterator(WrappedList owner, int index) {
      super(owner, ((List)owner.delegate).listIterator(index));
      this.owner = owner;
   }

   public final ListIterator delegate() {
      // Every delegated operation goes through here, so validateIterator runs before the wrapped
      // iterator is touched.
      this.validateIterator();
      return (ListIterator)(Iterator)this.delegateIterator;
   }

   @Override
   public final void add(Object element) {
      WrappedList owner = this.owner;
      // Emptiness is read before inserting; storeDelegate runs after an add to an empty list, and
      // the cached total rises by one either way.
      boolean wasEmpty = owner.isEmpty();
      this.delegate().add(element);
      owner.cache.totalSize++;
      if (wasEmpty) {
         owner.storeDelegate();
      }

   }

   @Override
   public final boolean hasPrevious() {
      return this.delegate().hasPrevious();
   }

   @Override
   public final int nextIndex() {
      return this.delegate().nextIndex();
   }

   @Override
   public final Object previous() {
      return this.delegate().previous();
   }

   @Override
   public final int previousIndex() {
      return this.delegate().previousIndex();
   }

   @Override
   public final void set(Object element) {
      // set leaves the element count unchanged, so the cached total is not touched.
      this.delegate().set(element);
   }
}
