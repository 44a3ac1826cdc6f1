package BriveVo;

import java.util.HashMap;

/**
 * Variables of a script run; a scope falls back to its parent for names it does not hold.
 */
public final class ScriptScope {
    private final ScriptScope parent;
    private final HashMap<String, ScriptValue> variables = new HashMap<>();
    // Evaluates the arguments of the built-in methods run in this scope.
    public ScriptEvaluator evaluator;

    public ScriptScope(ScriptScope parent) {
        this.parent = parent;
    }

    public ScriptValue lookup(String name) {
        ScriptValue value = variables.get(name);
        if (value != null) return value;
        if (parent != null) return parent.lookup(name);
        throw new IllegalArgumentException(name + " is not defined");
    }

    // Sets the variable in the nearest scope that holds it, or in this scope if none does.
    public void assign(String name, ScriptValue value) {
        ScriptScope scope = this;
        while (scope != null && !scope.variables.containsKey(name)) scope = scope.parent;
        (scope != null ? scope : this).variables.put(name, value);
    }
}
