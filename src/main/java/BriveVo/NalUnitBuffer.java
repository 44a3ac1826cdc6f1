/*
 * Growable byte buffer that appends slices of input only while enabled; startOffset and START_CODE
 * are public values that write leaves untouched.
 */
package BriveVo;

import java.util.Arrays;

public final class NalUnitBuffer {
    public static final byte[] START_CODE = {0, 0, 1};
    public byte[] buffer;
    public boolean enabled;
    public int startOffset;
    public int writePos;

    public final void write(byte[] data, int offset, int limit) {
        if (!this.enabled) {
            return;
        }
        int count = limit - offset;
        byte[] target = this.buffer;
        int length = target.length;
        int position = this.writePos;
        int required = position + count;
        if (length < required) {
            // Grows to twice the needed size, e.g. 10 held bytes plus 8 new need 18, so the array
            // becomes 36 long.
            target = Arrays.copyOf(target, required + required);
            this.buffer = target;
        }
        System.arraycopy(data, offset, target, this.writePos, count);
        this.writePos += count;
    }
}
