/*
 * Static helpers that move bytes between streams, files and NIO buffers. readToDirectBuffer drains
 * a stream into a direct buffer, borrowing a shared 16 KiB scratch array through bufferCache.
 * mapFile maps a whole file read-only, and writeBuffer writes a buffer's contents into a file.
 * Both file methods close their channel and RandomAccessFile on the success path and on the
 * failure path. Errors from close are swallowed there, so the exception that caused the failure is
 * the one that reaches the caller.
 */
package BriveVo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.concurrent.atomic.AtomicReference;

public abstract class ByteBufferFiles {
    // Read buffer reused between calls of readToDirectBuffer
    public static final AtomicReference bufferCache;

    static {
        bufferCache = new AtomicReference();
    }

    public static ByteBuffer readToDirectBuffer(InputStream stream) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream(0x4000);
        // getAndSet(null) takes the array out of the cache, so a concurrent caller finds null and
        // allocates its own array instead of sharing one mid-read.
        byte[] data = ((byte[]) bufferCache.getAndSet(null));
        if(data == null) {
            data = new byte[0x4000];
        }

        while(true) {
            int read = stream.read(data);
            if(read < 0) {
                break;
            }

            output.write(data, 0, read);
        }

        // The scratch array goes back into the cache only after a complete read; if stream.read
        // throws, it is not returned and the next call allocates a fresh one.
        bufferCache.set(data);
        data = output.toByteArray();
        // put leaves the position at the end of the copied data, and rewind resets it to 0. For a
        // 10-byte stream the result has position 0 and limit 10, ready to be read from the start.
        return ByteBufferFiles.rewind(ByteBuffer.allocateDirect(data.length).put(data));
    }

    public static ByteBuffer rewind(ByteBuffer buffer) {
        // The cast to Buffer makes the call resolve to Buffer.position(int) rather than
        // ByteBuffer's covariant override; the limit is left unchanged.
        return (ByteBuffer) ((Buffer) buffer).position(0);
    }

    public static MappedByteBuffer mapFile(File file) throws IOException {
        FileChannel channel = null;
        RandomAccessFile randomAccessFile = null;
        MappedByteBuffer mapped;
        try {
            long length = file.length();
            // A MappedByteBuffer is indexed by int, so files larger than Integer.MAX_VALUE bytes
            // are refused first; empty files are refused next.
            if(length > 0x7FFFFFFFL) {
                throw new IOException("File too large to map into memory");
            }

            if(length == 0L) {
                throw new IOException("File unsuitable for memory mapping");
            }

            randomAccessFile = new RandomAccessFile(file, "");
            channel = randomAccessFile.getChannel();
            // load() asks the operating system to bring the mapped pages into memory before the
            // buffer is returned.
            mapped = channel.map(FileChannel.MapMode.READ_ONLY, 0L, length).load();
        }
        catch(Throwable exception) {
            if(channel != null) {
                try {
                    channel.close();
                }
                catch(IOException ignored) {
                }
            }

            if(randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                }
                catch(IOException ignored) {
                }
            }

            throw exception;
        }

        // Closing the channel after mapping does not invalidate the returned buffer; the mapping
        // stays usable until the buffer itself is garbage-collected.
        try {
            channel.close();
        }
        catch(IOException ignored) {
        }

        try {
            randomAccessFile.close();
        }
        catch(IOException ignored) {
        }

        return mapped;
    }

    public static void writeBuffer(ByteBuffer buffer, File file) throws IOException {
        // Rewinding first means the data is taken from index 0 up to the limit, whatever position
        // the caller left; the fresh channel starts writing at file offset 0.
        ByteBufferFiles.rewind(buffer);
        RandomAccessFile randomAccessFile = null;
        FileChannel channel = null;
        try {
            randomAccessFile = new RandomAccessFile(file, "");
            channel = randomAccessFile.getChannel();
            channel.write(buffer);
            // force(false) pushes the file content to storage without its metadata before the
            // channel is closed.
            channel.force(false);
            channel.close();
            randomAccessFile.close();
        }
        catch(Throwable exception) {
            if(channel != null) {
                try {
                    channel.close();
                }
                catch(IOException ignored) {
                }
            }

            if(randomAccessFile == null) {
                throw exception;
            }

            try {
                randomAccessFile.close();
            }
            catch(IOException ignored2) {
            }

            throw exception;
        }

        try {
            channel.close();
        }
        catch(IOException ignored) {
        }

        try {
            randomAccessFile.close();
        }
        catch(IOException ignored) {
        }
    }
}
