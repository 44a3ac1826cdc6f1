// Stand-in for the Mobile Ads SDK internal retrying loader (not rebuilt: play-services-ads internals are not served; only the members used; no ad ever fills).
package BriveVo;

public interface AttemptRunner {
    /** Runs attempt number attempt (1 for the first retry). */
    void runAttempt(int attempt);
}
