/*
 * Holds a single repeated list of entries in the style of a lite protocol-buffer message, and the
 * list starts as the shared empty list. A static block creates one default instance and registers
 * it. dynamicMethod answers runtime requests by numeric code: the initialized flag, structure info
 * naming SettingsMessage3 as the element type, a new message, a wrapper, the default instance, or
 * a parser created on first use.
 */
package BriveVo;

import java.util.List;

public final class SettingsListMessage extends FullMessageBase {
    private static final SettingsListMessage DEFAULT_INSTANCE;
    private static volatile LiteParser parser;
    private ProtoList entries;

    static {
        SettingsListMessage instance = new SettingsListMessage();
        DEFAULT_INSTANCE = instance;
        registerDefaultInstance(SettingsListMessage.class, instance);
    }

    public SettingsListMessage() {
        this.entries = ProtoArrayList.EMPTY;
    }

    public static SettingsListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int methodToInvoke) {
        // The code is shifted down by one, so 1 returns the byte 1, 3 the structure info, 4 a new
        // message, 5 the wrapper, 6 the default instance and 7 the parser.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageStructInfo(DEFAULT_INSTANCE, "", new Object[]{"", SettingsMessage3.class});
            case 3:
                return new SettingsListMessage();
            case 4:
                return new AdapterWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile field: the class lock is taken only while
                // no parser exists, and the second read stops two threads from each storing one.
                LiteParser liteParser = parser;
                if (liteParser == null) {
                    synchronized (SettingsListMessage.class) {
                        liteParser = parser;
                        if (liteParser == null) {
                            liteParser = new FullParserFactory(DEFAULT_INSTANCE);
                            parser = liteParser;
                        }
                    }
                }
                return liteParser;
            default:
                throw null;
        }
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List getEntriesList() {
        return this.entries;
    }

    public int getEntriesCount() {
        return this.entries.size();
    }
}
