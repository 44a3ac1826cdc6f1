package BriveVo;

/**
 * Read-only list over a range of a backing array, from getOffset() to getBaseSize(); subList
 * returns an OffsetList over the same array. The kind passed to the constructor is kept for
 * subclasses that serve several roles.
 */
public abstract class ImmutableListBase extends ImmutableList2 {
    public final int kind;

    public ImmutableListBase(int kind) {
        this.kind = kind;
    }

    /** Index in internalArray() of the first element. */
    public abstract int getOffset();

    /** Index in internalArray() one past the last element. */
    public abstract int getBaseSize();

    @Override
    public final int arrayOffset() {
        return getOffset();
    }

    @Override
    public final int internalLength() {
        return getBaseSize();
    }

    @Override
    public ImmutableListBase subList(int fromIndex, int toIndex) {
        AppUtils.checkRangeBounds(fromIndex, toIndex, size());
        return new OffsetList(this, fromIndex, toIndex - fromIndex);
    }
}
