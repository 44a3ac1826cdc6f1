/*
 * Single-method callback that hands a boolean result to its receiver.
 */
package BriveVo;

public interface BooleanCallback3 {
    void onResult(boolean value);
}
