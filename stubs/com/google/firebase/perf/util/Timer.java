/*
 * Stand-in for Timer of Firebase Performance (firebase-perf), which the registry does not serve.
 * It holds only the members the app calls: a timer started when made; l() gives the microseconds
 * elapsed since then.
 */
package com.google.firebase.perf.util;

import android.os.SystemClock;

public class Timer {

    private final long startNanos;

    public Timer() {
        this.startNanos = SystemClock.elapsedRealtimeNanos();
    }

    /** Microseconds from this timer's start to now. */
    public long l() {
        return (SystemClock.elapsedRealtimeNanos() - startNanos) / 1000L;
    }
}
