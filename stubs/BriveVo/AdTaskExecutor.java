// Stand-in for the Mobile Ads SDK internal executor of flagged ad tasks (not rebuilt: the SDK is not served; nothing posts to it, because no ad ever fills).
package BriveVo;

public class AdTaskExecutor {
    /** Runs the delegate's ad task under flag; the SDK's task engine is not rebuilt. */
    public void executeWithFlag(DelegateHolder2 delegate, int flag) {
        throw new UnsupportedOperationException("Mobile Ads SDK task engine is not available (flag " + flag + ")");
    }
}
