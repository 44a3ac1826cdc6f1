// Stand-in for the Mobile Ads SDK internal app open loader callback task (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

/** Reports a load that could not start (no ad unit id) to the loader's relay as an invalid request. */
public class LoaderCallbackTask implements Runnable {
    public final int kind;
    public final AppOpenAdLoader2 loader;

    public LoaderCallbackTask(int kind, AppOpenAdLoader2 loader) {
        this.kind = kind;
        this.loader = loader;
    }

    @Override
    public void run() {
        // 1 is the SDK's ERROR_CODE_INVALID_REQUEST.
        loader.state.onAdFailedToLoad(1);
    }
}
