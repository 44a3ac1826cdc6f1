/*
 * Stand-in for FirebaseRemoteConfigFetchThrottledException of Firebase Remote Config
 * (firebase-config), which the registry does not serve: a fetch refused because fetches are
 * throttled until the given time.
 */
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigFetchThrottledException extends FirebaseRemoteConfigException {

    private final long throttleEndTimeMillis;

    public FirebaseRemoteConfigFetchThrottledException(long throttleEndTimeMillis) {
        super("Fetch was throttled.");
        this.throttleEndTimeMillis = throttleEndTimeMillis;
    }

    public long getThrottleEndTimeMillis() {
        return throttleEndTimeMillis;
    }
}
