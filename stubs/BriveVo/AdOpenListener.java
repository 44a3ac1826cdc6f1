// Stand-in for the Mobile Ads SDK internal ad open/leave listener (not rebuilt: the SDK is not served; only the members its implementer overrides; no ad ever fills).
package BriveVo;

public interface AdOpenListener {
    void zze();

    void zzf();

    void zzg();
}
