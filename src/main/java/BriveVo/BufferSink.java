/*
 * Declares buffer writing, positioning, range copy, fill, compare, mark and lookup operations plus
 * a timing report. It holds only signatures: implementations supply all behavior and any call
 * order.
 */
package BriveVo;

import java.nio.ByteBuffer;

public interface BufferSink {
    void reportTiming(int i, long j, long j2);

    void flushChunk(int i);

    void writeBuffer(ByteBuffer byteBuffer, int i);

    void writeBufferAt(ByteBuffer byteBuffer, int i);

    void seekTo(int i);

    void skip(int i);

    void copyRange(int i, int i2, int i3, int i4, int i5);

    void fillRange(int i, int i2);

    int compareRange(int i, int i2, int i3);

    void markRange(int i, int i2);

    int lookup(int i, int i2);

    int zza();

    boolean zzc();

    void zzg();

    void zzi();

    Object zzp();

    Object zzq();

    Object zzr();
}
