/*
 * Stand-in for RemoteConfigManager of Firebase Performance (firebase-perf), which the registry does
 * not serve. It holds only the member the app calls: the process-wide instance.
 */
package com.google.firebase.perf.config;

public class RemoteConfigManager {

    private static final RemoteConfigManager instance = new RemoteConfigManager();

    public static RemoteConfigManager getInstance() {
        return instance;
    }
}
