// Stand-in for a Tink AES-EAX key internal (not rebuilt: Tink is not served; only the members called).
package BriveVo;

/** AES-EAX key parameters: key size and output prefix variant. */
public final class EaxParameters {
    public enum Variant { TINK, CRUNCHY, NO_PREFIX }

    public final int keySizeBytes;
    public final Variant variant;

    public EaxParameters(int keySizeBytes, Variant variant) {
        this.keySizeBytes = keySizeBytes;
        this.variant = variant;
    }

    /** Keys of prefixed variants carry an ID. */
    public boolean hasIdRequirement() {
        return this.variant != Variant.NO_PREFIX;
    }
}
