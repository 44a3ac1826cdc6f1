package BriveVo;

public final class EewProtoMessage extends LiteMessage {
    private int bitField0;
    private String label = "";
    private static final EewProtoMessage DEFAULT_INSTANCE = new EewProtoMessage();

    public static EewProtoMessage parseFrom(byte[] data) {
        return (EewProtoMessage) LiteMessage.parseBytes(DEFAULT_INSTANCE, data);
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] info = new Object[]{"", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", info);
            case 3:
                return new EewProtoMessage();
            case 4:
                return new EewProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
        throw null;
    }

    static {
        LiteMessage.registerDefaultInstance(EewProtoMessage.class, DEFAULT_INSTANCE);
    }
}
