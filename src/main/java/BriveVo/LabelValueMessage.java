/*
 * Lite protobuf message with label and value strings, both defaulting to empty. dynamicMethod
 * serves the runtime's requests for the initialized flag, message info, new instances, an
 * AdapterWrapper builder, the default instance and a lazily built parser. Only the label has a
 * getter here.
 */
package BriveVo;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;
import androidx.datastore.preferences.protobuf.Parser;

public final class LabelValueMessage extends GeneratedMessageLite {
    private static final LabelValueMessage defaultInstance;
    private static volatile Parser parser;
    private int bitField;
    private String label = "";
    private String value = "";

    static {
        LabelValueMessage labelValueMessage = new LabelValueMessage();
        defaultInstance = labelValueMessage;
        GeneratedMessageLite.registerDefaultInstance(LabelValueMessage.class, labelValueMessage);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke i, Object arg0, Object arg1) {
        // The ordinals follow the runtime's MethodToInvoke order; case 0 returns 1, so the message
        // always counts as initialized.
        switch (i.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(defaultInstance, "", new Object[]{"", "", ""});
            case 3:
                return new LabelValueMessage();
            case 4:
                // The builder is an AdapterWrapper over the default instance.
                return new AdapterWrapper(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                Parser liteParser = parser;
                if (liteParser == null) {
                    synchronized (LabelValueMessage.class) {
                        // The field is checked again under the class lock so that concurrent
                        // callers end up sharing a single parser instance.
                        liteParser = parser;
                        if (liteParser == null) {
                            liteParser = new GeneratedMessageLite.DefaultInstanceBasedParser(defaultInstance);
                            parser = liteParser;
                        }
                    }
                }
                return liteParser;
            default:
                throw null;
        }
    }

    public final String getLabel() {
        return this.label;
    }
}
