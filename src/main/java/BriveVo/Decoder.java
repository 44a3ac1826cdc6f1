package BriveVo;

import android.graphics.Bitmap;

/**
 * Makes the bitmap a decoder draws into.
 */
public interface Decoder {
    Bitmap createBitmapFromConfig(int width, int height, Bitmap.Config config);
}
