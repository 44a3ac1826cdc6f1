/*
 * A protobuf-lite message on the datastore preferences runtime. Its single default instance is
 * registered in the static block and used by parseFrom as the prototype. dynamicMethod answers
 * runtime requests by ordinal: initialization status, message info, a new instance, a builder, or
 * the default instance. Any other ordinal reaches throw null, which throws NullPointerException.
 */
package BriveVo;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;

public final class EewProtoMessage extends GeneratedMessageLite {
    private int bitField0;
    private String label = "";
    private static final EewProtoMessage DEFAULT_INSTANCE = new EewProtoMessage();

    public static EewProtoMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (EewProtoMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                // Always reports the message as initialized, encoded as byte 1.
                return (byte) 1;
            case 2:
                Object[] info = new Object[]{"", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", info);
            case 3:
                return new EewProtoMessage();
            case 4:
                return new MessageBuilderImpl(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
        throw null;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(EewProtoMessage.class, DEFAULT_INSTANCE);
    }
}
