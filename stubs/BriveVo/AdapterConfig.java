// Stand-in for the Mobile Ads SDK internal mediation adapter configuration of AdapterInitManager (not rebuilt: the SDK is not served; no ad ever fills, so no adapter is configured).
package BriveVo;

public final class AdapterConfig {
}
