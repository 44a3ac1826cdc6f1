// Stand-in for the Mobile Ads SDK internal waiting-request manager of its bundled Volley copy (Volley's own WaitingRequestManager is package-private; not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.BlockingQueue;

/**
 * Requests that share a cache key wait for the first one in flight. When it gets a fresh cached
 * response, Request.finishCacheHit delivers that to all waiting ones; otherwise onRequestFinished
 * sends the next waiting request to the network in its place.
 */
public final class WaitingRequestManager {
    /** Cache key -> the requests waiting for the one in flight under that key. */
    public final HashMap waitingRequests = new HashMap();
    public final ResponseDelivery delivery;
    public final BlockingQueue networkQueue;

    public WaitingRequestManager(ResponseDelivery delivery, BlockingQueue networkQueue) {
        this.delivery = delivery;
        this.networkQueue = networkQueue;
    }

    /** The request under cacheKey finished without a response to share: the next waiting one goes to the network. */
    public synchronized void onRequestFinished(Request request) {
        String cacheKey = request.getCacheKey();
        List waiting = (List) waitingRequests.remove(cacheKey);
        if (waiting == null || waiting.isEmpty()) {
            return;
        }
        Request next = (Request) waiting.remove(0);
        waitingRequests.put(cacheKey, waiting);
        synchronized (next.lock) {
            next.cache = this;
        }
        try {
            networkQueue.put(next);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
