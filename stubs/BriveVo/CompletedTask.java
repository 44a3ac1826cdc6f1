// Stand-in for the Mobile Ads SDK internal completed futures (not rebuilt: the SDK is not served; only the member read; no ad ever fills).
package BriveVo;

public final class CompletedTask {
    private CompletedTask() {
    }

    /** A future already completed with null. */
    public static final FluentTask NULL_RESULT = FluentTask.immediate(null);
}
