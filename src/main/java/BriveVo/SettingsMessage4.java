/*
 * Protobuf-lite message holding an optional ProtoSettings config and a repeated list of item
 * messages, built on the GeneratedMessageLite runtime bundled with datastore preferences. The
 * static block registers the single default instance, which dynamicMethod returns as the
 * prototype, builder base and parser source.
 */
package BriveVo;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;
import androidx.datastore.preferences.protobuf.Internal;
import androidx.datastore.preferences.protobuf.Parser;
import java.util.List;

public final class SettingsMessage4 extends GeneratedMessageLite {
    private static volatile Parser defaultInstanceParser;
    private static final SettingsMessage4 DEFAULT_INSTANCE;
    private int bitField;
    private ProtoSettings config;
    /**
     * Starts as the runtime's empty list, so getItemsList never returns null.
     */
    private Internal.ProtobufList itemsList = emptyProtobufList();

    static {
        SettingsMessage4 settingsMessage4 = new SettingsMessage4();
        DEFAULT_INSTANCE = settingsMessage4;
        GeneratedMessageLite.registerDefaultInstance(SettingsMessage4.class, settingsMessage4);
    }

    public final List getItemsList() {
        return this.itemsList;
    }

    public final ProtoSettings getConfig() {
        ProtoSettings protoSettings = this.config;
        // An unset config reads as ProtoSettings' default instance, never null.
        return protoSettings == null ? ProtoSettings.getDefaultInstance() : protoSettings;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Dispatches on the runtime's method ordinal: 0 reports the message as always initialized,
        // 3 makes a new instance, 4 a builder, 5 returns the default instance and 6 the parser.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", ItemMessage.class, ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new SettingsMessage4();
            case 4:
                return new AdapterWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // Double-checked locking on the volatile field creates the shared parser once,
                // even when threads race.
                Parser parser = defaultInstanceParser;
                if (parser == null) {
                    synchronized (SettingsMessage4.class) {
                        parser = defaultInstanceParser;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            defaultInstanceParser = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw null;
        }
    }
}
