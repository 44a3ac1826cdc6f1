// Stand-in for a Tink (keyset/primitive-set) internal (not rebuilt: Tink is not served; only the members called).
package BriveVo;

/** One key of a keyset: the key, its id and how its ciphertexts are prefixed. */
public final class KeyEntry {
    public final TinkKey key;
    public final int keyId;
    public final KeyFormat outputPrefixType;

    public KeyEntry(TinkKey key, int keyId, KeyFormat outputPrefixType) {
        this.key = key;
        this.keyId = keyId;
        this.outputPrefixType = outputPrefixType;
    }
}
