package BriveVo;

import android.util.SparseBooleanArray;

/**
 * Collects int flags (e.g. the event codes a listener has seen since its last notification) and
 * hands them out as a BooleanArrayWrapper.
 */
public final class FlagSetBuilder {
    public final SparseBooleanArray flags = new SparseBooleanArray();

    public final void add(int flag) {
        this.flags.append(flag, true);
    }

    /** A copy of the flags added so far. */
    public final BooleanArrayWrapper getValue() {
        return new BooleanArrayWrapper(this.flags.clone());
    }
}
