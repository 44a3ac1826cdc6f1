/*
 * Two-value enum whose static block puts NOT_SET under key 0 and EVENT_OVERRIDE under key 5 in a
 * SparseArray.
 */
package BriveVo;

import android.util.SparseArray;

public enum OverrideMode {
    NOT_SET,
    EVENT_OVERRIDE;

    static {
        SparseArray sparseArray = new SparseArray<>();
        sparseArray.put(0, NOT_SET);
        sparseArray.put(5, EVENT_OVERRIDE);
    }
}
