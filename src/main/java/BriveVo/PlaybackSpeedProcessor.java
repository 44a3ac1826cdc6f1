/*
 * Changes the speed, pitch and sample rate of PCM audio by passing bytes through a
 * SampleResampler. process() records the requested input and output formats as pending.
 * setFormat() makes them active and then either builds a new resampler or zeroes the existing one.
 * queueInput() feeds bytes in and drains them, and getOutput() hands out the resampled bytes one
 * chunk at a time. queueEndOfStream() pads and trims the tail, and isEnded() reports when every
 * output frame has been taken. The input and output byte totals let getOutputOffset map input time
 * to output time.
 */
package BriveVo;

import com.google.android.gms.internal.ads.zzco;

import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class PlaybackSpeedProcessor implements AudioProcessor {
    public float playbackSpeed;
    public float playbackPitch;
    public AudioFormat pendingInputFormat;
    public AudioFormat pendingOutputFormat;
    public AudioFormat activeInputFormat;
    public AudioFormat activeOutputFormat;
    public int outputSampleRate;
    public ByteBuffer pendingOutput;
    public ByteBuffer outputBuffer;
    public boolean configured;
    public SampleResampler sonic;
    public long totalInputBytes;
    public long totalOutputBytes;
    public boolean endOfStreamQueued;

    // Until enough output exists, scale by the speed alone; afterwards use the measured byte ratio.
    @Override
    public final long getOutputOffset(long j) {
        // Example: with fewer than 1024 output bytes so far, j=1000000 at speed 2.0 gives 500000.
        if (totalOutputBytes < 1024) {
            return (long) ((double) j / playbackSpeed);
        }
        long j2 = totalInputBytes;
        SampleResampler sonic = this.sonic;
        sonic.getClass();
        int i2 = sonic.inputFrames;
        int i3 = sonic.channels;
        // This counts the input bytes the resampler has already consumed: the total queued minus
        // the frames still waiting in its input, times channels and bytes per sample.
        long bytesBufferedInSink = j2 - sonic.sink.bytesPerFrame() * (i2 * i3);
        long j4 = activeOutputFormat.sampleRate;
        long j5 = activeInputFormat.sampleRate;
        if (j4 == j5) {
            // Scales j by output bytes over consumed input bytes, rounding down. Example: 10000
            // output bytes from 20000 consumed bytes turns j=1000 into 500.
            return AudioMath.scaleLong(j, totalOutputBytes, bytesBufferedInSink, RoundingMode.DOWN);
        }
        // When the rates differ, the input/output rate ratio is folded into the same division, so
        // no intermediate value is rounded.
        return AudioMath.scaleLong(j, totalOutputBytes * j5, bytesBufferedInSink * j4, RoundingMode.DOWN);
    }

    @Override
    public final AudioFormat process(AudioFormat audioFormat) throws zzco {
        int i = audioFormat.encoding;
        // Only encodings 2 and 4 are accepted; any other encoding throws, and the processor is
        // left unconfigured.
        if (i != 2 && i != 4) {
            throw new zzco("Unhandled input format:", audioFormat);
        }
        int i2 = outputSampleRate;
        // An outputSampleRate of -1 means the input rate is kept. Example: 44100 Hz input with -1
        // gives 44100 Hz output.
        if (i2 == -1) {
            i2 = audioFormat.sampleRate;
        }
        pendingInputFormat = audioFormat;
        AudioFormat audioFormat2 = new AudioFormat(i2, audioFormat.channelCount, i);
        pendingOutputFormat = audioFormat2;
        configured = true;
        return audioFormat2;
    }

    @Override
    public final void queueInput(ByteBuffer byteBuffer) {
        if (byteBuffer.hasRemaining()) {
            SampleResampler sonic = this.sonic;
            sonic.getClass();
            int remaining = byteBuffer.remaining();
            totalInputBytes += remaining;
            int i = sonic.channels;
            BufferSink bufferSink = sonic.sink;
            int frameCount = byteBuffer.remaining() / (bufferSink.bytesPerFrame() * i);
            bufferSink.reserve(frameCount);
            bufferSink.appendInput(byteBuffer, remaining);
            sonic.inputFrames += frameCount;
            sonic.drainOutput();
        }
    }

    @Override
    public final void setFormat(StreamMetadata format) {
        // Pending formats become active only when isActive() holds; otherwise the active formats
        // and the resampler stay as they were.
        if (isActive()) {
            activeInputFormat = pendingInputFormat;
            activeOutputFormat = pendingOutputFormat;
            if (configured) {
                AudioFormat audioFormat = activeInputFormat;
                int i2 = audioFormat.sampleRate;
                int i3 = audioFormat.channelCount;
                float f = playbackSpeed;
                float f2 = playbackPitch;
                int i4 = activeOutputFormat.sampleRate;
                boolean z = audioFormat.encoding == 4;
                // Encoding 4 is passed to the resampler as its boolean flag; the speed and pitch
                // in effect now are fixed into this instance.
                this.sonic = new SampleResampler(i2, i3, f, f2, i4, z);
            } else {
                SampleResampler sonic = this.sonic;
                if (sonic != null) {
                    // Without a new configuration, the same resampler is kept, but all of its
                    // frame counters and its sink are cleared so no earlier audio is carried over.
                    sonic.inputFrames = 0;
                    sonic.outputFrames = 0;
                    sonic.carryFrames = 0;
                    sonic.totalFrames = 0;
                    sonic.elapsedFrames = 0;
                    sonic.consumedFrames = 0;
                    sonic.historyFrames = 0;
                    sonic.fractionalCarry = 0.0d;
                    sonic.sink.reset();
                }
            }
        }
        // This clearing runs whether or not the processor is active, so any unread output and both
        // byte totals are dropped on every call.
        ByteBuffer byteBuffer = AudioProcessor.EMPTY_BUFFER;
        pendingOutput = byteBuffer;
        totalInputBytes = 0L;
        totalOutputBytes = 0L;
        endOfStreamQueued = false;
    }

    @Override
    public final boolean isActive() {
        // The processor is active only when an output format is set and speed or pitch differs
        // from 1 by at least 0.0001, or the two sample rates differ. Example: speed 1.00005 with
        // equal rates is inactive.
        return pendingOutputFormat.sampleRate != -1 && (!(Math.abs(playbackSpeed + -1.0f) < 1.0E-4f) || !(Math.abs(playbackPitch + -1.0f) < 1.0E-4f) || pendingOutputFormat.sampleRate != pendingInputFormat.sampleRate);
    }

    @Override
    public final void queueEndOfStream() {
        SampleResampler sonic = this.sonic;
        if (sonic != null) {
            int i = sonic.inputFrames;
            int i2 = sonic.consumedFrames;
            int i3 = i - i2;
            int i4 = sonic.outputFrames;
            // The expected count of final output frames is what has already been produced plus the
            // scaled unconsumed input and carries. Example: with rate, pitch and scale all 1 and
            // 100 unconsumed frames, it is outputFrames plus 100.
            double d = ((double) i3 / (sonic.rate / sonic.pitch)) + i2 + sonic.fractionalCarry + sonic.carryFrames;
            float f = sonic.pitch;
            int i5 = i4 + (int) ((d / (sonic.scale * f)) + 0.5d);
            sonic.fractionalCarry = 0.0d;
            int i6 = sonic.maxRequiredFrames;
            int i7 = i6 + i6;
            BufferSink bufferSink = sonic.sink;
            bufferSink.reserve(i + i7);
            // Twice maxRequiredFrames of padding frames are appended after the real input, so
            // drainOutput can process the last real frames.
            bufferSink.fill(sonic.channels * i, i7);
            sonic.inputFrames = i7 + i;
            sonic.drainOutput();
            if (sonic.outputFrames > i5) {
                // Output produced from the padding beyond the expected count is cut off, and the
                // count is never set below zero.
                sonic.outputFrames = Math.max(i5, 0);
            }
            // The input counters are zeroed, so the padding is not counted as input later.
            sonic.inputFrames = 0;
            sonic.consumedFrames = 0;
            sonic.carryFrames = 0;
        }
        endOfStreamQueued = true;
    }

    @Override
    public final ByteBuffer getOutput() {
        SampleResampler sonic = this.sonic;
        if (sonic != null) {
            BufferSink bufferSink = sonic.sink;
            int i = sonic.channels;
            Preconditions.checkState(sonic.outputFrames >= 0);
            int i2 = sonic.outputFrames * i;
            // Despite its name, this holds the byte size of all waiting output: frames times
            // channels times bytes per sample.
            int bytesPerFrame = bufferSink.bytesPerFrame() * i2;
            if (bytesPerFrame > 0) {
                if (outputBuffer.capacity() < bytesPerFrame) {
                    // The buffer is replaced only when it is too small, as a direct buffer in
                    // native byte order; otherwise it is cleared and reused.
                    outputBuffer = ByteBuffer.allocateDirect(bytesPerFrame).order(ByteOrder.nativeOrder());
                } else {
                    ((Buffer) outputBuffer).clear();
                }
                ByteBuffer byteBuffer = outputBuffer;
                Preconditions.checkState(sonic.outputFrames >= 0);
                int min = Math.min(byteBuffer.remaining() / (bufferSink.bytesPerFrame() * i), sonic.outputFrames);
                bufferSink.writeBuffer(byteBuffer, min);
                sonic.outputFrames -= min;
                // The frames not yet copied are moved to the front of the sink's array, so the
                // next call starts from index 0.
                System.arraycopy(bufferSink.getData(), min * i, bufferSink.getData(), 0, sonic.outputFrames * i);
                ((Buffer) outputBuffer).flip();
                // The total grows by the full size computed above, which getOutputOffset then uses
                // as the produced byte count.
                totalOutputBytes += bytesPerFrame;
                pendingOutput = outputBuffer;
            }
        }
        ByteBuffer byteBuffer2 = pendingOutput;
        // The chunk is handed out once; until more output exists, later calls return the empty
        // buffer.
        pendingOutput = AudioProcessor.EMPTY_BUFFER;
        return byteBuffer2;
    }

    @Override
    public final boolean isEnded() {
        if (endOfStreamQueued) {
            SampleResampler sonic = this.sonic;
            if (sonic != null) {
                Preconditions.checkState(sonic.outputFrames >= 0);
                int i = sonic.outputFrames * sonic.channels;
                // The stream has ended only after end of stream was queued and no output frames
                // are left waiting; with no resampler, the queued flag alone decides.
                if (sonic.sink.bytesPerFrame() * i != 0) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final void reset() {
        // Speed and pitch of 1 with NOT_SET formats make isActive() false until process() and
        // setFormat() run again.
        playbackSpeed = 1.0f;
        playbackPitch = 1.0f;
        AudioFormat audioFormat = AudioFormat.NOT_SET;
        pendingInputFormat = audioFormat;
        pendingOutputFormat = audioFormat;
        activeInputFormat = audioFormat;
        activeOutputFormat = audioFormat;
        pendingOutput = outputBuffer = AudioProcessor.EMPTY_BUFFER;
        outputSampleRate = -1;
        configured = false;
        sonic = null;
        totalInputBytes = 0L;
        totalOutputBytes = 0L;
        endOfStreamQueued = false;
    }
}
