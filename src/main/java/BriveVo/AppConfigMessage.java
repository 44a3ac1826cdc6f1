/*
 * Message type holding an enabled flag, a name and a list of tags, with one shared default
 * instance created and registered with FullMessageBase when the class loads. The framework calls
 * dispatch with a method code and gets back an initialized marker, a structure description, a new
 * empty instance, a builder, the default instance or a lazily created parser.
 */
package BriveVo;

public final class AppConfigMessage extends FullMessageBase {
    private static final AppConfigMessage defaultInstance;
    private int bitField0;
    private boolean enabled;
    private String name;
    private ProtoList tags;
    private static volatile LiteParser parser;

    public AppConfigMessage() {
        this.name = "";
        this.tags = ProtoArrayList.EMPTY;
    }

    @Override
    public final Object dispatch(int method) {
        // Codes are shifted down by one before matching, so code 3 reaches case 2 and yields the
        // structure description. The parser is created once under the class lock and then cached
        // in the volatile field.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", TagMessage.class, ""};
                MessageStructInfo prepacked = new MessageStructInfo(this.defaultInstance, "", objects);
                return prepacked;
            case 3:
                return new AppConfigMessage();
            case 4:
                return new AppConfigMessageBuilder(this.defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                LiteParser parser = this.parser;
                if (parser == null) {
                    synchronized (AppConfigMessage.class) {
                        parser = this.parser;
                        if (parser == null) {
                            parser = new FullParserFactory(this.defaultInstance);
                            this.parser = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    public final String getName() {
        return this.name;
    }

    static {
        AppConfigMessage generatedMessageBase = new AppConfigMessage();
        defaultInstance = generatedMessageBase;
        FullMessageBase.registerDefaultInstance(AppConfigMessage.class, generatedMessageBase);
    }
}
