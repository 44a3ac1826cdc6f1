package BriveVo;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.FieldDescriptor;

import java.io.IOException;
import java.util.HashMap;

/**
 * Encodes a cache-size message as two fields: current size under tag 1 and max size under tag 2,
 * always in that order.
 */
public final class CacheSizeSerializer implements ObjectEncoder {
    public static final CacheSizeSerializer INSTANCE = new CacheSizeSerializer();

    public static final FieldDescriptor CURRENT_CACHE_SIZE;
    public static final FieldDescriptor MAX_CACHE_SIZE;
    static {
        // These tag numbers must stay fixed. Changing them breaks decoding of data already
        // written.
        HashMap map = StringUtils.buildFieldMap(ProtoTag.class, new IntHolder2(1));

        Encoding fieldEncoding = StringUtils.toFieldEncoding(map);
        FieldDescriptor fieldDescriptor = new FieldDescriptor("currentCacheSizeBytes", fieldEncoding);
        CURRENT_CACHE_SIZE = fieldDescriptor;

        HashMap map2 = StringUtils.buildFieldMap(ProtoTag.class, new IntHolder2(2));

        Encoding fieldEncoding2 = StringUtils.toFieldEncoding(map2);
        FieldDescriptor fieldDescriptor2 = new FieldDescriptor("maxCacheSizeBytes", fieldEncoding2);
        MAX_CACHE_SIZE = fieldDescriptor2;
    }

    @Override
    public final void writeTo(Object obj, Object obj2) throws IOException {
        CacheSizeMessage cacheSizeMessage = (CacheSizeMessage) obj;
        BufferedSink bufferedSink = (BufferedSink) obj2;
        bufferedSink.writeField(CURRENT_CACHE_SIZE, cacheSizeMessage.currentSize);
        bufferedSink.writeField(MAX_CACHE_SIZE, cacheSizeMessage.maxSize);
    }
}
