package BriveVo;

public final class QuakeSettingsProto extends GeneratedMessageBase {

    // ── Singleton instance (never mutated after creation) ──────────────────────
    private static final QuakeSettingsProto DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new QuakeSettingsProto();
        GeneratedMessageBase.registerDefaultInstance(QuakeSettingsProto.class, DEFAULT_INSTANCE);
    }

    // ── Fields ─────────────────────────────────────────────────────────────────
    private boolean bitField0;
    // ── Dispatch ───────────────────────────────────────────────────────────────
    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessageBase other) {
        int method = StringUtils.typeToIndex(methodToInvoke);
        if (method == 0) {
            return (byte) 1;
        }
        if (method == 2) {
            Object[] fieldNames = new Object[]{""};
            MessageStructInfo2 msi = new MessageStructInfo2(DEFAULT_INSTANCE, "", fieldNames);
            return msi;
        }
        if (method == 3) {
            return new QuakeSettingsProto();
        }
        if (method == 4) {
            return new SiteListBuilder(DEFAULT_INSTANCE);
        }
        if (method == 5) {
            return DEFAULT_INSTANCE;
        }
        if (method != 6) {
            throw null;
        }
        MessageParser localParser = PARSER;
        if (localParser != null) {
            return localParser;
        }
        synchronized (QuakeSettingsProto.class) {
            localParser = PARSER;
            if (localParser == null) {
                PARSER = localParser = new InstanceParser(DEFAULT_INSTANCE);
            }
        }
        return localParser;
    }

    private static volatile MessageParser PARSER;
}
