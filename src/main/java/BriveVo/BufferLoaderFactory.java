package BriveVo;

import android.os.ParcelFileDescriptor;

import java.nio.ByteBuffer;

// Builds a DataRewinder for ByteBuffer, any data, or ParcelFileDescriptor input.
public final class BufferLoaderFactory implements ModelLoaderFactory {
    // 0 = ByteBuffer, 1 = any data, other = ParcelFileDescriptor.
    public final int type;

    public BufferLoaderFactory(int type) { this.type = type; }

    @Override
    public final Class getDataClass() {
        // Any type other than 0 or 1, negative included, means ParcelFileDescriptor.
        switch (type) {
            case 1:  // any data
                // Type 1 has no data class, so only build may be used with it.
                throw new UnsupportedOperationException("Not implemented");
            case 0:  // ByteBuffer
                return ByteBuffer.class;
            default: // ParcelFileDescriptor
                return ParcelFileDescriptor.class;
        }
    }

    @Override
    public final com.bumptech.glide.load.data.DataRewinder build(Object model) {
        switch (type) {
            case 0:  // ByteBuffer
                // The model must be a ByteBuffer; any other model fails this cast.
                BufferFetcher fetcher = new BufferFetcher(4, (ByteBuffer) model);
                return fetcher;
            case 1:  // any data
                ContinuationCallback proxy = new ContinuationCallback(5, model);
                return proxy;
            default: // ParcelFileDescriptor
                // The model must be a ParcelFileDescriptor, or the cast throws ClassCastException.
                com.bumptech.glide.load.data.l factory = new com.bumptech.glide.load.data.l((ParcelFileDescriptor) model);
                return factory;
        }
    }
}
