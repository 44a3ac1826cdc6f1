/*
 * Folds a byte range into an int hash by multiplying by 31 and adding each signed byte, wrapping
 * on overflow; for example initial value 1 over bytes {1, 2} gives 32 and then 994.
 */
package BriveVo;

import java.nio.ByteBuffer;

public abstract class ByteArrayHash {
    public static final byte[] EMPTY = new byte[0];

    static {
        ByteBuffer.wrap(EMPTY);
    }

    /**
     * 計算並返回位元組雜湊碼。
     * 從 fromIndex 起（含）取 length 個位元組。
     */
    public static int hashBytes(int initialValue, int fromIndex, int length, byte[] input) {
        int hash = initialValue;
        for (int i = fromIndex; i < fromIndex + length; i++) {
            hash = (hash * 31) + input[i];
        }
        return hash;
    }
}
