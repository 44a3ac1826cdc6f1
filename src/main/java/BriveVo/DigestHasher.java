/*
 * Fingerprints a space-separated string. Each word is hashed with Checks.hashWord and the hashes
 * are packed into bytes. The packed bytes then go through the MessageDigest from createDigest
 * under the shared lock, and at most the first 4 digest bytes are returned. If createDigest yields
 * null, the result is an empty array.
 */
package BriveVo;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;

public final class DigestHasher extends HashBase {
    public MessageDigest digest;

    public final byte[] digestWords(String string) {
        byte[] input;
        // Consecutive spaces yield empty words, which are hashed too; split drops trailing empty
        // words.
        String[] split = string.split(" ");
        int length = split.length;
        int outputLength = 4;
        // Pack the word hashes more compactly the more words there are
        if (length == 1) {
            int hash = Checks.hashWord(split[0]);
            ByteBuffer allocate = ByteBuffer.allocate(4);
            allocate.order(ByteOrder.LITTLE_ENDIAN);
            allocate.putInt(hash);
            input = allocate.array();
        } else if (length < 5) {
            byte[] packed = new byte[length + length];
            for (int index = 0; index < split.length; index++) {
                int hash = Checks.hashWord(split[index]);
                // Folds 32 bits to 16. For example, hash 0x12345678 gives 0x1234 ^ 0x5678 =
                // 0x444C, stored low byte first as 0x4C, 0x44.
                int folded = (hash >> 16) ^ ((char) hash);
                byte high = (byte) (folded >> 8);
                byte low = (byte) folded;
                int offset = index + index;
                byte[] pair = {low, high};
                packed[offset] = pair[0];
                packed[offset + 1] = pair[1];
            }
            input = packed;
        } else {
            byte[] packed = new byte[length];
            for (int index = 0; index < split.length; index++) {
                int hash = Checks.hashWord(split[index]);
                // XORs all four bytes into one. For example, 0x12345678 gives 0x12 ^ 0x34 ^ 0x56 ^
                // 0x78 = 0x08.
                packed[index] = (byte) ((hash >> 24) ^ ((hash & 255) ^ ((hash >> 8) & 255) ^ ((hash >> 16) & 255)));
            }
            input = packed;
        }
        this.digest = createDigest();
        synchronized (lock) {
            MessageDigest messageDigest = this.digest;
            if (messageDigest != null) {
                messageDigest.reset();
                this.digest.update(input);
                byte[] hashBytes = this.digest.digest();
                int hashLength = hashBytes.length;
                // The result length is the smaller of 4 and the digest length.
                if (hashLength <= 4) {
                    outputLength = hashLength;
                }
                byte[] result = new byte[outputLength];
                System.arraycopy(hashBytes, 0, result, 0, outputLength);
                return result;
            }
            return new byte[0];
        }
    }

    public DigestHasher(int i) {
        super(i);
    }
}
