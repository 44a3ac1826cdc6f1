package BriveVo;

/**
 * The size cap goes to CacheLoaderBase. DrawableTintManager creates one with 6.
 */
public final class ColorFilterCache extends CacheLoaderBase {

    public ColorFilterCache(int maxSize) {
        super(maxSize);
    }
}
