package BriveVo;

import android.os.IBinder;

/**
 * Binder of the callback that ServiceProxy4.sendRequest hands to the HSDP service; the proxy
 * writes it into the request parcel as a strong binder.
 */
public interface ResultCallback4 extends IBinder {
}
