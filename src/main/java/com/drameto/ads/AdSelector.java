/*
 * Chooses which candidates a placement may load. checkRequest handles one AdMob label with only a
 * level check and a default cap. selectAds ranks house candidates, then walks the levels in LEVELS
 * order: it keeps candidates of that level, skips levels that are not allowed or are capped, and
 * picks by rotation or at random. Both return an EewDataManager holding the chosen list, 9 and
 * either a no-fill reason or null.
 */
package com.drameto.ads;

import BriveVo.CheckRequest;
import BriveVo.EewDataManager;
import BriveVo.RankedCandidate;
import BriveVo.SelectRequest;

import java.util.ArrayList;
import java.util.Random;

/**
 * 廣告選擇邏輯。
 * 從候選清單中依等級、權重與配額選取可顯示的廣告。
 */
public abstract class AdSelector {

    /** checkRequest：AdMob 單一標籤，只檢查等級與配額。 */
    public static EewDataManager checkRequest(String label, boolean adFree, CheckRequest ctx) {
        ArrayList<AdCandidate> chosen = new ArrayList<AdCandidate>();

        // 標籤為空 → 載入失敗
        if (label.trim().isEmpty()) {
            return new EewDataManager(chosen, 9, "load_failed");
        }

        // "ad" 等級不能給此用戶顯示 → 無符合
        if (!AdLevels.allowsLevel("ad", adFree)) {
            return new EewDataManager(chosen, 9, "no_match");
        }

        AdManager mgr = (AdManager) ctx.manager;
        long now = ctx.timestamp;
        // A null unit is passed, so the cap group depends only on the placement.
        String gkey = LevelCapStore.groupKey(null, mgr.placement);
        // 預設配額：每 6 小時 1 次
        AdUnitFile.LevelCap cap = new AdUnitFile.LevelCap();
        cap.count = 1;
        cap.periodSec = 21600L;
        AdUnitFile.LevelCaps caps = new AdUnitFile.LevelCaps();
        caps.ad = cap;
        // When the cap allows it, exactly one AdMob candidate with no house ad is returned;
        // otherwise the list stays empty with cap_reached.
        if (LevelCapStore.isAllowed(gkey, "ad", caps, now)) {
            chosen.add(new AdCandidate(null, label));
        } else {
            return new EewDataManager(chosen, 9, "cap_reached");
        }
        return new EewDataManager(chosen, 9, null);
    }

    /**
     * selectAds：依等級從排序後候選選出一批要顯示的廣告。
     * @return 選出的廣告與沒選到時的無填充原因。
     */
    public static EewDataManager selectAds(AdUnitFile unit, ArrayList<RankedCandidate> ranked,
                                    boolean adFree, SelectRequest ctx, Random random,
                                    String placement, String rotateKey) {
        // All later filtering works on the ranked pool, not on the raw list passed in.
        ArrayList<RankedCandidate> pool = AdRotation.rankCandidates(unit, ranked, placement);
        ArrayList<AdCandidate> chosen = new ArrayList<AdCandidate>();

        boolean anyBlocked = false;

        String[] levels = AdLevels.LEVELS;
        // Picks from every allowed level are appended in turn, so the chosen list holds important
        // picks first, then general, then ad.
        for (String lvl : levels) {
            ArrayList<RankedCandidate> matching = new ArrayList<RankedCandidate>();
            for (RankedCandidate candidate : pool) {
                // 非輪播時剔除權重 0 以下的候選
                if (!unit.rotates() && candidate.weight <= 0) continue;
                AdUnitFile.HouseAd h = candidate.candidate.ad;
                String adLvl = h != null ? AdLevels.levelOf(h) : "ad";
                if (lvl.equals(adLvl)) matching.add(candidate);
            }
            // 此等級無符合 / 不能給此用戶顯示 → 跳過
            if (matching.isEmpty()) continue;
            // The level check comes after the empty check, so a disallowed level with no
            // candidates changes nothing.
            if (!AdLevels.allowsLevel(lvl, adFree)) continue;

            // 此等級的配額用完 → 記下 cap_reached，不選
            {
                AdManager mgr = (AdManager) ctx.manager;
                AdUnitFile us = (AdUnitFile) ctx.unitFile;
                long nowMs = ctx.timestamp;
                String gkey = LevelCapStore.groupKey(us, mgr.placement);
                // A capped level sets anyBlocked only when it had candidates and was allowed for
                // this user.
                if (!LevelCapStore.isAllowed(gkey, lvl, us.levelCaps, nowMs)) {
                    anyBlocked = true;
                    continue;
                }
                ArrayList<AdCandidate> picked = unit.rotates()
                        ? AdRotation.pickRotating(unit, matching, rotateKey)
                        : AdRotation.pickRandom(matching, random, null, null);
                chosen.addAll(picked);
            }
        }

        // 什麼都沒選到 → 無填充原因（有等級配額用完為 cap_reached；否則 no_match）
        String noFillReason = chosen.isEmpty() ? (anyBlocked ? "cap_reached" : "no_match") : null;
        return new EewDataManager(chosen, 9, noFillReason);
    }
}
