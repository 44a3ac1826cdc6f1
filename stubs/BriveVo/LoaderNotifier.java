// Stand-in for the Mobile Ads SDK internal task that tells a rewarded ad's listener its metadata changed (not rebuilt: the SDK is not served; only the members used; no ad ever fills).
package BriveVo;

public class LoaderNotifier implements Runnable {
    public final int kind;
    public final RewardedAdDelegate listener;

    public LoaderNotifier(int kind, RewardedAdDelegate listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onAdMetadataChanged();
    }
}
