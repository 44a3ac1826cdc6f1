/*
 * Value object wrapping a list of rollout assignments, with equality, hash and text form all
 * derived from that list.
 */
package BriveVo;

import java.util.List;

public final class RolloutsState extends RolloutsStateBase {
    public final List rolloutAssignments;

    public RolloutsState(List list) {
        this.rolloutAssignments = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof RolloutsStateBase) {
            RolloutsStateBase rolloutsStateBase = (RolloutsStateBase) obj;
            if (this.rolloutAssignments.equals(((RolloutsState) rolloutsStateBase).rolloutAssignments)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // XORs the list hash with 1000003, so equal lists always give equal hashes.
        return this.rolloutAssignments.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        // Produces text such as RolloutsState{rolloutAssignments=[a, b]}.
        List list = this.rolloutAssignments;
        StringBuilder sb = new StringBuilder("RolloutsState{");
        sb.append("rolloutAssignments=");
        sb.append(list);
        sb.append("}");
        return sb.toString();
    }
}
