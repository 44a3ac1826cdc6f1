/*
 * Grows an Object array for builder subclasses: contents holds the elements in its first size
 * slots, and ensureCapacity, sized by expandCapacity, runs before each write. addAll reserves room
 * for a whole Collection first. It bulk-copies an ImmutableCollection2 through copyIntoArray and
 * otherwise calls the subclass's add once per element. sharedArray makes the next ensureCapacity
 * copy the array even when no growth is needed.
 */
package BriveVo;

import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;

public abstract class ArrayBuilder {
    /**
     * Only indexes below size hold elements; the rest of the array is spare room.
     */
    public Object[] contents;
    public int size = 0;
    /**
     * 加一件。
     */
    public abstract ArrayBuilder add(Object object);


    /**
     * 加多件。
     */
    public final void addAll(Iterable objects) {
        if (objects instanceof Collection) {
            final Collection collection = (Collection)objects;
            // Room is reserved before either path because copyIntoArray writes past size without
            // growing the array itself.
            this.ensureCapacity(collection.size());
            if (collection instanceof ImmutableCollection2) {
                final ImmutableCollection2 immutable = (ImmutableCollection2) collection;
                size = immutable.copyIntoArray(this.contents, size);
                return;
            }
            
        }

        final java.util.Iterator iter = objects.iterator();
        while (iter.hasNext()) {
            Object e = iter.next();
            this.add(e);
        }
    }

    /**
     * 加一件：拒 null，不夠就擴容。
     */
    public final void addOne(Object element) {
        Objects.requireNonNull(element);
        ensureCapacity(1);
        contents[size++] = element;
    }

    public final void ensureCapacity(int count) {
        int oldCapacity = contents.length;
        // size + count can overflow to a negative number, which expandCapacity treats as too many
        // elements.
        int newCapacity = expandCapacity(oldCapacity, size + count);
        if (newCapacity > oldCapacity || sharedArray) {
            contents = Arrays.copyOf(contents, newCapacity);
            sharedArray = false;
        }
    }

    public static int expandCapacity(int oldCapacity, int minCapacity) {
        int newCapacity;
        if (minCapacity >= 0) {    
            if (minCapacity <= oldCapacity) {
                return oldCapacity;   // sufficient
            } else {
                // Example: old length 10 and 11 needed gives 10 + 5 + 1 = 16.
                newCapacity = oldCapacity + (oldCapacity >> 1) + 1;  // 1.5x
                if (newCapacity < minCapacity) {
                    // When 1.5x is still short, round up to a power of two: old 4 and 20 needed
                    // gives 7, then highestOneBit(19) = 16, so 32.
                    int bit = Integer.highestOneBit(minCapacity - 1);
                    newCapacity = bit + bit;   // pad to power of 2
                }
                // A sum past Integer.MAX_VALUE wraps negative (for example a bit of 2^30 doubled),
                // so the length is capped at Integer.MAX_VALUE.
                if (newCapacity < 0) {
                    return Integer.MAX_VALUE;
                } else {
                    return newCapacity;
                }
            }
        } else {
            ErrorLogger.failIllegalArgument ("cannot store more than Integer.MAX_VALUE elements");
            
        }
        return 0;

    }


    /** 陣列已交給建好的清單共用，下次寫入前要先複製。 */
    public boolean sharedArray = false;

    /**
     * Creates a builder with room for {@code initialCapacity} elements.
     *
     * @param initialCapacity the initial length of the backing array
     */
    public ArrayBuilder(int initialCapacity) {
        BaseStats.checkNonNegative(initialCapacity, "initialCapacity");
        this.contents = new Object[initialCapacity];
        this.size = 0;
    }
}
