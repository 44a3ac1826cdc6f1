// Stand-in for the Mobile Ads SDK internal builder of a signal request component (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

/** Takes the ad config and id holder of a signal request, then builds its component (zzh). */
public interface RequestConfigurer {
    RequestConfigurer setAdConfig(AdConfigHolder adConfigHolder);

    RequestConfigurer setIdHolder(IdHolder idHolder);

    SignalRequestComponent zzh();
}
