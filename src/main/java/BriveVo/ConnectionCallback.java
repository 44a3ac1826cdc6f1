package BriveVo;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;

/**
 * One Google API client as the connection manager tracks it: the client itself, how to connect it,
 * and where a failed connection is reported.
 */
public abstract class ConnectionCallback {
    public Api.Client client;

    /** Starts connecting the client. */
    public abstract void connect();

    /** Reports that connecting the client failed. */
    public abstract void onFailure(ConnectionResult result);
}
