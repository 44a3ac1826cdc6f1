package BriveVo;

import android.graphics.Bitmap;

/**
 * Hands out bitmaps for decoding frames and takes them back when a frame is done.
 */
public interface ResourceContext {
    Bitmap createBitmap(int width, int height, Bitmap.Config config);

    void releaseBitmap(Bitmap bitmap);
}
