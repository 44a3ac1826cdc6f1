package BriveVo;

import java.util.List;

public final class SettingsMessage4 extends FullMessageBase {
    private static volatile LiteParser defaultInstanceParser;
    private static final SettingsMessage4 DEFAULT_INSTANCE;
    private int bitField;
    private ProtoSettings config;
    private ItemList itemsList = ItemLists.EMPTY_LIST;

    static {
        SettingsMessage4 settingsMessage4 = new SettingsMessage4();
        DEFAULT_INSTANCE = settingsMessage4;
        FullMessageBase.registerDefaultInstance(SettingsMessage4.class, settingsMessage4);
    }

    public final List getItemsList() {
        return this.itemsList;
    }

    public final ProtoSettings getConfig() {
        ProtoSettings protoSettings = this.config;
        return protoSettings == null ? ProtoSettings.getDefaultInstance() : protoSettings;
    }

    @Override
    public final Object dynamicMethod(int i) {
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            return new MessageStructInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ItemMessage.class, ""});
        }
        if (i2 == 3) {
            return new SettingsMessage4();
        }
        if (i2 == 4) {
            return new AdapterWrapper(DEFAULT_INSTANCE);
        }
        if (i2 == 5) {
            return DEFAULT_INSTANCE;
        }
        if (i2 != 6) {
            throw null;
        }
        LiteParser liteParser = defaultInstanceParser;
        if (liteParser == null) {
            synchronized (SettingsMessage4.class) {
                liteParser = defaultInstanceParser;
                if (liteParser == null) {
                    liteParser = new FullParserFactory(DEFAULT_INSTANCE);
                    defaultInstanceParser = liteParser;
                }
            }
        }
        return liteParser;
    }
}
