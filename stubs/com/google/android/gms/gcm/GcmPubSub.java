/*
 * Stand-in for GcmPubSub of Google Cloud Messaging (play-services-gcm), which the registry does not
 * serve. It holds only the members the app calls. GCM's servers are gone, so a subscription is
 * kept on the device only (a shared-preferences set of "token topic" entries).
 */
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

public class GcmPubSub {

    private final SharedPreferences prefs;

    private GcmPubSub(Context context) {
        this.prefs = context.getApplicationContext().getSharedPreferences("gcm_pubsub", Context.MODE_PRIVATE);
    }

    public static GcmPubSub getInstance(Context context) {
        return new GcmPubSub(context);
    }

    /** Records the topic for the token. A topic must start with /topics/. */
    public void subscribe(String registrationToken, String topic, Bundle extras) throws IOException {
        if (registrationToken == null || registrationToken.isEmpty()) {
            throw new IllegalArgumentException("Invalid appInstanceToken: " + registrationToken);
        }
        if (topic == null || !topic.startsWith("/topics/")) {
            throw new IllegalArgumentException("Invalid topic name: " + topic);
        }
        Set<String> topics = new HashSet<>(prefs.getStringSet("topics", new HashSet<String>()));
        topics.add(registrationToken + " " + topic);
        prefs.edit().putStringSet("topics", topics).apply();
    }
}
