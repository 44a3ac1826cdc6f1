/*
 * Contract for an audio stage that maps an input format to an output format, takes input buffers,
 * and returns processed output until end of stream. Reset clears it.
 */
package BriveVo;

import com.google.android.gms.internal.ads.zzco;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public interface AudioProcessor {
    /**
     * Zero-capacity direct buffer in native byte order, shared by every implementation.
     */
    ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

    default long getOutputOffset(long value) {
        return value;
    }

    AudioFormat process(AudioFormat inputFormat) throws zzco;

    void queueInput(ByteBuffer byteBuffer);

    void setFormat(StreamMetadata metadata);

    boolean isActive();

    void queueEndOfStream();

    ByteBuffer getOutput();

    boolean isEnded();

    void reset();
}
