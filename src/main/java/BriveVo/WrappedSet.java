/*
 * Set view over one key's values in a MapBasedMultimap that keeps the owner's totalSize in step
 * when removeAll changes it.
 */
package BriveVo;

import java.util.Collection;
import java.util.Set;

public final class WrappedSet extends WrappedCollection2 implements Set {
    public final MapBasedMultimap owner;

    public WrappedSet(MapBasedMultimap multimap, Object obj, Set set) {
        super(multimap, obj, set, null);
        this.owner = multimap;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        // An empty argument returns false without touching the delegate.
        if (collection.isEmpty()) {
            return false;
        }
        int size = size();
        boolean removeAllFrom = NetworkInfoUtil.removeAllFrom((Set) this.delegate, collection);
        if (removeAllFrom) {
            // The size change is added as a negative amount, so 5 values shrinking to 3 lower
            // totalSize by 2; removeIfEmpty is then called.
            this.owner.totalSize = (this.delegate.size() - size) + this.owner.totalSize;
            removeIfEmpty();
        }
        return removeAllFrom;
    }
}
