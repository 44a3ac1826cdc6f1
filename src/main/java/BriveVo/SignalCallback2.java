/*
 * Callback that receives either a zzbc signals result or an error message.
 */
package BriveVo;

import com.google.android.gms.ads.nonagon.signalgeneration.zzbc;

public interface SignalCallback2 {
    void onSignals(zzbc signals);

    void onError(String message);
}
