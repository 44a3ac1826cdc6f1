package BriveVo;

/**
 * Read-only set whose elements sit in one array range, from getOffset() to getSize() of
 * getElements() (Guava's array-backed ImmutableSet). asList() is a list over that range.
 */
public abstract class ImmutableCollection extends ReadOnlySet {

    /** The backing array; callers must not modify it. */
    public abstract Object[] getElements();

    /** Index of the first element in getElements(). */
    public abstract int getOffset();

    /** Index one past the last element in getElements(). */
    public abstract int getSize();

    /** Copies the elements to the start of destination; returns how many were written. */
    public abstract int copyElementsTo(Object[] destination);

    /** The list over the backing range, built for asList(). */
    public abstract ImmutableList2 asImmutableList();

    /** A set owning its array views no larger structure. */
    @Override
    public boolean isPartialView() {
        return false;
    }

    @Override
    public final ImmutableList2 createAsList() {
        return asImmutableList();
    }
}
