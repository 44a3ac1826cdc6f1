/*
 * A read-only view of a range of an ImmutableArrayList that shares the parent's backing array
 * instead of copying it. Every index is shifted by offset and checked against length.
 */
package BriveVo;

public final class OffsetSubList extends ImmutableList {
    public final ImmutableArrayList parent;
    public final transient int offset;
    public final transient int length;

    public OffsetSubList(final ImmutableArrayList parent, final int offset, final int length) {
        this.parent = parent;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final int internalLength() {
        // End position in the shared array; e.g. parent arrayOffset 2, offset 3 and length 4 give
        // 9, while arrayOffset gives 5.
        return this.parent.arrayOffset() + this.offset + this.length;
    }

    @Override
    public final Object[] internalArray() {
        return this.parent.internalArray();
    }

    @Override
    public final ImmutableList subList(final int n, final int n2) {
        AppUtils.checkRangeBounds(n, n2, this.length);
        final ImmutableArrayList parent = this.parent;
        final int offset = this.offset;
        // Bounds are checked against this view, then the shifted range is taken from the parent;
        // e.g. subList(1, 3) with offset 3 asks the parent for 4 to 6.
        return parent.subList(n + offset, n2 + offset);
    }

    @Override
    public final Object get(final int n) {
        IndexChecks.checkIndex(n, this.length);
        return this.parent.get(n + this.offset);
    }

    @Override
    public final int arrayOffset() {
        return this.parent.arrayOffset() + this.offset;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
