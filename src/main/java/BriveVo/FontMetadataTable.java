package BriveVo;

import java.nio.ByteBuffer;

/**
 * The root table of an emoji font's metadata (a FlatBuffers table, little-endian): the buffer,
 * where the table starts, where its vtable starts and the vtable's size in bytes.
 */
public final class FontMetadataTable {
    public ByteBuffer buffer;
    public int tablePosition;
    public int vtableStart;
    public int vtableSize;
}
