/*
 * Combines a list of Predicate2 tests into one test that passes only when every listed test
 * passes. The tests are checked in list order and checking stops at the first failure. Equality,
 * hash and text form all come from the held list.
 */
package BriveVo;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public final class AndPredicate implements Serializable, Predicate2 {
  public final List predicates;

  public AndPredicate(List predicates) {
    this.predicates = predicates;
  }

  @Override
  public final boolean test(Object t) {
    // An empty list passes every input. Each element must be a Predicate2, or the cast throws
    // ClassCastException.
    for (int i = 0; i < predicates.size(); i++) {
      if (!((Predicate2) predicates.get(i)).test(t)) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj instanceof AndPredicate) {
      AndPredicate other = (AndPredicate) obj;
      return predicates.equals(other.predicates);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return predicates.hashCode() + 0x12472c2c;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder("Predicates.and(");
    Iterator iterator = predicates.iterator();
    boolean first = true;
    while (iterator.hasNext()) {
      Object predicate = iterator.next();
      if (!first) {
        builder.append(',');
      }
      builder.append(predicate);
      first = false;
    }
    return builder.append(')').toString();
  }

}
