package BriveVo;

public final class ImmutableListBuilder extends ArrayBuilder {

    public ImmutableListBuilder(int size) { super(size); }

    @Override
    public final ArrayBuilder add(Object element) {
        addOne (element);
        return this;
    }

    /**
     * Returns an immutable list backed by this builder's array; the next add copies the
     * array first.
     */
    public final ImmutableList2 toImmutableList() {
        // The built list shares contents. The next add copies the array first (see
        // ensureCapacity).
        sharedArray = true;
        // The list covers only the first size slots.
        return ImmutableList2.fromArray(contents, size);

    }

}
