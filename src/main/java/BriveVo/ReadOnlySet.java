package BriveVo;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Read-only set base (Guava's ImmutableSet). Equality and hash follow the Set contract; asList()
 * is built once and reused.
 */
public abstract class ReadOnlySet extends ReadOnlyCollection implements Set {
    public transient ImmutableList2 asListCache;

    /** Whether hashCode() is cheap (cached or stored); only then does equals compare hashes first. */
    public boolean isHashCodeFast() {
        return false;
    }

    /** The elements as a list in iteration order. */
    public ImmutableList2 asList() {
        ImmutableList2 list = this.asListCache;
        if (list == null) {
            list = createAsList();
            this.asListCache = list;
        }
        return list;
    }

    /** Builds the list returned by asList(); by default a copy of the elements. */
    public ImmutableList2 createAsList() {
        return ImmutableList2.copyOf(this);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Set)) {
            return false;
        }
        Set other = (Set) obj;
        // Two sets with cheap, different hashes cannot be equal.
        if (isHashCodeFast() && (other instanceof ReadOnlySet) && ((ReadOnlySet) other).isHashCodeFast()
                && hashCode() != other.hashCode()) {
            return false;
        }
        try {
            return size() == other.size() && containsAll(other);
        } catch (NullPointerException | ClassCastException e) {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return NetworkInfoUtil.setHash(this);
    }

    /** Serialized as an unmodifiable set of the elements, in iteration order. */
    @Override
    public Object writeReplace() {
        return Collections.unmodifiableSet(new LinkedHashSet(this));
    }
}
