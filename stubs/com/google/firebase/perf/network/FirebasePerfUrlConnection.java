/*
 * Stand-in for FirebasePerfUrlConnection of Firebase Performance (firebase-perf), which the
 * registry does not serve. It holds only the member the app calls: instrument(connection) hands the
 * connection back as it is (no network metrics are recorded).
 */
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {

    public static Object instrument(Object connection) {
        return connection;
    }
}
