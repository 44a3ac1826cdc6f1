package BriveVo;

/**
 * Base of the read-only lists (Kotlin's AbstractList): subclasses give getSize and get; every
 * change throws UnsupportedOperationException. kind names the list family (0 sub-list view).
 */
public abstract class ListBase extends kotlin.collections.AbstractList {
    public final int kind;

    public ListBase(int kind) {
        this.kind = kind;
    }
}
