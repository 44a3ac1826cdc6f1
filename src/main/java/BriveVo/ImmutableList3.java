package BriveVo;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * Read-only list with no elements. INSTANCE is the shared one (an EmptyImmutableList, which
 * serializes through SingletonSerialForm back to INSTANCE). The kind passed to the constructor is
 * kept for subclasses that serve several roles.
 */
public class ImmutableList3 extends AbstractList implements RandomAccess {
    public static final ImmutableList3 INSTANCE = new EmptyImmutableList();
    public final int kind;

    public ImmutableList3(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}
