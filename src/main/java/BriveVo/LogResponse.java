/*
 * Lite protobuf message with an optional Payload, two enum-like ints and a plain count. The enum
 * values are stored shifted: setters store the value minus 2 and getters map the stored number
 * back, so outside values start at 2 and 1 stands for an unrecognized number. hasPayload reads bit
 * 0 of bitField0_, which setPayload sets.
 */
package BriveVo;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;
import androidx.datastore.preferences.protobuf.Parser;

public final class LogResponse extends GeneratedMessageLite {
    private static final LogResponse DEFAULT_INSTANCE = new LogResponse();
    private static volatile Parser PARSER = null;
    private int bitField0_;
    private Payload payload_;
    private int status_;
    private int count_;
    private int code_;

    /**
     * Maps stored 0 to 3 onto 2 to 5, so a stored 1 returns 3; any other stored number returns 1.
     */
    public final int getStatus() {
        int r = this.status_;
        int i = 2;
        if (r != 0) {
            if (r == 1) {
                i = 3;
            } else if (r == 2) {
                i = 4;
            } else if (r != 3) {
                i = 0;
            } else {
                i = 5;
            }
        }
        return i == 0 ? 1 : i;
    }

    public final int getCode() {
        // Constants.forNumber does the mapping; a result of 0 is reported as 1.
        int number = Constants.forNumber(this.code_);
        return number == 0 ? 1 : number;
    }

    public final int getCount() {
        return this.count_;
    }

    public final boolean hasPayload() {
        return (this.bitField0_ & 1) != 0;
    }

    public final Payload getPayload() {
        Payload payload = this.payload_;
        // Never returns null: an unset payload gives Payload's default instance, so use hasPayload
        // to test presence.
        return payload == null ? Payload.getDefaultInstance() : payload;
    }

    /**
     * Value 1 throws; setStatus(4) stores 2, which getStatus maps back to 4.
     */
    public final void setStatus(int value) {
        if (value == 1) {
            EnumValueErrors.unrecognized();
            throw null;
        }
        this.status_ = value - 2;
    }

    /**
     * Also rejects 1 and stores the value minus 2; whether getCode returns it unchanged depends on
     * Constants.forNumber.
     */
    public final void setCode(int value) {
        if (value == 1) {
            EnumValueErrors.unrecognized();
            throw null;
        }
        this.code_ = value - 2;
    }

    public final void setCount(int value) {
        this.count_ = value;
    }

    public final void setPayload(Payload value) {
        this.payload_ = value;
        this.bitField0_ |= 1;
    }

    /**
     * Returns the builder from dynamicMethod ordinal 4, a LogEntryBuilder over the default
     * instance.
     */
    public static LogEntryBuilder newBuilder() {
        return (LogEntryBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new LogResponse();
            case 4:
                return new LogEntryBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (LogResponse.class) {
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
        GeneratedMessageLite.registerDefaultInstance(LogResponse.class, DEFAULT_INSTANCE);
    }
}
