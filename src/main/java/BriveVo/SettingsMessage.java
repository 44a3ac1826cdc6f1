package BriveVo;

public final class SettingsMessage extends GeneratedMessageBase {
    private int bitField0_;
    private int filterMode_;

    @Override
    public final Object dynamicMethod(int flag, GeneratedMessageBase message) {
        Object result = null;
        switch (MessageFormatter.getMethodId(flag)) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", FieldInfoHolder.SETTINGS_FIELD_INFO};
                GeneratedMessageBase instance = DEFAULT_INSTANCE;
                return new MessageStructInfo2(instance, "", objects);
            case 3:
                return new SettingsMessage();
            case 4:
                return new ReflectionFactory(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // Lazily creates the shared parser with double-checked locking.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (SettingsMessage.class) {
                        result = PARSER;
                        if (result == null) {
                            result = new InstanceParser(DEFAULT_INSTANCE);
                            PARSER = (MessageParser) result;
                        }
                    }
                    return result;
                }
                return parser;
            }
            default:
                break;
        }
        throw null;
    }

    private static final SettingsMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    static {
        SettingsMessage instance = new SettingsMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageBase.registerDefaultInstance(SettingsMessage.class, instance);
    }
}
