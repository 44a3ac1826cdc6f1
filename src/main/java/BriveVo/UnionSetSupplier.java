/*
 * Builds a read-only set from two lists of ValueSources: each primary source adds one element, and
 * each secondary source adds all members of the collection it returns. get sizes a HashSet from
 * the expected total and fills it, and duplicates collapse.
 */
package BriveVo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class UnionSetSupplier implements AggregateSupplier {
    public static final int ZERO = 0;
    public final List primary;
    public final List secondary;

    static {
        ValueHolder3.of(Collections.EMPTY_SET);
    }

    public UnionSetSupplier(List list, List list2) {
        this.primary = list;
        this.secondary = list2;
    }

    @Override // BriveVo.ValueSource
    public Set get() {
        List list = this.primary;
        int iSize = list.size();
        List list2 = this.secondary;
        // Secondary collections are fetched once and kept, so their get runs once per call and
        // their sizes feed the capacity.
        ArrayList arrayList = new ArrayList(list2.size());
        int iSize2 = iSize;
        for (int i2 = 0; i2 < list2.size(); i2++) {
            Collection collection = (Collection) ((ValueSource) list2.get(i2)).get();
            iSize2 += collection.size();
            arrayList.add(collection);
        }
        // Initial capacity large enough for the expected element count
        int capacity = iSize2 < 3 ? iSize2 + 1
                : iSize2 < 1073741824 ? (int) (iSize2 / 0.75F + 1.0F) : Integer.MAX_VALUE;
        // For 6 expected elements the capacity is 6/0.75+1 = 9, enough for the default 0.75 load
        // factor without rehashing; for 2 it is 3. The count can exceed the final size when
        // duplicates occur.
        HashSet hashSet = new HashSet(capacity);
        for (int i3 = 0; i3 < list.size(); i3++) {
            Object obj = ((ValueSource) list.get(i3)).get();
            // getClass on a null element throws NullPointerException, so null single values are
            // rejected.
            obj.getClass();
            hashSet.add(obj);
        }
        for (int i4 = 0; i4 < arrayList.size(); i4++) {
            for (Object obj2 : (Collection) arrayList.get(i4)) {
                // Null members of a secondary collection are rejected the same way.
                obj2.getClass();
                hashSet.add(obj2);
            }
        }
        return Collections.unmodifiableSet(hashSet);
    }

    public static UnionSetBuilder create(int max, int wsdl) {
        return new UnionSetBuilder(max, wsdl);
    }
}
