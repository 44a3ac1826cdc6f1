// Stand-in for the Mobile Ads SDK internal reads of its stored signal parts (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

import java.util.concurrent.Callable;

/** Reads a stored part (kind 6: a fetcher's raw part, kind 9: a repository's whole store); nothing is ever stored. */
public final class StoredPartTask implements Callable {
    public final int kind;
    public final Object target;

    public StoredPartTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object call() throws Exception {
        throw new IllegalStateException("Mobile Ads SDK not served: nothing stored");
    }
}
