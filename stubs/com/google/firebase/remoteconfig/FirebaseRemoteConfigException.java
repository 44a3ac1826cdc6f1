/*
 * Stand-in for FirebaseRemoteConfigException of Firebase Remote Config (firebase-config), which the
 * registry does not serve. It holds only the members the app calls: the base of the fetch errors.
 */
package com.google.firebase.remoteconfig;

import com.google.firebase.FirebaseException;

public class FirebaseRemoteConfigException extends FirebaseException {

    public FirebaseRemoteConfigException(String detailMessage) {
        super(detailMessage);
    }

    public FirebaseRemoteConfigException(String detailMessage, Throwable cause) {
        super(detailMessage, cause);
    }
}
