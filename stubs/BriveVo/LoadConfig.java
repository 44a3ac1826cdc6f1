// Stand-in for the Mobile Ads SDK internal load configuration (not rebuilt: play-services-ads internals are not served; only used as a cast target; no ad ever fills).
package BriveVo;

/** The configuration of one ad load, as handed out by SupplierAdapter. */
public class LoadConfig {
}
