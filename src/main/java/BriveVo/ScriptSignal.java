package BriveVo;

/**
 * A control signal (break, continue, return) that a script statement yields in place of a value;
 * a built-in method that receives one as an operand fails.
 */
public abstract class ScriptSignal extends ScriptValue {
}
