/*
 * A protobuf-lite message with an optional int version, repeated LicenseMessage requests, repeated
 * SignalEntry entries and two boolean fields. Getters read the fields directly. Setters first swap
 * a shared, unmodifiable list for a mutable copy. dynamicMethod serves the protobuf runtime: the
 * initialization check, the schema, new instances, builders, the default instance and a lazily
 * built parser. The static block creates and registers the default instance that builders and the
 * parser start from.
 */
package BriveVo;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;
import androidx.datastore.preferences.protobuf.Internal;
import androidx.datastore.preferences.protobuf.Parser;
import java.util.List;

public final class SignalConfigMessage extends GeneratedMessageLite {
    /**
     * Bit 0 records whether version has been set; hasVersion tests only that bit.
     */
    private int bitField0;
    private int version;
    private Internal.ProtobufList requests;
    private boolean hasFlagA;
    private boolean hasFlagB;
    private static final SignalConfigMessage DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private Internal.ProtobufList entries;

    /**
     * Both lists start as the shared empty list, so the setters must copy before writing.
     */
    public SignalConfigMessage() {
        this.entries = this.requests = emptyProtobufList();
    }

    public final boolean hasVersion() {
        return (this.bitField0 & 1) != 0;
    }

    public final int getVersion() {
        return this.version;
    }

    public final List getRequestsList() {
        return this.requests;
    }

    public final int getRequestsCount() {
        return this.requests.size();
    }

    public final LicenseMessage getRequests(int n) {
        return (LicenseMessage)this.requests.get(n);
    }

    public final Internal.ProtobufList getEntriesList() {
        return this.entries;
    }

    public final int getEntriesCount() {
        return this.entries.size();
    }

    public final SignalEntry getEntries(int n) {
        return (SignalEntry)this.entries.get(n);
    }

    public final void setRequests(int n, LicenseMessage aLicenseMessage) {
        Internal.ProtobufList messageList = this.requests;
        // Copied on the first write; set still follows the List contract and throws
        // IndexOutOfBoundsException for an index at or beyond the size.
        if (!messageList.isModifiable()) {
            messageList = mutableCopy(messageList);
            this.requests = messageList;
        }
        messageList.set(n, aLicenseMessage);
    }

    public final void setEntries(int n, SignalEntry aSignalEntry) {
        Internal.ProtobufList messageList = this.entries;
        if (!messageList.isModifiable()) {
            messageList = mutableCopy(messageList);
            this.entries = messageList;
        }
        messageList.set(n, aSignalEntry);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Ordinals follow GeneratedMessageLite.MethodToInvoke. Case 0 returns 1, reporting the
        // message as always initialized.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                // Used together with the info string by newMessageInfo; the two class entries give
                // the element types of the repeated fields.
                Object[] objects = {"", "", "", LicenseMessage.class, "", SignalEntry.class, "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new SignalConfigMessage();
            case 4:
                return new MessageBuilderImpl(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // Double-checked locking on the volatile PARSER, so threads racing here end up
                // sharing one parser.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (SignalConfigMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw null;
        }
    }

    static {
        // Assigned before registering, so a lookup by class yields this same instance.
        SignalConfigMessage signalConfigMessage = DEFAULT_INSTANCE = new SignalConfigMessage();
        GeneratedMessageLite.registerDefaultInstance(SignalConfigMessage.class, signalConfigMessage);
    }
}
