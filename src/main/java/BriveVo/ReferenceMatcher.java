package BriveVo;

import java.lang.ref.WeakReference;
import java.util.function.Predicate;

/**
 * Matches weak references in a registry list. Kind 1 matches the reference to target and every
 * cleared reference, so one removeIf drops a stopped screen and the dead entries together.
 */
public final class ReferenceMatcher implements Predicate {
    public final int kind;
    public final Object target;

    public ReferenceMatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean test(Object o) {
        Object referent = ((WeakReference) o).get();
        return referent == null || referent == target;
    }
}
