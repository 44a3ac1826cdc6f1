/*
 * Callback contract with separate hooks for reconnecting and reconnected states.
 */
package BriveVo;

public interface ConnectionStateListener {

    void onReconnecting();

    void onReconnected();

}
