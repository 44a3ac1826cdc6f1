/*
 * Stand-in for FirebaseRemoteConfigClientException of Firebase Remote Config (firebase-config),
 * which the registry does not serve: a fetch that failed on the device (here, no installation id
 * or token).
 */
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigClientException extends FirebaseRemoteConfigException {

    public FirebaseRemoteConfigClientException(String detailMessage, Throwable cause) {
        super(detailMessage, cause);
    }
}
