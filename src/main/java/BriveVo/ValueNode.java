package BriveVo;

/**
 * One link of a toString helper's value list: the value and the next link (null at the end).
 * The helper's head link holds no value of its own.
 */
public final class ValueNode {
    public Object value;
    public ValueNode next;
}
