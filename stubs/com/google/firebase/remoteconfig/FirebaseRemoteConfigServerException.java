/*
 * Stand-in for FirebaseRemoteConfigServerException of Firebase Remote Config (firebase-config),
 * which the registry does not serve: a fetch the server answered with an error status.
 */
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigServerException extends FirebaseRemoteConfigException {

    private final int httpStatusCode;

    private final int code;

    /** code is the app's own error code for the failure (0 when there is none). */
    public FirebaseRemoteConfigServerException(int httpStatusCode, int code, String detailMessage) {
        super(detailMessage);
        this.httpStatusCode = httpStatusCode;
        this.code = code;
    }

    public int getHttpStatusCode() {
        return httpStatusCode;
    }

    public int getCode() {
        return code;
    }
}
