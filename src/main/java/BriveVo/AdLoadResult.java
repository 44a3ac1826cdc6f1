package BriveVo;

import com.drameto.ads.AdSelection;
import com.drameto.ads.AdUnitFile;

/**
 * What NativeAdController.loadAd picked for a slot, with the keys it was picked under (condition
 * facts, rotation count, rotation position, ads-on state) so a preloaded result can be checked
 * for reuse (isStillValid).
 */
public final class AdLoadResult {
    /** The condition facts the pick used. */
    public ResourceLookup selfPlacement;
    /** The unit's refresh count when picked; -1 if it could not be read. */
    public int rotc;
    /** The stored rotation position when picked. */
    public String namespace;
    /** AdRuntime.canShowAds() when picked. */
    public boolean adsOn;
    public AdUnitFile adFile;
    public Integer adVersion;
    /** The picked house ad; null when none. */
    public AdSelection ad;
    /** Why nothing was picked (load_failed, stopped, not_fit, no_match); null otherwise. */
    public String adResult;
    /** Test mode: the current ad stays (the pick ended early). */
    public boolean left;
}
