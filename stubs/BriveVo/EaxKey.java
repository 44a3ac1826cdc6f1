// Stand-in for a Tink AES-EAX key internal (not rebuilt: Tink is not served; only the members called).
package BriveVo;

/** An AES-EAX key: parameters, key material, output prefix and ID (null without one). */
public final class EaxKey {
    public final EaxParameters parameters;
    public final SecretBytes keyBytes;
    public final Bytes outputPrefix;
    public final Integer idRequirement;

    public EaxKey(EaxParameters parameters, SecretBytes keyBytes, Bytes outputPrefix, Integer idRequirement) {
        this.parameters = parameters;
        this.keyBytes = keyBytes;
        this.outputPrefix = outputPrefix;
        this.idRequirement = idRequirement;
    }
}
