package BriveVo;

import java.lang.ref.Reference;
import java.util.function.Predicate;

/**
 * Entry filters for removeIf. Kind 0 (TaskQueue.removeMatching) matches dead entries: null ones
 * and references whose referent was collected.
 */
public final class ListFilter implements Predicate {
    public final int kind;

    public ListFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object entry) {
        return entry == null || (entry instanceof Reference && ((Reference) entry).get() == null);
    }
}
