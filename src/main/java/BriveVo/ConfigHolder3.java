/*
 * Builds one ConfigDefault with value "E" when the class loads and shares that same instance as
 * DEFAULT.
 */
package BriveVo;

public final class ConfigHolder3 {
    public static final ConfigDefault DEFAULT;

    static {
        ProtoBuilderBase builder = ConfigDefault.newBuilder();
        builder.copyOnWrite();
        ((ConfigDefault) builder.instance).setValue("E");
        DEFAULT = (ConfigDefault) builder.build();
    }
}
