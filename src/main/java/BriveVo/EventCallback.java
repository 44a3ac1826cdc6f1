/*
 * Single-method callback that receives one event as an untyped Object.
 */
package BriveVo;

public interface EventCallback {
    void onEvent(Object object);
}
