package BriveVo;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * Encodes a BinaryImage as the fields baseAddress, size, name and uuid.
 */
public final class CacheEntrySerializer implements ObjectEncoder {
    public static final CacheEntrySerializer INSTANCE = new CacheEntrySerializer();
    public static final FieldDescriptor baseAddressField = FieldDescriptor.of("baseAddress");
    public static final FieldDescriptor nameField = FieldDescriptor.of("name");
    public static final FieldDescriptor sizeField = FieldDescriptor.of("size");
    public static final FieldDescriptor uuidField = FieldDescriptor.of("uuid");

    @Override
    public final void encode(Object object, Object object2) throws IOException {
        // The object must be a BinaryImage and the context an ObjectEncoderContext; anything else fails
        // these casts.
        object = (AbstractBase3) object;
        object2 = (ObjectEncoderContext) object2;
        ((ObjectEncoderContext) object2).add(CacheEntrySerializer.baseAddressField, ((BinaryImage) object).baseAddress);
        ((ObjectEncoderContext) object2).add(CacheEntrySerializer.sizeField, ((BinaryImage) object).size);
        ((ObjectEncoderContext) object2).add(CacheEntrySerializer.nameField, ((BinaryImage) object).name);
        // The uuid is written as bytes in CharsetHolder.CHARSET (UTF-8). A null uuid is passed on as null.
        String string = ((BinaryImage) object).uuid;
        byte[] bytes = null;
        if (string != null) {
            bytes = string.getBytes(CharsetHolder.CHARSET);
        }
        ((ObjectEncoderContext) object2).add(CacheEntrySerializer.uuidField, bytes);
    }
}
