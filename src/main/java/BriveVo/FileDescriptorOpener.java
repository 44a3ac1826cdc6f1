/*
 * Opens a content Uri for Glide's LocalUriFetcher in one of two modes chosen by kind. Kind 0
 * yields the AssetFileDescriptor from the resolver; any other value yields the
 * ParcelFileDescriptor inside it. getDataClass and close switch on the same field, so the declared
 * data type, the object returned and the cast made when closing stay in agreement.
 */
package BriveVo;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.data.LocalUriFetcher;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class FileDescriptorOpener extends LocalUriFetcher {
    public final int kind;

    public FileDescriptorOpener(ContentResolver resolver, Uri uri, int i) {
        super(resolver, uri);
        this.kind = i;
    }

    @Override
    public final Object loadResource(Uri uri, ContentResolver resolver) throws FileNotFoundException {
        switch (this.kind) {
            case 0:
                AssetFileDescriptor assetFileDescriptor = resolver.openAssetFileDescriptor(uri, "r");
                if (assetFileDescriptor != null) {
                    return assetFileDescriptor;
                }
                // openAssetFileDescriptor may return null; that case is reported as
                // FileNotFoundException, so the load fails as a missing file instead of producing
                // a null resource.
                throw new FileNotFoundException("FileDescriptor is null for: " + uri);
            default:
                AssetFileDescriptor assetFileDescriptor2 = resolver.openAssetFileDescriptor(uri, "r");
                if (assetFileDescriptor2 != null) {
                    // Only the inner ParcelFileDescriptor is handed out, and close later releases
                    // resources through that object rather than through the wrapper.
                    return assetFileDescriptor2.getParcelFileDescriptor();
                }
                throw new FileNotFoundException("FileDescriptor is null for: " + uri);
        }
    }

    @Override
    public final void close(Object obj) throws IOException {
        switch (this.kind) {
            case 0:
                ((AssetFileDescriptor) obj).close();
                break;
            default:
                ((ParcelFileDescriptor) obj).close();
                break;
        }
    }

    @Override
    public final Class getDataClass() {
        switch (this.kind) {
            case 0:
                return AssetFileDescriptor.class;
            default:
                return ParcelFileDescriptor.class;
        }
    }
}
