package BriveVo;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Shared scratch array for copying buffers, reused between copies.
 */
public final class ByteBufferHelper {
    public static final AtomicReference<byte[]> BUFFER_REF = new AtomicReference<>();
}
