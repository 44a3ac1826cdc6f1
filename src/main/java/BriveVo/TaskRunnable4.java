package BriveVo;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Kind 5: ForecastManager.fetchAsync's background load. Reads endpoint (relative to the API base
 * url) with the manager's API client, parses the JSON body as returnClazz and hands it to the
 * callback on the main thread, stamped with the time it arrived. The key's in-flight mark is
 * cleared whatever the outcome; a failed or empty load gives no callback.
 */
public final class TaskRunnable4 implements Runnable {
    public final ForecastManager owner;
    public final String endpoint;
    public final Class returnClazz;
    public final String key;
    public final TownForecastCallback callback;
    public final int kind;

    public TaskRunnable4(ForecastManager owner, String endpoint, Class returnClazz, String key,
            TownForecastCallback callback, int kind) {
        this.owner = owner;
        this.endpoint = endpoint;
        this.returnClazz = returnClazz;
        this.key = key;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            ApiClient client = (ApiClient) owner.repository;
            Request request = new Request.Builder().url(ApiClient.BASE_URL + endpoint).build();
            try (Response response = client.httpClient.newCall(request).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    return;
                }
                Object value = new Gson().fromJson(body.string(), returnClazz);
                if (value == null) {
                    return;
                }
                long loadedAt = System.currentTimeMillis();
                new Handler(Looper.getMainLooper()).post(() -> callback.onLoaded(loadedAt, value));
            }
        } catch (Exception e) {
            AppUtil.reportSafely("ForecastManager.fetchAsync", e);
        } finally {
            ((ConcurrentHashMap) owner.fetchingKeys).remove(key);
        }
    }
}
