// Stand-in for the Mobile Ads SDK internal listener entry (not rebuilt: the SDK is not served; only the members called; no ad ever fills, so no entry is ever notified).
package BriveVo;

import java.util.concurrent.Executor;

/**
 * One registered listener: either a listener and the executor it is called on (ad event listener
 * sets), or a precache handler registered against the ad view host it serves (ListenerList).
 */
public class ListenerEntry {
    public final Object listener;
    public final Executor executor;
    public final AdViewHost host;
    public final PrecacheAdBase handler;
    /** A state listener's matcher and where its value goes (ThreadTask kind 18). */
    public ValueMatcher matcher;
    public ValueMatcher.Sink sink;

    public ListenerEntry(Object listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
        this.host = null;
        this.handler = null;
    }

    public ListenerEntry(AdViewHost host, PrecacheAdBase handler) {
        this.listener = handler;
        this.executor = null;
        this.host = host;
        this.handler = handler;
    }
}
