/*
 * Two-argument function that takes and returns untyped Objects.
 */
package BriveVo;

public interface BinaryFunction {
    public Object apply(Object first, Object second);
}
