/*
 * Base for a Volley-style network request: it keeps method, URL, error listener, a fixed retry
 * policy, a queue sequence and an optional cache entry, and subclasses supply parseNetworkResponse
 * and deliverResponse. The lock guards the canceled flag, the waiting-request manager and the
 * listener, and each is read under it and then used outside it. After a cache hit, finishCacheHit
 * lets the manager release other requests waiting on the same cache key; removeFromCache and the
 * stale-entry path report the request as finished instead.
 */
package BriveVo;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.zzata;
import com.google.android.gms.internal.ads.zzaub;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class Request implements Comparable {
    public boolean canceled;

    public Integer sequence;

    public final Object lock;

    public WaitingRequestManager cache;

    public final int method;

    public final int urlHash;

    public final com.android.volley.DefaultRetryPolicy retryPolicy;

    public RequestQueue requestQueue;

    public CacheEntry2 cacheEntry;

    public final MarkerLog eventLog;

    public final ErrorListener errorListener;

    public final String url;

    public Request(int method, String url, ErrorListener errorListener) {
        int code = 0;
        // The marker log exists only when MarkerLog.enabled is set at construction; addMarker and
        // markLogged check the same flag before using it.
        this.eventLog = MarkerLog.enabled ? new MarkerLog() : null;
        this.lock = new Object();
        this.canceled = false;
        this.cacheEntry = null;
        this.method = method;
        this.url = url;
        this.errorListener = errorListener;

        // Volley's retry policy with a 2500 ms timeout, one retry and backoff multiplier 1.
        com.android.volley.DefaultRetryPolicy policy = new com.android.volley.DefaultRetryPolicy(2500, 1, 1.0f);
        this.retryPolicy = policy;

        // Hash of the URL's host, 0 when there is none
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            if (uri != null) {
                String host = uri.getHost();
                if (host != null) {
                    code = host.hashCode();
                }
            }
        }

        this.urlHash = code;
    }

    public final void notifyFinished() {
        RequestQueue queue = this.requestQueue;
        if (queue != null) {
            queue.notifyListeners();
        }

    }

    public abstract ConfigHolder2 parseNetworkResponse(NetworkResponse response);

    @Override
    public final int compareTo(Object other) {
        // Orders requests by ascending sequence; both sequences must be set, since a null Integer
        // cannot be unboxed.
        return this.sequence - ((Request) other).sequence;
    }

    public final void removeFromCache() {
        WaitingRequestManager manager;
        // Reads the manager under the lock but calls it outside, so the callback does not run
        // while holding the request's lock.
        synchronized (this.lock) {
            manager = this.cache;
        }
        if (manager != null) {
            manager.onRequestFinished(this);
        }

    }

    public final void addMarker(String msg) {
        RequestQueue queue = this.requestQueue;
        if (queue != null) {
            // The request first leaves the queue's set of current requests.
            HashSet current = queue.currentRequests;
            synchronized (current) {
                current.remove(this);
            }

            ArrayList listeners = queue.finishedListeners;
            synchronized (listeners) {
                Iterator iterator = listeners.iterator();
                // Any registered listener makes this throw
                if (iterator.hasNext()) {
                    if (iterator.next() == null) {
                        throw null;
                    }

                    throw new ClassCastException();
                }
            }

            queue.notifyListeners();
        }

        if (MarkerLog.enabled) {
            long threadId = Thread.currentThread().getId();
            // Off the main thread the marker is posted to the main looper through DeliverRunnable
            // and this call returns; on the main thread it is added and the log is finished with
            // this request's toString.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new DeliverRunnable(this, msg, threadId));
                return;
            }

            MarkerLog log = this.eventLog;
            log.add(msg, threadId);
            log.finish(this.toString());
        }

    }

    public abstract void deliverResponse(Object response);

    public final void finishCacheHit(ConfigHolder2 response) {
        WaitingRequestManager manager;
        synchronized (this.lock) {
            manager = this.cache;
        }
        if (manager != null) {
            CacheEntry2 cacheEntry = (CacheEntry2) response.extra;
            if (cacheEntry != null) {
                long now = System.currentTimeMillis();
                // An entry is fresh while its ttl is at or after now; for example a ttl of now
                // plus 1000 ms qualifies, and every request waiting under the same cache key
                // receives this response. A missing or expired entry falls through to
                // onRequestFinished.
                if (cacheEntry.ttl >= now) {
                    String cacheKey = this.getCacheKey();
                    List waiting;
                    synchronized (manager) {
                        // Taken under the manager's monitor so the waiting list is removed and
                        // read as one step.
                        waiting = (List) ((HashMap) manager.waitingRequests).remove(cacheKey);
                    }

                    if (waiting != null) {
                        if (com.android.volley.VolleyLog.DEBUG) {
                            com.android.volley.VolleyLog.d("Releasing %d waiting requests for cacheKey=%s.", waiting.size(), cacheKey);
                        }

                        for (Request waitingRequest : (List<Request>) waiting) {
                            ((ResponseDelivery) manager.delivery).postResponse(waitingRequest, response, null);
                        }
                    }

                    return;
                }
            }

            manager.onRequestFinished(this);
        }

    }

    @Override
    public final String toString() {
        String hash = String.valueOf(Integer.toHexString(this.urlHash));
        this.isCanceledSync();
        Integer sequence = this.sequence;
        String url = this.url;
        int urlLength = String.valueOf(url).length();
        int sequenceLength = String.valueOf(sequence).length();
        String hexHash = "0x".concat(hash);
        // Produces "[ ] url 0xhosthash NORMAL sequence"; the capacity is only a size estimate.
        StringBuilder builder = new StringBuilder(hexHash.length() + (urlLength + 5) + 8 + sequenceLength);
        MessageUtils.appendAll(builder, "[ ] ", url, " ", hexHash);
        builder.append(" ");
        builder.append("NORMAL");
        builder.append(" ");
        builder.append(sequence);
        return builder.toString();
    }

    public final int getMethod() {
        return this.method;
    }

    public final int getUrlHash() {
        return this.urlHash;
    }

    public final void markLogged(String msg) {
        if (MarkerLog.enabled) {
            long threadId = Thread.currentThread().getId();
            this.eventLog.add(msg, threadId);
        }

    }

    /**
     * Returns this so setter calls can be chained.
     */
    public final Request setRequestQueue(RequestQueue requestQueue) {
        this.requestQueue = requestQueue;
        return this;
    }

    public final Request setSequence(int sequence) {
        this.sequence = sequence;
        return this;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getCacheKey() {
        String key = this.url;
        // Method 0 keys by URL alone; every other method gets the prefix "1-" whatever its value,
        // so a method 1 or method 2 request for url u both map to "1-u".
        if (this.method != 0) {
            String prefix = Integer.toString(1);
            int prefixLength = String.valueOf(prefix).length();
            int urlLength = String.valueOf(key).length();
            key = StringUtils.appendAll(new StringBuilder(prefixLength + 1 + urlLength), prefix, "-", key);
        }

        return key;
    }

    public final Request setCacheEntry(CacheEntry2 cacheEntry) {
        this.cacheEntry = cacheEntry;
        return this;
    }

    public final CacheEntry2 getCacheEntry() {
        return this.cacheEntry;
    }

    public final boolean isCanceledSync() {
        synchronized (this.lock) {
            return false;
        }
    }

    public Map getHeaders() throws zzata {
        return Collections.emptyMap();
    }

    public byte[] getBody() throws zzata {
        return null;
    }

    public final int getTrafficStatsTag() {
        // Returns the retry policy's current timeout in milliseconds.
        return this.retryPolicy.getCurrentTimeout();
    }

    public final void cancel() {
        // The flag is written and read under the lock so other threads see the change.
        synchronized (this.lock) {
            this.canceled = true;
        }
    }

    public final boolean isCanceled() {
        synchronized (this.lock) {
            return this.canceled;
        }
    }

    public final void deliverError(zzaub error) {
        ErrorListener listener;
        synchronized (this.lock) {
            // The listener is read under the lock and called outside it; it must be non-null, as
            // set in the constructor.
            listener = this.errorListener;
        }

        listener.onErrorResponse(error);
    }

    public final com.android.volley.RetryPolicy getRetryPolicy() {
        return this.retryPolicy;
    }
}
