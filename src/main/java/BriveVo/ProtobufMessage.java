/*
 * Protocol-buffer lite message type with four private fields whose layout is given by the
 * MessageSchema built in dispatch. The static block registers the shared default instance.
 * dispatch answers the runtime's numbered requests by returning the byte 1, the schema, a new
 * instance, a WrapperTask around the default, or the default itself.
 */
package BriveVo;

public final class ProtobufMessage extends ProtoLiteMessage {
    private static final ProtobufMessage zzb = new ProtobufMessage();
    private int zzd;
    private ProtoValue zze;
    private ProtoValue zzf;
    private int zzg;

    static {
        ProtoLiteMessage.registerDefault(ProtobufMessage.class, zzb);
    }

    @Override
    public final Object dispatch(int method) {
        switch(method - 1) {
            case 0: {
                return (byte)1;
            }
            case 2: {
                Object[] objects = new Object[]{"", "", "", "", FieldVerifier.INSTANCE};
                return new MessageSchema(ProtobufMessage.zzb, "", objects);
            }
            case 3: {
                return new ProtobufMessage();
            }
            case 4: {
                return new WrapperTask(ProtobufMessage.zzb);
            }
            case 5: {
                return ProtobufMessage.zzb;
            }
            default: {
                throw null;
            }
        }
    }
}
