/*
 * Receives Firebase token refreshes and only passes them on to the FirebaseMessagingService
 * default handling.
 */
package com.drameto.TaiwanWeatherInformation.FCM;

import com.google.firebase.messaging.FirebaseMessagingService;

public class MyFirebaseInstanceIDService extends FirebaseMessagingService {
    private static final String TAG = MyFirebaseInstanceIDService.class.getSimpleName();

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
    }
}
