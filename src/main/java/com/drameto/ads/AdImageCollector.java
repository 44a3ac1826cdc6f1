/*
 * Keeps a shared map of scheduled ad candidates per key and gathers image URLs of house ads.
 * getCachedCandidates hands out copies of the cached lists under the map's own lock.
 * collectImageUrls runs the scheduler once for each given context and keeps the image of the first
 * house ad in that order that carries a creative.
 */
package com.drameto.ads;

import BriveVo.ConditionState;
import BriveVo.ResourceLookup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;

/**
 * 依 key 快取的排期候選，以及收集自家廣告的圖片網址。
 */
public abstract class AdImageCollector {
    /**
     * Readers lock on this map itself, so writers elsewhere must synchronize on the same object
     * for the copy below to see a consistent list.
     */
    public static final HashMap<String, List<AdCandidate>> cache = new HashMap<>();

    public static ArrayList<AdCandidate> getCachedCandidates(String key) {
        synchronized (cache) {
            List<AdCandidate> list;
            list = cache.get(key);
            // A fresh copy lets callers change the list without touching the cached one; an absent
            // key gives null, not an empty list.
            return list != null ? new ArrayList<>(list) : null;
        }
    }

    /**
     * 對每個地點各排一次候選，收第一個帶素材的自家廣告圖片網址。
     */
    public static LinkedHashSet<String> collectImageUrls(AdUnitFile unit,
                                                         ArrayList<ResourceLookup> contexts,
                                                         long nowMillis,
                                                         ConditionState rules,
                                                         boolean paidState,
                                                         String rotateState) {
        LinkedHashSet<String> urls = new LinkedHashSet<>();
        int i = 0;
        int locationsSize = contexts.size();
        while (i < locationsSize) {
            ResourceLookup context = contexts.get(i);
            i++;
            if (context == null) {
                continue;
            }
            // Each context gets a fresh Random and an empty seed, so the arranged order can differ
            // between calls for the same unit.
            ArrayList<AdCandidate> candidates = AdRotation.arrangeCandidates(unit,
                    AdRotation.buildCandidates(unit, nowMillis, context, rules),
                    new Random(), "", paidState, rotateState);
            int candidatesSize = candidates.size();
            int i2 = 0;
            while (i2 < candidatesSize) {
                AdCandidate candidate = candidates.get(i2);
                i2++;
                // AdMob candidates and house candidates without an ad are passed over, and a house
                // ad with no creative also moves on to the next candidate.
                if (!candidate.isAdMob()) {
                    AdUnitFile.HouseAd houseAd = candidate.ad;
                    if (houseAd != null) {
                        AdUnitFile.Creative creative = houseAd.creative;
                        if (creative == null) {
                            continue;
                        }
                        String imageUrl = creative.imageUrl;
                        if (AdUnitParser.isHttpUrl(imageUrl)) {
                            urls.add(imageUrl.trim());
                        }
                        // The first house ad with a creative ends the scan even when its URL fails
                        // isHttpUrl, so at most one URL per context is added; the set drops
                        // repeats and keeps first-seen order.
                        break;
                    }
                }
            }
        }
        return urls;
    }
}
