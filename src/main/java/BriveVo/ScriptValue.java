package BriveVo;

/**
 * A value of the tag script engine, converted to number, text or truth by JavaScript's rules.
 */
public abstract class ScriptValue {
    public static final ScriptValue NULL_VALUE = new NullValue();
    public static final ScriptValue EMPTY_VALUE = new StringValue("");

    public abstract Double numberValue();

    public abstract String stringValue();

    public abstract Boolean booleanValue();
}
