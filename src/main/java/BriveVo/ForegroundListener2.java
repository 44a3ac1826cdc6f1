/*
 * Receives true on entering the foreground and false on leaving it.
 */
package BriveVo;

public interface ForegroundListener2 {
    void onForegroundChanged(boolean z);
}
