/*
 * Stand-in for GcmListenerService of Google Cloud Messaging (play-services-gcm), which the registry
 * does not serve. It holds only the members the app calls: a service whose subclass receives
 * downstream messages through onMessageReceived(from, data).
 */
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public abstract class GcmListenerService extends Service {

    /** Called with the sender and the message data of a downstream message. */
    public void onMessageReceived(String from, Bundle data) {
    }

    /** A message intent hands its extras to onMessageReceived; the sender is the "from" extra. */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getExtras() != null) {
            Bundle data = new Bundle(intent.getExtras());
            String from = data.getString("from");
            data.remove("from");
            onMessageReceived(from, data);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
