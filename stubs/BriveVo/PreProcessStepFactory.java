// Stand-in for the Mobile Ads SDK internal factory of its pre-processing request step (not rebuilt: the SDK is not served; no ad ever fills, and this provider graph is never built).
package BriveVo;

/** Provides the pre-processing step of an ad request. */
public final class PreProcessStepFactory {
    public static final PreProcessStepFactory INSTANCE = new PreProcessStepFactory();

    private PreProcessStepFactory() {
    }
}
