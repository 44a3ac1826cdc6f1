/*
 * Gives set subclasses a kind tag plus bulk operations. removeAll hands the work to
 * NetworkInfoUtil.removeAllFrom. retainAll rejects a null collection, because the getClass call
 * throws NullPointerException, before using AbstractSet's iterator-based retention. Both methods
 * behave the same for every kind value.
 */
package BriveVo;

import java.util.AbstractSet;
import java.util.Collection;

// AbstractKindedSet base - shared removeAll/retainAll dispatching
public abstract class AbstractKindedSet<E extends Object> extends AbstractSet<E> {
    public final int kind;

    public AbstractKindedSet(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        switch (kind) {
            case 0:
                return NetworkInfoUtil.removeAllFrom(this, collection);
            default:
                return NetworkInfoUtil.removeAllFrom(this, collection);
        }
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        switch (kind) {
            case 0:
                collection.getClass();
                return super.retainAll(collection);
            default:
                collection.getClass();
                return super.retainAll(collection);
        }
    }
}
