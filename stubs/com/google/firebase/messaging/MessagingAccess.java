// Helper, not a stand-in: the project's copy of FCM's broadcast processor (BriveVo.ActionModeCallback
// process/startWakefulService, through BriveVo.MessagingConnection) needs the package-private bound
// service connection and ServiceStarter's permission check and service start; this class sits in that
// package only to reach them.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import com.google.android.gms.tasks.Task;

public final class MessagingAccess {
    /** A connection bound to this app's MESSAGING_EVENT service (what FcmBroadcastProcessor binds). */
    public static ServiceConnection newConnection(Context context) {
        return new WithinAppServiceConnection(context, "com.google.firebase.MESSAGING_EVENT");
    }

    public static Task<Void> sendIntent(ServiceConnection connection, Intent intent) {
        return ((WithinAppServiceConnection) connection).sendIntent(intent);
    }

    public static boolean hasWakeLockPermission(Context context) {
        return ServiceStarter.getInstance().hasWakeLockPermission(context);
    }

    public static int startMessagingService(Context context, Intent intent) {
        return ServiceStarter.getInstance().startMessagingService(context, intent);
    }
}
