/*
 * Builds the shared OkHttp client and the requests the ad module sends. getClient lazily creates
 * one client with 10-second timeouts, and fetch derives a per-call copy of it with its own overall
 * call timeout. addHeaders attaches the app key, install id and version code to every request
 * built here, skipping any value it cannot obtain. postGzip expects a body already compressed by
 * gzip. Failed responses become AdSystemHttp$UnitFailure, with a retry delay read from Retry-After
 * on 429 and 503 through toHttpFailure.
 */
package BriveVo;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.drameto.ads.AdSystemHttp$UnitFailure;

import java.io.IOException;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import java.util.concurrent.TimeUnit;

/**
 * HTTP 共用的 client 與請求建構：X-App-Key 等標頭、gzip POST、帶快取驗證的 GET。
 * 共用 client 的 connect/read/write 各 10 秒。
 */
public abstract class ApiClient3 {

    /**
     * Shared client, published through a volatile field so the double-checked locking in getClient
     * sees a fully built instance.
     */
    public static volatile OkHttpClient client;

    /** 非 null 時放進共用 client 的 builder。 */
    public static volatile Cache clientFactory;

    /**
     * Double-checked lazy init: the unsynchronized read handles the common case, and the locked
     * second read stops two threads from each building a client.
     */
    public static OkHttpClient getClient() {
        OkHttpClient local = client;
        if (local == null) {
            synchronized (ApiClient3.class) {
                local = client;
                if (local == null) {
                    OkHttpClient.Builder b = new OkHttpClient.Builder();
                    // The cache is read only once, when the client is first built, so setting
                    // clientFactory after that has no effect on the shared client.
                    Cache factory = clientFactory;
                    if (factory != null) b.cache(factory);
                    TimeUnit unit = TimeUnit.SECONDS;
                    b.connectTimeout(10L, unit);
                    b.readTimeout(10L, unit);
                    b.writeTimeout(10L, unit);
                    b.retryOnConnectionFailure(true);
                    client = local = b.build();
                }
            }
        }
        return local;
    }

    public static final MediaType JSON =
            MediaType.get("application/json; charset=utf-8");

    /** 帶 X-App-Key、X-Install-Id、X-App-Version-Code；拿到的照帶，其他這次不帶。 */
    public static void addHeaders(Request.Builder b) {
        // Without an app object the request goes out with none of the three headers.
        PurchaseLicense app = AdRuntime.app;
        if (app == null) return;
        String key = null;
        String token = null;
        String ver = null;
        try {
            // 先載入 key 所在的物件
            ApiKeys keys = ApiKeys.INSTANCE;
            key = "YOUR_APP_KEY";
            // Inner catch so that a failing install-id lookup still lets the version code be read
            // below.
            try {
                token = LocalSettings.getOrCreateInstallId();
            } catch (Exception | Error e) {
                AppUtil.reportSafely("AdSystemBridge.apiInstallId：取安裝識別碼失敗（廣告模組 X-Install-Id 這次不帶）", e);
            }
            ver = app.getAppVersionCode();
        } catch (Exception | Error e) {
            AdRuntime.logAdError("App 給標頭時出錯（拿到的照帶，其他這次不帶）", e);
        }
        // Each header is added only when non-empty; OkHttp's addHeader rejects illegal header
        // characters with IllegalArgumentException, and that header alone is then dropped.
        if (key != null && !key.isEmpty()) {
            try { b.addHeader("X-App-Key", key); } catch (IllegalArgumentException ignored) { }
        }
        if (token != null && !token.isEmpty()) {
            try { b.addHeader("X-Install-Id", token); } catch (IllegalArgumentException ignored) { }
        }
        if (ver != null && !ver.isEmpty()) {
            try { b.addHeader("X-App-Version-Code", ver); } catch (IllegalArgumentException ignored) { }
        }
    }

    /**
     * Converts a non-successful response into a failure carrying the status code and a retry delay
     * in milliseconds, which is 0 when there is no usable delay.
     */
    public static AdSystemHttp$UnitFailure toHttpFailure(Response response) {
        int status = response.code();
        String retryAfter = response.header("Retry-After");
        long retryAfterMs = 0L;
        // 只有 429/503 才看 Retry-After（秒數），換成毫秒並設上限
        if ((status == 429 || status == 503) && retryAfter != null) {
            String seconds = retryAfter.trim();
            // Only plain digit strings count, so "30" passes while "1.5", "-5" and HTTP-date forms
            // leave the delay at 0; for example 429 with "Retry-After: 30" gives 30000 ms.
            if (!seconds.isEmpty() && seconds.chars().allMatch(Character::isDigit)) {
                try {
                    long parsed = Long.parseLong(seconds);
                    if (parsed > 0L) {
                        // Above this threshold the fixed cap is used instead of seconds times
                        // 1000.
                        if (parsed <= 2305843009213693L) {
                            retryAfterMs = 1000L * parsed;
                        } else {
                            retryAfterMs = 2305843009213693951L;
                        }
                    }
                } catch (NumberFormatException e) {
                    // Reached only when every character is a digit but the number is too long for
                    // a long, so it is treated as the maximum delay.
                    retryAfterMs = 2305843009213693951L;
                }
            }
        }
        return new AdSystemHttp$UnitFailure(status, retryAfterMs, "http_error", "HTTP " + response.code());
    }

    /** POST JSON body（body 為已 gzip 的 JSON bytes），帶 X-App-Key。 */
    public static Request postGzip(String url, byte[] jsonBody) {
        Request.Builder b = new Request.Builder();
        b.url(url);
        b.addHeader("Content-Encoding", "gzip");
        int count = jsonBody.length;
        // The bytes are sent as they are, so the caller must already have compressed them (for
        // example with gzip below) to match the Content-Encoding header.
        b.method("POST", RequestBody.create(JSON, jsonBody, 0, count));
        addHeaders(b);
        return b.build();
    }

    /**
     * Compresses the whole array in memory; an empty input still yields a valid gzip stream with
     * header and trailer.
     */
    public static byte[] gzip(byte[] src) throws IOException {
        java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
        try (java.io.OutputStream gz = new java.util.zip.GZIPOutputStream(bos)) {
            gz.write(src);
        }
        // Read only after try-with-resources has closed the gzip stream, since closing writes the
        // trailer and reading earlier would return truncated data.
        return bos.toByteArray();
    }

    /**
     * 帶 HTTP cache 取 URL（每次驗證）。
     * @param timeoutMs 單次上限（毫秒，最少 500）；失敗丟 AdSystemHttp$UnitFailure
     */
    public static FetchResult fetch(String url, long timeoutMs) throws AdSystemHttp$UnitFailure {
        // A derived builder shares the base client's pool, cache and timeouts, and only the
        // overall call timeout changes for this call.
        OkHttpClient.Builder b = getClient().newBuilder();
        // The call timeout never goes below 500 ms: a timeoutMs of 200 or of 0 both become 500.
        b.callTimeout(Math.max(500L, timeoutMs), TimeUnit.MILLISECONDS);
        OkHttpClient client = b.build();
        Request request;
        try {
            Request.Builder builder = new Request.Builder();
            builder.url(url);
            builder.method("GET", null);
            // no-cache: the cached copy is always revalidated with the server.
            builder.cacheControl(new CacheControl.Builder().noCache().build());
            addHeaders(builder);
            request = builder.build();
        } catch (RuntimeException e) {
            // A malformed URL makes the request builder throw, and that surfaces as a network
            // failure with code -1.
            throw new AdSystemHttp$UnitFailure("network", -1, String.valueOf(e.getMessage()));
        }
        try {
            // try-with-resources closes the response after the body has been read into memory.
            try (Response response = FirebasePerfOkHttpClient.execute(client.newCall(request))) {
                if (!response.isSuccessful()) throw toHttpFailure(response);
                ResponseBody body = response.body();
                if (body == null) {
                    throw new AdSystemHttp$UnitFailure("http_error", response.code(), "\u6c92\u6709\u5167\u5bb9");
                }
                byte[] bytes = body.bytes();
                // Not modified when the response came straight from the cache without a network
                // call, or when the server answered 304 to the revalidation.
                boolean notModified = (response.networkResponse() == null && response.cacheResponse() != null)
                        || (response.networkResponse() != null && response.networkResponse().code() == 304);
                return new FetchResult(bytes, notModified, response.request().url().toString());
            }
        } catch (AdSystemHttp$UnitFailure e) {
            // Caught first so that HTTP and empty-body failures propagate unchanged instead of
            // being rewrapped as network failures.
            throw e;
        } catch (IOException | RuntimeException e) {
            throw new AdSystemHttp$UnitFailure("network", -1, String.valueOf(e.getMessage()));
        } catch (OutOfMemoryError e) {
            // An oversized body that cannot fit in memory is logged and reported as an ordinary
            // network failure, so callers do not crash.
            AdRuntime.logAdError("下載的內容記憶體放不下 ⇒ 這次當抓不到", e);
            throw new AdSystemHttp$UnitFailure("network", -1, "\u8a18\u61b6\u9ad4\u653e\u4e0d\u4e0b");
        }
    }
}
