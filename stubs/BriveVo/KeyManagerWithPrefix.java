// Stand-in for a Tink (keyset/primitive-set) internal (not rebuilt: Tink is not served; only the members called).
package BriveVo;

/** A key that knows its output prefix. */
public interface KeyManagerWithPrefix {
    PrefixKey getPrefixKey();
}
