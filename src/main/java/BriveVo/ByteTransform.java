/*
 * Maps the bytes of data from offset for length bytes to a new array.
 */
package BriveVo;

public interface ByteTransform {
    byte[] transform(byte[] data, int offset, int length);
}
