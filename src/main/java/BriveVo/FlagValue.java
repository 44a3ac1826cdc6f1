/*
 * Immutable holder for one boolean flag, fixed at construction.
 */
package BriveVo;

public final class FlagValue {
    public final boolean enabled;

    public FlagValue(boolean enabled) {
        this.enabled = enabled;
    }
}
