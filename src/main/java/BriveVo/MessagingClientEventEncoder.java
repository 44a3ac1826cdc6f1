package BriveVo;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;
import java.util.HashMap;

/**
 * Writes an AdDataHolder's event as the single field "messagingClientEvent", tagged as protobuf
 * field 1.
 */
public final class MessagingClientEventEncoder implements ValueEncoder {
    public static final MessagingClientEventEncoder INSTANCE = new MessagingClientEventEncoder();
    public static final EncoderField DESCRIPTOR;

    @Override
    public final void encode(Object obj, Object dataEncoderContext) throws IOException {

        AdDataHolder holder = (AdDataHolder) obj;
        ((ObjectEncoderContext) dataEncoderContext).add(DESCRIPTOR, holder.event);
    }

    static {
        HashMap hashMap = StringUtils.mapOf(ProtobufField.class, new IntHolder2(1));
        DESCRIPTOR = new EncoderField("messagingClientEvent", StringUtils.unmodifiableCopy(hashMap));
    }
}
