// Stand-in for a Tink wrapper's private primitive-with-key-id holder (e.g. WrappedAead's AeadWithId, private to tink-android 1.21.0; only the members called).
package BriveVo;

/** A primitive set entry: the primitive and its key id. */
public final class PrefixEntry {
    public final Object primitive;
    public final int keyId;

    public PrefixEntry(Object primitive, int keyId) {
        this.primitive = primitive;
        this.keyId = keyId;
    }
}
