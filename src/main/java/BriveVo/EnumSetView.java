/*
 * Read-only set view over one EnumSet, delegating queries to it and caching its hash code.
 * Comparisons with another EnumSetView unwrap that view, so EnumSet operations see the raw set.
 * Serialization writes an EnumSetSerializedForm in place of the view, because both fields are
 * transient.
 */
package BriveVo;

import java.util.Collection;
import java.util.EnumSet;
import java.util.Iterator;

public final class EnumSetView extends ReadOnlySet {
    public static final int NO_FLAGS = 0;
    public final transient EnumSet set;
    /**
     * Zero means not yet computed, so a set whose hash really is 0 is recomputed on each call.
     */
    public transient int cachedHash;

    public EnumSetView(EnumSet enumSet) {
        this.set = enumSet;
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final ReadOnlyIterator iterator() {
        Iterator it = this.set.iterator();
        // Null check on the iterator before it is used.
        it.getClass();
        if (it instanceof ReadOnlyIterator) {
            return (ReadOnlyIterator) it;
        }
        // Iterators that are not already read-only are wrapped before being handed out.
        return new WrappingIterator(it, 2);
    }

    @Override
    public final boolean contains(Object obj) {
        return this.set.contains(obj);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        // Unwrapping lets EnumSet.containsAll compare two enum sets directly instead of walking a
        // view.
        if (collection instanceof EnumSetView) {
            collection = ((EnumSetView) collection).set;
        }
        return this.set.containsAll(collection);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Unwrapped the same way, so a view equals another view or a plain set with the same
        // elements.
        if (obj instanceof EnumSetView) {
            obj = ((EnumSetView) obj).set;
        }
        return this.set.equals(obj);
    }

    @Override
    public final int hashCode() {
        int i = this.cachedHash;
        if (i != 0) {
            return i;
        }
        int hashCode = this.set.hashCode();
        this.cachedHash = hashCode;
        return hashCode;
    }

    @Override
    public final boolean isEmpty() {
        return this.set.isEmpty();
    }

    @Override
    public final int size() {
        return this.set.size();
    }

    @Override
    public final String toString() {
        return this.set.toString();
    }

    @Override
    public Object writeReplace() {
        // The wrapped EnumSet goes into the serialized form, since the view's own fields are
        // skipped.
        return new EnumSetSerializedForm(this.set);
    }
}
