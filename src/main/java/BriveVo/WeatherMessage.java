/*
 * Protobuf-lite message holding four text fields and an int version, of which only the version and
 * the last text have getters. The library reaches everything else through dynamicMethod, which the
 * static initializer supports by registering the shared default instance.
 */
package BriveVo;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;
import androidx.datastore.preferences.protobuf.Parser;

public final class WeatherMessage extends GeneratedMessageLite {
    private static final WeatherMessage DEFAULT_INSTANCE;
    /**
     * Created once on first request; volatile so the double-checked lock in dynamicMethod
     * publishes a fully built parser.
     */
    private static volatile Parser PARSER;
    private String firstText_ = "";
    private int bitField0_;
    private String lastText_ = "";
    private int version_;
    private String secondText_ = "";
    private String thirdText_ = "";

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        Object info;
        // Dispatches on the ordinal of the requested operation: 3 returns a fresh empty message, 5
        // the shared default, 6 the lazily built parser.
        switch (method.ordinal()) {
            case 0:
                info = (byte) 1;
                break;
            case 2:
                info = newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ""});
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
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (WeatherMessage.class) {
                        // Read again under the class lock so two threads racing past the first
                        // check build only one parser.
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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
        // Registered by class so the library can find the default instance without calling
        // getDefaultInstance.
        GeneratedMessageLite.registerDefaultInstance(WeatherMessage.class, defaultInstance);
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
