// Stand-in for a Tink AES-EAX key internal (not rebuilt: Tink is not served; only the members called).
package BriveVo;

/** Secret key material; target holds the Bytes. */
public final class SecretBytes {
    public final Object target;

    public SecretBytes(Bytes bytes) {
        this.target = bytes;
    }
}
