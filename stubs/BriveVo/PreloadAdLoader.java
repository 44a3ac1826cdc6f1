// Stand-in for the Mobile Ads SDK internal loader that fills the preload cache (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

/** Loads ads into the preload cache; without the SDK there is nothing to load. */
public final class PreloadAdLoader {
}
