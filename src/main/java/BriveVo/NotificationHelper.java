/*
 * Posts a notification under the fixed id 1111 with a null tag, using the system
 * NotificationManager obtained when the helper is built. A notification whose extras set the
 * boolean android.support.useSideChannel goes instead through a NotificationManagerCompat. That
 * compat manager is created lazily, once per process, under sideChannelLock and kept in a static
 * field.
 */
package BriveVo;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.BaseBundle;

import java.util.HashSet;

public final class NotificationHelper {

    public final NotificationManager notificationManager;
    public final Context context;
    public static final Object initLock = new Object();
    public static HashSet enabledPackages = new HashSet();
    public static String cachedTag = null;
    public static final Object sideChannelLock = new Object();
    public static androidx.core.app.NotificationManagerCompat sideChannelService;

    public NotificationHelper(Context context) {
        this.context = context;
        this.notificationManager = (NotificationManager) context.getSystemService("notification");
    }

    public final void postNotification(Notification notification) {
        BaseBundle extras = notification.extras;
        // Missing extras count as not using the side channel.
        if (extras == null || !extras.getBoolean("android.support.useSideChannel")) {
            this.notificationManager.notify(null, 1111, notification);
        } else {
            // Hand the notification to the side channel and drop any copy already posted
            NotifyTask task = new NotifyTask(context.getPackageName(), notification);
            // The lock keeps two threads from both creating the shared compat manager.
            synchronized (sideChannelLock) {
                androidx.core.app.NotificationManagerCompat dispatcher = sideChannelService;
                if (dispatcher == null) {
                    // Built from the application context, so the static field never holds the
                    // caller's own context.
                    sideChannelService = androidx.core.app.NotificationManagerCompat.from(context.getApplicationContext());
                    dispatcher = sideChannelService;
                }
                // The compat manager queues the side-channel task for the bound listener services
                dispatcher.notify(null, 1111, notification);
            }
            // Uses the same null tag and id 1111 as the direct path, so it targets the
            // notification this helper posts.
            this.notificationManager.cancel(null, 1111);
        }
    }

}
