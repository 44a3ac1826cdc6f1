// Stand-in for the Mobile Ads SDK internal parent component of its signal-processing component (not rebuilt: the SDK is not served; no ad ever fills, and this provider graph is never built).
package BriveVo;

/** The providers a child component shares with its parent. */
public final class ParentComponent {
    public CachedProvider primaryProvider;
    public CachedProvider secondaryProvider;
    public CachedProvider tertiaryProvider;
    public InstanceProvider instanceProvider;
}
