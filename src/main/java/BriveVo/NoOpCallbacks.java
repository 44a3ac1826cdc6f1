/*
 * Implements AdSessionCallbacks with empty methods, so both callbacks are ignored.
 */
package BriveVo;

import com.google.android.gms.internal.ads.zzcbv;

public final class NoOpCallbacks implements AdSessionCallbacks {
    @Override
    public void onSessionReady(AdSession3 session) {
    }

    @Override
    public void onResponse(zzcbv response) {
    }
}
