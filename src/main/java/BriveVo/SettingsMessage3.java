package BriveVo;

import java.util.List;

public final class SettingsMessage3 extends MessageLiteBase {
    private static final SettingsMessage3 defaultInstance;
    private static volatile MessageParser parser;
    private int bitField0_;
    private String text_ = "";
    private MessageList items_ = ArrayMessageList.EMPTY;

    static {
        SettingsMessage3 instance = new SettingsMessage3();
        defaultInstance = instance;
        registerDefaultInstance(SettingsMessage3.class, instance);
    }

    // 1: initialized flag, 3: schema info, 4: new instance, 5: builder, 6: default instance, 7: parser
    @Override
    public final Object invokeMethod(int method) {
        int i = method - 1;
        if (i != 0) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            if (i != 6) {
                                throw null;
                            }
                            MessageParser currentParser = parser;
                            if (currentParser == null) {
                                synchronized (SettingsMessage3.class) {
                                    currentParser = parser;
                                    if (currentParser == null) {
                                        currentParser = new DefaultInstanceParser(defaultInstance);
                                        parser = currentParser;
                                    }
                                }
                            }
                            return currentParser;
                        }
                        return defaultInstance;
                    }
                    return new MessageBuilder(defaultInstance);
                }
                return new SettingsMessage3();
            }
            return new MessageSchemaInfo(defaultInstance, "", new Object[]{"", "", "", ItemMessage.class});
        }
        return (byte) 1;
    }

    public final String getText() {
        return this.text_;
    }

    public final List getItems() {
        return this.items_;
    }
}
