package BriveVo;

/**
 * Evaluates a script value (an expression) in a scope; a scope's evaluator is the one its
 * built-in methods use for their arguments.
 */
public interface ScriptEvaluator {
    ScriptValue evaluate(ScriptScope scope, ScriptValue expression);
}
