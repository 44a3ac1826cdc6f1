package BriveVo;

import android.graphics.ImageDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ImageDecoderWrapper implements llIlIlIllIl {
    public final BitmapDecoder decoder;
    public final int mode;

    /**
     * Both branches build the same decoder type. Only mode changes what decode expects.
     */
    public ImageDecoderWrapper(int i) {
        this.mode = i;
        switch (i) {
            case 1:
                this.decoder=new BitmapDecoder();
                break;
            default:
                this.decoder=new BitmapDecoder();
                break;
        }
    }

    // Both source types are always accepted
    @Override
    public final boolean handles(Object obj, DecodeOptions options) {
        return true;
    }

    @Override
    public final llIlIlIlIlI decode(Object obj, int i, int i2, DecodeOptions options) throws IOException {
        switch (this.mode) {
            case 0:
                return this.decoder.decodeSource(ImageDecoder.createSource((ByteBuffer) obj), i, i2, options);
            default:
                return this.decoder.decodeSource(ImageDecoder.createSource(ByteBufferFiles.readToDirectBuffer((InputStream) obj)), i, i2, options);
        }
    }
}
