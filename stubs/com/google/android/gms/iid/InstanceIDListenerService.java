/*
 * Stand-in for InstanceIDListenerService of Google Instance ID (play-services-iid), which the
 * registry does not serve. It holds only the members the app calls: a service whose subclass is
 * told through onTokenRefresh() that its tokens must be fetched again.
 */
package com.google.android.gms.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class InstanceIDListenerService extends Service {

    /** Called when the tokens were rotated. */
    public void onTokenRefresh() {
    }

    /** Every start of the service is a token-refresh notice. */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onTokenRefresh();
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
