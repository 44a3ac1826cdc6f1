// Stand-in for the Mobile Ads SDK internal signal telling whether an optional signal source is set up (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

/** One gathered signal: whether the optional source is present, and the signal's kind. */
public final class OptionalSignalTask {
    public final boolean enabled;
    public final int kind;

    public OptionalSignalTask(boolean enabled, int kind) {
        this.enabled = enabled;
        this.kind = kind;
    }
}
