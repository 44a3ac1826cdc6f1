/*
 * Reacts to an instance ID token refresh by starting RegistrationIntentService, which fetches a
 * fresh token and subscribes it to the topics again.
 */
package com.drameto.TaiwanWeatherInformation.gcm;

import android.content.Intent;

import com.google.android.gms.iid.InstanceIDListenerService;

public class MyInstanceIDListenerService extends InstanceIDListenerService {
    private final static String TAG = MyInstanceIDListenerService.class.getSimpleName();

    @Override
    public void onTokenRefresh() {
        // Start GCM's  Service
        Intent intent = new Intent(this, RegistrationIntentService.class);
        startService(intent);
    }
}
