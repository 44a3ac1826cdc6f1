package BriveVo;

import androidx.collection.LruCache;

/**
 * The size cap goes to the LruCache. DrawableTintManager creates one with 6.
 */
public final class ColorFilterCache extends LruCache {

    public ColorFilterCache(int maxSize) {
        super(maxSize);
    }
}
