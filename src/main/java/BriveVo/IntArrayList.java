/*
 * A growable list of primitive ints kept in an array with a separate size, so capacity can exceed
 * the number of elements. Boxed List calls unbox to int and use the same storage as getInt and
 * addInt. Every mutator here first calls ensureMutable from the base class, and the shared EMPTY
 * instance is built with the mutable flag false, so it depends on that check to stay empty. Copies
 * made by mutableCopyWithCapacity are always mutable.
 */
package BriveVo;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class IntArrayList extends MutableListBase implements RandomAccess, MutableCopyable {
    public static final IntArrayList EMPTY;
    public static final int[] EMPTY_ARRAY;
    public int[] array;
    /**
     * Entries at or past size are ignored by equals, hashCode and indexOf.
     */
    public int size;
    
    static {
        EMPTY_ARRAY = new int[0];
        EMPTY = new IntArrayList(IntArrayList.EMPTY_ARRAY, 0, false);
    }
    
    @Override
    public final boolean add(final Object element) {
        // The Integer cast throws ClassCastException for other types, and unboxing a null throws
        // NullPointerException.
        this.addInt((Integer) element);
        return true;
    }
    
    public IntArrayList(final int[] array, final int size, final boolean mutable) {
        super(mutable);
        // The array is stored as given, not copied, so the caller and the list share it.
        this.array = array;
        this.size = size;
    }
    
    public final void ensureIndexInRange(final int index) {
        // Valid indices run from 0 to size minus one; with size 3, both 3 and -1 are rejected.
        if (index >= 0 && index < this.size) {
            return;
        }
        ScreenCaptureHelper.throwIndexOutOfBounds(StringUtils.join("Index:", index, this.size, ", Size:"));
    }
    
    public final int getInt(final int index) {
        this.ensureIndexInRange(index);
        return this.array[index];
    }
    
    @Override
    public final void add(final int index, final Object element) {
        final int val = (int)element;
        this.ensureMutable();
        if (index >= 0) {
            final int size = this.size;
            // index may equal size, which appends at the end.
            if (index <= size) {
                final int[] copyArray = this.array;
                // When full, the new array is filled in two pieces that leave a gap at index;
                // inserting 9 at index 1 of [5, 7] gives [5, 9, 7].
                if (size >= copyArray.length) {
                    final int[] array = new int[BundleFactory.growCapacity(copyArray.length, 3, 2, 1, 10)];
                    System.arraycopy(this.array, 0, array, 0, index);
                    System.arraycopy(this.array, index, array, index + 1, this.size - index);
                    this.array = array;
                }
                else {
                    // System.arraycopy handles overlapping ranges as if through a temporary copy,
                    // so shifting right in place keeps every value.
                    System.arraycopy(copyArray, index, copyArray, index + 1, size - index);
                }
                this.array[index] = val;
                ++this.size;
                ++this.modCount;
                return;
            }
        }
        ScreenCaptureHelper.throwIndexOutOfBounds(StringUtils.join("Index:", index, this.size, ", Size:"));
    }
    
    @Override
    public final boolean addAll(final Collection c) {
        this.ensureMutable();
        // Throws NullPointerException for a null collection before any element is read.
        c.getClass();
        if (!(c instanceof IntArrayList)) {
            return super.addAll(c);
        }
        final IntArrayList list = (IntArrayList)c;
        final int otherSize = list.size;
        if (otherSize == 0) {
            return false;
        }
        final int oldSize = this.size;
        // Rejects a combined size above Integer.MAX_VALUE before the addition can wrap; with
        // oldSize at MAX_VALUE minus 1 and otherSize 2, this throws.
        if (0x7FFFFFFF - oldSize < otherSize) {
            throw new OutOfMemoryError();
        }
        final int newSize = oldSize + otherSize;
        int[] array = this.array;
        if (newSize > array.length) {
            // Grows to exactly newSize with no spare room.
            array = Arrays.copyOf(array, newSize);
            this.array = array;
        }
        System.arraycopy(list.array, 0, array, this.size, list.size);
        this.size = newSize;
        ++this.modCount;
        return true;
    }
    
    @Override
    public final boolean contains(final Object o) {
        return this.indexOf(o) != -1;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IntArrayList)) {
            return super.equals(o);
        }
        final IntArrayList other = (IntArrayList)o;
        if (this.size != other.size) {
            return false;
        }
        final int[] thisArray = this.array;
        final int[] otherArray = other.array;
        for (int i = 0; i < this.size; ++i) {
            if (thisArray[i] != otherArray[i]) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public final Object get(final int index) {
        this.ensureIndexInRange(index);
        return this.array[index];
    }
    
    @Override
    public final int hashCode() {
        int result = 1;
        for (int i = 0; i < this.size; ++i) {
            // Same formula as List.hashCode with Integer elements, so [1, 2] gives (1*31+1)*31+2 =
            // 994 here and in any equal list.
            result = result * 31 + this.array[i];
        }
        return result;
    }
    
    @Override
    public final int indexOf(final Object o) {
        // Non-Integer arguments, null included, always give -1, so contains(1L) is false.
        if (o instanceof Integer) {
            final int element = (int)o;
            for (int n = this.size, i = 0; i < n; ++i) {
                if (this.array[i] == element) {
                    return i;
                }
            }
        }
        return -1;
    }
    
    @Override
    public final IntArrayList mutableCopyWithCapacity(final int capacity) {
        if (capacity >= this.size) {
            // A capacity of 0 is only allowed when size is 0, and it then reuses the shared empty
            // array.
            return new IntArrayList((capacity == 0) ? IntArrayList.EMPTY_ARRAY : Arrays.copyOf(this.array, capacity), this.size, true);
        }
        // A capacity below size is rejected; the null return is reached only if this call returns
        // normally.
        ErrorReporter2.throwIllegalArgument();
        return null;
    }
    
    public final void addInt(final int value) {
        this.ensureMutable();
        final int size = this.size;
        int[] array = this.array;
        // Growth happens only when every slot is used.
        if (size == array.length) {
            array = new int[BundleFactory.growCapacity(array.length, 3, 2, 1, 10)];
            System.arraycopy(this.array, 0, array, 0, this.size);
            this.array = array;
        }
        array[this.size++] = value;
    }
    
    @Override
    public final Object remove(final int index) {
        this.ensureMutable();
        this.ensureIndexInRange(index);
        final int[] array = this.array;
        final int value = array[index];
        final int size = this.size;
        // Removing the last element needs no shift.
        if (index < size - 1) {
            System.arraycopy(array, index + 1, array, index, size - index - 1);
        }
        --this.size;
        ++this.modCount;
        return value;
    }
    
    @Override
    public final void removeRange(final int fromIndex, final int toIndex) {
        this.ensureMutable();
        if (toIndex >= fromIndex) {
            final int[] array = this.array;
            // Only the order of the bounds is checked here; removing [1, 3) from a list of size 5
            // moves elements 3 and 4 down to 1 and 2 and leaves size 3.
            System.arraycopy(array, toIndex, array, fromIndex, this.size - toIndex);
            this.size -= toIndex - fromIndex;
            ++this.modCount;
            return;
        }
        ScreenCaptureHelper.throwIndexOutOfBounds("toIndex < fromIndex");
    }
    
    @Override
    public final Object set(final int index, final Object element) {
        // Replacing a value leaves modCount unchanged, since the size does not change.
        final int val = (int)element;
        this.ensureMutable();
        this.ensureIndexInRange(index);
        final int[] array = this.array;
        final int[] array2 = array;
        final int n = index;
        final int value = array2[n];
        array[index] = val;
        return value;
    }
    
    @Override
    public final int size() {
        return this.size;
    }
}
