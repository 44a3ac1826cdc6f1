// Stand-in for the Mobile Ads SDK internal listener of a sent tracking URL (not rebuilt: the SDK is not served; no ad ever fills, so no URL is ever sent).
package BriveVo;

import android.util.Log;

/** Logs a tracking URL that could not be sent; a sent one needs nothing more. */
public final class PingResultListener implements FutureListener {
    public final UrlDispatcher dispatcher;
    public final int mode;
    public final int kind;

    public PingResultListener(UrlDispatcher dispatcher, int mode, int kind) {
        this.dispatcher = dispatcher;
        this.mode = mode;
        this.kind = kind;
    }

    @Override
    public void onResult(Object result) {
    }

    @Override
    public void onFailure(Throwable error) {
        Log.w("Ads", "Failed to send a tracking URL (mode " + mode + ")", error);
    }
}
