/*
 * Encodes an AdDataHolder for the Firebase encoders library by adding its data as a single field,
 * messagingClientEvent, with protobuf tag 1. The shared INSTANCE keeps no state of its own, and
 * the descriptor is built once in the static initializer.
 */
package BriveVo;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.io.IOException;
import java.util.HashMap;

public final class MessagingClientEventEncoder implements ObjectEncoder {
    public static final MessagingClientEventEncoder INSTANCE = new MessagingClientEventEncoder();
    public static final FieldDescriptor DESCRIPTOR;

    @Override
    public final void encode(Object obj, Object dataEncoderContext) throws IOException {

        // Any object other than an AdDataHolder fails this cast with ClassCastException.
        AdDataHolder holder = (AdDataHolder) obj;
        ((ObjectEncoderContext) dataEncoderContext).add(DESCRIPTOR, holder.data);
    }

    static {
        // The @Protobuf(tag = 1) property, as FieldDescriptor.Builder stores it.
        DESCRIPTOR = FieldDescriptor.builder("messagingClientEvent").withProperty(AtProtobuf.builder().tag(1).build()).build();
    }
}
