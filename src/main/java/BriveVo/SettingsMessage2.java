package BriveVo;

public final class SettingsMessage2 extends FullMessageBase {
    private static final SettingsMessage2 DEFAULT_INSTANCE;
    private static volatile LiteParser PARSER = null;
    private int bitFieldPrivate0;
    private int intField1 = 14;
    private int intField3 = 11;
    private int intField7 = 60;
    private int intField9 = 13;
    private int intField13 = 11;

    static {
        SettingsMessage2 settingsMessage2 = new SettingsMessage2();
        DEFAULT_INSTANCE = settingsMessage2;
        FullMessageBase.registerDefaultInstance(SettingsMessage2.class, settingsMessage2);
    }

    @Override
    public final Object dispatch(int operation) {
        int index = operation - 1;
        if (index != 0) {
            if (index == 2) {
                return new RawSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ""});
            }
            if (index == 3) {
                return new SettingsMessage2();
            }
            if (index == 4) {
                return new ValueReader(DEFAULT_INSTANCE);
            }
            if (index == 5) {
                return DEFAULT_INSTANCE;
            }
            if (index != 6) {
                throw null;
            }
            LiteParser liteParser = PARSER;
            if (liteParser == null) {
                synchronized (SettingsMessage2.class) {
                    liteParser = PARSER;
                    if (liteParser == null) {
                        liteParser = new LazyParser(DEFAULT_INSTANCE);
                        PARSER = liteParser;
                    }
                }
            }
            return liteParser;
        }
        return (byte) 1;
    }
}
