/*
 * List and collection helpers: copy any Iterable into a collection, and remove a list's last
 * element either strictly or leniently.
 */
package BriveVo;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public abstract class CollectionUtils3 extends CollectionUtilsBase {
    public static <T> void addAllTo(Iterable<? extends T> elements, AbstractCollection<T> collection) {
        // A Collection source is copied with one addAll call; any other Iterable is walked and its
        // elements are added one at a time.
        if (elements instanceof Collection) {
            collection.addAll((Collection) elements);
            return;
        }
        Iterator<? extends T> it = elements.iterator();
        while (it.hasNext()) {
            T element = it.next();
            collection.add(element);
        }
    }

    public static <T> T removeLast(List<T> list) {
        // An empty list throws instead of calling remove(-1).
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.remove(list.size() - 1);
    }

    public static void removeLastIfPresent(ArrayList<?> list) {
        // An empty list is left as it is, with no exception.
        if (list.isEmpty()) {
            return;
        }
        list.remove(list.size() - 1);
    }
}
