/*
 * Decodes a GIF held in a ByteBuffer into an animated drawable resource for Glide's decode
 * pipeline. canDecode accepts the buffer only when animation is not disabled and the header
 * parsers report GIF. decode borrows a GifHeaderReader from a pool shared by every instance and
 * resets it to read a read-only, little-endian view of the buffer. It passes the reader to
 * decodeGif and releases it afterwards. decodeGif parses the header, picks a bitmap config and a
 * power-of-two sample size, and wraps a frame decoder together with its first frame.
 */
package BriveVo;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.resource.UnitTransformation;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;

public final class ByteBufferGifDecoder implements DataDecoder {
    /**
     * Static, so one pool serves every decoder instance; decode therefore synchronizes on the pool
     * object while it takes and resets a reader.
     */
    public static final IntentParser sharedPool = new IntentParser();
    public final IntentParser bufferPool;
    public final Context context;

    public final ArrayList parsers;

    /**
     * Built from the bitmap and byte-array pools given to the constructor, and handed to each
     * GifFrameDecoder that decodeGif creates.
     */
    public final LoadOptions frameManager;

    @Override
    public final boolean canDecode(Object obj, DecodeOptionSet options) throws IOException {
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        // When animation is disabled, this returns false before the header parsers ever read the
        // buffer.
        return !((Boolean) options.get(GifDecodeOptions.disableAnimation)).booleanValue() && com.bumptech.glide.load.ImageHeaderParserUtils.getType(this.parsers, byteBuffer) == ImageHeaderParser.ImageType.GIF;
    }

    @Override
    public final DecodedResource decode(Object obj, int i, int i2, DecodeOptionSet options) {
        GifHeaderReader headerReader;
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        IntentParser intentParser = this.bufferPool;
        synchronized (intentParser) {
            // Reuses a pooled reader when one is queued, otherwise creates a fresh one.
            headerReader = (GifHeaderReader) ((ArrayDeque) intentParser.queue).poll();
            if (headerReader == null) {
                headerReader = new GifHeaderReader();
            }
            // Clears the raw data, block bytes, header and block size left by an earlier decode,
            // so a reused reader starts in the same state as a new one.
            headerReader.rawData = null;
            Arrays.fill(headerReader.block, (byte) 0);
            headerReader.header = new GifHeaderInfo();
            headerReader.blockSize = 0;
            // The read-only view has its own position, so rewinding it to 0 does not move the
            // caller's buffer position, and the reader cannot change the caller's bytes.
            ByteBuffer readOnlyBuffer = byteBuffer.asReadOnlyBuffer();
            headerReader.rawData = readOnlyBuffer;
            ((Buffer) readOnlyBuffer).position(0);
            // GIF stores its multi-byte fields in little-endian order.
            headerReader.rawData.order(ByteOrder.LITTLE_ENDIAN);
        }
        try {
            return decodeGif(byteBuffer, i, i2, headerReader, options);
        } finally {
            // Runs in finally, so the reader is released even if decodeGif throws.
            this.bufferPool.release(headerReader);
        }
    }

    public ByteBufferGifDecoder(Context context, ArrayList arrayList, BitmapReusePool bitmapPool, ByteArrayReusePool arrayPool) {
        // The application context is kept so the decoder holds no reference to a shorter-lived
        // context.
        this.context = context.getApplicationContext();
        this.parsers = arrayList;
        this.frameManager = new LoadOptions(bitmapPool, 9, arrayPool);
        this.bufferPool = sharedPool;
    }

    public final GifResourceWrapper decodeGif(ByteBuffer byteBuffer, int i, int i2, GifHeaderReader headerReader, DecodeOptionSet options) {
        int i3 = MapConstants.DEFAULT_FLAG;
        SystemClock.elapsedRealtimeNanos();
        try {
            GifHeaderInfo header = headerReader.parseHeader();
            // A header with no frames, or a non-zero parse status, yields null instead of a
            // resource.
            if (header.frameCount <= 0) {
                return null;
            }
            if (header.status != 0) {
                return null;
            }
            // RGB_565 is used only when that format is explicitly preferred; any other value gives
            // ARGB_8888.
            Bitmap.Config config = options.get(GifDecodeOptions.decodeFormat) == BitmapConfigPreference.PREFER_RGB_565 ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888;
            // 取樣倍率：縮放比向下取 2 的冪，至少為 1
            int min = Math.min(header.height / i2, header.width / i);
            // For example, a 400x300 GIF with target 100x100 gives min(300/100, 400/100) = 3, and
            // highestOneBit(3) = 2, so the sample size is 2. A target larger than the image gives
            // 0, which becomes 1. A zero target width or height throws ArithmeticException.
            int max = Math.max(1, min == 0 ? 0 : Integer.highestOneBit(min));
            GifFrameDecoder gifDecoder = new GifFrameDecoder(this.frameManager, header, byteBuffer, max);
            gifDecoder.setBitmapConfig(config);
            // Moves framePointer one step and wraps it at frameCount (with 4 frames, 3 becomes 0)
            // before nextFrame decodes the frame it points to.
            gifDecoder.framePointer = (gifDecoder.framePointer + 1) % gifDecoder.header.frameCount;
            Bitmap firstFrame = gifDecoder.nextFrame();
            // If no first frame can be decoded, the result is null rather than a drawable.
            if (firstFrame != null) {
                return new GifResourceWrapper(0, new AnimatedGifDrawable(new TaggedValue(1, new GifFrameSequence(com.bumptech.glide.Glide.l(this.context), gifDecoder, i, i2, UnitTransformation.II, firstFrame))));
            }
            return null;
        } finally {
            if (Log.isLoggable("BufferGifDecoder", 2)) {
                SystemClock.elapsedRealtimeNanos();
            }
        }
    }
}
