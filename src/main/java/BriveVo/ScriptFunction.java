package BriveVo;

import java.util.List;

/**
 * A callable script value (a method or callback); call runs it in the given scope with its
 * arguments and gives its result.
 */
public abstract class ScriptFunction extends ScriptValue {
    public abstract ScriptValue call(ScriptScope scope, List<ScriptValue> args);
}
