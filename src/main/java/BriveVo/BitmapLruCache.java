/*
 * Bitmap LRU cache whose maxSize counts bytes, each entry weighing its bitmap's byte count.
 */
package BriveVo;

import android.graphics.Bitmap;
import android.util.LruCache;

public final class BitmapLruCache extends LruCache<String, Bitmap> {
    public BitmapLruCache(int maxSize) {
        super(maxSize);
    }

    @Override
    public final int sizeOf(String key, Bitmap value) {
        return value != null ? value.getByteCount() : 0;
    }
}
