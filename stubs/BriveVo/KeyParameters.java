// Stand-in for Tink's key Parameters base (not rebuilt: Tink is not served; only the members EmergencyHelper.parseProtoFromBytes calls).
package BriveVo;

public abstract class KeyParameters {
    /** Whether keys made with these parameters carry an ID requirement (an output prefix). */
    public abstract boolean hasIdRequirement();
}
