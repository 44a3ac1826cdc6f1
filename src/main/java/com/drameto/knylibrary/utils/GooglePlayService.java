/*
 * Checks whether Google Play services are usable on the device and reports the client library's
 * version constant.
 */
package com.drameto.knylibrary.utils;

import android.app.Activity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class GooglePlayService {

    public static boolean checkPlayServices(Activity activity) {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(activity);
        // Any result other than SUCCESS, including a resolvable one such as an outdated install,
        // makes this return false.
        if (result != ConnectionResult.SUCCESS) {
            googleAPI.isUserResolvableError(result);
            return false;
        }
        return true;
    }

    public static int getPlayServicesVersion() {
        return GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;
    }
}
