package BriveVo;

public final class LabelValueMessage extends FullMessageBase {
    private static final LabelValueMessage defaultInstance;
    private static volatile LiteParser parser;
    private int bitField;
    private String label = "";
    private String value = "";

    static {
        LabelValueMessage labelValueMessage = new LabelValueMessage();
        defaultInstance = labelValueMessage;
        FullMessageBase.registerDefaultInstance(LabelValueMessage.class, labelValueMessage);
    }

    @Override
    public final Object dynamicMethod(int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageStructInfo(defaultInstance, "", new Object[]{"", "", ""});
            case 3:
                return new LabelValueMessage();
            case 4:
                return new AdapterWrapper(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                LiteParser liteParser = parser;
                if (liteParser == null) {
                    synchronized (LabelValueMessage.class) {
                        liteParser = parser;
                        if (liteParser == null) {
                            liteParser = new FullParserFactory(defaultInstance);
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
