/*
 * Holds one int in a public mutable field that callers read and write directly.
 */
package BriveVo;

public final class IntHolder {
    public int value;
}
