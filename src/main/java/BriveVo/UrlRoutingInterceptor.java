/*
 * Routes OkHttp requests through lists of candidate URLs whose health is kept by backoff trackers.
 * kind 0 rewrites requests to the built-in API base whose path matches a registry pattern, trying
 * that route's candidate templates; any other kind swaps scheme, host and port among the client's
 * shared host candidates. Both loops share rules: a Retry-After delay backs the tracker off,
 * status below 400 resets it, 5xx responses are buffered while candidates remain, and network
 * failures count against the candidate. Rewritten requests carry the X-KNY-Exact-Url header, which
 * a failover instance strips before sending the request on unchanged.
 */
package BriveVo;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

// 兩個攔截器：kind 0 依網址表改寫 API 網址，其他 kind 做內建主機的 host failover（共用同一套退避規則）
public final class UrlRoutingInterceptor implements Interceptor {
    public final ApiClient context;
    public final int kind;

    public UrlRoutingInterceptor(ApiClient context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    /**
     * Runtime failures are wrapped with the interceptor's name, and checked IOExceptions are
     * rethrown unchanged through sneakyThrow.
     */
    @Override public final Response intercept(Chain chain) {
        try {
            switch (kind) {
                case 0:
                    try { return rewriteApiUrl(chain); }
                    catch (RuntimeException e) { throw HttpHeaderParser.wrapFailure(e, "ApiUrlInterceptor"); }
                default:
                    try { return failover(chain); }
                    catch (RuntimeException e) { throw HttpHeaderParser.wrapFailure(e, "HostFailoverInterceptor"); }
            }
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    // 只改寫打內建 API 主機、且路徑對得上網址表的請求；候選網址逐一嘗試，
    // 沒有可打的候選時拋錯，絕不退回內建主機。
    public Response rewriteApiUrl(Chain chain) throws IOException {
        Request request = chain.request();
        // A request already marked as exact has been routed before, so it is sent as is and never
        // rewritten twice.
        if (request.header("X-KNY-Exact-Url") != null) {
            return chain.proceed(request);
        }
        HttpUrl builtIn = null;
        try {
            // If the built-in base fails to parse, builtIn stays null and every request passes
            // through.
            builtIn = HttpUrl.get("https://api.example/v1/");
        } catch (IllegalArgumentException e) { }
        HttpUrl url = request.url();
        // Only scheme, host (ignoring case) and port are compared; the base's path is not.
        if (builtIn == null || !builtIn.scheme().equals(url.scheme())
                || !builtIn.host().equalsIgnoreCase(url.host()) || builtIn.port() != url.port()) {
            return chain.proceed(request);
        }
        Map configs = ApiUrlRegistry.urlBatches;
        AdResultCallback match = null;
        if (!configs.isEmpty()) {
            String path = url.encodedPath();
            Iterator iterator = ApiUrlRegistry.urlMatchers.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                PatternRule value = (PatternRule) entry.getValue();
                List groupNames = value.exclusions;
                Matcher matcher = value.pattern.matcher(path);
                // Patterns are tried in the map's iteration order, and the whole encoded path must
                // match.
                if (!matcher.matches()) {
                    continue;
                }
                HashMap<String, String> params = new HashMap<>();
                // Group i + 1 is stored under the i-th name. A name list longer than the pattern's
                // group count makes matcher.group throw, and intercept wraps that error.
                for (int i = 0; i < groupNames.size(); i++) {
                    params.put((String) groupNames.get(i), matcher.group(i + 1));
                }
                // 第一個對得上的樣式沒有設定時，不再往下找
                RouteConfig routeConfig = (RouteConfig) configs.get(entry.getKey());
                // A match without a RouteConfig leaves match null, so the request goes to the
                // built-in host.
                if (routeConfig != null) {
                    match = new AdResultCallback((String) entry.getKey(), routeConfig, params, url, 1);
                }
                break;
            }
        }
        if (match == null) {
            return chain.proceed(request);
        }
        RouteConfig route = (RouteConfig) match.config;
        long now = System.currentTimeMillis();
        List candidates = route.tracker.candidates(now);
        // An empty candidate list means the route is fully backed off, and the tracker's status
        // text goes into the thrown IOException.
        if (candidates.isEmpty()) {
            String name = (String) match.name;
            String reason = route.tracker.status(System.currentTimeMillis());
            throw new IOException("網址表 " + name + " 這次不打："
                    + reason + "（⛔ 不退回內建）");
        }
        IOException fail = null;
        Response kept = null;
        for (String candidate : (List<String>) candidates) {
            HttpUrl original = (HttpUrl) match.url;
            // Each candidate is a template filled with the captured path parameters. One that
            // fails to parse as a URL is skipped without being counted as a failure.
            String expanded = ApiUrlRegistry.fillTemplate(candidate, (HashMap) match.params);
            HttpUrl target = null;
            try {
                target = HttpUrl.get(expanded);
            } catch (IllegalArgumentException e) { }
            if (target != null) {
                // 原請求的查詢參數照搬到新網址
                HttpUrl.Builder builder = target.newBuilder();
                // Every name and value pair of the original query is copied in order.
                for (int i = 0; i < original.querySize(); i++) {
                    builder.addQueryParameter(original.queryParameterName(i),
                            original.queryParameterValue(i));
                }
                target = builder.build();
            }
            if (target == null) {
                continue;
            }

            Request.Builder requestBuilder = request.newBuilder();
            requestBuilder.url(target);
            // The header makes this interceptor pass the request through, and makes a failover
            // instance strip it and skip host switching.
            requestBuilder.header("X-KNY-Exact-Url", "1");
            requestBuilder.tag(ExactUrlTag.class, ExactUrlTag.INSTANCE);
            final Request routed = requestBuilder.build();
            try {
                Response response = proceed(chain, routed);
                if (kept != null) { kept.close(); }  // 先前留著的 5xx 回應用不到了
                long delay = MiscUtils.retryAfterMillis(response.code(), response.header("Retry-After"));   // 頭上的 Retry-After 優先（人家說了算）
                // A positive delay backs off the whole route and returns the response. A 4xx
                // without a delay is returned without touching the tracker.
                if (delay > 0) {
                    route.tracker.backOff(delay,
                            System.currentTimeMillis());
                } else if (response.code() < 500) {
                    // 2xx/3xx 清掉退避紀錄；4xx 不動
                    if (response.code() < 400) { route.tracker.reset(); }
                } else if (!isCandidateExhausted(match, candidate)) {
                    // A 5xx from a candidate that is not yet exhausted is kept as a buffered copy
                    // and the next candidate is tried. Clearing fail lets the end of the loop
                    // return this copy instead of an older exception.
                    kept = HttpHeaderParser.bufferedCopy(response);
                    fail = null;
                    continue;
                }
                return response;
            } catch (IOException e) {
                fail = e;
                // A cancelled call rethrows at once without recording a failure.
                if (chain.call().isCanceled()) { throw e; }
                // A failed send drops any kept 5xx copy, so the latest outcome decides what the
                // end of the loop reports.
                if (kept != null) {
                    kept.close();
                    kept = null;
                }
                if (isCandidateExhausted(match, candidate)) {
                    throw e;
                }
            }
        }
        // Example: A returns 503 and B times out without being exhausted, so kept is closed and
        // the timeout is thrown. Had B been unparsable instead, A's copy would be returned.
        if (kept != null) { return kept; }
        if (fail != null) { throw fail; }
        TypedResultMapper.log("網址表 "
                + (String) match.name + "：沒有打得出去的網址");
        // Reached only when every candidate failed to parse, so nothing was sent.
        return null;
    }

    // 記下這個候選網址失敗，回傳是否已用盡；離線時直接當作用盡
    public boolean isCandidateExhausted(AdResultCallback match, final String url) {
        RouteConfig route = (RouteConfig) match.config;
        ApiClient context = this.context;
        boolean online;
        // If the online check throws, the device is treated as online, so the failure is still
        // recorded.
        try { online = NetworkStateChecker.isOnline(((ContextBooleanSupplier) context.network).context); } catch (RuntimeException e) { online = true; }
        // When offline, the candidate counts as exhausted without a failure being recorded, so the
        // caller stops trying others.
        if (!online) {
            return true;
        }
        // recordFailure charges the failure to this URL in the route's tracker and reports whether
        // the URL is used up.
        boolean exhausted = route.tracker.recordFailure(url,
                System.currentTimeMillis());
        if (exhausted) {
            long now = System.currentTimeMillis();
            route.tracker.status(now);
        }
        return exhausted;
    }

    public Response failover(Chain chain) throws IOException {
        Request request = chain.request();
        // An exact request keeps its URL, and only the marker header is removed before sending.
        if (request.header("X-KNY-Exact-Url") != null) {
            Request.Builder requestBuilder = request.newBuilder();
            requestBuilder.removeHeader("X-KNY-Exact-Url");
            return chain.proceed(requestBuilder.build());
        }
        ApiClient context = this.context;
        // Unlike the URL table path, candidates come from one tracker shared through the ApiClient
        // context rather than one per route.
        List candidates = ((BackoffTracker) context.backoff).candidates(
                System.currentTimeMillis());
        // Like the URL table path, this throws instead of sending the request.
        if (candidates.isEmpty()) {
            throw new IOException("內建主機這次不打：".concat(
                    ((BackoffTracker) context.backoff).status(
                            System.currentTimeMillis())));
        }
        IOException fail = null;
        Response kept = null;
        for (String hostPort : (List<String>) candidates) {
            HttpUrl parsed = null;
            try {
                // Each candidate is parsed as a full URL. Unparsable ones and hosts rejected by
                // DeviceUtils.isAllowedHost are skipped without counting a failure.
                parsed = HttpUrl.get(hostPort);
            } catch (IllegalArgumentException e) { }
            if (parsed == null || !DeviceUtils.isAllowedHost(parsed.host())) {
                continue;
            }

            // 只換掉 scheme、host、port，其餘沿用原網址
            HttpUrl.Builder urlBuilder = request.url().newBuilder();
            urlBuilder.scheme(parsed.scheme());
            urlBuilder.host(parsed.host());
            urlBuilder.port(parsed.port());
            HttpUrl target = urlBuilder.build();
            Request.Builder requestBuilder = request.newBuilder();
            requestBuilder.url(target);
            Request routed = requestBuilder.build();
            try {
                Response response = proceed(chain, routed);
                if (kept != null) { kept.close(); }  // 先前留著的 5xx 回應用不到了
                long delay = MiscUtils.retryAfterMillis(response.code(), response.header("Retry-After"));   // 頭上的 Retry-After 優先（人家說了算）
                if (delay > 0) {
                    ((BackoffTracker) context.backoff).backOff(delay,
                            System.currentTimeMillis());
                } else if (response.code() < 500) {
                    // 2xx/3xx 清掉退避紀錄；4xx 不動
                    if (response.code() < 400) { ((BackoffTracker) context.backoff).reset(); }
                } else if (!isHostExhausted(hostPort)) {
                    // 5xx：還沒用盡就先留著這個回應，試下一個 host
                    kept = HttpHeaderParser.bufferedCopy(response);
                    fail = null;
                    continue;
                }
                return response;
            } catch (IOException e) {
                fail = e;
                if (chain.call().isCanceled()) { throw e; }   // 呼叫已取消就直接往上拋
                if (kept != null) {
                    kept.close();
                    kept = null;
                }
                // An exhausted host ends the loop by rethrowing; otherwise the next host is tried.
                if (isHostExhausted(hostPort)) {
                    throw e;
                }
            }
        }
        if (kept != null) { return kept; }
        if (fail != null) { throw fail; }
        TypedResultMapper.log("HostFailoverInterceptor: 無可用候選 host");
        // Reached only when no candidate was sent, because each one was unparsable or not an
        // allowed host.
        return null;
    }

    // 記下這個 host 失敗，回傳是否已用盡；離線時直接當作用盡
    public boolean isHostExhausted(final String host) {
        ApiClient context = this.context;
        boolean online;
        try { online = NetworkStateChecker.isOnline(((ContextBooleanSupplier) context.network).context); } catch (RuntimeException e) { online = true; }
        if (!online) {
            return true;
        }
        // Follows the same rules as isCandidateExhausted, but failures are charged to the shared
        // host tracker.
        boolean exhausted = ((BackoffTracker) context.backoff).recordFailure(host,
                System.currentTimeMillis());
        if (exhausted) {
            long now = System.currentTimeMillis();
            ((BackoffTracker) context.backoff).status(now);
        }
        return exhausted;
    }

    // 讓 try 區塊能接住 proceed 拋出的 IOException
    private static Response proceed(Chain chain, Request request) throws IOException {
        return chain.proceed(request);
    }

    // 讓 IOException 不必宣告就能從 intercept 往外拋
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the checked exception leaves unchanged, while
        // callers can still write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
