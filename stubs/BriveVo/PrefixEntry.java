// Stand-in for a Tink (keyset/primitive-set) internal (not rebuilt: Tink is not served; only the members called).
package BriveVo;

/** A primitive set entry: the primitive and its key id. */
public final class PrefixEntry {
    public final PrimitiveEntry primitive;
    public final int keyId;

    public PrefixEntry(PrimitiveEntry primitive, int keyId) {
        this.primitive = primitive;
        this.keyId = keyId;
    }
}
