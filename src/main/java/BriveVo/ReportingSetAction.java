/*
 * Wraps a set via HashBase and submits a REPORTING_SET action each time zza runs.
 */
package BriveVo;

import java.util.Set;

public final class ReportingSetAction extends HashBase implements ReportingAction {
    public ReportingSetAction(Set set) {
        super(set);
    }

    @Override
    public final void zza() {
        submitAction(ActionKind.REPORTING_SET);
    }
}
