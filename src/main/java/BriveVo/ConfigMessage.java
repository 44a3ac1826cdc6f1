package BriveVo;

public final class ConfigMessage extends ProtoMessage {
    public static final int FIELD_1 = 1;
    public static final int FIELD_2 = 2;

    private int bitField0;
    private int firstValue;
    private int secondValue;

    private static final ConfigMessage DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;

    public ConfigMessage() {
    }

    @Override
    public final Object dynamicMethod(int opId, ProtoMessage arg0)
    {
        switch (MessageOps.ordinalOf(opId))
        {
            case 0:
                return (byte) 1;
            case 1:
                break;
            case 2:
                Object[] arr = {"", "", ""};
                return new RawMessageDescriptor(DEFAULT_INSTANCE, "", arr);
            case 3:
                return new ConfigMessage();

            case 4:
                return new ConfigMessageBuilder(DEFAULT_INSTANCE);

            case 5:
                return DEFAULT_INSTANCE;

            case 6:
                ProtoParser p = PARSER;
                if (p == null) {
                    synchronized(ConfigMessage.class)
                    {
                        p = PARSER;
                        if (p == null) {
                            p = new DefaultParser(DEFAULT_INSTANCE);
                            PARSER = p;
                        }
                    }
                }
                return p;
        }
        throw null;
    }

    static
    {
        ConfigMessage p = new ConfigMessage();
        DEFAULT_INSTANCE = p;
        ProtoMessage.registerDefault(ConfigMessage.class, p);
    }
}
