/*
 * Pairs a byte array with an int code; the array is stored by reference.
 */
package BriveVo;

public final class EncodedPayload {
    public final int code;
    public final byte[] bytes;

    public EncodedPayload(byte[] bytes, int code) {
        this.code = code;
        this.bytes = bytes;
    }
}
