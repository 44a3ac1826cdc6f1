// Stand-in for the Mobile Ads SDK internal factory of its HTTP request step (not rebuilt: the SDK is not served; no ad ever fills, and this provider graph is never built).
package BriveVo;

/** Provides the HTTP step of an ad request. */
public final class HttpStepFactory {
    public static final HttpStepFactory INSTANCE = new HttpStepFactory();

    private HttpStepFactory() {
    }
}
