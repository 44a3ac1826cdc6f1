/*
 * Stand-in for logging.AndroidLogger of Firebase Performance (firebase-perf), which the registry
 * does not serve. It holds only the members the app calls: getInstance() gives the one logger.
 */
package com.google.firebase.perf.logging;

public class AndroidLogger {

    private static final AndroidLogger INSTANCE = new AndroidLogger();

    private AndroidLogger() {
    }

    public static AndroidLogger getInstance() {
        return INSTANCE;
    }
}
