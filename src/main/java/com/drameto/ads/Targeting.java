package com.drameto.ads;

import BriveVo.ConditionState;
import BriveVo.RankedCandidate;
import BriveVo.ResourceLookup;

import java.util.ArrayList;

/**
 * 全頁單位的自家候選：排程、when 條件與每日上限都過的 house ad，帶 percent 權重。
 */
public abstract class Targeting {

    /** A house ad without a percent gets an even share of 100 among the candidates. */
    public static ArrayList<RankedCandidate> resolve(AdUnitFile unit, long now, ResourceLookup facts, ConditionState state) {
        ArrayList<AdCandidate> fresh = AdRotation.buildCandidates(unit, now, facts, state);
        ArrayList<RankedCandidate> ranked = new ArrayList<>();
        for (AdCandidate candidate : fresh) {
            Integer percent = candidate.ad.percent;
            int weight = percent != null ? percent : Math.max(1, 100 / fresh.size());
            ranked.add(new RankedCandidate(candidate, weight, candidate.ad.priority != null ? candidate.ad.priority : 0));
        }
        return ranked;
    }
}
