package BriveVo;

public final class ListSlice extends IndexedListIterator {
    public final CollectionUtils4 list;

    /**
     * index is the starting cursor position. The bound is list.size() at construction.
     */
    public ListSlice(final CollectionUtils4 list, final int index) {
        super(list.size(), index);
        this.list = list;
    }

    @Override
    public final Object get(final int index) {
        return this.list.get(index);
    }
}
