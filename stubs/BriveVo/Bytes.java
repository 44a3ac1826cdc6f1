// Stand-in for a Tink AES-EAX key internal (not rebuilt: Tink is not served; only the members called).
package BriveVo;

/** An immutable byte sequence (Tink's util.Bytes). */
public final class Bytes {
    public final byte[] data;

    public Bytes(byte[] data) {
        this.data = data.clone();
    }
}
