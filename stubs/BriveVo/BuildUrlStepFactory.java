// Stand-in for the Mobile Ads SDK internal factory of its URL building request step (not rebuilt: the SDK is not served; no ad ever fills, and this provider graph is never built).
package BriveVo;

/** Provides the URL building step of an ad request. */
public final class BuildUrlStepFactory {
    public static final BuildUrlStepFactory INSTANCE = new BuildUrlStepFactory();

    private BuildUrlStepFactory() {
    }
}
