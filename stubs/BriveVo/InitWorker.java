// Stand-in for the Mobile Ads SDK internal worker that reads the SDK's app settings for AdapterInitManager (not rebuilt: the SDK is not served; no settings ever arrive, so the future completes with the stored, empty settings).
package BriveVo;

import com.google.android.gms.ads.internal.zzt;

public final class InitWorker implements Runnable {
    public final AdapterInitManager manager;
    public final int kind;
    public final ResponseSink future;

    public InitWorker(AdapterInitManager manager, int kind, ResponseSink future) {
        this.manager = manager;
        this.kind = kind;
        this.future = future;
    }

    @Override
    public void run() {
        future.set(zzt.zzh().IIl().zzi().ll);
    }
}
