/*
 * Stand-in for AppStartTrace of Firebase Performance (firebase-perf), which the registry does not
 * serve. It holds only the fields the app's code reads and sets: the timers of the start phases
 * and the logger that traces go to. Performance data is not uploaded anywhere.
 */
package com.google.firebase.perf.metrics;

import com.google.firebase.perf.util.Timer;

public class AppStartTrace {

    /** Where finished traces go, with the process state they were recorded in. */
    public interface TraceLogger {
        void log(Object traceMetric, Object applicationProcessState);
    }

    /** Time of the first draw; null until the first frame is drawn. */
    public Timer llll;

    /** Time the first-draw wait began. */
    public Timer IIIII;

    public TraceLogger traceLogger;
}
