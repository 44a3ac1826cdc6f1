package BriveVo;

import java.util.HashMap;

/** A script object: named properties; a missing property reads as undefined. */
public final class ObjectValue extends ScriptValue {
    public final HashMap<String, ScriptValue> properties = new HashMap<>();

    public ScriptValue property(String name) {
        ScriptValue value = properties.get(name);
        return value != null ? value : new UndefinedValue();
    }

    @Override public Double numberValue() { return Double.NaN; }
    @Override public String stringValue() { return "[object Object]"; }
    @Override public Boolean booleanValue() { return true; }
}
