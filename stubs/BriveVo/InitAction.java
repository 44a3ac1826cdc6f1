// Stand-in for the Mobile Ads SDK internal steps of AdapterInitManager (not rebuilt: the SDK is not served; no adapter ever initializes). Kind 0: initialization finished, MobileAds is marked ready; kind 1: the timeout, which completes initialization with FALSE when nothing did.
package BriveVo;

public final class InitAction implements Runnable {
    public final AdapterInitManager manager;
    public final int kind;

    public InitAction(AdapterInitManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            manager.started = true;
            manager.recordAdapterStatus("com.google.android.gms.ads.MobileAds", 0, "", true);
        } else if (!manager.initFuture.isDone()) {
            manager.recordAdapterStatus("com.google.android.gms.ads.MobileAds", 0, "Timeout.", false);
            manager.initFuture.set(Boolean.FALSE);
        }
    }
}
