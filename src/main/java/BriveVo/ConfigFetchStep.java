package BriveVo;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Downloads one manifest address with the app's HTTP client; anything but a 2xx answer fails. */
public final class ConfigFetchStep {
    public final int kind;
    public final ApiClient api;

    public ConfigFetchStep(int kind, ApiClient api) {
        this.kind = kind;
        this.api = api;
    }

    public final byte[] get(String url) throws IOException {
        // The address is used as given: neither the URL table nor the host failover may move it.
        Request request = new Request.Builder().url(url).header("X-KNY-Exact-Url", "1").get().build();
        try (Response response = api.httpClient.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + "：" + url);
            }
            return body.bytes();
        }
    }
}
