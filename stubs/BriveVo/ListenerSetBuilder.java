// Stand-in for the Mobile Ads SDK internal ad listener set builder (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

import java.util.HashSet;
import java.util.concurrent.Executor;

/** The listeners (each with its executor) of one ad load, by event kind. */
public class ListenerSetBuilder {
    public final int kind;
    public final HashSet loadListeners = new HashSet();
    public final HashSet openListeners = new HashSet();
    public final HashSet closeListeners = new HashSet();
    public final HashSet impressionListeners = new HashSet();
    public final HashSet eventListeners = new HashSet();
    public final HashSet appEventListeners = new HashSet();
    public Object delegate;

    public ListenerSetBuilder(int kind) {
        this.kind = kind;
    }

    public void addLoadListener(Object listener, Executor executor) {
        loadListeners.add(new ListenerExecutorPair(listener, executor));
    }

    public void addEventListener(Object listener, Executor executor) {
        appEventListeners.add(new ListenerExecutorPair(listener, executor));
    }
}
