// Stand-in for the Mobile Ads SDK internal configuration of a mediation adapter (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

public class MediationConfig {
}
