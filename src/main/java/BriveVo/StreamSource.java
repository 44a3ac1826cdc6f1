package BriveVo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

/**
 * An image's bytes as the decoder reads them: its EXIF orientation (read), its type, the decoded
 * bitmap, and reset, called once the header reads are done so later rewinds stay within the
 * buffered bytes.
 */
public interface StreamSource {
    int read() throws IOException;

    void reset();

    ImageHeaderParser.ImageType readImageType() throws IOException;

    Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException;
}
