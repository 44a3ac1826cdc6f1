// Stand-in for the Mobile Ads SDK internal factory of its GMS signals request step (not rebuilt: the SDK is not served; no ad ever fills, and this provider graph is never built).
package BriveVo;

/** Provides the GMS signals step of an ad request. */
public final class GmsSignalsStepFactory {
    public static final GmsSignalsStepFactory INSTANCE = new GmsSignalsStepFactory();

    private GmsSignalsStepFactory() {
    }
}
