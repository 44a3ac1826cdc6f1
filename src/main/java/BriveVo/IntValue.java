/*
 * Immutable ValueBase carrying a single int fixed at construction.
 */
package BriveVo;

public final class IntValue extends ValueBase {
    public final int value;
    public IntValue(int value) {
        this.value = value;
    }
}
