/*
 * Multimap base whose collection for each key is a list. Both get and wrapCollection return a view
 * over that list, and they choose the random-access wrapper whenever the list implements
 * RandomAccess.
 */
package BriveVo;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

public abstract class MapCollectionBase extends MapBasedMultimap {
    private static final long serialVersionUID = 6588350623831699109L;

    public MapCollectionBase(AbstractMap abstractMap) {
        super(abstractMap);
    }

    @Override
    public final Collection get(Object obj) {
        List list;
        List wrapped;
        Collection collection = (Collection) this.map.get(obj);
        // A key with no entry gets a fresh collection from createCollection. This method only
        // wraps that collection; it does not put it into the map itself.
        if (collection == null) {
            list = (List) createCollection(obj);
        } else {
            list = (List) collection;
        }
        if (list instanceof RandomAccess) {
            wrapped = new RandomAccessWrappedList(this, obj, list, null);
        } else {
            wrapped = new WrappedList(this, obj, list, null);
        }
        return wrapped;
    }

    @Override
    public final Collection wrapCollection(Object obj, Collection collection) {
        List list = (List) collection;
        if (list instanceof RandomAccess) {
            return new RandomAccessWrappedList(this, obj, list, null);
        }
        return new WrappedList(this, obj, list, null);
    }
}
