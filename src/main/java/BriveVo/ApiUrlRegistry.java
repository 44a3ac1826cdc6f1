/*
 * Compiles a fixed list of API path templates into regexes when the class loads, then checks
 * caller-supplied candidate URL lists for each template and publishes them as an immutable map of
 * route configurations. setUrlOverrides uses the compiled rules in urlMatchers to decide which
 * placeholders a candidate may use. It fills them with a sample value through fillTemplate and
 * keeps only candidates that parse as URLs. Each kept list gets its own BackoffTracker, built from
 * the current static tuning values and sharing the one responseCache.
 */
package BriveVo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;

public abstract class ApiUrlRegistry {
    public static volatile RegistryBinder binder = null;
    public static final Pattern placeholderPattern;
    /**
     * Keyed by template string in the list's order; each value holds the compiled regex and the
     * ordered placeholder names it captures.
     */
    public static final LinkedHashMap urlMatchers;
    public static volatile Map urlBatches = Collections.EMPTY_MAP;
    /**
     * cacheMaxAge, batchDelay and retryCount are read only when setUrlOverrides builds trackers,
     * so changing them affects only trackers created by a later call.
     */
    public static volatile long cacheMaxAge = 3600;
    public static volatile long batchDelay = 10;
    public static volatile int retryCount = 3;
    public static final ResponseCache responseCache = new ResponseCache(8);

    static {
        List unmodifiableList = Collections.unmodifiableList(Arrays.asList("/v1/weather/observe/uvi/stations", "/v1/weather/observe/uvi/latest", "/v1/weather/observe/uvi/series", "/v1/weather/observe/rainfall/stations", "/v1/weather/observe/rainfall/latest", "/v1/weather/observe/air-quality/stations", "/v1/weather/observe/air-quality/latest", "/v1/weather/observe/air-quality/series", "/v1/weather/observe/radiation/stations", "/v1/weather/observe/radiation/latest", "/v1/weather/observe/radiation/series", "/v1/weather/observe/weather/stations", "/v1/weather/observe/weather/latest", "/v1/weather/observe/image/satellite", "/v1/weather/observe/image/temperature", "/v1/weather/observe/image/rainfall", "/v1/weather/observe/image/radar", "/v1/weather/observe/image/lightning", "/v1/weather/forecast/county", "/v1/weather/forecast/county/{countyCode}", "/v1/weather/forecast/town/{townCode}", "/v1/weather/forecast/summary/general", "/v1/weather/forecast/summary/weekly", "/v1/weather/forecast/summary/assistant", "/v1/weather/forecast/image/surface-chart", "/v1/weather/forecast/image/analysis", "/v1/weather/forecast/image/tide", "/v1/weather/now/town/{townCode}", "/v1/weather/now/county/{countyCode}", "/v1/android/menu", "/v1/store/catalog", "/v1/news/latest.json", "/v1/news/c-{chunk}.json", "/v1/videos/latest.json", "/v1/videos/c-{chunk}.json", "/v1/quake/latest.json", "/v1/quake/c-{chunk}.json", "/v1/eew/latest.json", "/v1/eew/c-{chunk}.json", "/v1/device/register", "/v1/device/eew/test/applications", "/v1/device/eew/test/receipts", "/v1/device/eew/test/status", "/v1/device/messages/receipts", "/v1/device/checkins", "/v1/device/logs", "/v1/device/usage", "/v1/device/purchases", "/v1/device/legacy-ids", "/v1/announcements", "/v1/cap/latest.json", "/v1/page/index.html", "/v1/surveys/{surveyId}.json", "/v1/surveys/events", "/v1/app-config", "/v1/manifest.json"));
        placeholderPattern = Pattern.compile("\\{([A-Za-z0-9_]+)\\}");
        urlMatchers = new LinkedHashMap();
        // Compile each path template into a regex that captures its {placeholder} segments
        for (String str2 : (List<String>) unmodifiableList) {
            Matcher matcher = placeholderPattern.matcher(str2);
            StringBuilder sb = new StringBuilder();
            ArrayList arrayList = new ArrayList();
            int i = 0;
            while (matcher.find()) {
                // For "/v1/weather/forecast/town/{townCode}" the literal prefix is quoted, the
                // placeholder becomes ([^/]+) and "townCode" is recorded, so a captured value
                // cannot span a slash.
                sb.append(Pattern.quote(str2.substring(i, matcher.start())));
                sb.append("([^/]+)");
                arrayList.add(matcher.group(1));
                i = matcher.end();
            }
            StringBuilder regex = sb.append(Pattern.quote(str2.substring(i)));
            urlMatchers.put(str2, new PatternRule(Pattern.compile(regex.toString()), Collections.unmodifiableList(arrayList)));
        }
    }

    /**
     * Builds a fresh map on every call; a null argument, or one with no usable candidates,
     * publishes an empty map and drops all earlier routes. Input keys that are not known templates
     * are ignored, and templates absent from the input get no entry.
     */
    public static void setUrlOverrides(Map map) {
        HashMap hashMap = new HashMap();
        if (map != null) {
            for (Map.Entry entry : (Set<Map.Entry>) urlMatchers.entrySet()) {
                List<String> list = (List) map.get(entry.getKey());
                if (list == null) {
                    continue;
                }
                ArrayList arrayList = new ArrayList();
                candidates:
                for (String str : list) {
                    // Null and blank candidates are skipped; kept candidates are stored trimmed.
                    String trim = str == null ? "" : str.trim();
                    if (!trim.isEmpty()) {
                        PatternRule patternRule = (PatternRule) entry.getValue();
                        Matcher matcher = placeholderPattern.matcher(trim);
                        HashMap hashMap2 = new HashMap();
                        // Only placeholders known to the path template are accepted
                        while (matcher.find()) {
                            if (!patternRule.exclusions.contains(matcher.group(1))) {
                                continue candidates;
                            }
                            // Every placeholder gets the sample value "0" only for the parse check
                            // below, so a candidate ending in "/news/c-{chunk}.json" is tested as
                            // ".../news/c-0.json" while the stored candidate keeps its
                            // placeholder.
                            hashMap2.put(matcher.group(1), "0");
                        }
                        String fillTemplate = fillTemplate(trim, hashMap2);
                        HttpUrl routeInfo = null;
                        // A candidate is kept only if the sample parses as an http(s) URL. An
                        // IllegalArgumentException drops it.
                        try {
                            routeInfo = HttpUrl.get(fillTemplate);
                        } catch (IllegalArgumentException unused) {
                        }
                        if (routeInfo != null) {
                            arrayList.add(trim);
                        }
                    }
                }
                // A template whose candidates all fail gets no entry at all rather than an empty
                // list.
                if (arrayList.isEmpty()) {
                    continue;
                }
                // The tracker name is "urls" plus the template with every character outside
                // letters, digits, dot, underscore and hyphen replaced by an underscore, so
                // "/v1/app-config" gives "urls_v1_app-config".
                BackoffTracker backoffTracker = new BackoffTracker(arrayList, "urls" + ((String) entry.getKey()).replaceAll("[^A-Za-z0-9._-]", "_"), responseCache);
                backoffTracker.setCacheMaxAge(cacheMaxAge);
                backoffTracker.setBatchDelay(batchDelay);
                backoffTracker.setRetryCount(retryCount);
                hashMap.put((String) entry.getKey(), new RouteConfig(arrayList, backoffTracker));
            }
        }
        // urlBatches is volatile and replaced as a whole, so readers see either the old map or the
        // new one.
        urlBatches = Collections.unmodifiableMap(hashMap);
        hashMap.size();
    }

    /**
     * Substitutes each {name} with its value from the map; a name with no value stays as the
     * literal {name} text, and text between placeholders is copied unchanged.
     */
    public static String fillTemplate(String str, HashMap hashMap) {
        Matcher matcher = placeholderPattern.matcher(str);
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (matcher.find()) {
            sb.append(str, i, matcher.start());
            String str2 = (String) hashMap.get(matcher.group(1));
            if (str2 == null) {
                str2 = matcher.group();
            }
            sb.append(str2);
            i = matcher.end();
        }
        sb.append(str, i, str.length());
        return sb.toString();
    }
}
