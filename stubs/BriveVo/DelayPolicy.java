// Stand-in for the Mobile Ads SDK internal retry delay policy (not rebuilt: play-services-ads internals are not served; only the members used; no ad ever fills).
package BriveVo;

public final class DelayPolicy {
    /** First delay, growth factor and cap of the default policy, in minutes. */
    public final long initialMinutes;
    public final int factor;
    public final long maxMinutes;

    public static final DelayPolicy DEFAULT = new DelayPolicy(1L, 2, 60L);

    public DelayPolicy(long initialMinutes, int factor, long maxMinutes) {
        this.initialMinutes = initialMinutes;
        this.factor = factor;
        this.maxMinutes = maxMinutes;
    }
}
