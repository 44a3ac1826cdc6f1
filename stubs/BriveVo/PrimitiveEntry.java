// Stand-in for a Tink (keyset/primitive-set) internal (not rebuilt: Tink is not served; only the members called).
package BriveVo;

/** The primitive made for one key entry. */
public final class PrimitiveEntry {
    public final Object primitive;
    public final KeyEntry entry;

    public PrimitiveEntry(Object primitive, KeyEntry entry) {
        this.primitive = primitive;
        this.entry = entry;
    }
}
