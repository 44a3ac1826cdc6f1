/*
 * Glide DataFetcher for media store Uris that chooses a concrete delegate fetcher at load time.
 * With legacy external storage, it queries the _data column and hands the resulting File to
 * fileLoader. Otherwise it hands the Uri, with the require-original flag added when the location
 * permission is granted, to uriLoader. loadData builds the delegate, publishes it in a volatile
 * field, then starts it unless cancel() ran meanwhile; cancel and cleanup forward to whatever
 * delegate has been published.
 */
package BriveVo;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.model.ModelLoader;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Loads a media store Uri through its file path on legacy external storage,
 * otherwise through the Uri itself.
 */
public final class MediaStoreFetcher implements DataFetcher {
    /**
     * Only the file path column is requested from the content resolver.
     */
    public static final String[] PROJECTION = new String[]{"_data"};

    public final Context context;
    public final ModelLoader fileLoader;
    public final ModelLoader uriLoader;
    public final Uri uri;
    public final int width;
    public final int height;
    public final Options options;
    public final Class dataClass;

    /**
     * Volatile so that cancel() and cleanup() on another thread see the delegate set by loadData;
     * it stays null until loadData builds one.
     */
    public volatile DataFetcher delegate;
    /**
     * Set by cancel() even before a delegate exists; loadData checks it after publishing the
     * delegate, so a cancel in between is not lost.
     */
    public volatile boolean isCancelled;

    public MediaStoreFetcher(Context context, ModelLoader fileLoader,
                      ModelLoader uriLoader, Uri uri, int width, int height,
                      Options options, Class dataClass) {
        // The application context is held, so the fetcher does not keep an Activity reachable.
        this.context = context.getApplicationContext();
        this.fileLoader = fileLoader;
        this.uriLoader = uriLoader;
        this.uri = uri;
        this.width = width;
        this.height = height;
        this.options = options;
        this.dataClass = dataClass;
    }

    @Override
    public void cleanup() {
        DataFetcher local = delegate;
        if (local != null) {
            local.cleanup();
        }
    }

    @Override
    public void cancel() {
        isCancelled = true;
        DataFetcher local = delegate;
        if (local != null) {
            local.cancel();
        }
    }

    @Override
    public Class getDataClass() {
        return dataClass;
    }

    @Override
    public DataSource getDataSource() {
        // Always LOCAL, since both paths read from the device.
        return DataSource.LOCAL;
    }

    @Override
    public void loadData(Priority priority, DataCallback callback) {
        try {
            DataFetcher fetcher = buildDelegate();
            if (fetcher == null) {
                // Reached when either loader returns null LoadData; the failure goes to the
                // callback instead of being thrown.
                callback.onLoadFailed(new IllegalArgumentException("Failed to build fetcher for: " + uri));
                return;
            }

            // The delegate is published before the flag is checked. A cancel that came earlier set
            // the flag and is replayed here through cancel(); a cancel that comes later finds the
            // delegate directly.
            delegate = fetcher;
            if (isCancelled) {
                cancel();
            } else {
                fetcher.loadData(priority, callback);
            }
        } catch (FileNotFoundException e) {
            // Only FileNotFoundException from the legacy query path is caught and reported; other
            // exceptions propagate to the caller.
            callback.onLoadFailed(e);
        }
    }

    public DataFetcher buildDelegate() throws FileNotFoundException {
        // Decides the path: true sends the stored file path to fileLoader, false sends the Uri to
        // uriLoader.
        boolean requiresLegacyStorage = Environment.isExternalStorageLegacy();
        ModelLoader.LoadData result;
        if (requiresLegacyStorage) {
            Cursor cursor = null;
            File file;
            try {
                cursor = context.getContentResolver().query(uri, PROJECTION, null, null, null);
                // A null cursor and an empty result both mean the Uri has no media store entry.
                if (cursor == null || !cursor.moveToFirst()) {
                    throw new FileNotFoundException("Failed to media store entry for: " + uri);
                }
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                // A null or empty path is treated the same as a missing entry.
                if (TextUtils.isEmpty(path)) {
                    throw new FileNotFoundException("File path was empty in media store for: " + uri);
                }

                file = new File(path);
            } finally {
                // The cursor is closed even when a FileNotFoundException is thrown above.
                if (cursor != null) {
                    cursor.close();
                }
            }
            // Built after the cursor is closed, from the first row's path only.
            result = fileLoader.buildLoadData(file, width, height, options);
        } else {
            Uri uriToFetch;
            // Photo picker Uris are passed through unchanged, for example a media store Uri whose
            // path segments include picker skips the permission check.
            boolean isPickerModel = MediaStoreUtil.isMediaStoreUri(uri) && uri.getPathSegments().contains("picker");
            if (isPickerModel) {
                uriToFetch = uri;
            } else {
                // With ACCESS_MEDIA_LOCATION granted, setRequireOriginal requests the unredacted
                // original so location metadata is kept; without it the plain Uri is used.
                uriToFetch =
                        context.checkSelfPermission(Manifest.permission.ACCESS_MEDIA_LOCATION)
                                == PackageManager.PERMISSION_GRANTED
                                ? MediaStore.setRequireOriginal(uri) :
                                uri;
            }
            result = uriLoader.buildLoadData(uriToFetch, width, height, options);
        }
        // A null LoadData from either loader yields null, which loadData reports as an
        // IllegalArgumentException.
        return result != null ? result.fetcher : null;
    }
}
