/*
 * Encodes a StorageMetrics object for the Firebase encoders library as two protobuf-tagged fields.
 * The static block builds one descriptor per field, with current cache size under tag 1 and
 * maximum cache size under tag 2. encode then writes both values, in that order, into the context
 * it is given.
 */
package BriveVo;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.android.datatransport.runtime.firebase.transport.StorageMetrics;

import java.io.IOException;
import java.util.HashMap;

public final class CacheSizeSerializer implements ObjectEncoder {
    /**
     * Holds no per-call state, so one shared instance serves every encode call.
     */
    public static final CacheSizeSerializer INSTANCE = new CacheSizeSerializer();

    public static final FieldDescriptor CURRENT_CACHE_SIZE;
    public static final FieldDescriptor MAX_CACHE_SIZE;
    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("currentCacheSizeBytes");

        builder.withProperty(AtProtobuf.builder().tag(1).build());
        FieldDescriptor fieldDescriptor = builder.build();
        CURRENT_CACHE_SIZE = fieldDescriptor;

        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("maxCacheSizeBytes");

        builder2.withProperty(AtProtobuf.builder().tag(2).build());
        FieldDescriptor fieldDescriptor2 = builder2.build();
        MAX_CACHE_SIZE = fieldDescriptor2;
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both arguments are cast without checks, so a value of the wrong type fails here with
        // ClassCastException.
        StorageMetrics cacheSizeMessage = (StorageMetrics) obj;
        ObjectEncoderContext bufferedSink = (ObjectEncoderContext) obj2;
        bufferedSink.add(CURRENT_CACHE_SIZE, cacheSizeMessage.getCurrentCacheSizeBytes());
        bufferedSink.add(MAX_CACHE_SIZE, cacheSizeMessage.getMaxCacheSizeBytes());
    }
}
