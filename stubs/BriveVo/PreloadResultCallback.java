// Stand-in for the Mobile Ads SDK internal callback of a preload request (not rebuilt: play-services-ads internals are not served; only the constructor called; no ad ever fills, so it only ever sees failures).
package BriveVo;

import android.content.Context;

public final class PreloadResultCallback implements FutureListener {
    public final int kind;
    public final AdRequestLoader loader;
    public final SignalBuilder signalBuilder;
    public final AdContext adContext;
    public final AdResultHandler handler;
    public final boolean flag;

    public PreloadResultCallback(int kind, AdRequestLoader loader, SignalBuilder signalBuilder, AdContext adContext, AdResultHandler handler, boolean flag) {
        this.kind = kind;
        this.loader = loader;
        this.signalBuilder = signalBuilder;
        this.adContext = adContext;
        this.handler = handler;
        this.flag = flag;
    }

    @Override
    public void onResult(Object result) {
        android.util.Log.d("PreloadResultCallback", "preload loaded: " + result);
    }

    @Override
    public void onFailure(Throwable error) {
        android.util.Log.d("PreloadResultCallback", "preload failed: " + error);
    }
}
