/*
 * Firebase object encoder that writes a client-info record as two named fields: a fixed client
 * type and the Android client info taken from the record.
 */
package BriveVo;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.android.datatransport.cct.internal.ClientInfo.ClientType;

import java.io.IOException;

public final class ClientInfoEncoder2 implements ObjectEncoder {
    public static final ClientInfoEncoder2 INSTANCE = new ClientInfoEncoder2();
    public static final FieldDescriptor androidClientInfoKey = FieldDescriptor.of("androidClientInfo");
    public static final FieldDescriptor clientTypeKey = FieldDescriptor.of("clientType");

    @Override
    public final void encode(Object source, Object sink) throws IOException {
        ClientInfo clientInfoEvent = (ClientInfo) source;
        ObjectEncoderContext bufferedSink = (ObjectEncoderContext) sink;
        ((AndroidClientInfo) clientInfoEvent).getClass();
        // The client type is always written as ANDROID_FIREBASE, whatever the record holds.
        bufferedSink.add(clientTypeKey, ClientType.ANDROID_FIREBASE);
        bufferedSink.add(androidClientInfoKey, ((AndroidClientInfo) clientInfoEvent).androidClientInfo);
    }
}
