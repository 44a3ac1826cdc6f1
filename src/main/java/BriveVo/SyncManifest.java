/*
 * Parses a downloaded JSON sync manifest into an immutable SyncManifest. parse rejects the whole
 * document with AppManifest$Invalid for its size, bad JSON syntax, a non-object root, a version
 * other than 1 or a missing items object. It checks each item on its own, putting good ones in
 * items and bad ones, with a reason, in failures. The optional numbers and startUrls are filtered
 * rather than rejected.
 */
package BriveVo;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonParser;
import okhttp3.HttpUrl;
import com.drameto.TaiwanWeatherInformation.content.AppManifest$Invalid;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 讀同步清單：要同步的頁面（[items]）、檢查週期秒數（[checkIntervalSec]）、起始網址
 * （[startUrls]）、失敗重試秒數（[retrySec]）、輪與輪之間隔秒數（[roundGapSec]）和最多
 * 幾輪（[maxRounds]）。壞掉的項目逐項記進 [failures]，不會讓整篇清單作廢。
 */
public final class SyncManifest {
    /**
     * 64 × 1024 = 65536; checked on the raw byte length before decoding, so a body of exactly
     * 65536 bytes passes.
     */
    static final int MAX_BYTES = 64 * 1024;

    /** sha256 必須是 64 個小寫十六進位字。 */
    public static final Pattern SHA256_PATTERN = Pattern.compile("^[0-9a-f]{64}$");

    /**
     * Unlike the other numbers, this one gets no range check: 0 or a negative int is kept, and it
     * is null only when missing or not an exact int.
     */
    public final Integer checkIntervalSec;
    /** 失敗後多少秒再試；清單沒給或給負數就是 null。 */
    public final Integer retrySec;
    /** 輪與輪之間隔多少秒；清單沒給或給負數就是 null。 */
    public final Integer roundGapSec;
    /** 最多幾輪；清單沒給、給零或負數就是 null。 */
    public final Integer maxRounds;
    /** name→項。 */
    public final Map<String, ManifestItem> items;
    /** name→中文原因（解不開／格式不對的那些）。 */
    public final Map<String, String> failures;
    /** startUrls 裡合格的 http／https 網址。 */
    public final List<String> startUrls;

    /**
     * Wraps the maps and the list as unmodifiable views, not copies, so the passed collections
     * must not be changed afterwards; LinkedHashMap keeps entries in the order they were read.
     */
    public SyncManifest(
        Integer checkIntervalSec,
        LinkedHashMap<String, ManifestItem> items,
        LinkedHashMap<String, String> failures,
        ArrayList<String> startUrls,
        Integer retrySec,
        Integer roundGapSec,
        Integer maxRounds
    ) {
        this.checkIntervalSec = checkIntervalSec;
        this.items = Collections.unmodifiableMap(items);
        this.failures = Collections.unmodifiableMap(failures);
        this.startUrls = Collections.unmodifiableList(startUrls);
        this.retrySec = retrySec;
        this.roundGapSec = roundGapSec;
        this.maxRounds = maxRounds;
    }

    public static SyncManifest parse(String manifestUrl, byte[] body) throws AppManifest$Invalid {
        if (body.length > MAX_BYTES) {
            throw new AppManifest$Invalid("超過 " + MAX_BYTES + " 位元組");
        }
        JsonElement el;
        try {
            el = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            throw new AppManifest$Invalid("JSON 讀不懂：" + e.getMessage());
        }
        if (!(el instanceof JsonObject)) {
            throw new AppManifest$Invalid("不是物件");
        }
        JsonObject root = el.getAsJsonObject();
        JsonElement v = root.get("version");
        // version must be a JSON number, so the string "1" is rejected here.
        if (v == null || !(v instanceof JsonPrimitive) || !(((JsonPrimitive) v).isNumber())) {
            throw new AppManifest$Invalid("version 不是 1：" + root.get("version"));
        }
        try {
            // compareTo ignores scale, so 1, 1.0 and 1e0 all pass, while 1.5 or 2 fail.
            if (v.getAsBigDecimal().compareTo(BigDecimal.valueOf(1)) != 0) {
                throw new AppManifest$Invalid("version 不是 1：" + root.get("version"));
            }
        } catch (NumberFormatException e) {
            throw new AppManifest$Invalid("version 不是 1：" + root.get("version"));
        }
        JsonElement itemsEl = root.get("items");
        if (itemsEl == null || !(itemsEl instanceof JsonObject)) {
            throw new AppManifest$Invalid("沒有 items 物件");
        }

        LinkedHashMap<String, ManifestItem> items = new LinkedHashMap<>();
        LinkedHashMap<String, String> failures = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : itemsEl.getAsJsonObject().entrySet()) {
            String name = e.getKey();
            JsonElement raw2 = e.getValue();
            // A non-object entry, such as a string or an array, fails only its own name.
            if (!(e.getValue() instanceof JsonObject)) {
                failures.put(name, "不是物件"); 
                continue; 
            }
            JsonObject o = raw2.getAsJsonObject();
            // Non-string url or sha256 values read as null and then fail the checks below.
            String rawUrl = stringOrNull(o.get("url"));
            String rawSha = stringOrNull(o.get("sha256"));
            // 網址過長只讓這一項失敗。
            if (rawUrl != null && rawUrl.length() > 2048) {
                failures.put(name, "url 超過 2048 字");
                continue;
            }
            // 相對網址以清單網址為基準解開；解不開的這一項進 failures。
            String url = rawUrl == null || rawUrl.trim().isEmpty() ? null : ApiClient.resolveHost(manifestUrl, rawUrl.trim());
            // Blank, missing and unresolvable URLs all end here; String.valueOf prints a missing
            // url as null in the reason.
            if (url == null) {
                failures.put(name, "url 解不開（空的、不是 http／https）：" + String.valueOf(rawUrl)); 
                continue; 
            }
            // The anchored pattern needs exactly 64 lowercase hex digits, so an uppercase or
            // 63-digit value fails.
            if (rawSha == null || !SHA256_PATTERN.matcher(rawSha).matches()) {
                failures.put(name, "sha256 不是 64 個小寫十六進位字：" + String.valueOf(rawSha)); 
                continue; 
            }
            HttpUrl parsedUrl = null;
            // An unparsable URL is not an error here: the item is still kept, just with sameOrigin
            // false.
            try {
                parsedUrl = HttpUrl.get(url);
            } catch (IllegalArgumentException ignored) {}
            HttpUrl parsedManifestUrl = null;
            try {
                parsedManifestUrl = HttpUrl.get(manifestUrl);
            } catch (IllegalArgumentException ignored) {}
            // 和清單網址同 scheme、host、port 才算同源。
            boolean sameOrigin = parsedUrl != null && parsedManifestUrl != null
                    && parsedUrl.scheme().equals(parsedManifestUrl.scheme())
                    && parsedUrl.host().equalsIgnoreCase(parsedManifestUrl.host())
                    && parsedUrl.port() == parsedManifestUrl.port();
            // HttpUrl.port() fills in the scheme's default, so an https URL with an explicit :443
            // counts as the same origin as one with no port.
            items.put(name, new ManifestItem(name, url, rawSha, sameOrigin));
        }

        // These use intOrNull, so 30.0 becomes 30, while 30.5, 3e9 or a string gives null.
        Integer retrySec = intOrNull(root.get("retrySec"));
        Integer roundGapSec = intOrNull(root.get("roundGapSec"));
        Integer maxRounds = intOrNull(root.get("maxRounds"));
        Integer checkIntervalSec = intOrNull(root.get("checkIntervalSec"));
        JsonElement sEl = root.get("startUrls");
        ArrayList<String> startUrls = new ArrayList<>();
        // A missing or non-array startUrls leaves the list empty; rejected entries are dropped
        // without a failures record.
        if (sEl != null && sEl instanceof JsonArray) {
            for (Object raw3 : sEl.getAsJsonArray()) {
                JsonElement raw3el = (JsonElement) raw3;
                String u = stringOrNull(raw3el) == null ? null : stringOrNull(raw3el).trim();
                if (u != null && u.length() <= 2048 && (u.startsWith("http://") || u.startsWith("https://")) && ApiClient.resolveHost(u, u) != null) {
                    startUrls.add(u);
                }
            }
        }

        // retrySec and roundGapSec keep 0 (retrySec -5 becomes null, 0 stays 0), while maxRounds
        // needs at least 1.
        if (retrySec == null || retrySec < 0) {
            retrySec = null;
        }
        if (roundGapSec == null || roundGapSec < 0) {
            roundGapSec = null;
        }
        if (maxRounds == null || maxRounds < 1) {
            maxRounds = null;
        }
        return new SyncManifest(checkIntervalSec, items, failures, startUrls, retrySec, roundGapSec, maxRounds);
    }

    /** 字串才收，其餘（含 null／數字／布林）一概回 null。 */
    public static String stringOrNull(JsonElement e) {
        if (e == null || !(e instanceof JsonPrimitive) || !(((JsonPrimitive) e).isString())) return null;
        return ((JsonPrimitive)e).getAsString();
    }

    /** 數字轉 Integer：要剛好是 int 範圍內的整數，否則回 null。 */
    public static Integer intOrNull(JsonElement e) {
        if (e == null || !(e instanceof JsonPrimitive) || !(((JsonPrimitive) e).isNumber())) return null;
        try {
            // intValueExact throws on any nonzero fraction or any value outside int, so 7.0 gives
            // 7, while 7.5 and 2147483648 give null.
            return e.getAsBigDecimal().intValueExact();
        } catch (ArithmeticException | NumberFormatException ex) {
            return null;
        }
    }
}
