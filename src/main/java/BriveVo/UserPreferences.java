package BriveVo;

import com.google.android.gms.internal.ads.zzige;

public final class UserPreferences extends ProtoMessage {
    private static final UserPreferences DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER = null;
    private int bitField0_;
    private TownInfoMessage townInfo_;
    private ProtoBytes firstValue_ = ProtoBytes.EMPTY;
    private ProtoBytes secondValue_ = ProtoBytes.EMPTY;

    static {
        UserPreferences defaultInstance = new UserPreferences();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage.registerDefaultInstance(UserPreferences.class, defaultInstance);
    }

    public static UserPreferences parseFrom(byte[] bArr, ProtoRegistry registry) throws zzige {
        ProtoMessage message = ProtoMessage.parsePartial(DEFAULT_INSTANCE, bArr, bArr.length, registry);
        ProtoMessage.checkInitialized(message);
        return (UserPreferences) message;
    }

    public static UserPreferences parseFrom(ProtoInput input, ProtoRegistry registry) {
        return (UserPreferences) parseMessage(DEFAULT_INSTANCE, input, registry);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessage argument) {
        switch (ProtoMethods.ordinal(method)) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new UserPreferences();
            case 4:
                return new GenericBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (UserPreferences.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultProtoParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    public final TownInfoMessage getTownInfo() {
        TownInfoMessage defaultInstance = this.townInfo_;
        return defaultInstance == null ? TownInfoMessage.getDefaultInstance() : defaultInstance;
    }

    public final ProtoBytes getFirstValue() {
        return this.firstValue_;
    }

    public final ProtoBytes getSecondValue() {
        return this.secondValue_;
    }
}
