// Stand-in for a Tink (keyset/primitive-set) internal (not rebuilt: Tink is not served; only the members called).
package BriveVo;

/** Tink's output prefix types; TINK_PREFIX is Tink's own 5-byte prefix. */
public enum KeyFormat {
    TINK_PREFIX, LEGACY, RAW, CRUNCHY
}
