package BriveVo;

public final class WeatherMessage extends FullMessageBase {
    private static final WeatherMessage DEFAULT_INSTANCE;
    private static volatile LiteParser PARSER;
    private String firstText_ = "";
    private int bitField0_;
    private String lastText_ = "";
    private int version_;
    private String secondText_ = "";
    private String thirdText_ = "";

    @Override
    public final Object handleMethod(int method) {
        Object info;
        switch (method - 1) {
            case 0:
                info = (byte) 1;
                break;
            case 2:
                info = new MessageLayout(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ""});
                break;
            case 3:
                info = new WeatherMessage();
                break;
            case 4:
                info = new AdapterWrapper(DEFAULT_INSTANCE);
                break;
            case 5:
                info = DEFAULT_INSTANCE;
                break;
            case 6:
                LiteParser parser = PARSER;
                if (parser == null) {
                    synchronized (WeatherMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LazyParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                info = parser;
                break;
            default:
                throw null;
        }
        return info;
    }

    static {
        WeatherMessage defaultInstance = new WeatherMessage();
        DEFAULT_INSTANCE = defaultInstance;
        FullMessageBase.registerDefault(WeatherMessage.class, defaultInstance);
    }

    public static WeatherMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getVersion() {
        return this.version_;
    }

    public final String getLastText() {
        return this.lastText_;
    }
}
