/*
 * A value object wrapping one ProfilingTrigger; equality, hashing and toString all derive from
 * that trigger.
 */
package BriveVo;

public final class ProfilingManagerInfo extends ProfilingInfo {
    public final ProfilingTrigger profilingTrigger;

    public ProfilingManagerInfo(ProfilingTrigger profilingTrigger) {
        this.profilingTrigger = profilingTrigger;
    }

    @Override // BriveVo.ProfilingInfo
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ProfilingInfo)) {
            return false;
        }
        return this.profilingTrigger.equals(((ProfilingManagerInfo) ((ProfilingInfo) obj)).profilingTrigger);
    }

    @Override // BriveVo.ProfilingInfo
    public final int hashCode() {
        // XOR with a constant changes the hash but keeps it a function of the trigger alone, so
        // equal triggers still give equal hashes, as equals requires.
        return this.profilingTrigger.hashCode() ^ 1000003;
    }

    @Override // BriveVo.ProfilingInfo
    public final String toString() {
        return "ProfilingManagerInfo{profilingTrigger=" + this.profilingTrigger + "}";
    }
}
