/*
 * Presents a window of length elements, starting at offset within another ImmutableListBase, that
 * shares the source's backing array instead of copying it.
 */
package BriveVo;

public final class OffsetList extends ImmutableListBase {
    public final transient int length;
    public final transient int offset;
    public final ImmutableListBase source;

    public OffsetList(final ImmutableListBase source, final int offset, final int length) {
        super(0);
        this.source = source;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final boolean isPartialView() {
        // A window always views part of its source's array.
        return true;
    }

    @Override
    public final int getBaseSize() {
        // Array index just past the window's last element: offset 2, source offset 3 and length 4
        // give 9.
        return this.offset + this.source.getOffset() + this.length;
    }

    @Override
    public final Object get(final int index) {
        // The index is checked against length, not the source size, and then shifted: with offset
        // 2, get(1) reads source.get(3).
        BaseStats.checkElementIndex(index, this.length);
        return this.source.get(index + this.offset);
    }

    @Override
    public final Object[] internalArray() {
        return this.source.internalArray();
    }

    @Override
    public final int getOffset() {
        // Positions in the shared array add this window's offset to the source's own, so offset 2
        // over a source at offset 3 starts at array index 5.
        return this.offset + this.source.getOffset();
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final ImmutableListBase subList(final int fromIndex, final int toIndex) {
        AppUtils.checkRangeBounds(fromIndex, toIndex, this.length);
        // Slicing goes straight to the source with shifted bounds, so windows never nest:
        // subList(1, 3) with offset 2 asks the source for 3 to 5.
        return this.source.subList(this.offset + fromIndex, this.offset + toIndex);
    }

}
