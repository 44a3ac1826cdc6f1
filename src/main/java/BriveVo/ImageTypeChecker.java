/*
 * Lets Glide decode animated WebP, and from API 31 animated AVIF, through the platform
 * ImageDecoder. handles() sniffs the header with the parser list held in parserRegistry. decode()
 * wraps the input in an ImageDecoder.Source and hands it, with the target size and options, to
 * TaggedHelper.decodeAnimatedImage. The mode chosen at construction decides in both methods
 * whether the source is a ByteBuffer or an InputStream, so an instance must be registered for its
 * matching input type.
 */
package BriveVo;

import android.graphics.ImageDecoder;
import android.os.Build;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

/** Decodes animated WebP, and animated AVIF from API 31, from a ByteBuffer (mode 0)
 *  or an InputStream (other modes). */
public final class ImageTypeChecker implements ResourceDecoder {

    /**
     * 0 means ByteBuffer input and any other value means InputStream; passing the other type
     * throws ClassCastException.
     */
    public final int mode;
    /**
     * obj1 must be the list of ImageHeaderParsers; obj2, the ArrayPool, is used only for stream
     * input.
     */
    public final TaggedHelper parserRegistry;

    public ImageTypeChecker(TaggedHelper parserRegistry, int mode) {
        this.mode = mode;
        this.parserRegistry = parserRegistry;
    }

    @Override
    public final boolean handles(Object source, Options decodeOptions) throws IOException {
        switch (mode) {
            default:
                final InputStream stream1 = (InputStream) source;
                final ImageHeaderParser.ImageType type2 = ImageHeaderParserUtils.getType((ArrayList) parserRegistry.obj1, stream1, (ArrayPool) parserRegistry.obj2);
                // Static images and every other type return false, leaving them to other decoders;
                // AVIF below API 31 is also refused.
                return type2 == ImageHeaderParser.ImageType.ANIMATED_WEBP || (Build.VERSION.SDK_INT >= 31 && type2 == ImageHeaderParser.ImageType.ANIMATED_AVIF);
            case 0:
                final ByteBuffer buffer0 = (ByteBuffer) source;
                final ImageHeaderParser.ImageType type1 = ImageHeaderParserUtils.getType((ArrayList) parserRegistry.obj1, buffer0);
                return type1 == ImageHeaderParser.ImageType.ANIMATED_WEBP || (Build.VERSION.SDK_INT >= 31 && type1 == ImageHeaderParser.ImageType.ANIMATED_AVIF);
        }
    }

    @Override
    public final Resource decode(Object input, int width, int height, Options decodeOptions) throws IOException {
        switch (mode) {
            default:
                final InputStream stream = (InputStream) input;
                // The whole stream is read into a ByteBuffer first, which
                // ImageDecoder.createSource then wraps.
                final ImageDecoder.Source source = ImageDecoder.createSource(ByteBufferUtil.fromStream(stream));
                return TaggedHelper.decodeAnimatedImage(source, width, height, decodeOptions);
            case 0:
                final ByteBuffer buffer = (ByteBuffer) input;
                final ImageDecoder.Source source1 = ImageDecoder.createSource(buffer);
                return TaggedHelper.decodeAnimatedImage(source1, width, height, decodeOptions);
        }
    }
}
