package BriveVo;

import com.drameto.ads.AdCandidate;

/**
 * A fullpage candidate (house ad, or AdMob when candidate.ad is null) with its percent weight and
 * its priority (higher goes first).
 */
public final class RankedCandidate {
    public final AdCandidate candidate;
    public final int weight;
    public final int priority;

    public RankedCandidate(AdCandidate candidate, int weight, int priority) {
        this.candidate = candidate;
        this.weight = weight;
        this.priority = priority;
    }
}
