/*
 * Walks an ImmutableList2 by index for IndexedListIterator, starting at index and bounded by
 * list.size(); get reads through list.get.
 */
package BriveVo;

public final class ListSlice extends IndexedListIterator {
    public final ImmutableList2 list;

    public ListSlice(final ImmutableList2 list, final int index) {
        super(list.size(), index);
        this.list = list;
    }

    @Override
    public final Object get(final int index) {
        return this.list.get(index);
    }
}
