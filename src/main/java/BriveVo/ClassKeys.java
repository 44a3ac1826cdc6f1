package BriveVo;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * An unmodifiable set of keys that keeps the order the keys were first given in; a repeated key
 * is kept once. Null keys are rejected.
 */
public final class ClassKeys extends AbstractSet {
    public final Set elements;

    public ClassKeys(Collection keys) {
        LinkedHashSet set = new LinkedHashSet();
        for (Object key : keys) {
            if (key == null) {
                throw new NullPointerException("null key");
            }
            set.add(key);
        }
        this.elements = Collections.unmodifiableSet(set);
    }

    /** The set of the first count keys of array. */
    public static ClassKeys fromArray(Object[] array, int count) {
        return new ClassKeys(Arrays.asList(array).subList(0, count));
    }

    /** The set of the six keys followed by the keys of rest. */
    public static ClassKeys of(Object e1, Object e2, Object e3, Object e4, Object e5, Object e6, Object[] rest) {
        Object[] all = new Object[6 + rest.length];
        all[0] = e1;
        all[1] = e2;
        all[2] = e3;
        all[3] = e4;
        all[4] = e5;
        all[5] = e6;
        System.arraycopy(rest, 0, all, 6, rest.length);
        return fromArray(all, all.length);
    }

    /** The keys of collection; a ClassKeys is returned as it is. */
    public static ClassKeys copyOf(Collection collection) {
        if (collection instanceof ClassKeys) {
            return (ClassKeys) collection;
        }
        return new ClassKeys(collection);
    }

    @Override
    public boolean contains(Object o) {
        return elements.contains(o);
    }

    @Override
    public Iterator iterator() {
        return elements.iterator();
    }

    @Override
    public int size() {
        return elements.size();
    }
}
