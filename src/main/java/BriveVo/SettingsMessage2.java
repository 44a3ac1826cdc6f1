/*
 * Protobuf-lite message on the DataStore copy of the protobuf runtime, with its behaviour in
 * dynamicMethod, which GeneratedMessageLite calls by operation. A single default instance is
 * created and registered when the class loads, and the parser is created lazily from it.
 */
package BriveVo;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;
import androidx.datastore.preferences.protobuf.Parser;

public final class SettingsMessage2 extends GeneratedMessageLite {
    private static final SettingsMessage2 DEFAULT_INSTANCE;
    private static volatile Parser PARSER = null;
    private int bitFieldPrivate0;
    /**
     * The fields start at nonzero defaults, so a new or default instance carries these values
     * rather than zero.
     */
    private int intField1 = 14;
    private int intField3 = 11;
    private int intField7 = 60;
    private int intField9 = 13;
    private int intField13 = 11;

    static {
        SettingsMessage2 settingsMessage2 = new SettingsMessage2();
        DEFAULT_INSTANCE = settingsMessage2;
        GeneratedMessageLite.registerDefaultInstance(SettingsMessage2.class, settingsMessage2);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke operation, Object arg0, Object arg1) {
        int index = operation.ordinal();
        // Ordinal 0 asks whether the message is initialized and gets 1, meaning always. Ordinals 2
        // to 6 return the message info, a new instance, a builder, the default instance and the
        // parser. Any other ordinal reaches throw null, which raises a NullPointerException.
        if (index != 0) {
            if (index == 2) {
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ""});
            }
            if (index == 3) {
                return new SettingsMessage2();
            }
            if (index == 4) {
                return new MessageBuilderImpl(DEFAULT_INSTANCE);
            }
            if (index == 5) {
                return DEFAULT_INSTANCE;
            }
            if (index != 6) {
                throw null;
            }
            Parser liteParser = PARSER;
            if (liteParser == null) {
                // Double-checked locking on the volatile field leaves a single shared parser even
                // when the first calls are concurrent.
                synchronized (SettingsMessage2.class) {
                    liteParser = PARSER;
                    if (liteParser == null) {
                        liteParser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        PARSER = liteParser;
                    }
                }
            }
            return liteParser;
        }
        return (byte) 1;
    }
}
