/*
 * Immutable pair of a ByteBuffer and an int index, both fixed at construction.
 */
package BriveVo;

import java.nio.ByteBuffer;

public final class BufferSlice {
    public final int index;
    public final ByteBuffer buffer;

    public BufferSlice(ByteBuffer buffer, int i) {
        this.index = i;
        this.buffer = buffer;
    }
}
