package BriveVo;

import com.drameto.ads.AdUnitFile;

/**
 * What one background selection for an interstitial placement found (AdLoadTask2 kind 0): the
 * candidates to load in order, the placement's ad unit and its version, and the no-fill reason
 * when nothing was chosen. kind and flag are kept as the task passes them.
 */
public final class AdLoadOutcome {
    public final int kind;
    public final boolean flag;
    /** The candidate list (an ArrayList of AdCandidate). */
    public Object adUnits;
    public AdUnitFile adUnit;
    public Integer version;
    public String reason;

    public AdLoadOutcome(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
