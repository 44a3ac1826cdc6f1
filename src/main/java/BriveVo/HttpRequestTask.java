/*
 * Each execute makes one blocking OkHttp call, traced through FirebasePerfOkHttpClient, against a
 * URL made of payload plus the optional config.tertiary suffix. The mode set by the chosen
 * constructor picks the branch: GET fails on any non-2xx status, POST only on the statuses it
 * lists. HTTP errors arrive as the AdSystemHttp$UnitFailure built by ApiClient3.toHttpFailure,
 * while I/O and runtime errors inside the request blocks become one of kind network with code -1.
 */
package BriveVo;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.drameto.ads.AdSystemHttp$UnitFailure;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Mode 0 sends a GET to the given URL and returns the response body text.
 * Mode 1 posts the encoded unitId to the given URL and returns the HTTP status code.
 */
public final class HttpRequestTask implements ExecutableTask {
    /**
     * 0 runs the GET branch; any other value, here only 1, runs the default POST branch.
     */
    public final int mode;
    public final TownPreferences config;
    public final String unitId;

    /** GET mode; the long argument only selects this constructor. */
    public HttpRequestTask(TownPreferences config, String unitId, long ignored) {
        mode = 0;
        this.config = config;
        this.unitId = unitId;
    }

    /** POST mode. */
    public HttpRequestTask(TownPreferences config, String unitId) {
        mode = 1;
        this.config = config;
        this.unitId = unitId;
    }

    @Override
    public final Object execute(String payload, long timeoutMs) {
        try {
            switch (mode) {
                case 0: {
                    String endpoint = (String) config.tertiary;
                    if (endpoint != null) {
                        // Appended after payload, so payload acts as the URL prefix; a null
                        // tertiary leaves it unchanged.
                        payload += endpoint;
                    }
                    List units = UnitRegistry.units;
                    if (unitId != null) {
                        // Replaces every {unitId}; with a null unitId any placeholder stays in the
                        // URL.
                        payload = payload.replace("{unitId}", unitId);
                    }
                    // newBuilder derives a client from the shared one, so the timeout set here
                    // leaves ApiClient3.getClient() untouched; e.g. timeoutMs 200 gives 500 while
                    // 3000 stays 3000.
                    OkHttpClient.Builder builder = ApiClient3.getClient().newBuilder();
                    // the timeout never goes below 500 ms
                    builder.callTimeout(Math.max(500L, timeoutMs), TimeUnit.MILLISECONDS);
                    OkHttpClient client = builder.build();
                    Request request;
                    try {
                        Request.Builder requestBuilder = new Request.Builder();
                        // url throws IllegalArgumentException on a malformed URL, which the catch
                        // below turns into a network failure with code -1.
                        requestBuilder.url(payload);
                        requestBuilder.method("GET", null);
                        ApiClient3.addHeaders(requestBuilder);
                        request = requestBuilder.build();
                    } catch (RuntimeException e) {
                        throw new AdSystemHttp$UnitFailure("network", -1, String.valueOf(e.getMessage()));
                    }
                    try (Response response = FirebasePerfOkHttpClient.execute(client.newCall(request))) {
                        // isSuccessful holds only for 200 to 299, so 304 or 404 fail here while
                        // POST mode returns them.
                        if (!response.isSuccessful()) {
                            throw ApiClient3.toHttpFailure(response);
                        }
                        ResponseBody body = response.body();
                        if (body == null) {
                            throw new AdSystemHttp$UnitFailure("http_error", response.code(),
                                    "\u6c92\u6709\u5167\u5bb9");
                        }
                        // Reads the whole body into a string before try-with-resources closes the
                        // response; read errors become network failures.
                        return body.string();
                    } catch (AdSystemHttp$UnitFailure failure) {
                        // Keeps the failure's own kind and code rather than collapsing it into the
                        // generic network case.
                        throw failure;
                    } catch (IOException | RuntimeException e) {
                        throw new AdSystemHttp$UnitFailure("network", -1, String.valueOf(e.getMessage()));
                    }
                }
                default: {
                    String endpoint = (String) config.tertiary;
                    if (endpoint != null) {
                        payload += endpoint;
                    }
                    List units = UnitRegistry.units;
                    MediaType contentType = ApiClient3.JSON;
                    int code;
                    try {
                        // The body sent is unitId, UTF-8 encoded and gzipped, not payload.
                        byte[] encoded = ApiClient3.gzip(unitId.getBytes(StandardCharsets.UTF_8));
                        // The shared client is used unchanged, so timeoutMs has no effect in this
                        // branch.
                        OkHttpClient client = ApiClient3.getClient();
                        Request request = ApiClient3.postGzip(payload, encoded);
                        try (Response response = FirebasePerfOkHttpClient.execute(client.newCall(request))) {
                            // For example 200, 304 or 404 is returned as the result, while 199,
                            // 408, 429 or 503 throw.
                            code = response.code();
                            // non-2xx below 200, server errors, timeouts and throttling count as failures
                            if (code < 200 || code >= 500 || code == 408 || code == 429) {
                                throw ApiClient3.toHttpFailure(response);
                            }
                        }
                    } catch (AdSystemHttp$UnitFailure failure) {
                        throw failure;
                    } catch (IOException | RuntimeException e) {
                        throw new AdSystemHttp$UnitFailure("network", -1, String.valueOf(e.getMessage()));
                    }
                    // Boxed to Integer through the Object return type.
                    return code;
                }
            }
        } catch (Throwable thrown) {
            // Callers receive the original throwable, checked or not, rather than a wrapper; the
            // throw keyword only satisfies the compiler since the helper never returns.
            throw rethrowUnchecked(thrown);
        }
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
