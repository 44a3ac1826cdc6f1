/*
 * Single-method callback contract invoked when a disconnect is reported.
 */
package BriveVo;

public interface DisconnectListener {
    void onDisconnect();
}
