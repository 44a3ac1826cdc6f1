/*
 * A protobuf-lite style message holding a bit field, a code that defaults to 1000, a ConfigData
 * and an IconConfig; its constants number three fields. The static block creates and registers one
 * default instance. dynamicMethod returns a schema built around it, new instances, SiteListBuilder
 * builders, the default instance itself, or a lazily created parser shared by all callers.
 */
package BriveVo;

/**
 * 站點設定訊息
 */
public final class SiteSettingsMessage extends BaseLiteMessage {

    public static final int FIELD_ONE = 1;

    public static final int FIELD_TWO = 2;

    public static final int FIELD_THREE = 3;

    /** 預設實例 */
    private static final SiteSettingsMessage DEFAULT_INSTANCE;

    /** Parser 實例 */
    private static volatile MessageParser parser;

    private int bitField0;

    private int code = 1000;

    private ConfigData config;

    private IconConfig iconConfig;

    static {
        SiteSettingsMessage site = new SiteSettingsMessage();
        DEFAULT_INSTANCE = site;
        BaseLiteMessage.registerDefaultInstance(SiteSettingsMessage.class, site);
    }

    /**
     * 動態建立方法
     */
    @Override
    public final Object dynamicMethod(int method, BaseLiteMessage arg) {
        // Operations 0, 2, 3, 4, 5 and 6 each return a value. Every other operation, including 1,
        // throws NullPointerException through throw null.
        int operation = MethodOrdinals.ordinal(method);
        if (operation != 0) {
            if (operation == 2) {
                return new RawMessageSchema(DEFAULT_INSTANCE, "", new Object[]{"", "", EnumVerifiers.DEFAULT_VERIFIER, "", ""});
            }
            if (operation != 3) {
                if (operation != 4) {
                    if (operation != 5) {
                        if (operation == 6) {
                            // Double-checked locking on the volatile field ensures that only one
                            // DefaultMessageParser is ever stored.
                            MessageParser siteGroup = parser;
                            if (siteGroup != null) {
                                return siteGroup;
                            }
                            synchronized (SiteSettingsMessage.class) {
                                siteGroup = parser;
                                if (siteGroup == null) {
                                    siteGroup = new DefaultMessageParser(DEFAULT_INSTANCE);
                                    parser = siteGroup;
                                }
                            }
                            return siteGroup;
                        }
                        throw null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new SiteListBuilder(DEFAULT_INSTANCE);
            }
            return new SiteSettingsMessage();
        }
        return (byte) 1;
    }
}
