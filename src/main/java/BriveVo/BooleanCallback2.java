/*
 * Callback taking one boolean result, as checkSubscriptions uses to answer false.
 */
package BriveVo;

public interface BooleanCallback2 {
    void accept(boolean value);
}
