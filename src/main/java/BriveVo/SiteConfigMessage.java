/*
 * A protobuf-lite style message holding a bit field, count, level, mode, a ConfigData and a code
 * that defaults to 1000; its integer constants number five fields. A single default instance is
 * built and registered with BaseLiteMessage when the class loads. dynamicMethod is the only entry
 * point: it builds a schema around that instance, creates fresh instances and SiteListBuilder
 * builders, hands out the default instance, and lazily creates one shared parser.
 */
package BriveVo;

/**
 * 站點 UI 設定訊息
 */
public final class SiteConfigMessage extends BaseLiteMessage {

    public static final int FIELD_ONE = 1;

    public static final int FIELD_TWO = 2;

    public static final int FIELD_THREE = 3;

    public static final int FIELD_FOUR = 4;

    public static final int FIELD_FIVE = 5;

    /** 預設實例 */
    private static final SiteConfigMessage DEFAULT_INSTANCE;

    /** Parser 實例 */
    private static volatile MessageParser parser;

    private int bitField0;

    private int count;

    private int level;

    private int mode;

    private ConfigData config;

    private int code = 1000;

    static {
        SiteConfigMessage site = new SiteConfigMessage();
        DEFAULT_INSTANCE = site;
        BaseLiteMessage.registerDefaultInstance(SiteConfigMessage.class, site);
    }

    /**
     * 動態建立方法
     */
    @Override
    public final Object dynamicMethod(int method, BaseLiteMessage arg) {
        // Operation 0 returns 1, operation 2 the schema, 3 a new empty message, 4 a builder, 5 the
        // default instance and 6 the parser. Any other operation, including 1, reaches throw null,
        // which throws NullPointerException.
        int operation = MethodOrdinals.ordinal(method);
        if (operation != 0) {
            if (operation == 2) {
                Object[] objects = {"", "", EnumVerifiers.DEFAULT_VERIFIER, "", "", "", ""};
                return new RawMessageSchema(DEFAULT_INSTANCE, "", objects);
            }
            if (operation != 3) {
                if (operation != 4) {
                    if (operation != 5) {
                        if (operation == 6) {
                            // Double-checked locking: the volatile field is read without a lock
                            // first, then re-read under the class lock, so concurrent first calls
                            // create only one parser.
                            MessageParser site = parser;
                            if (site != null) {
                                return site;
                            }
                            synchronized (SiteConfigMessage.class) {
                                site = parser;
                                if (site == null) {
                                    site = new DefaultMessageParser(DEFAULT_INSTANCE);
                                    parser = site;
                                }
                            }
                            return site;
                        }
                        throw null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new SiteListBuilder(DEFAULT_INSTANCE);
            }
            return new SiteConfigMessage();
        }
        return (byte) 1;
    }
}
