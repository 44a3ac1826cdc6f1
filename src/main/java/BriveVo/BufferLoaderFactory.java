/*
 * Glide rewinder factory whose type, fixed at construction, chooses both the data class it reports
 * and the rewinder that build puts around the model, so both methods must agree for each type
 * value.
 */
package BriveVo;

import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.bytes.ByteBufferRewinder;

import java.nio.ByteBuffer;

// Builds a DataRewinder for ByteBuffer, any data, or ParcelFileDescriptor input.
public final class BufferLoaderFactory implements DataRewinder.Factory {
    // 0 = ByteBuffer, 1 = any data, other = ParcelFileDescriptor.
    public final int type;

    public BufferLoaderFactory(int type) { this.type = type; }

    @Override
    public final Class getDataClass() {
        // Type 1 has no single data class, so asking for it throws rather than returning a class.
        switch (type) {
            case 1:  // any data
                throw new UnsupportedOperationException("Not implemented");
            case 0:  // ByteBuffer
                return ByteBuffer.class;
            default: // ParcelFileDescriptor
                return ParcelFileDescriptor.class;
        }
    }

    @Override
    public final com.bumptech.glide.load.data.DataRewinder build(Object model) {
        // The casts for types 0 and the default throw ClassCastException when the model is not a
        // ByteBuffer or ParcelFileDescriptor; type 1 takes any model without a cast.
        switch (type) {
            case 0:  // ByteBuffer
                ByteBufferRewinder fetcher = new ByteBufferRewinder((ByteBuffer) model);
                return fetcher;
            case 1:  // any data
                PassThroughRewinder proxy = new PassThroughRewinder(model);
                return proxy;
            default: // ParcelFileDescriptor
                ParcelFileDescriptorRewinder factory = new ParcelFileDescriptorRewinder((ParcelFileDescriptor) model);
                return factory;
        }
    }
}
