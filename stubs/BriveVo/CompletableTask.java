// Stand-in for the Mobile Ads SDK internal base of its settable futures that describe what they wait on and drop it once done (not rebuilt: the SDK is not served; only the hooks its subclasses fill).
package BriveVo;

import androidx.concurrent.futures.AbstractResolvableFuture;

public abstract class CompletableTask extends AbstractResolvableFuture implements AdResult {
    /** What the future waits on, shown by toString while it is pending. */
    public abstract String getText();

    /** Drops what the future waited on; called once it is done. */
    public abstract void clearText();

    @Override
    protected String pendingToString() {
        return getText();
    }

    @Override
    protected void afterDone() {
        clearText();
    }
}
