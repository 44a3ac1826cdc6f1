/*
 * Stand-in for PerfSession of Firebase Performance (firebase-perf), which the registry does not
 * serve: one performance session, named by a random id, with its start time.
 */
package com.google.firebase.perf.session;

import com.google.firebase.perf.util.Timer;

import java.util.UUID;

public class PerfSession {

    public final String sessionId = UUID.randomUUID().toString().replace("-", "");

    public final Timer creationTime = new Timer();
}
