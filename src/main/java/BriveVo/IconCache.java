package BriveVo;

import java.util.HashMap;

/**
 * Loaded icons by key, kept while the main screen lives; cleared on destroy.
 */
public final class IconCache {
    public final HashMap entries;

    public IconCache(int initialCapacity) {
        this.entries = new HashMap(initialCapacity);
    }
}
