/*
 * Protobuf-lite style message with an optional SyncState detail, a bytes mode field and two
 * presence bits in bitField0_. Its static default instance is registered with ProtoMessage when
 * the class loads. dynamicMethod serves the runtime's requests by ordinal: the initialized flag,
 * message info, a new instance, a GenericBuilder, the default instance, or the parser, which is
 * built lazily.
 */
package BriveVo;

public final class LocationSettings extends ProtoMessage {
    private static final LocationSettings DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    private int bitField0_;
    private SyncState detail_;
    private ProtoBytes mode_ = ProtoBytes.EMPTY;

    static {
        LocationSettings locationSettings = new LocationSettings();
        DEFAULT_INSTANCE = locationSettings;
        ProtoMessage.registerDefaultInstance(LocationSettings.class, locationSettings);
    }

    public static LocationSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessage argument) {
        // ProtoMethods.ordinal maps the method code to the case numbers below; ordinal 1 has no
        // case here.
        switch (ProtoMethods.ordinal(method)) {
            case 0:
                // Returns 1 unconditionally, so the message counts as initialized.
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new LocationSettings();
            case 4:
                return new GenericBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile field is read outside the lock and again
                // inside it, so racing threads create only one parser.
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (LocationSettings.class) {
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

    public final boolean hasEnabled() {
        // Bit 1 of bitField0_ marks this field as present; hasLastSync reads bit 2 in the same
        // way.
        return (this.bitField0_ & 1) != 0;
    }

    public final SyncState getDetail() {
        SyncState syncState = this.detail_;
        // An unset detail reads as SyncState's default instance, never null.
        return syncState == null ? SyncState.getDefaultInstance() : syncState;
    }

    public final boolean hasLastSync() {
        return (this.bitField0_ & 2) != 0;
    }

    public final ProtoBytes getMode() {
        return this.mode_;
    }
}
