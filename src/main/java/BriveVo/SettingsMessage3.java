/*
 * Defines a protobuf-lite message for the DataStore preferences runtime that holds a text string
 * and a repeated list of ItemMessage entries, exposed only through read getters. The static
 * initializer creates the shared default instance and registers it with the runtime. dynamicMethod
 * branches on the ordinal of the requested operation and returns the initialized flag, schema
 * info, a new instance, a builder, the default instance or a lazily created parser.
 */
package BriveVo;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;
import androidx.datastore.preferences.protobuf.Internal;
import androidx.datastore.preferences.protobuf.Parser;
import java.util.List;

public final class SettingsMessage3 extends GeneratedMessageLite {
    private static final SettingsMessage3 defaultInstance;
    private static volatile Parser parser;
    private int bitField0_;
    private String text_ = "";
    /**
     * Starts as the shared empty list, so getItems never returns null even for the default
     * instance.
     */
    private Internal.ProtobufList items_ = emptyProtobufList();

    static {
        SettingsMessage3 instance = new SettingsMessage3();
        defaultInstance = instance;
        registerDefaultInstance(SettingsMessage3.class, instance);
    }

    // 1: initialized flag, 3: schema info, 4: new instance, 5: builder, 6: default instance, 7: parser
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        int i = method.ordinal();
        if (i != 0) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            if (i != 6) {
                                // Ordinals not handled above, including 1 and any above 6, end
                                // here; throwing null raises a NullPointerException.
                                throw null;
                            }
                            // parser is volatile, so a thread that reads it as non-null sees a
                            // fully built parser; the second read under the class lock stops
                            // racing threads from each creating one.
                            Parser currentParser = parser;
                            if (currentParser == null) {
                                synchronized (SettingsMessage3.class) {
                                    currentParser = parser;
                                    if (currentParser == null) {
                                        currentParser = new GeneratedMessageLite.DefaultInstanceBasedParser(defaultInstance);
                                        parser = currentParser;
                                    }
                                }
                            }
                            return currentParser;
                        }
                        return defaultInstance;
                    }
                    return new MessageBuilder(defaultInstance);
                }
                return new SettingsMessage3();
            }
            // Schema info is built against the default instance, with ItemMessage.class given as
            // the message type the repeated field holds.
            return newMessageInfo(defaultInstance, "", new Object[]{"", "", "", ItemMessage.class});
        }
        return (byte) 1;
    }

    public final String getText() {
        return this.text_;
    }

    /**
     * Returns the backing ProtobufList itself rather than a copy.
     */
    public final List getItems() {
        return this.items_;
    }
}
