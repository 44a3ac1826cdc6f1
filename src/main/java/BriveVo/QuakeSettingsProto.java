/*
 * Protobuf-lite message type that the lite runtime handles entirely through dynamicMethod. One
 * default instance is created and registered when the class loads, and dynamicMethod hands out
 * that instance, fresh instances, builders and a lazily created parser.
 */
package BriveVo;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;
import androidx.datastore.preferences.protobuf.Parser;

public final class QuakeSettingsProto extends GeneratedMessageLite {

    // ── Singleton instance (never mutated after creation) ──────────────────────
    private static final QuakeSettingsProto DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new QuakeSettingsProto();
        // Registration lets the runtime look up the default instance by class.
        GeneratedMessageLite.registerDefaultInstance(QuakeSettingsProto.class, DEFAULT_INSTANCE);
    }

    // ── Fields ─────────────────────────────────────────────────────────────────
    private boolean bitField0;
    // ── Dispatch ───────────────────────────────────────────────────────────────
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        // Picks the reply by the ordinal of the runtime's request: 0 reports the message as
        // initialized, 2 builds its schema info, 3 gives a new instance, 4 a builder over the
        // default instance, 5 the default instance and 6 the parser; any other ordinal throws.
        int method = methodToInvoke.ordinal();
        if (method == 0) {
            return (byte) 1;
        }
        if (method == 2) {
            Object[] fieldNames = new Object[]{""};
            Object msi = newMessageInfo(DEFAULT_INSTANCE, "", fieldNames);
            return msi;
        }
        if (method == 3) {
            return new QuakeSettingsProto();
        }
        if (method == 4) {
            return new QuakeSettingsBuilder(DEFAULT_INSTANCE);
        }
        if (method == 5) {
            return DEFAULT_INSTANCE;
        }
        if (method != 6) {
            throw null;
        }
        Parser localParser = PARSER;
        if (localParser != null) {
            return localParser;
        }
        // The second check under the class lock makes racing threads share one parser, and the
        // volatile field publishes it to readers of the first check.
        synchronized (QuakeSettingsProto.class) {
            localParser = PARSER;
            if (localParser == null) {
                PARSER = localParser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            }
        }
        return localParser;
    }

    private static volatile Parser PARSER;
}
