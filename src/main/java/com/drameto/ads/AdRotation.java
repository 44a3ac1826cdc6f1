package com.drameto.ads;

import java.util.List;

public abstract class AdRotation {

    public static int getRotateSec(AdUnitFile adUnitFile) {
        Integer num = adUnitFile != null ? adUnitFile.rotateSec : null;
        if (num != null && num.intValue() >= 1) {
            return num.intValue();
        }
        return 0;
    }

    public static long rotationMillis(int i, boolean z) {
        if (i <= 0) {
            return -1L;
        }
        // Returns -1 when rotation is off. With z set, rotation is never shorter than 30 s, so 10
        // gives 30,000 ms.
        return z ? Math.max(i, 30) * 1000L : i * 1000L;
    }

    public static int pickAdIndex(String str, List list) {
        if (!list.isEmpty()) {
            AdCandidate adCandidate = (AdCandidate) list.get(0);
            if (!adCandidate.isAdMob() && str != null && adCandidate.ad != null && str.equals(adCandidate.ad.id)) {
                return 1;
            }
        }
        return 2;
    }
}
