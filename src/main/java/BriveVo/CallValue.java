package BriveVo;

import java.util.List;

/**
 * A function call of the tag script engine: the function's name and its converted arguments. As
 * a plain value it is an object: NaN as a number, its name as text, true as truth.
 */
public final class CallValue extends ScriptValue {
    public final String functionName;
    public final List<ScriptValue> arguments;

    public CallValue(String functionName, List<ScriptValue> arguments) {
        this.functionName = functionName;
        this.arguments = arguments;
    }

    @Override public Double numberValue() { return Double.NaN; }
    @Override public String stringValue() { return this.functionName; }
    @Override public Boolean booleanValue() { return true; }
}
