/*
 * Comparator that uses the elements' own compareTo, ascending when kind is 0 and descending for
 * any other kind; toString names the order the same way.
 */
package BriveVo;

import java.io.Serializable;

public final class NaturalOrdering extends ComparatorBase implements Serializable {
    public static final NaturalOrdering NATURAL_ORDER = new NaturalOrdering(0);
    public static final NaturalOrdering REVERSE_ORDER = new NaturalOrdering(1);
    public final int kind;

    public NaturalOrdering(int i) {
        super(0);
        this.kind = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Comparable comparable = (Comparable) obj;
                Comparable comparable2 = (Comparable) obj2;
                // getClass() on both arguments makes a null input throw NullPointerException
                // before comparing.
                comparable.getClass();
                comparable2.getClass();
                return comparable.compareTo(comparable2);
            default:
                Comparable comparable3 = (Comparable) obj;
                Comparable comparable4 = (Comparable) obj2;
                comparable3.getClass();
                // The same reference compares as 0 without calling compareTo. Otherwise the
                // operands are swapped, so compare(1, 2) returns 2.compareTo(1), a positive value.
                if (comparable3 == comparable4) {
                    return 0;
                }
                return comparable4.compareTo(comparable3);
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "Ordering.natural()";
            default:
                return "Ordering.natural().reverse()";
        }
    }
}
