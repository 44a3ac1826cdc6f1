// Stand-in for the Mobile Ads SDK internal keys of its ad request processing steps (not rebuilt: the SDK is not served; no ad ever fills, and this provider graph is never built).
package BriveVo;

/** The steps an ad request passes through. */
public enum ProcessingStep {
    GMS_SIGNALS,
    BUILD_URL,
    HTTP,
    PRE_PROCESS
}
