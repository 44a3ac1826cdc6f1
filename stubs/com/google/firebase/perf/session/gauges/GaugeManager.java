/*
 * Stand-in for GaugeManager of Firebase Performance (firebase-perf), which the registry does not
 * serve. It holds only the members the app calls: the two callbacks that start (lI) and stop (l)
 * gauge collection for a session id in a process state. Gauges (CPU, memory) are not sampled or
 * uploaded; the manager keeps which session is collecting.
 */
package com.google.firebase.perf.session.gauges;

public class GaugeManager {

    private static final GaugeManager instance = new GaugeManager();

    private String sessionId;

    private Object applicationProcessState;

    public static GaugeManager getInstance() {
        return instance;
    }

    public synchronized String getSessionId() {
        return sessionId;
    }

    /** Starts collecting for the session in the given process state. */
    public static void lI(GaugeManager manager, String sessionId, Object applicationProcessState) {
        synchronized (manager) {
            manager.sessionId = sessionId;
            manager.applicationProcessState = applicationProcessState;
        }
    }

    /** Stops collecting for the session if it is the one collecting. */
    public static void l(GaugeManager manager, String sessionId, Object applicationProcessState) {
        synchronized (manager) {
            if (sessionId != null && sessionId.equals(manager.sessionId)) {
                manager.sessionId = null;
                manager.applicationProcessState = null;
            }
        }
    }
}
