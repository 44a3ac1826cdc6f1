/*
 * Protocol buffer lite message with a level enum kept as its number, a repeated list of items, and
 * one payload slot holding either a TownInfoMessage or a SyncState as tracked by payloadCase. The
 * runtime reaches builders, the parser and the field layout through dynamicMethod, all anchored on
 * the default instance registered in the static block. Setters record presence in bitField0.
 */
package BriveVo;

import androidx.datastore.preferences.protobuf.ByteString;
import androidx.datastore.preferences.protobuf.ExtensionRegistryLite;
import androidx.datastore.preferences.protobuf.GeneratedMessageLite;
import androidx.datastore.preferences.protobuf.Internal;
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;
import androidx.datastore.preferences.protobuf.Parser;

import java.util.List;

public final class ForecastMessage extends GeneratedMessageLite {
    private static final ForecastMessage defaultInstance;
    private int bitField0;
    private int level;
    private Internal.ProtobufList items;
    private Object payload;
    /**
     * 0 while no payload is set, 1 for the text payload, 2 for the image payload.
     */
    private int payloadCase;
    private static volatile Parser parser;

    public ForecastMessage() {
        this.payloadCase = 0;
        this.items = emptyProtobufList();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Cases follow the MethodToInvoke ordinal: 0 reports the message as initialized, 2 builds
        // the field layout, 3 a new mutable instance, 4 a builder, 5 the default instance and 6
        // the shared parser.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                // The verifier lets the runtime reject level numbers that CpuArch.forNumber does
                // not recognize.
                Object[] objects = {"", "", "", TownInfoMessage.class, SyncState.class, "", (Internal.EnumVerifier) number -> CpuArch.forNumber(number) != null, ""};
                return newMessageInfo(this.defaultInstance, "", objects);
            case 3:
                return new ForecastMessage();
            case 4:
                return new ForecastMessageBuilder(this.defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                Parser parser = this.parser;
                if (parser == null) {
                    synchronized (ForecastMessage.class) {
                        parser = this.parser;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(this.defaultInstance);
                            this.parser = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    public final TownInfoMessage getTextPayload() {
        return this.payloadCase == 1 ? (TownInfoMessage) this.payload : TownInfoMessage.getDefaultInstance();
    }

    /**
     * getClass rejects a null argument with NullPointerException before any field changes. Both
     * payload setters share one field, so after setTextPayload, getImagePayload returns the
     * SyncState default because payloadCase is 1.
     */
    public final void setTextPayload(TownInfoMessage townInfoMessage) {
        townInfoMessage.getClass();
        this.payload = townInfoMessage;
        this.payloadCase = 1;
    }

    public final SyncState getImagePayload() {
        return this.payloadCase == 2 ? (SyncState) this.payload : SyncState.getDefaultInstance();
    }

    public final void setImagePayload(SyncState syncState) {
        syncState.getClass();
        this.payload = syncState;
        this.payloadCase = 2;
    }

    public static ForecastMessage parseFrom(ByteString byteString2) throws InvalidProtocolBufferException {
        GeneratedMessageLite generatedMessageBase = ForecastMessage.defaultInstance;
        // parseFrom parses partially, then fails on a message that is not initialized.
        GeneratedMessageLite parsePartialFrom = GeneratedMessageLite.parseFrom(generatedMessageBase, byteString2, ExtensionRegistryLite.getEmptyRegistry());
        return (ForecastMessage) parsePartialFrom;
    }

    public static ForecastMessageBuilder newBuilder() {
        return (ForecastMessageBuilder) defaultInstance.createBuilder();
    }

    public final void setLevel(CpuArch level) {
        this.level = level.number;
        this.bitField0 |= 1;
    }

    /**
     * A stored number unknown to CpuArch maps to UNSUPPORTED rather than null.
     */
    public final CpuArch getLevel() {
        CpuArch forNumber = CpuArch.forNumber(this.level);
        return forNumber == null ? CpuArch.UNSUPPORTED : forNumber;
    }

    public final List getItemsList() {
        return this.items;
    }

    public final void addItems(ItemList values) {
        // A list that is not modifiable, such as the shared empty list, is first replaced by a
        // mutable copy with double capacity; for example, 3 items give room for 6.
        if (!this.items.isModifiable()) {
            int size = this.items.size();
            this.items = this.items.mutableCopyWithCapacity(size + size);
        }
        addAll(values.items, this.items);
    }

    static {
        ForecastMessage generatedMessageBase = new ForecastMessage();
        defaultInstance = generatedMessageBase;
        GeneratedMessageLite.registerDefaultInstance(ForecastMessage.class, generatedMessageBase);
    }

    public static ForecastMessage getDefaultInstance() {
        return defaultInstance;
    }
}
