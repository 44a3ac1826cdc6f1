/*
 * Adapts Glide's BitmapImageDecoderResourceDecoder to take a ByteBuffer (mode 0) or an InputStream
 * (any other mode) by turning either into an ImageDecoder.Source.
 */
package BriveVo;

import android.graphics.ImageDecoder;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.BitmapImageDecoderResourceDecoder;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ImageDecoderWrapper implements ResourceDecoder {
    public final BitmapImageDecoderResourceDecoder decoder;
    public final int mode;

    public ImageDecoderWrapper(int i) {
        this.mode = i;
        // Both branches create the same decoder; only mode changes how decode reads its input.
        switch (i) {
            case 1:
                this.decoder=new BitmapImageDecoderResourceDecoder();
                break;
            default:
                this.decoder=new BitmapImageDecoderResourceDecoder();
                break;
        }
    }

    // Both source types are always accepted
    @Override
    public final boolean handles(Object obj, Options options) {
        return true;
    }

    @Override
    public final Resource decode(Object obj, int i, int i2, Options options) throws IOException {
        switch (this.mode) {
            case 0:
                // Mode 0 requires a ByteBuffer; any other source type throws ClassCastException.
                return this.decoder.decode(ImageDecoder.createSource((ByteBuffer) obj), i, i2, options);
            default:
                // The stream is read fully into a ByteBuffer first, because
                // ImageDecoder.createSource has no InputStream overload.
                return this.decoder.decode(ImageDecoder.createSource(ByteBufferUtil.fromStream((InputStream) obj)), i, i2, options);
        }
    }
}
