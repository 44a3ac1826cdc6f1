/*
 * Waits on a request future and a JSON future, wraps their results with the ad unit id into a
 * JsonEnvelope, and appends it to the shared session cache after evicting the oldest entries.
 * Eviction and insertion happen under the cache lock so the size limit from RESPONSE_CACHE_SIZE
 * holds across threads. The response body is then returned as a UTF-8 byte stream.
 */
package BriveVo;

import com.google.android.gms.internal.ads.zzcbv;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import org.json.JSONObject;

// Queues the response in the session cache, keeping it within the configured size,
// and returns the response body as a stream.
public final class EnqueueCallable implements Callable {
    public final SessionCache cache;
    public final FutureHolder requestFuture;
    public final FutureHolder jsonFuture;
    public final zzcbv adInfo;
    public final SignalBuilder recorder;
    public EnqueueCallable(SessionCache cache, FutureHolder rf, FutureHolder jsonF,
                                  zzcbv adInfo,
                                  SignalBuilder recorder) {
        this.cache = cache;
        this.requestFuture = rf;
        this.jsonFuture = jsonF;
        this.adInfo = adInfo;
        this.recorder = recorder;
    }
    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        SessionCache cache = this.cache;
        FutureHolder reqF = this.requestFuture;
        FutureHolder jsonF = this.jsonFuture;
        zzcbv adInfo = this.adInfo;
        SignalBuilder recorder = this.recorder;
        // Both get calls block until the futures finish; a failed future surfaces here as
        // ExecutionException.
        String body = ((ServerResponse) reqF.future.get()).body;
        JSONObject json = (JSONObject) jsonF.future.get();
        String adUnitId = adInfo.lllI;
        JsonEnvelope entry = new JsonEnvelope((ServerResponse) reqF.future.get(), json, adUnitId, recorder);
        synchronized (cache) {
            synchronized (cache) {
                int maxSize = ((Long) AdFlags.RESPONSE_CACHE_SIZE.getValue()).intValue();
                // Entries are removed from the front until one slot is free. Example: a limit of 3
                // with 3 entries drops the oldest, leaving 2, then the add brings it back to 3.
                while (cache.entries.size() >= maxSize) {
                    cache.entries.removeFirst();
                }
            }
            cache.entries.addLast(entry);
        }
        return new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8));
    }
}
