/*
 * Hashes a string's UTF-8 bytes and keeps only the leading number of bits given at construction.
 * The digest comes from obtainDigest and is used under lock.
 */
package BriveVo;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Hashes a string and truncates the digest to a given number of bits.
 */
public final class TruncatedDigest extends HashBase {
    public final int bitLength;
    public final int byteLength;

    // MessageDigest guarded by lock
    public MessageDigest digest;

    public TruncatedDigest(int truncatedBits) {
        super(8);
        int fullBytes = truncatedBits >> 3;
        int remainderBits = truncatedBits & 7;
        // Bits round up to whole bytes; 12 bits give fullBytes 1, remainder 4, byteLength 2.
        this.byteLength = remainderBits > 0 ? fullBytes + 1 : fullBytes;
        this.bitLength = truncatedBits;
    }

    public byte[] truncatedHash(String input) {
        synchronized (lock) {
            digest = obtainDigest();
            // When no digest is available the result is an empty array.
            if (digest == null) return new byte[0];

            digest.reset();
            digest.update(input.getBytes(StandardCharsets.UTF_8));
            byte[] full = digest.digest();

            int copyLen = full.length > byteLength ? byteLength : full.length;
            byte[] result = new byte[copyLen];
            System.arraycopy(full, 0, result, 0, copyLen);

            int remainderBits = bitLength & 0x07;
            // For 12 bits the two kept bytes form a 16-bit value, shifting right by 4 keeps its
            // top 12 bits, and these are written back big-endian, so the result is right-aligned.
            if (remainderBits > 0) {
                long acc = 0L;
                for (int i = 0; i < copyLen; i++) {
                    if (i > 0) acc <<= 8;
                    acc += (result[i]) & 0xFF;
                }
                long shifted = acc >>> (8 - remainderBits);

                for (int i = byteLength - 1; i >= 0; i--) {
                    result[i] = (byte) (shifted & 0xFF);
                    shifted >>>= 8;
                }
            }
            return result;
        }
    }
}
