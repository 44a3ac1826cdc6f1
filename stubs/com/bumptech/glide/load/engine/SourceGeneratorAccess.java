// Helper, not a stand-in: the project's copy of the fetch callback Glide's SourceGenerator hands its
// data fetchers (BriveVo.TaggedHelper onDataReady/onLoadFailed) needs the generator's private
// request state (reached by reflection) and its package-private decode-job callback; this class sits
// in that package only to reach them. Generators and callbacks are passed as Object because their
// types are package-private.
package com.bumptech.glide.load.engine;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;

import java.lang.reflect.Field;

public final class SourceGeneratorAccess {
    /** The load the generator is waiting for (null when none). */
    public static ModelLoader.LoadData<?> activeSlot(Object generator) {
        return (ModelLoader.LoadData<?>) read(generator, "loadData");
    }

    /** The decode job the generator reports to. */
    public static Object callback(Object generator) {
        return read(generator, "cb");
    }

    public static Key originalKey(Object generator) {
        return (Key) read(generator, "originalKey");
    }

    public static DiskCacheStrategy diskCacheStrategy(Object generator) {
        return ((DecodeHelper<?>) read(generator, "helper")).getDiskCacheStrategy();
    }

    /** Data kept to be written to the disk cache when the job runs again. */
    public static void setPendingResult(Object generator, Object data) {
        try {
            Field field = SourceGenerator.class.getDeclaredField("dataToCache");
            field.setAccessible(true);
            field.set(generator, data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The job switches to the source executor and is queued on it again. */
    public static void reschedule(Object callback) {
        ((DataFetcherGenerator.FetcherReadyCallback) callback).reschedule();
    }

    public static void notifySuccess(Object callback, Key key, Object data, DataFetcher<?> fetcher, DataSource source, Key originalKey) {
        ((DataFetcherGenerator.FetcherReadyCallback) callback).onDataFetcherReady(key, data, fetcher, source, originalKey);
    }

    public static void notifyFailure(Object callback, Key key, Exception e, DataFetcher<?> fetcher, DataSource source) {
        ((DataFetcherGenerator.FetcherReadyCallback) callback).onDataFetcherFailed(key, e, fetcher, source);
    }

    private static Object read(Object generator, String name) {
        try {
            Field field = SourceGenerator.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(generator);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
