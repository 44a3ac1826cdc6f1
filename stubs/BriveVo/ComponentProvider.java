// Stand-in for the Mobile Ads SDK internal provider of one dependency of an ad component (not rebuilt: the SDK is not served; only the members called; no ad ever fills, so no overlay is ever shown).
package BriveVo;

public interface ComponentProvider {
    Object zzb();
}
