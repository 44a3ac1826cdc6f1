package BriveVo;

/**
 * Array-backed read-only list (ImmutableList2) whose sublists are views: subList shares the
 * backing array through SubList2 instead of copying.
 */
public abstract class ImmutableList extends ImmutableList2 {

    /** Copies the elements into destination starting at offset; returns the index after the last one written. */
    public int copyIntoArray(Object[] destination, int offset) {
        int size = size();
        for (int i = 0; i < size; i++) {
            destination[offset + i] = get(i);
        }
        return offset + size;
    }

    /** Index in internalArray() one past the last element (arrayOffset() + size()). */
    @Override
    public int internalLength() {
        return arrayOffset() + size();
    }

    @Override
    public ImmutableList subList(int fromIndex, int toIndex) {
        AppUtils.checkRangeBounds(fromIndex, toIndex, size());
        int length = toIndex - fromIndex;
        // The whole list is itself; an empty range is the shared empty list.
        if (length == size()) {
            return this;
        }
        if (length == 0) {
            return ImmutableArrayList.EMPTY;
        }
        return new SubList2(this, fromIndex, length);
    }
}
