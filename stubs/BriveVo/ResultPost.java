// Stand-in for the Mobile Ads SDK internal task that reports a precache outcome to the ad view (not rebuilt: the SDK is not served; no ad ever fills, so nothing is precached).
package BriveVo;

import java.util.HashMap;

/**
 * Sends one precache outcome of handler as an "onPrecacheEvent": kind 2 a cancelled precache
 * with its reason (type) and message.
 */
public final class ResultPost implements Runnable {
    public final PrecacheAdBase handler;
    public final String src;
    public final String cachedSrc;
    public final String type;
    public final String message;
    public final int kind;

    public ResultPost(PrecacheAdBase handler, String src, String cachedSrc, String type, String message, int kind) {
        this.handler = handler;
        this.src = src;
        this.cachedSrc = cachedSrc;
        this.type = type;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        HashMap map = new HashMap();
        map.put("event", kind == 2 ? "precacheCanceled" : "precacheComplete");
        map.put("src", src);
        map.put("cachedSrc", cachedSrc);
        map.put("type", type);
        map.put("message", message);
        handler.dispatchEvent(map);
    }
}
