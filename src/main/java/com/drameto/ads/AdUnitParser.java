/*
 * Turns a unit definition JSON string into an AdUnitFile. The whole file is rejected only when the
 * text is not a JSON object or its unitId differs from the expected one. Every other field goes
 * through lenient getters that return a default or null on a wrong type, an out-of-range value or
 * an exception, so one bad optional field never sinks the file. The format decides which extra
 * sections are read: fullpage gets level caps and a cap group, and rewarded gets reward timing,
 * hearts, card, rules and texts. Sources and house ads are decoded one element at a time with Gson
 * and then filtered.
 */
package com.drameto.ads;

import com.google.gson.JsonParser;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.internal.bind.JsonTreeReader;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import BriveVo.AdRuntime;
import BriveVo.Preconditions;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.function.Function;
import java.util.regex.Pattern;

public abstract class AdUnitParser {
    /**
     * Slug: a lowercase letter or digit, then up to 47 more of those or hyphens, so 1 to 48
     * characters in all.
     */
    public static final Pattern slugPattern = Pattern.compile("^[a-z0-9][a-z0-9-]{0,47}$");
    /**
     * AdMob unit id shape: ca-app-pub-, 16 digits, a slash, then 10 digits.
     */
    public static final Pattern adMobPattern = Pattern.compile("^ca-app-pub-[0-9]{16}/[0-9]{10}$");
    /**
     * Accepts lowercase hex only, so an uppercase UUID fails for capGroup, rulesFrom and reward
     * action ids.
     */
    public static final Pattern uuidPattern = Pattern.compile("^[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}$");

    // ── JSON → POJO 解析 ──────────────────────────────────────────────
    // 解析廣告單元定義檔。
    // 回傳 AdUnitFile（含 houseAds 清單）；確定解析不成功回 null。
    public static AdUnitFile parseAdUnitFile(String content, String unitId) {
        JsonObject root;
        try {
            // Any parse error, or a top-level array or primitive, gives null rather than a partial
            // file.
            var parsed = JsonParser.parseString(content);
            if (!(parsed instanceof JsonObject)) return null;
            root = parsed.getAsJsonObject();
        }
        catch (Exception e) { return null; }
        var gson = AdRuntime.gson;

        AdUnitFile file = new AdUnitFile();
        // getString accepts any primitive, so a numeric unitId comes back as text, while a missing
        // one is null and fails the equality check below.
        file.unitId = getString(root, "unitId");
        // 防呆：unitId 不符 → 整檔失效
        if (!unitId.equals(file.unitId)) return null;

        file.name = getString(root, "name");
        file.format = getString(root, "format");
        file.enabled = getBoolean(root, "enabled", null);
        var orientation = getString(root, "orientation");
        // An orientation that Preconditions rejects becomes null without failing the file.
        file.orientation = Preconditions.isValidOrientation(orientation) ? orientation : null;
        // With min 0, a negative minHeightDp or loadDelaySec becomes null, and so does a
        // fractional one; rotateSec has no lower bound.
        file.minHeightDp = getOptInt(root, "minHeightDp", 0, null);
        file.rotateSec = getOptInt(root, "rotateSec", null, null);
        file.loadDelaySec = getOptInt(root, "loadDelaySec", 0, null);
        // selectMode：rotate / percent；不認得的值 → null。可選欄位不當整檔失效
        file.selectMode = getOptEnum(root, "selectMode", new String[]{"rotate", "percent"}, null);
        file.meta = getOptObj(gson, root, "meta", AdUnitFile.Meta.class, null);
        file.sources = new ArrayList<>();
        for (AdUnitFile.Source s : parseObjectList(gson, root, "sources", AdUnitFile.Source.class)) {
            // A malformed admob id is cleared but the source is still kept; sources of any other
            // kind are dropped below.
            if ("admob".equals(s.source) && s.admobUnitId != null && !adMobPattern.matcher(s.admobUnitId).matches()) {
                s.admobUnitId = null;
            }
            
            if ("admob".equals(s.source)) {
                file.sources.add(s);
            }
        }

        // Non-fullpage formats get null caps; fullpage always gets a LevelCaps object, empty when
        // levelCaps is absent.
        file.levelCaps = "fullpage".equals(file.format) ? parseLevelCaps(root, "levelCaps") : null;
        // capGroup（僅 fullpage）：不認得的值不當整檔失效，當 null
        var capGroup = getString(root, "capGroup");
        file.capGroup = "fullpage".equals(file.format) && capGroup != null && uuidPattern.matcher(capGroup).matches() ? capGroup : null;

        // 先要獎勵單元（限 rewarded 單元；非 rewarded 單元即使有也不沿用欄位）
        if ("rewarded".equals(file.format)) {
            var rewardedAdmob = getString(root, "rewardedAdmobUnitId");
            // A malformed rewarded AdMob id only nulls this field; the unit stays usable.
            file.rewardedAdmobUnitId = rewardedAdmob != null && adMobPattern.matcher(rewardedAdmob).matches() ? rewardedAdmob : null;
            // Negative or fractional cooldown, grant and max ad-free seconds become null.
            file.earnCooldownSec = getOptLong(root, "earnCooldownSec", 0, null);
            file.grantSec = getOptLong(root, "grantSec", 0, null);
            file.maxAdFreeSec = getOptLong(root, "maxAdFreeSec", 0, null);
            // 紅心機制（僅 rewarded 單元）：沒給就整段 null，不塞內建預設值
            var heartsElement = root.get("hearts");
            if (heartsElement instanceof JsonObject) {
                JsonObject h = heartsElement.getAsJsonObject();
                AdUnitFile.Hearts hearts = new AdUnitFile.Hearts();
                // max must be a whole number of at least 0, while perWatch and keepDays may be
                // fractional; each failing value is null on its own.
                hearts.max = getOptLong(h, "max", 0, null);
                hearts.perWatch = getOptDouble(h, "perWatch", 0, null);
                hearts.keepDays = getOptDouble(h, "keepDays", 0, null);
                file.hearts = hearts;
            } else {
                file.hearts = null;
            }
            // 卡片版型（僅 rewarded 單元）：不給就 null
            var cardElement = root.get("card");
            if (cardElement instanceof JsonObject) {
                JsonObject c = cardElement.getAsJsonObject();
                AdUnitFile.Card card = new AdUnitFile.Card();
                card.html = getOptString(c, "html");
                card.licensedHtml = getOptString(c, "licensedHtml");
                file.card = card;
            } else {
                file.card = null;
            }
            // rulesFrom：須為 UUID，否則 null
            var rulesFrom = getString(root, "rulesFrom");
            file.rulesFrom = rulesFrom != null && uuidPattern.matcher(rulesFrom).matches() ? rulesFrom : null;
            // 卡片文案（僅 rewarded 單元）
            var textsElement = root.get("texts");
            if (textsElement instanceof JsonObject) {
                JsonObject t = textsElement.getAsJsonObject();
                AdUnitFile.Texts texts = new AdUnitFile.Texts();
                texts.title = getOptString(t, "title");
                texts.canWatch = getOptString(t, "canWatch");
                texts.counting = getOptString(t, "counting");
                texts.cooldown = getOptString(t, "cooldown");
                texts.full = getOptString(t, "full");
                texts.licensed = getOptString(t, "licensed");
                texts.noAd = getOptString(t, "noAd");
                file.texts = texts;
            } else {
                file.texts = null;
            }
        }

        file.houseAds = new ArrayList<>();
        // Each house ad must pass isValidHouseAd for this unit's format; rejected ones are dropped
        // without a trace.
        for (AdUnitFile.HouseAd h : parseObjectList(gson, root, "houseAds", AdUnitFile.HouseAd.class)) {
            if (isValidHouseAd(file.format, h)) file.houseAds.add(h);
        }

        return file;
    }

    // fullpage 專用：有 levelCaps 物件才逐級解析；沒給時仍回空的 LevelCaps
    private static AdUnitFile.LevelCaps parseLevelCaps(JsonObject root, String key) {
        AdUnitFile.LevelCaps levelCapsObj = new AdUnitFile.LevelCaps();
        JsonElement levelCaps = root.get(key);
        if (levelCaps instanceof JsonObject) {
            JsonObject levelCapsJson = levelCaps.getAsJsonObject();
            levelCapsObj.ad = parseLevelCap(levelCapsJson, "ad");
            levelCapsObj.general = parseLevelCap(levelCapsJson, "general");
            levelCapsObj.important = parseLevelCap(levelCapsJson, "important");
        }
        return levelCapsObj;
    }

    // 缺欄位或 JSON null → null；count / periodSec 皆 ≥ 1 才採用，否則回 count=0、periodSec=3600
    public static AdUnitFile.LevelCap parseLevelCap(JsonObject parent, String key) {
        // Three outcomes: an absent or JSON-null key gives null, a usable object gives its values,
        // and anything else present gives the fallback below.
        JsonElement levelCap = parent.get(key);
        Long periodSec = null;
        if (levelCap != null && !(levelCap instanceof JsonNull)) {
            AdUnitFile.LevelCap c = new AdUnitFile.LevelCap();
            boolean isObject = levelCap instanceof JsonObject;
            Long count = isObject ? getLong(levelCap.getAsJsonObject(), "count") : null;
            if (isObject) {
                periodSec = getLong(levelCap.getAsJsonObject(), "periodSec");
            }
            // Example: {"count":3,"periodSec":600} gives count 3 and periodSec 600;
            // {"count":0,"periodSec":600} or a plain number gives count 0 and periodSec 3600.
            if (count != null && count >= 1L && periodSec != null && periodSec >= 1L) {
                // count is already at least 1, so only the upper clamp applies: 5000000000 becomes
                // 2147483647.
                c.count = (int) Math.max(Integer.MIN_VALUE, Math.min(Integer.MAX_VALUE, count.longValue()));
                c.periodSec = periodSec;
                return c;
            }
            // A present but unusable cap still yields a LevelCap with count 0 and a one-hour
            // period, unlike an absent cap, which stays null.
            c.count = 0;
            c.periodSec = 3600L;
            return c;
        }
        return null;
    }

    private static <T> T getOptObj(com.google.gson.Gson gson, JsonObject parent, String key, Class<T> cls, T defaultValue) {
        try { 
            var e = parent.get(key);
            if (e != null && e instanceof JsonObject) {
                // Non-object or undecodable values fall back to defaultValue, and decoding
                // exceptions are swallowed.
                return (T) gson.fromJson(new JsonTreeReader(e), TypeToken.get(cls));
            }
        }
        catch (Exception ex) {}
        return defaultValue;
    }
    // 字串欄位；空白字串 → null
    public static String getOptString(JsonObject parent, String key) {
        var e = parent.get(key);
        if (e != null && e instanceof JsonPrimitive && ((JsonPrimitive) e).isString()) {
            var s = e.getAsString();
            // A whitespace-only value returns null, but a non-blank value is returned untrimmed.
            if (!s.trim().isEmpty()) return s;
        }
        return null;
    }
    public static String getString(JsonObject parent, String key) {
        try {
            var e = parent.get(key);
            // Numbers and booleans also come back as text here, unlike getOptString, which accepts
            // only JSON strings.
            if (e != null && e instanceof JsonPrimitive) 
                return e.getAsString();
        }
        catch (Exception ex) {}
        return null;
    }
    static Boolean getBoolean(JsonObject parent, String key, Boolean defaultValue) {
        try {
            var e = parent.get(key);
            if (e != null && e instanceof JsonPrimitive) {
                var b = (JsonPrimitive) e;
                // Only a real JSON boolean counts; the string "true" gives defaultValue.
                if (b.isBoolean()) return e.getAsBoolean();
            }
        }
        catch (Exception ex) {}
        return defaultValue;
    }
    /**
     * Example: 3000000000 becomes 2147483647, and with min 0 a value of -1 gives defaultValue.
     */
    private static Integer getOptInt(JsonObject parent, String key, Integer min, Integer defaultValue) {
        // 夾到 int 範圍
        return getOptLong(parent, key, min, defaultValue,
                (v) -> (int) Math.max(Integer.MIN_VALUE, Math.min(Integer.MAX_VALUE, v.longValue())));
    }
    private static Long getOptLong(JsonObject parent, String key, Integer min, Long defaultValue) {
        return getOptLong(parent, key, min, defaultValue, null);
    }
    private static <T> T getOptLong(JsonObject parent, String key, Integer min, T defaultValue, Function<Long, T> toType) {
        Long n = getLong(parent, key);
        // min is compared after getLong has already saturated huge values; with min 0, -5 gives
        // defaultValue and 7 gives 7.
        if (n == null || (min != null && n < min)) return defaultValue;
        return toType == null ? (T) n : toType.apply(n);
    }
    static String getOptEnum(JsonObject parent, String key, String[] allowed, String defaultValue) {
        var s = getString(parent, key);
        // Matching is exact and case-sensitive, so "Rotate" falls back to defaultValue.
        return s != null && Arrays.asList(allowed).contains(s) ? s : defaultValue;
    }
    private static Double getOptDouble(JsonObject parent, String key, Integer min, Double defaultValue) {
        Double n = getDouble(parent, key);
        return n == null || (min != null && n < min) ? defaultValue : n;
    }

    // 取 JSON 整數欄位；小數/非有限 → null，絕對值 ≥ 9e15 → Long 極值。僅「確定是 JSON number」才命中
    public static Long getLong(JsonObject parent, String key) {
        try {
            var e = parent.get(key);
            if (e != null && e instanceof JsonPrimitive && ((JsonPrimitive) e).isNumber()) {
                var d = e.getAsDouble();
                // NaN fails the first test because NaN never equals itself; infinities pass it and
                // are caught by isFinite.
                if (d != Math.rint(d) || !Double.isFinite(d)) return null; // 有小數或非有限
                // Near 2^53 (about 9.007e15) a double stops holding every integer exactly, so
                // larger magnitudes saturate; 1e20 gives Long.MAX_VALUE.
                if (Math.abs(d) >= 9e15) return d > 0 ? Long.MAX_VALUE : Long.MIN_VALUE; // 溢位
                return e.getAsLong(); // 完整數值不丟精度
            }
        } catch (Exception ex) {}
        return null;
    }

    // 取有限的 JSON 數字（0 有效）；僅確定是 number 才命中
    public static Double getDouble(JsonObject parent, String key) {   
        try {
            var e = parent.get(key);
            if (e != null && e instanceof JsonPrimitive && ((JsonPrimitive) e).isNumber()) {
                var d = e.getAsDouble();
                if (!Double.isNaN(d) && !Double.isInfinite(d)) {
                    return d;
                }
            }
        }
        catch (Exception ex) {}
        return null;
    }

    public static <T> ArrayList<T> parseObjectList(com.google.gson.Gson g, JsonObject root, String key, Class<T> cls) {
        var out = new ArrayList<T>();
        var arr = root.get(key);
        // A missing key, JSON null or non-array value gives an empty list, never null, so callers
        // can loop directly.
        if (arr == null || !(arr instanceof JsonArray)) 
            return out;
        
        for (Object element : arr.getAsJsonArray()) {
            JsonElement item = (JsonElement) element;
            if (item == null) 
                continue;
            try {
                // Non-object elements such as strings or nested arrays are skipped, and a Gson
                // failure drops only that element.
                if (!(item instanceof JsonObject)) 
                    continue;
                    
                T q = (T) g.fromJson(new JsonTreeReader(item), TypeToken.get(cls));
                if (q != null) 
                    out.add(q);// 壞單筆只略過該筆
            }
            catch (Exception ex) { ; }
        }
        return out;
    }

    // 只認 http:// / https:// 開頭（不分大小寫）
    public static boolean isHttpUrl(String url) {
        if (url == null) return false;
        String u = url.trim().toLowerCase(Locale.ROOT);
        return u.startsWith("https://") || u.startsWith("http://");
    }

    // ── houseAds 逐筆過濾 ────────────────────────────────────────────
    // id 須符合 slug 格式，creative 須符合該 format 的要求；不合格的廣告略過
    private static boolean isValidHouseAd(String format, AdUnitFile.HouseAd h) {
        // Every format requires a slug id before its creative is examined.
        if (h.id == null || !slugPattern.matcher(h.id).matches()) 
            return false;
            
        if ("daterow".equals(format) || "background".equals(format)) {
            var hc = h.creative;
            // For daterow and background, creative.type must equal the format name itself.
            if (hc == null || !format.equals(hc.type)) 
                return false; 
                
            if ("background".equals(format)) {   
                // 背景廣告圖：除了型別正確外，也需要 imageUrl 為 http(s) 網址
                return isHttpUrl(hc.imageUrl);
            }
            else {
                var hasContent = hc.content != null && !hc.content.trim().isEmpty();
                // Daterow: textview needs non-blank content, webview accepts non-blank content or
                // an http(s) url, and any other renderer is rejected.
                if ("textview".equals(hc.renderer)) // 合法 renderer：textview
                    return hasContent;      
                else if ("webview".equals(hc.renderer)) // 合法 renderer：webview
                    return hasContent || isHttpUrl(hc.url);
                else
                    return false;
            }
        }
        else if ("fullpage".equals(format) && CreativeUtils2.isUrl(h.creative)) { 
            // Fullpage creatives are checked in order: URL creatives by CreativeUtils2.isUrl need
            // an http(s) url, choice creatives need non-blank html, and all others fall to the
            // html rule that every other format also uses.
            return CreativeUtils2.isUrl(h.creative) && isHttpUrl(h.creative.url);
        }
        else if ("fullpage".equals(format) &&  CreativeUtils.isChoiceCreative(h.creative)) { 
            // 選項卡片：html 不可為空
            return CreativeUtils.isChoiceCreative(h.creative) && h.creative.html != null && !h.creative.html.trim().isEmpty();
        }
        else {
            // 其餘：須為 type "html" 且 html 有內容
            return h.creative != null && "html".equals(h.creative.type) && h.creative.html != null && !h.creative.html.trim().isEmpty();
        }
    }
}
