// Stand-in for a Tink (keyset/primitive-set) internal (not rebuilt: Tink is not served; only the members called).
package BriveVo;

/** A Tink key; its parameters describe it in error messages. */
public abstract class TinkKey {
    public abstract Object getParameters();
}
