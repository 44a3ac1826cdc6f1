/*
 * Pairs an optional house ad with a label; a null ad marks the AdMob entry, which isAdMob and
 * toString report.
 */
package com.drameto.ads;

/** 輪播裡的一個候選；ad 為 null 表示 AdMob。 */
public final class AdCandidate {
    public final AdUnitFile.HouseAd ad;
    public final String label;

    public AdCandidate(AdUnitFile.HouseAd ad, String label) {
        this.ad = ad;
        this.label = label;
    }

    public final boolean isAdMob() {
        return ad == null;
    }

    @Override
    public final String toString() {
        if (isAdMob()) {
            return "AdMob";
        }
        return "自家:" + ad.id;
    }
}
