/*
 * A view of a contiguous range of a parent ImmutableList. It shares the parent's backing array and
 * maps each index i to parent index offset + i. A sublist of this view is created on the parent
 * with shifted bounds, so nesting does not build chains of views.
 */
package BriveVo;

public final class SubList2 extends ImmutableList {
    
    public final ImmutableList parentList;
    public final transient int offset;
    public final transient int length;
    
    public SubList2(ImmutableList list, int i, int i2) {
        super();
        this.parentList = list;
        this.offset = i;
        this.length = i2;
    }

    @Override
    public final boolean isPartialView() {
        // A sublist always views part of its parent's array.
        return true;
    }

    @Override
    public final int internalLength() {
        // Adding the parent's array offset makes this the end position of the range within the
        // shared array; for example, parent offset 2, offset 3 and length 4 give 9.
        return this.offset + this.length + this.parentList.arrayOffset();
    }

    @Override
    public final Object[] internalArray() {
        return this.parentList.internalArray();
    }

    @Override
    public final Object get(int i) {
        AppUtils.checkIndexBound(i, this.length);
        return this.parentList.get(i + this.offset);
    }

    @Override
    public final ImmutableList subList(int i, int i2) {
        // Bounds are checked against this view's length before they are shifted by offset; for
        // example, subList(1, 3) on offset 5 becomes parent range 6 to 8.
        AppUtils.checkRangeBounds(i, i2, this.length);
        int i3 = this.offset;
        return this.parentList.subList(i + i3, i2 + i3);
    }

    @Override
    public final int arrayOffset() {
        return this.parentList.arrayOffset() + this.offset;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
