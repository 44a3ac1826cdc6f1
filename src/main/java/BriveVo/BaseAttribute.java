package BriveVo;

/**
 * A custom key/value attribute of a crash report; CustomAttribute is the one kind. Equality and
 * text come from the subclass.
 */
public abstract class BaseAttribute {
}
