/*
 * Callback contract for receiving a Play services ConnectionResult when a connection attempt
 * fails.
 */
package BriveVo;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionFailureListener {
    void onConnectionFailed(ConnectionResult result);
}
