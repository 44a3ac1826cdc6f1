/*
 * Stand-in for SessionManager of Firebase Performance (firebase-perf), which the registry does not
 * serve. It holds only the members the app calls: II(manager, context, session) makes the session
 * the current one.
 */
package com.google.firebase.perf.session;

import android.content.Context;

public class SessionManager {

    private static final SessionManager instance = new SessionManager();

    private PerfSession perfSession = new PerfSession();

    public static SessionManager getInstance() {
        return instance;
    }

    public PerfSession perfSession() {
        return perfSession;
    }

    /** Switches the manager to the given session (the context is the app's, unused here). */
    public static void II(SessionManager manager, Context context, PerfSession session) {
        synchronized (manager) {
            manager.perfSession = session;
        }
    }
}
