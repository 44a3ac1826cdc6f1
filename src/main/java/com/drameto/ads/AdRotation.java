package com.drameto.ads;

import BriveVo.ConditionState;
import BriveVo.RankedCandidate;
import BriveVo.ResourceLookup;
import BriveVo.RuleHelper;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.TimeZone;

/**
 * 自家廣告的排期與輪播：依排程、when 條件與每日上限挑出候選，再依輪播位置或 percent 權重排序，
 * AdMob 來源也排在裡面（label 為 AdMob 單位）。
 */
public abstract class AdRotation {

    public static final TimeZone TAIPEI = TimeZone.getTimeZone("Asia/Taipei");
    /** Schedule times: with an offset, or Taipei time without one, or a date alone. */
    public static final String[] TIME_FORMATS = {"yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mmXXX",
            "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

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

    /**
     * In schedule from start (inclusive) until end (exclusive); a missing schedule or bound sets no
     * limit. An end given as a date alone lasts through that day. A time that cannot be read keeps
     * the ad out.
     */
    public static boolean isInSchedule(AdUnitFile.Schedule schedule, long now) {
        if (schedule == null) {
            return true;
        }
        if (schedule.start != null && !schedule.start.trim().isEmpty()) {
            long start = parseTime(schedule.start.trim(), false);
            if (start < 0 || now < start) {
                return false;
            }
        }
        if (schedule.end != null && !schedule.end.trim().isEmpty()) {
            long end = parseTime(schedule.end.trim(), true);
            if (end < 0 || now >= end) {
                return false;
            }
        }
        return true;
    }

    /** Millis of a schedule time, or -1 when no format reads the whole text. */
    public static long parseTime(String text, boolean end) {
        for (String pattern : TIME_FORMATS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, java.util.Locale.US);
            format.setLenient(false);
            format.setTimeZone(TAIPEI);
            ParsePosition position = new ParsePosition(0);
            Date date = format.parse(text, position);
            if (date != null && position.getIndex() == text.length()) {
                // A date alone as the end means the end of that day.
                return end && pattern.equals("yyyy-MM-dd") ? date.getTime() + 86_400_000L : date.getTime();
            }
        }
        return -1L;
    }

    /**
     * House ads that may show now, in file order: within their schedule, their when rules holding
     * for the facts, and under their capPerDay for today.
     */
    public static ArrayList<AdCandidate> buildCandidates(AdUnitFile unit, long now, ResourceLookup facts,
            ConditionState state) {
        ArrayList<AdCandidate> list = new ArrayList<>();
        if (unit == null || unit.houseAds == null) {
            return list;
        }
        for (AdUnitFile.HouseAd houseAd : unit.houseAds) {
            if (houseAd == null || !isInSchedule(houseAd.schedule, now)
                    || !RuleHelper.matchesWhen(houseAd.when, facts, now)) {
                continue;
            }
            if (state != null && state.capReached(houseAd)) {
                continue;
            }
            list.add(new AdCandidate(houseAd, houseAd.id));
        }
        return list;
    }

    /**
     * Orders the house candidates together with the unit's AdMob sources (left out for ad-free
     * users, like "ad"-level house ads). Higher priority comes first. A rotating unit then starts
     * after the candidate last shown (rotate: "h:" + house-ad id or "a:" + AdMob unit); otherwise
     * each priority group is drawn at random by percent, and a percent of 0 or less drops the
     * candidate. An AdMob source without its own unit id uses fallbackUnitId.
     */
    public static ArrayList<AdCandidate> arrangeCandidates(AdUnitFile unit, List<AdCandidate> houseCandidates,
            Random random, String fallbackUnitId, boolean adFree, String rotate) {
        ArrayList<AdCandidate> pool = new ArrayList<>();
        ArrayList<Integer> percents = new ArrayList<>();
        ArrayList<Integer> priorities = new ArrayList<>();
        for (AdCandidate candidate : houseCandidates) {
            if (candidate.ad != null && AdLevels.allowsLevel(AdLevels.levelOf(candidate.ad), adFree)) {
                pool.add(candidate);
                percents.add(candidate.ad.percent);
                priorities.add(candidate.ad.priority != null ? candidate.ad.priority : 0);
            }
        }
        if (!adFree && unit.sources != null) {
            for (AdUnitFile.Source source : unit.sources) {
                if (source == null || !AdUnitFile.Source.ADMOB.equals(source.source)) {
                    continue;
                }
                String label = source.admobUnitId != null ? source.admobUnitId : fallbackUnitId;
                if (label == null || label.trim().isEmpty()) {
                    continue;
                }
                pool.add(new AdCandidate(null, label));
                percents.add(source.percent);
                priorities.add(source.priority != null ? source.priority : 0);
            }
        }
        // Stable sort by priority, highest first.
        ArrayList<Integer> order = new ArrayList<>();
        for (int i = 0; i < pool.size(); i++) {
            order.add(i);
        }
        order.sort((a, b) -> Integer.compare(priorities.get(b), priorities.get(a)));
        ArrayList<AdCandidate> sorted = new ArrayList<>();
        ArrayList<Integer> sortedPercents = new ArrayList<>();
        ArrayList<Integer> sortedPriorities = new ArrayList<>();
        for (int i : order) {
            sorted.add(pool.get(i));
            sortedPercents.add(percents.get(i));
            sortedPriorities.add(priorities.get(i));
        }
        if (unit.rotates()) {
            int last = -1;
            for (int i = 0; i < sorted.size(); i++) {
                if (rotate != null && rotate.equals(rotationKey(sorted.get(i)))) {
                    last = i;
                    break;
                }
            }
            ArrayList<AdCandidate> result = new ArrayList<>(sorted.subList(last + 1, sorted.size()));
            result.addAll(sorted.subList(0, last + 1));
            return result;
        }
        ArrayList<AdCandidate> result = new ArrayList<>();
        int start = 0;
        while (start < sorted.size()) {
            int end = start;
            while (end < sorted.size() && sortedPriorities.get(end).equals(sortedPriorities.get(start))) {
                end++;
            }
            ArrayList<AdCandidate> group = new ArrayList<>();
            ArrayList<Integer> weights = new ArrayList<>();
            for (int i = start; i < end; i++) {
                Integer percent = sortedPercents.get(i);
                // No percent is an even share of the group.
                int weight = percent != null ? percent : Math.max(1, 100 / (end - start));
                if (weight > 0) {
                    group.add(sorted.get(i));
                    weights.add(weight);
                }
            }
            result.addAll(drawByWeight(group, weights, random));
            start = end;
        }
        return result;
    }

    /** Orders as arrangeCandidates with key (a house-ad id) as the last shown, or rotate without a key. */
    public static ArrayList<AdCandidate> orderForKey(AdUnitFile unit, List<AdCandidate> houseCandidates, Random random,
            String fallbackUnitId, String key, String rotate, boolean adFree) {
        return arrangeCandidates(unit, houseCandidates, random, fallbackUnitId, adFree,
                key != null ? RotateStore.hostKey(key) : rotate);
    }

    /** Draws all candidates one by one, each with a chance in proportion to its weight. */
    public static ArrayList<AdCandidate> drawByWeight(List<AdCandidate> candidates, List<Integer> weights, Random random) {
        ArrayList<AdCandidate> left = new ArrayList<>(candidates);
        ArrayList<Integer> leftWeights = new ArrayList<>(weights);
        ArrayList<AdCandidate> drawn = new ArrayList<>();
        while (!left.isEmpty()) {
            long total = 0;
            for (int w : leftWeights) {
                total += w;
            }
            long r = (long) (random.nextDouble() * total);
            int pick = 0;
            while (pick < left.size() - 1 && r >= leftWeights.get(pick)) {
                r -= leftWeights.get(pick);
                pick++;
            }
            drawn.add(left.remove(pick));
            leftWeights.remove(pick);
        }
        return drawn;
    }

    /** The key RotateStore keeps for the candidate last shown. */
    public static String rotationKey(AdCandidate candidate) {
        return candidate.isAdMob() ? "a:" + candidate.label : RotateStore.hostKey(candidate.ad.id);
    }

    /**
     * Adds the unit's AdMob sources to the fullpage house candidates (label: the source's unit id,
     * else fallbackUnitId; none without either) and orders all by priority, highest first.
     */
    public static ArrayList<RankedCandidate> rankCandidates(AdUnitFile unit, List<RankedCandidate> ranked,
            String fallbackUnitId) {
        ArrayList<RankedCandidate> pool = new ArrayList<>(ranked);
        if (unit.sources != null) {
            for (AdUnitFile.Source source : unit.sources) {
                if (source == null || !AdUnitFile.Source.ADMOB.equals(source.source)) {
                    continue;
                }
                String label = source.admobUnitId != null ? source.admobUnitId : fallbackUnitId;
                if (label == null || label.trim().isEmpty()) {
                    continue;
                }
                int weight = source.percent != null ? source.percent : Math.max(1, 100 / (ranked.size() + 1));
                pool.add(new RankedCandidate(new AdCandidate(null, label), weight,
                        source.priority != null ? source.priority : 0));
            }
        }
        pool.sort((a, b) -> Integer.compare(b.priority, a.priority));
        return pool;
    }

    /** All candidates, starting after the one last shown (rotateKey, as RotateStore keeps it). */
    public static ArrayList<AdCandidate> pickRotating(AdUnitFile unit, List<RankedCandidate> candidates, String rotateKey) {
        int last = -1;
        for (int i = 0; i < candidates.size(); i++) {
            if (rotateKey != null && rotateKey.equals(rotationKey(candidates.get(i).candidate))) {
                last = i;
                break;
            }
        }
        ArrayList<AdCandidate> result = new ArrayList<>();
        for (int i = 1; i <= candidates.size(); i++) {
            result.add(candidates.get((last + i) % candidates.size()).candidate);
        }
        return result;
    }

    /**
     * All candidates in a random order drawn by weight. firstKey and lastKey (rotation keys, may
     * be null) put that candidate first or last when it is among them.
     */
    public static ArrayList<AdCandidate> pickRandom(List<RankedCandidate> candidates, Random random, String firstKey,
            String lastKey) {
        ArrayList<AdCandidate> list = new ArrayList<>();
        ArrayList<Integer> weights = new ArrayList<>();
        for (RankedCandidate candidate : candidates) {
            list.add(candidate.candidate);
            weights.add(Math.max(1, candidate.weight));
        }
        ArrayList<AdCandidate> drawn = drawByWeight(list, weights, random);
        for (int i = 0; i < drawn.size(); i++) {
            String key = rotationKey(drawn.get(i));
            if (firstKey != null && firstKey.equals(key)) {
                drawn.add(0, drawn.remove(i));
            } else if (lastKey != null && lastKey.equals(key) && i < drawn.size() - 1) {
                drawn.add(drawn.remove(i));
                lastKey = null;
                i--;
            }
        }
        return drawn;
    }
}
