package BriveVo;

import android.util.SparseBooleanArray;

/**
 * Wrapper for a {@link SparseBooleanArray} that compares and hashes by the wrapped array.
 */
public final class BooleanArrayWrapper {
    public final SparseBooleanArray values;

    /**
     * Creates a wrapper for the given boolean array.
     *
     * @param values the boolean array to wrap
     */
    public BooleanArrayWrapper(SparseBooleanArray values) {
        this.values = values;
    }

    /**
     * Equality and hash both defer to the wrapped array, so two wrappers match exactly when their
     * arrays are equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BooleanArrayWrapper)) return false;
        BooleanArrayWrapper that = (BooleanArrayWrapper) other;
        return values.equals(that.values);
    }

    @Override
    public final int hashCode() {
        return values.hashCode();
    }
}
