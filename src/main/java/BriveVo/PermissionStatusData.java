/*
 * Snapshot of a permission check: the required and recommended permission lists, the time of the
 * check, and flags derived from whether each list is empty.
 */
package BriveVo;

import java.util.ArrayList;
import java.util.List;

public final class PermissionStatusData {

    public final List required;
    public final List recommended;
    public final long checkTime;
    public final boolean hasRequired;
    public final boolean hasRecommended;

    public PermissionStatusData(long checkTime, ArrayList required, ArrayList recommended) {
        this.required = required;
        this.recommended = recommended;
        // The flags are computed once here and the lists are kept by reference, so later changes
        // to a list do not update them.
        this.hasRequired = !required.isEmpty();
        this.hasRecommended = !recommended.isEmpty();
        this.checkTime = checkTime;
    }

    @Override
    public final String toString() {
        // fromCache is always printed as false.
        return "PermissionStatusData{required=" + this.required + ", recommended=" + this.recommended
                + ", fromCache=false, checkTime=" + this.checkTime + "}";
    }
}
