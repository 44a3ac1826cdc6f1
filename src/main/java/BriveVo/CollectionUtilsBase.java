package BriveVo;

import java.util.LinkedHashMap;

/**
 * The sizing helpers that CollectionUtils shares: how large a new list or map should be made for
 * the elements it is about to take.
 */
public abstract class CollectionUtilsBase {
    // A Collection gives its size; any other iterable gives the default
    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    // Sized so expectedSize entries fit without a rehash
    public static LinkedHashMap newLinkedHashMap(int expectedSize) {
        return FeatureFlags.newLinkedHashMap(expectedSize);
    }
}
