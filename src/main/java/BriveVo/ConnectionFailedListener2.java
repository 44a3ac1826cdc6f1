package BriveVo;

import com.google.android.gms.common.ConnectionResult;

/**
 * Callback invoked when a connection cannot be established.
 */
public interface ConnectionFailedListener2 {
    /**
     * result carries the outcome of the failed connection attempt.
     */
    void onConnectionFailed(ConnectionResult result);
}
