package BriveVo;

import androidx.datastore.core.DataStoreInMemoryCache;

import kotlin.Lazy;

/**
 * What a DataStore's write actor cleans up when its scope completes (DataStoreImpl's private
 * fields): the lazily opened storage connection, closed only if it was opened, and the in-memory
 * cache, which takes the final failure.
 */
public final class LazyResourceOwner {
    /** The storage connection, opened on first use (a StorageConnection, i.e. a Closeable). */
    public final Lazy lazyResource;
    public final DataStoreInMemoryCache errorSink;

    public LazyResourceOwner(Lazy lazyResource, DataStoreInMemoryCache errorSink) {
        this.lazyResource = lazyResource;
        this.errorSink = errorSink;
    }
}
