/*
 * Lazily yields only the source elements that pass a filter: a Predicate2 test in mode 0, or
 * membership in the allowedKeys set in mode 1. hasNext searches ahead and caches the match in
 * nextValue. next hands that value out and resets state, so the following hasNext searches again.
 * The state field keeps repeated hasNext calls from skipping elements and blocks re-entry during a
 * search.
 */
package BriveVo;

import java.util.Iterator;
import java.util.Set;

public final class FilteringIterator extends BaseIterator {
   public Object nextValue;
   // 1 = value ready, 2 = not computed, 3 = done, 4 = computing.
   public int state = 2;
   public int mode;
   public Object filter;
   public Iterator source;

   public FilteringIterator() {
      super(4);
   }

   public FilteringIterator(Iterator source, Predicate2 filter) {
      this();
      this.mode = 0;
      this.source = source;
      this.filter = filter;
   }

   public FilteringIterator(SetIntersectionView owner, Set unfiltered, Set allowedKeys) {
      this();
      this.mode = 1;
      this.filter = allowedKeys;
      this.source = unfiltered.iterator();
   }

   @Override
   public final boolean hasNext() {
      // Fails if hasNext is re-entered while a search is running, for example from inside the
      // filter.
      Preconditions.checkState(this.state != 4);
      int state = this.state;
      int stateIndex = state - 1;
      Object found = null;
      if (state == 0) {
         throw null;
      }
      // A stateIndex of 0 means a cached value is ready, and 2 means the source is exhausted; only
      // the not-computed case searches.
      if (stateIndex != 0) {
         if (stateIndex != 2) {
            this.state = 4;
            Object filter = this.filter;
            Iterator source = this.source;
            Object candidate;
            search: switch (this.mode) {
               case 0: {
                  Predicate2 predicate;
                  do {
                     if (!source.hasNext()) {
                        this.state = 3;
                        break search;
                     }
                     predicate = (Predicate2) filter;
                     candidate = source.next();
                  } while (!predicate.test(candidate));
                  found = candidate;
                  break;
               }
               default: {
                  Set allowed;
                  do {
                     if (!source.hasNext()) {
                        this.state = 3;
                        break search;
                     }
                     allowed = (Set) filter;
                     candidate = source.next();
                  } while (!allowed.contains(candidate));
                  found = candidate;
                  break;
               }
            }
            // Reaching the end of source sets state 3 and leaves nextValue null, so hasNext stays
            // false from then on.
            this.nextValue = found;
            if (this.state != 3) {
               this.state = 1;
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public final Object next() {
      if (this.hasNext()) {
         // Marks the value as consumed and drops the reference so the iterator stops holding the
         // element.
         this.state = 2;
         Object result = this.nextValue;
         this.nextValue = null;
         return result;
      }
      IteratorUtils.throwNoSuchElement();
      return null;
   }
}
