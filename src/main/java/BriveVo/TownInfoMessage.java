/*
 * DataStore protobuf-lite message for one town record: string townId and countyName, plus three
 * long fields, startedAt, endedAt and fetchedAt. Each setter stores its value and sets that
 * field's own bit in bitField0_ (1, 2, 4, 8 and 16), so setting only townId and fetchedAt leaves
 * 1|16 = 17. Parsing goes through GeneratedMessageLite with the static default instance as the
 * prototype, and newBuilder builds a TownInfoBuilder from that same instance.
 */
package BriveVo;

import androidx.datastore.preferences.protobuf.CodedInputStream;
import androidx.datastore.preferences.protobuf.ExtensionRegistryLite;
import androidx.datastore.preferences.protobuf.GeneratedMessageLite;
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;
import androidx.datastore.preferences.protobuf.Parser;

public final class TownInfoMessage extends GeneratedMessageLite {
    private static volatile Parser PARSER = null;
    private static final TownInfoMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private String townId_ = "";
    private String countyName_ = "";
    private long startedAt_;
    private long endedAt_;
    private long fetchedAt_;

    static {
        TownInfoMessage townInfoMessage = new TownInfoMessage();
        DEFAULT_INSTANCE = townInfoMessage;
        GeneratedMessageLite.registerDefaultInstance(TownInfoMessage.class, townInfoMessage);
    }

    /**
     * The one-argument form parses with the empty extension registry.
     */
    public static TownInfoMessage parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        TownInfoMessage townInfoMessage = DEFAULT_INSTANCE;
        // parseFrom fails on a message that is not initialized.
        GeneratedMessageLite message = GeneratedMessageLite.parseFrom(townInfoMessage, input, ExtensionRegistryLite.getEmptyRegistry());
        return (TownInfoMessage) message;
    }

    public static TownInfoMessage parseFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        // Same parse, with a registry supplied by the caller.
        return (TownInfoMessage) parseFrom(DEFAULT_INSTANCE, input, registry);
    }

    public static TownInfoBuilder newBuilder() {
        // createBuilder asks dynamicMethod for NEW_BUILDER, which is case 4 below and returns a
        // TownInfoBuilder, so this cast holds.
        return (TownInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static TownInfoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final long getFetchedAt() {
        return this.fetchedAt_;
    }

    public final void setTownId(String str) {
        // str.getClass() throws NullPointerException on null, so neither string field can be set
        // to null.
        str.getClass();
        this.bitField0_ |= 1;
        this.townId_ = str;
    }

    public final void setCountyName(String str) {
        str.getClass();
        this.bitField0_ |= 2;
        this.countyName_ = str;
    }

    public final void setStartedAt(long j) {
        // Any long, including 0, is stored and still marks the field present; the same holds for
        // the other long setters.
        this.bitField0_ |= 4;
        this.startedAt_ = j;
    }

    public final void setEndedAt(long j) {
        this.bitField0_ |= 8;
        this.endedAt_ = j;
    }

    public final void setFetchedAt(long j) {
        this.bitField0_ |= 16;
        this.fetchedAt_ = j;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // By MethodToInvoke ordinal: 0 the initialized flag, 2 message info, 3 a new instance, 4 a
        // TownInfoBuilder, 5 the default instance, 6 the shared parser; ordinal 1 has no case.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ""});
            case 3:
                return new TownInfoMessage();
            case 4:
                return new TownInfoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Built once under the class lock; the volatile field plus the second read inside
                // the lock stop two threads from both creating a parser.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (TownInfoMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    public final String getTownId() {
        // Starts as the empty string and its setter rejects null, so this never returns null;
        // countyName behaves the same.
        return this.townId_;
    }

    public final String getCountyName() {
        return this.countyName_;
    }

    public final long getStartedAt() {
        return this.startedAt_;
    }

    public final long getEndedAt() {
        return this.endedAt_;
    }
}
