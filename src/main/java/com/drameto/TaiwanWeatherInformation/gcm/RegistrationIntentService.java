/*
 * Fetches a GCM token on the IntentService worker thread, stores it in default shared preferences
 * and subscribes it to every topic in GCM_TOPICS.TOPICS. If any step throws, the stored token is
 * set to null. In both cases a local REGISTRATION_COMPLETE broadcast follows, so listeners can
 * read the outcome through getToken_2.
 */
package com.drameto.TaiwanWeatherInformation.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;

import com.google.android.gms.gcm.GcmPubSub;
import com.google.android.gms.iid.InstanceID;
import com.google.firebase.FirebaseApp;
import BriveVo.VersionProvider;

public class RegistrationIntentService extends IntentService {
    private final static String TAG = RegistrationIntentService.class.getSimpleName();

    public RegistrationIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        try {
            // The lock on TAG keeps token fetch and subscription from running at the same time in
            // threads that use the same lock.
            synchronized (TAG) {
                InstanceID instanceID = InstanceID.getInstance(this);
                String token = instanceID.getToken(VersionProvider.getSenderId(FirebaseApp.getInstance()), "GCM", null);

                // Save it !
                sharedPreferences.edit().putString(QuickstartPreferences.SENT_TOKEN_TO_SERVER, token).apply();

                // Subscribe to topic channels
                for (String topic : GCM_TOPICS.TOPICS) {
                    GcmPubSub pubSub = GcmPubSub.getInstance(this);
                    // A failure on one topic skips the remaining topics and, through the catch,
                    // clears the token saved above.
                    pubSub.subscribe(token, "/topics/" + topic, null);
                }
            }
        } catch (Exception e) {
            sharedPreferences.edit().putString(QuickstartPreferences.SENT_TOKEN_TO_SERVER, null).apply();
        }
        // Notify that registration has completed.
        Intent registrationComplete = new Intent(QuickstartPreferences.REGISTRATION_COMPLETE);
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }

    public static String getToken_2(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns null if no registration has stored a token or if the last registration failed.
        return sharedPreferences.getString(QuickstartPreferences.SENT_TOKEN_TO_SERVER, null);
    }

    public interface ServerCommListener {
        void result(boolean success);
    }

    public static void updateGcmIDtoAppServer(String uid, String gcm_id, ServerCommListener listener) {
        // Reports false to the listener, when one is given, if either id is null.
        if (gcm_id == null || uid == null) {
            if (listener != null) listener.result(false);
        }
    }
}
