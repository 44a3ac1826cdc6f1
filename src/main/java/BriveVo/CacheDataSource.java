/*
 * Opens a URI either as a stream from a cache lookup or through the upstream BaseDataSource, and
 * later reads and closes whichever of the two open picked. open fills a zzbhr request with the
 * read position, cache key and flags, then consults the cache either through a future awaited with
 * a config-chosen timeout or synchronously through zzt.zzj().II, depending on
 * ConfigKeys.SDK_CACHE_ENABLED. When the returned hit and complete flags leave shouldUseCache
 * false, the cached stream is kept and open returns -1; otherwise the data spec is rebuilt around
 * the request's Illl URI and opened upstream. Calls must alternate open, reads, close.
 */
package BriveVo;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzbho;
import com.google.android.gms.internal.ads.zzbhr;
import com.google.android.gms.internal.ads.zzht;
import com.google.android.gms.internal.ads.zzih;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;

public final class CacheDataSource implements DataSource {
    public final String cacheKey;
    public final int cacheFlags;
    public final boolean cacheEnabled;
    public final Context context;

    public final BaseDataSource upstream;

    /**
     * Set from the latest cache lookup and read by shouldUseCache; they start false and are not
     * reset on close.
     */
    public boolean isCacheHit;
    public boolean isCacheComplete;
    public volatile zzbhr cacheRequest;
    public Uri uri;
    public boolean opened;
    /**
     * Non-null means open chose the cached stream; read and close test it to pick between that
     * stream and upstream.
     */
    public InputStream inputStream;
    public Session dataSpec;

    public CacheDataSource(Context context, BaseDataSource upstream, String cacheKey, int cacheFlags) {
        this.context = context;
        this.upstream = upstream;
        this.cacheKey = cacheKey;
        this.cacheFlags = cacheFlags;
        this.isCacheHit = false;
        this.isCacheComplete = false;
        new AtomicLong(-1L);
        // Read once here, so a configuration change affects only instances built afterwards.
        this.cacheEnabled = (boolean) zzba.zzc().l(ConfigKeys.CACHE_ENABLED);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (this.opened) {
            InputStream inputStream = this.inputStream;
            return inputStream != null
                ? inputStream.read(buffer, offset, length)
                : this.upstream.read(buffer, offset, length);
        } else {
            Assertions.throwIoException("Attempt to read closed CacheDataSource.");
            return 0;
        }
    }

    /**
     * True sends open upstream. With caching enabled and ConfigKeys.CACHE_HIT_CHECK on, a lookup
     * reporting no hit gives true; a hit that is also complete, or cacheEnabled false, gives
     * false, and the cached stream is used.
     */
    public final boolean shouldUseCache() {
        return this.cacheEnabled &&
            ((((boolean) zzba.zzc().l(ConfigKeys.CACHE_HIT_CHECK)) && !this.isCacheHit) ||
            (((boolean) zzba.zzc().l(ConfigKeys.CACHE_COMPLETE_CHECK)) && !this.isCacheComplete));
    }

    @Override
    public long open(Session dataSpec) throws zzht {
        if (!this.opened) {
            this.opened = true;
            Uri uri = dataSpec.uri;

            this.uri = uri;
            this.dataSpec = dataSpec;
            this.cacheRequest = zzbhr.lIlI(uri);
            zzbho cacheEntry = null;

            if (((boolean) zzba.zzc().l(ConfigKeys.SDK_CACHE_ENABLED))) {
                if (this.cacheRequest != null) {
                    zzbhr request = this.cacheRequest;
                    long position = dataSpec.position;
                    request.lllI = position;
                    zzbhr keyedRequest = this.cacheRequest;
                    String key = this.cacheKey;
                    // A null cache key is sent as an empty string.
                    if (key == null) {
                        key = "";
                    }
                    keyedRequest.llll = key;
                    keyedRequest.IIIII = this.cacheFlags;
                    // The partial timeout applies when the request's llIl flag is set, otherwise
                    // ConfigKeys.CACHE_TIMEOUT; both are milliseconds.
                    long timeoutMs = this.cacheRequest.llIl ?
                        ((Long) zzba.zzc().l(ConfigKeys.CACHE_TIMEOUT_PARTIAL)).longValue() :
                        ((Long) zzba.zzc().l(ConfigKeys.CACHE_TIMEOUT)).longValue();

                    zzt.zzk().getClass();
                    SystemClock.elapsedRealtime();
                    zzt.zzz();
                    CacheFuture cacheFuture = CacheFutureFactory.create(this.context, this.cacheRequest);

                    try {
                        // Blocks up to timeoutMs for the lookup; on timeout or failure the future
                        // is cancelled and open falls through to upstream.
                        CacheResult cacheResult = (CacheResult) cacheFuture.future.get(timeoutMs, TimeUnit.MILLISECONDS);

                        this.isCacheHit = cacheResult.cacheHit;
                        this.isCacheComplete = cacheResult.cacheComplete;
                        if (!this.shouldUseCache()) {
                            this.inputStream = cacheResult.inputStream;
                            return -1L;
                        }
                    } catch (ExecutionException | TimeoutException e) {
                        cacheFuture.cancel(false);
                    } catch (InterruptedException e) {
                        cacheFuture.cancel(false);
                        // Restores the interrupt status that get cleared, so callers up the stack
                        // can still see it.
                        Thread.currentThread().interrupt();
                    } finally {
                        zzt.zzk().getClass();
                        SystemClock.elapsedRealtime();
                    }
                }
            } else {
                if (this.cacheRequest != null) {
                    zzbhr request = this.cacheRequest;
                    long position = dataSpec.position;
                    request.lllI = position;
                    zzbhr keyedRequest = this.cacheRequest;
                    String key = this.cacheKey;
                    keyedRequest.llll = key != null ? key : "";
                    this.cacheRequest.IIIII = this.cacheFlags;
                    // Synchronous lookup; only an entry whose zza() is true is considered below.
                    cacheEntry = zzt.zzj().II(this.cacheRequest);
                }
                if (cacheEntry != null && cacheEntry.zza()) {
                    this.isCacheHit = cacheEntry.lllll();
                    this.isCacheComplete = cacheEntry.IIlll();
                    if (!this.shouldUseCache()) {
                        this.inputStream = cacheEntry.lIlI();
                        return -1L;
                    }
                }
            }

            // Whenever a request exists and the cache was not served, upstream gets a new Session
            // keeping headers, position, length and flags but pointing at the request's Illl URI
            // instead of the original.
            if (this.cacheRequest != null) {
                Map headers = dataSpec.headers;
                long position = dataSpec.position;
                long length = dataSpec.length;
                int flags = dataSpec.flags;

                Uri cachedUri = Uri.parse(this.cacheRequest.Illl);
                ArgumentChecks.checkNotNull(cachedUri, "The uri must be set.");
                this.dataSpec = new Session(cachedUri, headers, position, length, flags);
            }
            // Without a request, upstream opens the caller's data spec unchanged.
            return this.upstream.open(this.dataSpec);
        } else {
            Assertions.throwIoException("Attempt to open an already open CacheDataSource.");
            return 0L;
        }
    }

    @Override
    public void close() throws zzih {
        if (this.opened) {
            this.opened = false;
            this.uri = null;
            // Upstream was never opened when the cached stream was served, so only one of the two
            // is closed.
            InputStream inputStream = this.inputStream;
            if (inputStream != null) {
                BaseStats.closeQuietly(inputStream);
                this.inputStream = null;
            } else {
                this.upstream.close();
            }
        } else {
            Assertions.throwIoException("Attempt to close an already closed CacheDataSource.");
        }
    }

    @Override
    public void addTransferListener(SessionListener2 sessionListener2) {}

    @Override
    public final Uri getUri() {
        return this.uri;
    }
}
