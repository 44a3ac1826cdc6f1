package BriveVo;

import android.graphics.Bitmap;

/**
 * Frees a bitmap that is no longer needed.
 */
public final class BitmapRecycler {

    /**
     * A null or already recycled bitmap is left alone.
     */
    public static void recycle(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
